/*
 * Keeps a static stack of activities so they can be finished all together or newest-first one at a
 * time. BaseActivity pushes each activity in onCreate and removes it in onDestroy.
 */
package com.example.csread.base;

import android.app.Activity;
import android.os.SystemClock;

import java.util.Stack;

public class ActivityStackHelper {
    static Stack<Activity> activityStack = new Stack<>();

    public static void addActivityStack(Activity activity) {
        activityStack.push(activity);
    }


    public static void clearActivityStack() {
        //短暂等待后再逐个结束栈中的活动
        SystemClock.sleep(300);
        // The loop runs after the 300 ms sleep, which blocks the calling thread. It pops and
        // finishes activities from newest to oldest until the stack is empty.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }
    /**
     * Finishes only the newest activity. An empty stack does nothing.
     */
    public static void popActivityStack() {
        if (activityStack.isEmpty()) {
            return;
        }
        Activity activity = activityStack.pop();
        if (activity != null) {
            activity.finish();
        }
    }
}
