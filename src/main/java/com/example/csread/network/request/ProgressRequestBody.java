/*
 * Wraps another RequestBody so its upload can be observed: type and length are delegated, and
 * writeTo routes the body's bytes through a CountingSink. The CountingSink forwards the bytes to
 * the real sink, then reports each written chunk through Progress and posts the update to the
 * listener via HttpUtils.runOnUiThread. A new CountingSink, and so a new Progress, is made on
 * every writeTo call, so a repeated write reports from the start again.
 */
package com.example.csread.network.request;

import com.example.csread.network.model.Progress;
import com.example.csread.network.util.HttpUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * <p>描述：包装类提供上传进度</p>
 */
public class ProgressRequestBody<T> extends RequestBody {


    protected RequestBody requestBody;
    protected Listener listener;
    protected CountingSink countingSink;

    public ProgressRequestBody(RequestBody requestBody, Listener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    //回调
    public interface Listener {
        void uploadProgress(Progress uploadProgress);
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() {
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns -1, OkHttp's marker for an unknown length, when the wrapped body throws.
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        countingSink = new CountingSink(sink);
        // Okio's buffer holds bytes until it is flushed, so the flush below pushes the tail of the
        // body through CountingSink to the real sink.
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        try {
            requestBody.writeTo(bufferedSink);
            bufferedSink.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown after logging so OkHttp still fails the call.
            throw e;
        }

    }


    protected final class CountingSink extends ForwardingSink {
        private Progress progress = new Progress();

        public CountingSink(Sink delegate) {
            super(delegate);
            // Taken from the outer contentLength, so it is -1 when the length is unknown.
            progress.totalSize = contentLength();
        }

        @Override
        public void write(final Buffer source, long byteCount) throws IOException {
            try {
                // Bytes are forwarded first; only then is this chunk's count handed to the
                // progress tracker, so a failed write is not counted.
                super.write(source, byteCount);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            // 回调上传接口
            Progress.changeProgress(progress, byteCount, new Progress.Action() {
                @Override
                public void call(Progress progress) {
                    // Writes happen on OkHttp's thread, so the listener call is posted through
                    // HttpUtils.runOnUiThread.
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.uploadProgress(progress);
                        }
                    });
                }
            });
        }
    }

}
