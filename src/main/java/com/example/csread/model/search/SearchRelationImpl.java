/*
 * Fetches searches related to the parameters in map and delivers them as a list to an
 * OnSearchRelationListener. map is posted as the JSON body and s as the signature header. The
 * reply's code selects the path: 200 gives data, cast to a list of SearchRelationBean, to
 * searchRelationBeanSuccess, 400 and 401 show msg as a toast, and a transport failure goes to
 * faile.
 */
package com.example.csread.model.search;

import android.content.Context;
import android.widget.Toast;

import com.example.csread.base.BaseResponse;
import com.example.csread.bean.SearchRelationBean;
import com.example.csread.network.OkManager;
import com.example.csread.network.callback.JsonCallback;
import com.example.csread.network.response.OKResponse;

import java.util.List;
import java.util.Map;

public class SearchRelationImpl implements SearchRelationModel {
    @Override
    public void getSearchRelation(Context context, String url, Map<String, Object> map, String s, OnSearchRelationListener listener) {
        OkManager.post(url)
                .addHeader("signature", s)
                .jsonBody(map)
                .tag(this)
                .enqueue(new JsonCallback<BaseResponse<List<SearchRelationBean>>>() {
                    @Override
                    public void onSuccess(OKResponse<BaseResponse<List<SearchRelationBean>>> response) {
                        super.onSuccess(response);
                        // res is raw, so data is cast to the list type without checking what its
                        // elements are.
                        BaseResponse res = response.body();
                        if (res.code == 200) {
                            listener.searchRelationBeanSuccess((List<SearchRelationBean>) res.data);
                        } else if (res.code == 400) {
                            // Codes 400 and 401 only toast msg; any other code besides 200
                            // produces no callback and no toast.
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        } else if (res.code == 401) {
                            Toast.makeText(context, res.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(OKResponse<BaseResponse<List<SearchRelationBean>>> response) {
                        super.onError(response);
                        // The string passed to faile is getMessage() of the exception and can be
                        // null.
                        listener.faile(response.getException().getMessage());
                    }
                });
    }
}
