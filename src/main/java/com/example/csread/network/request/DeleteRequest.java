/*
 * DELETE request that never carries a body: getRequestBody returns null, so no progress wrapper is
 * built, and generateRequest ignores its argument and builds from the prepared builder.
 */
package com.example.csread.network.request;

import com.example.csread.network.model.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>描述：删除请求</p>
 */
public class DeleteRequest<T> extends OkRequest {
    @Override
    public HttpMethod getMethod() {
        return HttpMethod.DELETE;
    }

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        return builder.delete().build();
    }

    @Override
    protected RequestBody getRequestBody() {
        return null;
    }
}
