/*
 * Adds a step that turns a raw OkHttp Response into T.
 */
package com.example.csread.network.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ParseCallback<T> extends AbsCallback<T>{
    public abstract T parseResponse(Response row) throws IOException;
}
