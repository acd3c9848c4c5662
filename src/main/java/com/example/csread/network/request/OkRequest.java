/*
 * Base for all HTTP requests: it collects url, query params, tag and headers, turns them into an
 * OkHttp Call, and runs it synchronously or asynchronously, reporting through OkCallBack.
 * Subclasses supply the method, the body and the final Request. getRawCall ties these together: it
 * first writes url, tag and headers into the shared Request.Builder, then asks for the body, wraps
 * a non-null one for upload progress, and calls generateRequest. The built request and call are
 * kept in fields so that callbacks report the same Call.
 */
package com.example.csread.network.request;

import android.text.TextUtils;
import android.util.Log;

import com.example.csread.network.OkManager;
import com.example.csread.network.callback.OkCallBack;
import com.example.csread.network.model.HttpMethod;
import com.example.csread.network.model.Progress;
import com.example.csread.network.response.OKResponse;
import com.example.csread.network.util.HttpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * <p>描述：请求基类</p>
 */
public abstract class OkRequest<T extends OkRequest> {

    protected String url;
    protected Object tag;
    /**
     * Query parameters in insertion order; a repeated key keeps only its last value.
     */
    protected Map<String, String> params = new LinkedHashMap<>();

    protected OkHttpClient okHttpClient;
    protected Headers.Builder mHeaderBuilder;
    protected Request.Builder builder;

    /**
     * Hold the most recently built request and call; callbacks report this stored call.
     */
    private Request request;
    private Call call;


    public OkRequest(String url) {
        this.url = url;
        OkManager manager = OkManager.okManager();
        okHttpClient = manager.getOkHttpClient();
        // newBuilder copies the shared common headers, so addHeader and header change only this
        // request, not OkManager's defaults.
        mHeaderBuilder = manager.getCommonHeaders().newBuilder();
        builder = new Request.Builder();
    }

    public abstract HttpMethod getMethod();

    /**
     * 抽象方法，让子类实现生成不同的Request
     */
    public abstract Request generateRequest(RequestBody requestBody);

    /**
     * 给请求的url添加请求的参数
     */
    public String generateRequestUrl(String url) {
        StringBuilder result = new StringBuilder();
        result.append(url);
        // A '?' or '&' after position zero means the url already has a query, so parameters are
        // joined with '&'; a '?' at index 0 counts as no query.
        if (url.indexOf("?") > 0 || url.indexOf("&") > 0) {
            result.append("&");
        } else {
            result.append("?");
        }


        // Keys and values are appended as given, without URL-encoding, each one followed by '&'.
        for (String key : params.keySet()) {
            result.append(key);
            result.append("=");
            result.append(params.get(key));
            result.append("&");
        }
        result.deleteCharAt(result.length() - 1);
        return result.toString();

    }

    /**
     * 抽象方法，让子类实现获取不同的RequestBody
     */
    protected abstract RequestBody getRequestBody();

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T addHeader(String key, String value) {
        // 这里是添加请求头，而不是设置
        mHeaderBuilder.add(key, value);
        return (T) this;
    }

    public T header(String key, String value) {
        // 这里是设置请求头
        mHeaderBuilder.set(key, value);
        return (T) this;
    }

    /**
     * 拼接地址
     */
    public T addUrlParam(String key, String value) {
        params.put(key, value);
        return (T) this;
    }

    /**
     * 将Request包装成Call
     */
    public Call getRawCall(final OkCallBack okCallBack) {
        //设置url、tag和请求头
        appendUrlParams();
        //获得的请求体
        RequestBody requestBody = getRequestBody();
        //有请求体时包装成带上传进度的请求体
        if (requestBody != null) {
            // Wrapping the body routes OkHttp's writes through ProgressRequestBody, whose listener
            // forwards each update to okCallBack.uploadProgress.
            ProgressRequestBody proBody = new ProgressRequestBody(requestBody, new ProgressRequestBody.Listener() {
                @Override
                public void uploadProgress(Progress uploadProgress) {
                    //上传进度监听
                    okCallBack.uploadProgress(uploadProgress);
                }
            });
            // Must come after appendUrlParams, because subclasses call builder.build(), which
            // needs the url already set.
            request = generateRequest(proBody);
        } else {
            request = generateRequest(null);
        }
        // Falls back to OkManager.getInstance() when the constructor got no client.
        if (okHttpClient == null) okHttpClient = OkManager.getInstance().getOkHttpClient();
        return okHttpClient.newCall(request);
    }

    /**
     * 生成url
     */
    private void appendUrlParams() {

        String requestUrl = generateRequestUrl(url);
        // Replaces whatever the builder held with the tag, the query-extended url and a fresh copy
        // of the accumulated headers.
        builder.tag(tag).url(requestUrl).headers(mHeaderBuilder.build());
    }

    /**
     * 同步执行
     */
    public void execute(final OkCallBack okCallBack) {
        // Declared outside the try so the catch can pass whatever response was received, or null
        // if none arrived.
        Response response = null;
        try {
            call = getRawCall(okCallBack);
            response = call.execute();
            int code = response.code();
            // Here every code but 2xx goes to okError with the response closed, and IOException
            // also goes to okError with response possibly null. enqueue reports every response
            // as success.
            if (code == 404 || code >= 500) {
                response.close();
                OKResponse.okError(okCallBack, call, response, new RuntimeException("network error! http response code is 404 or 5xx!"));
            } else {
                // A 2xx response is left open and handed to okSuccess; another code, such as 403,
                // falls through to okError with that code in the message.
                if (response != null && response.isSuccessful()) {
                    OKResponse.okSuccess(okCallBack, call, response);
                } else {
                    response.close();
                    OKResponse.okError(okCallBack, call, response, new RuntimeException("network error! http response code is " + code + "!"));
                }
            }
        } catch (IOException e) {
            OKResponse.okError(okCallBack, call, response, e);
        }
    }

    /**
     * 仅发送网络请求，响应交给调用者处理
     */
    public Response execute() {
        try {
            // Same preparation as getRawCall, but without progress wrapping or callbacks; the
            // caller must close the returned Response, and null means an IOException was caught.
            appendUrlParams();
            request = generateRequest(getRequestBody());
            return okHttpClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void enqueue(final OkCallBack okCallBack) {
        // url为空时不发送请求
        if (TextUtils.isEmpty(url)) {
            Log.e("OkManager", "url不能为空");
            return;
        }
        // 在主线程回调开始方法
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                okCallBack.onStart(OkRequest.this);
            }
        });

        call = getRawCall(okCallBack);
        // Both callbacks run on OkHttp's dispatcher thread and report OkRequest.this.call, the
        // stored Call, rather than the parameter.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // 请求失败（如连接异常、超时、取消）走这里
                OKResponse.okError(okCallBack, OkRequest.this.call, null, e);
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // 一旦onResponse方法执行,说明请求是有响应的,就必须走成功的回调
                OKResponse.okSuccess(okCallBack, OkRequest.this.call, response);
            }
        });
    }


}
