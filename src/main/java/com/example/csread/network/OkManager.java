/*
 * Holds one shared instance that collects timeout, concurrency, header and interceptor settings
 * through chained setters, then lazily builds a single OkHttpClient from them on the first
 * getOkHttpClient call. The static get, post, put and delete factories create request objects for
 * a URL. Settings must be made before that first call, because the client is cached and later
 * changes are not applied to it. getCommonHeaders freezes the collected headers the same way. The
 * static cancel methods cancel calls on the shared client's dispatcher, either by request tag or
 * all at once.
 */
package com.example.csread.network;

import com.example.csread.network.request.DeleteRequest;
import com.example.csread.network.request.GetRequest;
import com.example.csread.network.request.PostRequest;
import com.example.csread.network.request.PutRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * okhttpclient管理类，统一处理okhttp
 */

public class OkManager {
    /**
     * Eagerly created singleton; getInstance and okManager() both return this same object.
     */
    private static OkManager okManager = new OkManager();

    /**
     * Fallback in milliseconds for any timeout still left at 0 when the client is built.
     */
    public static final long DEFAULT_MILLISECONDS = 60000;
    /**
     * Used by getOkHttpClient when maxRequest is still 0.
     */
    public static final int DEFAULT_MAX_REQUESTS = 64;
    /**
     * Used by getOkHttpClient when maxRequestPerHost is still 0.
     */
    public static final int DEFAULT_MAX_REQUESTS_PER_HOST = 5;
    public static long REFRESH_TIME = 300;
    /**
     * Timeouts in milliseconds; 0 means DEFAULT_MILLISECONDS is used instead.
     */
    private long readTimeout;
    private long writeTimeout;
    private long connectTimeout;
    /**
     * Application interceptors; when this list is empty, getOkHttpClient installs a YyInterceptor
     * in their place.
     */
    private List<Interceptor> mInterceptors = new ArrayList<>();
    private List<Interceptor> mNetworkInterceptors = new ArrayList<>();

    private int maxRequest;
    private int maxRequestPerHost;
    private OkHttpClient okHttpClient;
    /**
     * Collects common headers until getCommonHeaders builds them once and caches the result in
     * headers.
     */
    private Headers.Builder headersBuilder = new Headers.Builder();
    private Headers headers;

    public static OkManager getInstance() {
        return okManager;
    }

    /**
     * get请求
     *
     * @param url
     * @return
     */

    public static GetRequest get(String url) {

        return new GetRequest<>(url);
    }

    /**
     * delete请求
     *
     * @param url
     * @return
     */

    public static DeleteRequest delete(String url) {

        return new DeleteRequest<>(url);
    }

    /**
     * put请求
     *
     * @param url
     * @return
     */
    public static PutRequest put(String url) {

        return new PutRequest(url);
    }

    /**
     * post请求
     *
     * @param url
     * @return
     */
    public static PostRequest post(String url) {

        return new PostRequest(url);
    }

    /**
     * okmanager实例
     *
     * @return
     */
    public static OkManager okManager() {

        return okManager;
    }

    /**
     * 读取超时时间
     *
     * @param readTimeout
     * @return
     */
    public OkManager readTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * 写入超时时间
     *
     * @param writeTimeout
     * @return
     */
    public OkManager writeTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    /**
     * 链接超时时间
     *
     * @param connectTimeout
     * @return
     */
    public OkManager connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * 最大请求数
     *
     * @param maxRequest
     * @return
     */
    public OkManager setMaxRequest(int maxRequest) {
        this.maxRequest = maxRequest;
        return this;
    }

    /**
     * 同域名下最大请求数
     *
     * @param maxRequestPerHost
     * @return
     */
    public OkManager setMaxRequestPerHost(int maxRequestPerHost) {
        this.maxRequestPerHost = maxRequestPerHost;
        return this;
    }

    /**
     * 添加头
     *
     * @param key
     * @param value
     * @return
     */
    public OkManager addHeader(String key, String value) {
        // add keeps any earlier values under the same name, so repeated calls produce several
        // header lines.
        headersBuilder.add(key, value);
        return this;
    }

