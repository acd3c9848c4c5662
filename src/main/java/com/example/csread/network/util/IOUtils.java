/*
 * File helpers: close while ignoring errors, make a folder with any missing parents, and delete a
 * file or a whole tree depth-first.
 */
package com.example.csread.network.util;

import java.io.Closeable;
import java.io.File;

public class IOUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static boolean createFolder(File folder) {
        return folder.isDirectory() || folder.mkdirs();
    }

    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            // Children go first since a directory deletes only once empty; their results are
            // ignored and only this file's delete is returned.
            for (File child : children) delFileOrFolder(child);
        }
        return file.delete();
    }
}
