/*
 * Shared OkHttp MediaType constants for request bodies: plain text, JSON and XML with UTF-8, raw
 * byte streams, URL-encoded forms and multipart form data.
 */
package com.example.csread.network.model;

import okhttp3.MediaType;

/**
 * 请求体的类型
 */
public class ContentType {
    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_XML = MediaType.parse("text/xml;charset=utf-8");
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    public static final MediaType MEDIA_TYPE_FORM_URLENCODED = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * Multipart type for bodies that mix fields and files.
     */
    public static final MediaType MEDIA_TYPE_FORM_DATA = MediaType.parse("multipart/form-data");
}
