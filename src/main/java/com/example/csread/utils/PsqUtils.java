/*
 * Helpers for screens: rendering a view into a PNG file, building the time-stamped request body
 * and its MD5 signature, and driving a SmartRefreshLayout list through page results and failures.
 * timeMap and signature share the "time" key, so a body built by timeMap is the one signature
 * expects.
 */
package com.example.csread.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.csread.base.BaseAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsqUtils {

    /**
     * 把控件画成图片，保存为png，返回路径；失败返回""
     */
    public static String saveImage(Activity activity, View view) {
        try {
            // The view must already be laid out, because its current width and height size the
            // bitmap; a view of zero size makes createBitmap throw, which ends in the catch.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The millisecond timestamp in the name keeps each save from overwriting the last,
            // unless two saves land in the same millisecond.
            File file = new File(activity.getExternalFilesDir("share"), System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 签名用的时间(秒)
     */
    public static String time() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 签名：时间字符串的MD5
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Sign 1 keeps the number positive, and %032x pads with leading zeros, so a digest
            // that starts with a zero byte still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 带签名时间的请求体
     */
    public static Map<String, Object> timeMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("time", time());
        return map;
    }

    /**
     * 请求体里time的签名
     */
    public static String signature(Map<String, Object> map) {
        return md5(String.valueOf(map.get("time")));
    }

    /**
     * 分页列表：第1页替换列表，之后的页追加；空的后续页表示没有更多
     */
    public static <T> void showPage(SmartRefreshLayout refresh, int page, List<T> list, List<T> data, BaseAdapter<T> adapter) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // For example, page 1 with 10 items replaces the list and clears the no-more flag; page 2
        // with 1 item makes 11; an empty page 3 leaves 11 and marks no more data.
        if (page == 1) {
            list.clear();
            list.addAll(data);
            refresh.setNoMoreData(false);
        } else if (data.size() != 0) {
            list.addAll(data);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        adapter.setData(list);
    }

    /**
     * 分页请求失败：停下刷新和加载；失败的后续页还回去，下一次加载更多再请求它
     */
    public static int failPage(SmartRefreshLayout refresh, int page) {
        refresh.finishRefresh(false);
        refresh.finishLoadMore(false);
        // If page 3 fails this returns 2, so the next load-more asks for page 3 again; a failed
        // page 1 stays 1.
        return page > 1 ? page - 1 : page;
    }
}
