package com.example.csread.base;

/**
 * 接口统一返回：{code, msg, data}
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
