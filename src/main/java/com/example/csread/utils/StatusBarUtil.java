/*
 * Sets an activity's status bar color and its icon tone.
 */
package com.example.csread.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    /**
     * 设置状态栏颜色，dark为true时状态栏文字为深色
     */
    public static void setStatusBarMode(Activity activity, boolean dark, int colorId) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        View decor = activity.getWindow().getDecorView();
        // Writing 0 clears every system UI flag on the decor view, not only the light-status-bar
        // one.
        decor.setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
