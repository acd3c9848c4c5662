/*
 * Adds a step that turns response text into T.
 */
package com.example.csread.network.callback;

public abstract class StringParseCallback<T> extends AbsCallback<T>{
    public abstract T parseResponse(String data);
}
