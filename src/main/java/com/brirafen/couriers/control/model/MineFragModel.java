/*
 * Fetches wallet trade information for the mine screen and hands the raw string reply to the
 * caller. The request comes from the helper singleton's API, is wrapped by newCommitHttpRequest
 * and is subscribed with a subscriber whose two hooks forward to the caller's callback.
 */
package com.brirafen.couriers.control.model;

import android.content.Context;

import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.control.api.MineFragApi;
import com.brirafen.dynetlib.http.callback.OnResultCallBack;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BaseModelImpl;

public class MineFragModel extends BaseModelImpl implements MineFragApi.MineModel{

    public MineFragModel(Context context) {
        super(context);
    }

    @Override
    public void canCelRequest() {

    }

    @Override
    public void getWalletTradeInfo(final OnResultCallBack<String> onResultCallBack) {
       HttpApiHelper.newCommitHttpRequest(HttpApiHelper.getInstance().getNewApi().getWalletTradeInfo())
               .subscribe(new BaseHttpSubscriber<String>() {
                   @Override
                   public void onSuccess(String s) {
                       onResultCallBack.onSuccess(s);
                   }

                   // Failures keep their numeric state and message unchanged, so the caller
                   // decides how to show them.
                   @Override
                   public void onError(int state, String message) {
                         onResultCallBack.onError(state,message);
                   }
               });
    }

}
