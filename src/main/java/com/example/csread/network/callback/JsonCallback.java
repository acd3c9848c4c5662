/*
 * Parses a response string with Gson into the T that the concrete subclass declares.
 */
package com.example.csread.network.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 用Gson把响应解析成类型参数T；解析不了时走onError
 */
public abstract class JsonCallback<T> extends StringParseCallback<T> {
    @Override
    public T parseResponse(String data) {
        // getClass() must directly extend JsonCallback with a concrete type argument, as in new
        // JsonCallback<RankBean>() {}, for this cast to succeed.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T result = new Gson().fromJson(data, type);
        // Gson yields null for an empty body; throwing here routes it to onError through
        // OKResponse.okSuccess.
        if (result == null) {
            throw new JsonParseException("empty body");
        }
        return result;
    }
}
