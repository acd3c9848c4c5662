/*
 * Carries either a parsed body or an exception from one OkHttp call. okSuccess parses on the
 * calling thread according to the callback's type and hands any parse exception to okError. Both
 * methods then post to the UI thread, where the posted runnable calls onSuccess or onError
 * followed by onFinish.
 */
package com.example.csread.network.response;

import com.example.csread.network.callback.OkCallBack;
import com.example.csread.network.callback.ParseCallback;
import com.example.csread.network.callback.StringParseCallback;
import com.example.csread.network.util.HttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 一次请求的结果：解析后的body或异常；回调都在主线程
 */
public class OKResponse<T> {
    private T body;
    private Throwable exception;

    /**
     * Private, so instances come only from okSuccess, with a null exception, and from okError,
     * with a null body.
     */
    private OKResponse(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * 按回调的类型解析响应，解析失败时走onError
     */
    public static <T> void okSuccess(final OkCallBack<T> callBack, Call call, Response response) {
        T body = null;
        try {
            // A callback that is neither ParseCallback nor StringParseCallback still gets
            // onSuccess, with a null body.
            if (callBack instanceof ParseCallback) {
                body = ((ParseCallback<T>) callBack).parseResponse(response);
            } else if (callBack instanceof StringParseCallback) {
                // string() reads and consumes the whole body, so it can be read only once.
                body = ((StringParseCallback<T>) callBack).parseResponse(response.body().string());
            }
        } catch (Exception e) {
            okError(callBack, call, response, e);
            // Returning here keeps a failed parse from also reporting success.
            return;
        }
        final OKResponse<T> res = new OKResponse<>(body, null);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(res);
                callBack.onFinish();
            }
        });
    }

    public static <T> void okError(final OkCallBack<T> callBack, Call call, Response response, Throwable e) {
        final OKResponse<T> res = new OKResponse<>(null, e);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.onError(res);
                callBack.onFinish();
            }
        });
    }
}
