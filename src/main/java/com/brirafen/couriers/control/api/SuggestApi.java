/*
 * Contract for submitting a complaint or suggestion. The presenter fetches the selection lists,
 * meaning complaint types, areas, quarters, boxes and transit stations, all as
 * ComplaintSelectTypeBean lists. To attach a file, the presenter asks the model for a Qiniu token
 * by type and tag. It then hands the view the file, the returned QiniuBean and a url tag. The
 * final submission sends the view's single String of parameters.
 */
package com.brirafen.couriers.control.api;

import com.brirafen.courier.db.bean.QiniuBean;
import com.brirafen.couriers.bean.ComplaintSelectTypeBean;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.io.File;
import java.util.List;

public interface SuggestApi {

    interface View extends BaseView {

        void uploadResult(String result);

        /**
         * Every selection list lands here, so the int type is the only way to tell which request a
         * list answers.
         */
        void getComplaintSelectList(int type, List<ComplaintSelectTypeBean> list);

        /**
         * The whole submission is one String, passed unchanged to the model's uploadData.
         */
        String getSuggestParams();

        /**
         * The view receives the file back with the token, since it keeps no other link between the
         * two.
         */
        void getQiniuToken(File file, QiniuBean qiniuBean, String urlTag);

        void showLoadDialog();

        void dimissLoadDialog();

        /**
         * The flag says whether the Qiniu token request was the one that failed.
         */
        void getTokenError(boolean isQiniu);


    }

    interface Presenter {


        void uploadData();

        void areaQuarter(String id);//区域小区

        void deviceList(String id);//区域快递柜

        void getAreaDeviceList(String id);//区域中转站

        void getSuggestTypeList();//投诉建议类型

        void getComplaintAreaList();//投诉建议大区域

        /**
         * The presenter gets only the file, while the model needs a type and tag string to request
         * the token.
         */
        void getQiniuToken(File file);
    }


    interface Model extends BaseModel {
        void uploadData(String params, OnResultCallBack<String> resultCallBack);


        void areaQuarter(String id, OnResultCallBack<List<ComplaintSelectTypeBean>> listOnResultCallBackk);//获取

        void deviceList(String id, OnResultCallBack<List<ComplaintSelectTypeBean>> listOnResultCallBack);//获取

        void getAreaDeviceList(String id, OnResultCallBack<List<ComplaintSelectTypeBean>> listOnResultCallBack);//获取

        void getSuggestTypeList(OnResultCallBack<List<ComplaintSelectTypeBean>> listOnResultCallBack);// 获取投诉

        void getQiniuToken(String type, String tag, OnResultCallBack<QiniuBean> listOnResultCallBack);

        void getComplaintAreaList(OnResultCallBack<List<ComplaintSelectTypeBean>> listOnResultCallBack);

    }

}
