/*
 * Writes error-level log messages under one fixed tag, so they are easy to filter.
 */
package com.example.csread.utils;

import android.util.Log;

public class PsqLogUtil {
    private static final String TAG = "csread";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
