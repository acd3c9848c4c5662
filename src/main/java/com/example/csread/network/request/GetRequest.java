/*
 * GET request without a body: getRequestBody returns null so getRawCall skips progress wrapping,
 * and generateRequest ignores its argument and builds from the prepared builder.
 */
package com.example.csread.network.request;

import com.example.csread.network.model.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>描述：Get请求</p>
 */
public class GetRequest<T> extends OkRequest {
    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        return builder.get().build();
    }

    @Override
    protected RequestBody getRequestBody() {
        return null;
    }
}
