/*
 * Fetches the express companies configured for the courier and deletes a chosen set of them.
 * getData relays the server's ExpressCompany list. delete wraps the ids in a JSON object and posts
 * it. Both report through the caller's OnResultCallBack, with error codes and messages passed
 * through unchanged.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.courier.net.params.CreateRequest;
import com.brirafen.couriers.control.api.ExpressCompanyApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运单公司model
 */
public class ExpressCompanyModel extends BaseModelImpl implements ExpressCompanyApi.Model {


    public ExpressCompanyModel(Context context) {
        super(context);
    }

    @Override
    public void canCelRequest() {

    }

    @Override
    public void getData(OnResultCallBack<List<ExpressCompany>> onResultCallBack) {
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getConfigCompany()).subscribe(new BaseHttpSubscriber<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> companyBeans) {
                onResultCallBack.onSuccess(companyBeans);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onResultCallBack.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void delete(List<String> companyIds, OnResultCallBack<String> callBack) {
        // The ids are wrapped as an expressIdList array, and element order follows the list. For
        // example, ids "3" and "7" become {"expressIdList":["3","7"]}.
        JSONArray jsonArray = new JSONArray(companyIds);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("expressIdList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built directly from the JSON text, without the createJsonRequest step that
        // the other models use for maps.
        RequestBody requestBody = CreateRequest.createRequestBody(jsonObject.toString());
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().deleteCompany(requestBody)).subscribe(new BaseHttpSubscriber<String>() {
            @Override
            public void onSuccess(String o) {
                callBack.onSuccess(o);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode,errorMsg);
            }
        });
    }
}
