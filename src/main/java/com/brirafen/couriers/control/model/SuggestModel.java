/*
 * Supplies the suggestion and complaint form with its server data: type, area, quarter and device
 * lists, an upload token for media, and the final submission. Every method follows one pattern:
 * build the API call from the helper singleton, wrap it with newCommitHttpRequest, subscribe, and
 * forward onSuccess and onError to the caller's callback unchanged. Lookups that need a key put it
 * into a fresh single-entry map, so each of them sends one named parameter. No state is kept
 * between calls.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.db.bean.QiniuBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.courier.net.params.CreateRequest;
import com.brirafen.couriers.bean.ComplaintSelectTypeBean;
import com.brirafen.couriers.control.api.SuggestApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SuggestModel extends BaseModelImpl implements SuggestApi.Model {


    public SuggestModel(Context context) {
        super(context);
    }

    @Override
    public void canCelRequest() {

    }

    /**
     * Submits a suggestion the caller has already serialised to JSON. The string is turned into a
     * request body here and sent unchanged, so the caller owns its field layout.
     */
    @Override
    public void uploadData(String uploadJson, final OnResultCallBack<String> onRequestCallBack) {
        RequestBody body = CreateRequest.createRequestBody(uploadJson);
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.getInstance().getNewApi().uploadSuggest(body))
                .subscribe(new BaseHttpSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        onRequestCallBack.onSuccess(s);
                    }

                    @Override
                    public void onError(int state, String message) {
                        // Errors are forwarded as state and message, with no retry or mapping
                        // here.
                        onRequestCallBack.onError(state,  message);
                    }
                });
    }

    /**
     * Asks the server for an upload token for one media type and file type. The resulting
     * QiniuBean is passed through, and the caller does the upload with it.
     */
    @Override
    public void getQiniuToken(String mediaType, String fileType, final OnResultCallBack<QiniuBean> onRequestCallBack) {
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.getInstance().getNewApi().getQiniuToken(mediaType, fileType))
                .subscribe(new BaseHttpSubscriber<QiniuBean>() {
                    @Override
                    public void onSuccess(QiniuBean qiniuBean) {
                        onRequestCallBack.onSuccess(qiniuBean);
                    }

                    @Override
                    public void onError(int state, String message) {
                        onRequestCallBack.onError(state,message);
                    }
                });
    }

    /**
     * Loads the quarters of one area, sending the id under the parameter name area.
     */
    @Override
    public void areaQuarter(String id, final OnResultCallBack<List<ComplaintSelectTypeBean>> onRequestCallBack) {
        // A new map per call keeps concurrent lookups from sharing or overwriting each other's
        // parameters.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("area", id);
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.getInstance().getNewApi().areaQuarter(parameter))
                .subscribe(new BaseHttpSubscriber<List<ComplaintSelectTypeBean>>() {
            @Override
            public void onSuccess(List<ComplaintSelectTypeBean> complaintSelectTypeBeans) {
                onRequestCallBack.onSuccess(complaintSelectTypeBeans);
            }

            @Override
            public void onError(int state, String message) {
                onRequestCallBack.onError(state, message);
            }
        });
    }

    /**
     * Loads the devices of one quarter. The id is sent under quarterId, so passing an area id here
     * would query the wrong key.
     */
    @Override
    public void deviceList(String id, final OnResultCallBack<List<ComplaintSelectTypeBean>> onRequestCallBack) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("quarterId", id);
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.getInstance().getNewApi().deviceList(parameter))
                .subscribe(new BaseHttpSubscriber<List<ComplaintSelectTypeBean>>() {
                    @Override
                    public void onSuccess(List<ComplaintSelectTypeBean> complaintSelectTypeBeans) {
                        onRequestCallBack.onSuccess(complaintSelectTypeBeans);
                    }

                    @Override
                    public void onError(int state, String message) {
                        onRequestCallBack.onError(state, message);
                    }
                });
    }

    /**
     * Loads the selectable suggestion types and sends no parameters.
     */
    @Override
    public void getSuggestTypeList(final OnResultCallBack<List<ComplaintSelectTypeBean>> onRequestCallBack) {
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.getInstance().getNewApi().getSuggestTypeList())
                .subscribe(new BaseHttpSubscriber<List<ComplaintSelectTypeBean>>() {
                    @Override
                    public void onSuccess(List<ComplaintSelectTypeBean> complaintSelectTypeBeans) {
                        onRequestCallBack.onSuccess(complaintSelectTypeBeans);
                    }

                    @Override
                    public void onError(int state,String message) {
                        onRequestCallBack.onError(state,message);
                    }
                });
    }

    /**
     * Loads the complaint area list with no parameters and returns it in the same bean type as the
     * type, quarter and device lists.
     */
    @Override
    public void getComplaintAreaList(final OnResultCallBack<List<ComplaintSelectTypeBean>> onRequestCallBack) {
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.getInstance().getNewApi().getComplaintAreaList())
                .subscribe(new BaseHttpSubscriber<List<ComplaintSelectTypeBean>>() {
                    @Override
                    public void onSuccess(List<ComplaintSelectTypeBean> complaintAreaList) {
                        onRequestCallBack.onSuccess(complaintAreaList);
                    }

                    @Override
                    public void onError(int state,String message) {
                        onRequestCallBack.onError(state,message);
                    }
                });
    }

    /**
     * Sends the id under the same area key as areaQuarter but calls a different endpoint,
     * getAreaDeviceList, so the two differ only in which server call receives the map.
     */
    @Override
    public void getAreaDeviceList(String id, final OnResultCallBack<List<ComplaintSelectTypeBean>> onRequestCallBack) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("area", id);
        HttpApiHelper.newCommitHttpRequest(HttpApiHelper.getInstance().getNewApi().getAreaDeviceList(parameter))
                .subscribe(new BaseHttpSubscriber<List<ComplaintSelectTypeBean>>() {
                    @Override
                    public void onSuccess(List<ComplaintSelectTypeBean> complaintSelectTypeBeans) {
                        onRequestCallBack.onSuccess(complaintSelectTypeBeans);
                    }

                    @Override
                    public void onError(int state,String message) {
                        onRequestCallBack.onError(state,message);
                    }
                });
    }
}
