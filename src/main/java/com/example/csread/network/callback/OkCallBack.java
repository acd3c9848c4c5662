/*
 * Lifecycle callbacks for a request: start with the request, error or success with the response,
 * finish, and upload and download progress.
 */
package com.example.csread.network.callback;

import com.example.csread.network.model.Progress;
import com.example.csread.network.request.OkRequest;
import com.example.csread.network.response.OKResponse;

public interface OkCallBack<T>{
    void onStart(OkRequest request);
    void onError(OKResponse<T> proResponse);
    void onSuccess(OKResponse<T> proResponse);
    void onFinish();

    void uploadProgress(Progress progress);
    void downloadProgress(Progress progress);
}
