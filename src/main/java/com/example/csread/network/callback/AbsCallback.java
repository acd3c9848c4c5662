/*
 * Gives an empty default for every OkCallBack method, so subclasses override only the events they
 * handle; the class stays abstract.
 */
package com.example.csread.network.callback;

import com.example.csread.network.model.Progress;
import com.example.csread.network.request.OkRequest;
import com.example.csread.network.response.OKResponse;

public abstract class AbsCallback<T> implements OkCallBack<T>{
    @Override
    public void onStart(OkRequest okRequest) {

    }

    @Override
    public void onError(OKResponse<T> proResponse){

    }

    @Override
    public void onSuccess(OKResponse<T> proResponse) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }
}
