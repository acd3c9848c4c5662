/*
 * Network helpers: runOnUiThread hands a task to the main thread, and getNetFileName names a
 * download from the Content-Disposition header or else the URL's last path segment, decoded as
 * UTF-8.
 */
package com.example.csread.network.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.Response;

public class HttpUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs at once, inside this call; on any other thread it is
        // only queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * 文件名：先取Content-Disposition的filename，再取url最后一段
     */
    public static String getNetFileName(Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null && disposition.contains("filename=")) {
            // Keeps all text after the first "filename=" (9 characters) and drops every quote:
            // filename="a%20b.txt" gives a%20b.txt, which decodes to "a b.txt".
            String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "");
            if (!TextUtils.isEmpty(name)) return decode(name);
        }
        String path = url.split("\\?")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? "nofilename" : decode(name);
    }

    private static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }
}
