/*
 * One app-wide event bus: send pushes an event to current subscribers, and toObservable yields
 * only events of the given class.
 */
package com.example.csread.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 用RxJava实现的事件总线
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    /**
     * Serialized so send may be called from several threads; a PublishSubject replays nothing to
     * later subscribers.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return instance;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