    /**
     * 添加头
     *
     * @param key
     * @param headers
     * @return
     */
    public OkManager header(String key, String headers) {
        // set drops any values already stored under this name, unlike addHeader.
        headersBuilder.set(key, headers);
        return this;
    }

    /**
     * 添加多个头
     *
     * @param headerMap
     * @return
     */
    public OkManager headers(Map<String, String> headerMap) {
        // Each entry is added rather than set, so a key that is already present gains a second
        // value.
        for (String key : headerMap.keySet()) {
            headersBuilder.add(key, headerMap.get(key));
        }
        return this;
    }

    /**
     * 添加拦截器
     *
     * @param interceptor
     * @return
     */
    public OkManager addInterceptor(Interceptor interceptor) {
        // Null interceptors are ignored; registration only has an effect before the client is
        // first built.
        if (interceptor != null && mInterceptors != null) mInterceptors.add(interceptor);
        return this;
    }

    /**
     * 添加连接拦截器
     *
     * @param interceptor
     * @return
     */
    public OkManager addNetworkInterceptor(Interceptor interceptor) {
        if (interceptor != null && mNetworkInterceptors != null)
            mNetworkInterceptors.add(interceptor);
        return this;
    }

    /**
     * 返回okhttpclient
     *
     * @return
     */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Example: readTimeout never set (0) gives 60000 ms, while readTimeout(5000) gives
            // 5000 ms.
            builder.readTimeout(readTimeout == 0 ? DEFAULT_MILLISECONDS : readTimeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(writeTimeout == 0 ? DEFAULT_MILLISECONDS : writeTimeout, TimeUnit.MILLISECONDS);
            builder.connectTimeout(connectTimeout == 0 ? DEFAULT_MILLISECONDS : connectTimeout, TimeUnit.MILLISECONDS);

            // Registered interceptors replace the default entirely; YyInterceptor is added only
            // when none were registered.
            if (mInterceptors != null && !mInterceptors.isEmpty()) {
                for (Interceptor interceptor : mInterceptors) {
                    builder.addInterceptor(interceptor);
                }
            } else {
                builder.addInterceptor(new YyInterceptor());
            }

            if (mNetworkInterceptors != null && !mNetworkInterceptors.isEmpty()) {
                for (Interceptor interceptor : mNetworkInterceptors) {
                    builder.addNetworkInterceptor(interceptor);
                }
            }
            okHttpClient = builder.build();
            // Dispatcher limits are set on the built client, with 0 falling back to 64 total and 5
            // per host.
            final int requests = maxRequest == 0 ? DEFAULT_MAX_REQUESTS : maxRequest;
            okHttpClient.dispatcher().setMaxRequests(requests);

            final int perHost = maxRequestPerHost == 0 ? DEFAULT_MAX_REQUESTS_PER_HOST : maxRequestPerHost;
            okHttpClient.dispatcher().setMaxRequestsPerHost(perHost);
        }
        return okHttpClient;
    }

    public Headers getCommonHeaders() {
        // Built only once, so headers added after the first call here are not in the returned
        // value.
        if (headers == null) headers = headersBuilder.build();
        return headers;
    }

    /**
     * 取消此tag相关的请求
     *
     * @param tag
     */
    public static void cancelTag(Object tag) {
        // A null tag cancels every queued and running call.
        if (tag == null) {
            cancelAll();
            return;
        }
        cancelTag(tag, okManager);
    }

    /**
     * Requires the given manager's client to be built already, because the okHttpClient field is
     * read directly.
     */
    public static void cancelTag(Object tag, OkManager okManager) {
        // Queued and running calls are both scanned; a call matches when its request tag equals
        // the given tag.
        for (Call call : okManager.okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okManager.okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static void cancelAll() {
        // Goes through getOkHttpClient, so the client is built here if it does not exist yet.
        okManager.getOkHttpClient().dispatcher().cancelAll();
    }
}
