/*
 * Stores preferences as strings in one ShareManager group; booleans are kept as their text form
 * and read back by parsing it.
 */
package com.example.csread.utils;

import com.fenvorix.sharemanagerlib.ShareManager;

/**
 * 偏好设置，值保存在ShareManager的preference分组
 */
public class PsqSavePreference {
    private static final String TEAM = "preference";

    public static boolean getBoolean(String key) {
        // Gives true only when the stored text is "true" in any letter case, which is how
        // putBoolean writes it.
        return Boolean.parseBoolean(getString(key));
    }

    public static void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public static String getString(String key) {
        return ShareManager.getInstance().getParam(key, "", TEAM);
    }

    public static void putString(String key, String value) {
        ShareManager.getInstance().setParam(key, value, TEAM);
    }
}
