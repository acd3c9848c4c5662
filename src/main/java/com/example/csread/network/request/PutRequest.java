/*
 * PUT request built like PostRequest: BodyRequest supplies a non-null body, and generateRequest
 * sets an explicit Content-Length header from its length before building the PUT.
 */
package com.example.csread.network.request;

import com.example.csread.network.model.HttpMethod;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>描述：Put请求</p>
 */
public class PutRequest extends BodyRequest<PutRequest> {


    @Override
    public HttpMethod getMethod() {
        return HttpMethod.PUT;
    }

    public PutRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        // A length that cannot be read leaves the header unset, and the PUT is still built.
        try {
            // 设置数据的总长度
            builder.header("Content-Length", String.valueOf(requestBody.contentLength()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.put(requestBody).build();
    }
}
