/*
 * POST request whose body comes from BodyRequest, which never returns null; generateRequest stamps
 * an explicit Content-Length header from the body's length, then builds the POST.
 */
package com.example.csread.network.request;

import com.example.csread.network.model.HttpMethod;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>描述：Post请求</p>
 */
public class PostRequest extends BodyRequest<PostRequest> {

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        // A ProgressRequestBody reports -1 for an unknown length, and that value is written into
        // the header as "-1".
        try {
            // 设置数据的总长度
            builder.header("Content-Length", String.valueOf(requestBody.contentLength()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.post(requestBody).build();
    }
}
