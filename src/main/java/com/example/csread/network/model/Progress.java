/*
 * Tracks one transfer's byte count and fraction done, and limits how often the caller's Action is
 * told about changes.
 */
package com.example.csread.network.model;

import android.os.SystemClock;

import com.example.csread.network.OkManager;

/**
 * 上传、下载进度
 */
public class Progress {
    public String tag;
    public String url;
    public String fileName;
    public String filePath;
    public int status;
    public long totalSize;
    public long currentSize;
    public float fraction;
    private long lastRefreshTime;

    public interface Action {
        void call(Progress progress);
    }

    /**
     * 累加已传字节，每OkManager.REFRESH_TIME毫秒和完成时回调一次
     */
    public static void changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        // fraction stays 0 while totalSize is 0 or less; e.g. 250 of 1000 bytes gives 0.25.
        progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1.0f / progress.totalSize : 0;
        long now = SystemClock.elapsedRealtime();
        // Reports at most once per OkManager.REFRESH_TIME ms, but the chunk that makes currentSize
        // equal totalSize always reports.
        if (now - progress.lastRefreshTime >= OkManager.REFRESH_TIME || progress.currentSize == progress.totalSize) {
            progress.lastRefreshTime = now;
            action.call(progress);
        }
    }
}
