/*
 * Gives out one MainThreadBus, built when the class loads, as a plain Otto Bus, and the private
 * constructor stops anyone making instances.
 */
package com.example.csread.eventbus;

import com.example.csread.eventbus.otto.MainThreadBus;
import com.squareup.otto.Bus;

/**
 * 在其他模块实例化时，实例对象与当前模块一致
 */
public class TBusManager {

    private static final MainThreadBus bus = new MainThreadBus();

    private TBusManager() {
    }

    public static Bus getBus() {
        return bus;
    }

}
