/*
 * OkHttp interceptor that passes each request on unchanged, logs its method, URL and response
 * status code through PsqLogUtil.e, and returns the response.
 */
package com.example.csread.network;

import com.example.csread.utils.PsqLogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 默认拦截器：记录请求和响应码
 */
public class YyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        PsqLogUtil.e(request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
