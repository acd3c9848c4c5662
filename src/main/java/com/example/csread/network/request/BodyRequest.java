/*
 * Base for requests that carry a body: fluent setters record a text, byte, file or form payload,
 * and each setter also sets mediaType. getRequestBody later turns whichever payload matches that
 * mediaType into an OkHttp RequestBody. Because every setter overwrites mediaType, the last kind
 * of setter called decides the body, and earlier payloads stay stored but are not sent. The maps
 * keep insertion order, and a repeated key replaces the earlier value.
 */
package com.example.csread.network.request;

import android.text.TextUtils;

import com.example.csread.network.model.ContentType;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedHashTreeMap;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <p>描述：含有body的请求的基类</p>
 */
public abstract class BodyRequest<T extends BodyRequest> extends OkRequest<T> {
    protected Map<String, String> formBodys = new LinkedHashTreeMap<>();
    protected Map<String, String> multipartBodys = new LinkedHashTreeMap<>();//form-data
    protected Map<String, File> fileBodys = new LinkedHashTreeMap<>();

    protected File file;
    protected String string;
    protected byte[] bytes;
    protected MediaType mediaType;
    /**
     * When non-null it is sent as it is, ahead of every other payload.
     */
    protected RequestBody requestBody;

    /**
     * 根据mediaType生成请求体
     */
    @Override
    protected RequestBody getRequestBody() {
        //自定义上传内容。
        if (requestBody != null) {
            return requestBody;
        }
        //上传文本
        if (string != null && (ContentType.MEDIA_TYPE_PLAIN.equals(mediaType) || ContentType.MEDIA_TYPE_JSON.equals(mediaType)
                || ContentType.MEDIA_TYPE_XML.equals(mediaType))) {
            // Text is sent only for plain, JSON or XML types; a string left behind under a stream
            // or form type falls through to the later checks.
            return RequestBody.create(mediaType, string);
        }
        //上传单个文件 stream形式或者字节数组
        if (file != null && ContentType.MEDIA_TYPE_STREAM.equals(mediaType)) {
            // The part's type comes from the file's own name through guessMimeType, not from
            // mediaType; if both a file and bytes are set, the file takes precedence.
            return RequestBody.create(guessMimeType(file.getName()), file);
        }
        if (bytes != null && ContentType.MEDIA_TYPE_STREAM.equals(mediaType)) {
            return RequestBody.create(mediaType, bytes);
        }
        // formBodys starts initialised, so this branch turns on mediaType; for example
        // addFormParam("a","1") then addFormParam("b","2") sends a=1&b=2 in insertion order.
        if (formBodys != null && ContentType.MEDIA_TYPE_FORM_URLENCODED.equals(mediaType)) {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : formBodys.keySet()) {
                builder.add(key, formBodys.get(key));
            }
            return builder.build();
        }
        // Builds a multipart body with the multipartBodys text parts first, then one part per
        // fileBodys entry, named by the map key and carrying the file name; formBodys entries are
        // not sent in this mode.
        if (formBodys != null && ContentType.MEDIA_TYPE_FORM_DATA.equals(mediaType)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // 添加multipartBodys中的文本参数
            if (multipartBodys != null && !multipartBodys.isEmpty()) {
                for (String key : multipartBodys.keySet()) {
                    builder.addFormDataPart(key, multipartBodys.get(key));
                }
            }

            if (fileBodys != null && !fileBodys.isEmpty()) {
                for (String key : fileBodys.keySet()) {
                    File file = fileBodys.get(key);
                    RequestBody fileBody = RequestBody.create(guessMimeType(file.getName()), file);
                    builder.addFormDataPart(key, file.getName(), fileBody);
                }
            }
            return builder.build();
        }
        // 其余情况返回空表单
        else {
            // Any other state, such as no setter having been called, still yields an empty form
            // body, so getRequestBody never returns null.
            FormBody.Builder builder = new FormBody.Builder();
            return builder.build();
        }
    }

    public BodyRequest(String url) {
        super(url);
    }

    /**
     * 直接把String进行提交server端得到的是整个String的文本
     */
    public T stringBody(String string) {
        // Each setter returns this cast to T so that calls chain on the concrete subclass type.
        this.string = string;
        this.mediaType = ContentType.MEDIA_TYPE_PLAIN;
        return (T) this;
    }

    public T jsonBody(String json) {
        this.string = json;
        this.mediaType = ContentType.MEDIA_TYPE_JSON;
        return (T) this;
    }

    public T jsonBody(Object json) {
        // Serialises the object with a new default Gson instance, so no custom type adapters
        // apply.
        this.string = new Gson().toJson(json);
        this.mediaType = ContentType.MEDIA_TYPE_JSON;
        return (T) this;
    }

    public T xmlBody(String xmlBody) {
        this.string = xmlBody;
        this.mediaType = ContentType.MEDIA_TYPE_XML;
        return (T) this;
    }

    public T byteBody(byte[] bytes) {
        this.bytes = bytes;
        this.mediaType = ContentType.MEDIA_TYPE_STREAM;
        return (T) this;
    }

    public T fileBody(File file) {
        this.file = file;
        this.mediaType = ContentType.MEDIA_TYPE_STREAM;
        return (T) this;
    }

    public T addFormParam(String key, String value) {
        // Switches mediaType to form-urlencoded even if another payload was set before.
        this.formBodys.put(key, value);
        this.mediaType = ContentType.MEDIA_TYPE_FORM_URLENCODED;
        return (T) this;
    }

    public T addFormDataPart(String key, String value) {
        // Switches to multipart, after which fields added with addFormParam are not sent.
        this.multipartBodys.put(key, value);
        this.mediaType = ContentType.MEDIA_TYPE_FORM_DATA;
        return (T) this;
    }

    /**
     * 通过文件名判断它的类型
     * <p>要想上传其他文件图片视频音频类型修改此方法</p>
     */
    public static MediaType guessMimeType(String url) {
        // A null or empty name falls back to the generic stream type.
        if (TextUtils.isEmpty(url)) {
            return ContentType.MEDIA_TYPE_STREAM;
        }
        // 去掉文件名中的#后按文件名查询类型
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(url.replace("#", ""));
        //查询不到时统一使用流类型
        if (contentTypeFor == null) {
            return ContentType.MEDIA_TYPE_STREAM;
        }
        return MediaType.parse(contentTypeFor);
    }
}
