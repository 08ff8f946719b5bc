/*
 * Shows the delivery record for one send order, taken from the SendOrderId intent extra, as a
 * swipeable list. initView binds the adapter to delayBeanList, which this activity fills, then
 * makes a single request. A loading dialog stays up from that request until a response arrives or
 * the screen is destroyed.
 */
package com.brirafen.couriers.view.work.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityDelayDetailBinding;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.adapter.DelayDetailAdapter;
import com.brirafen.couriers.bean.DelayBean;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.widget.SwipeItemLayout;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class DelayDetailActivity extends BaseManyActivity<ActivityDelayDetailBinding, BaseView, BasePresenterImpl> {

    /**
     * The adapter is given this same list, so adding to it and notifying the adapter is how rows
     * appear.
     */
    List<DelayBean> delayBeanList = new ArrayList<>();
    private String sendOrderId;
    private DelayDetailAdapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    protected ActivityDelayDetailBinding getViewBinding() {
        return ActivityDelayDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.delivery_record);
    }

    @Override
    protected void initView() {
        sendOrderId = getIntent().getStringExtra("SendOrderId");
        viewBinding.rlDelay.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DelayDetailAdapter(mContext, delayBeanList);
        // Lets SwipeItemLayout rows handle swipe gestures inside the list.
        viewBinding.rlDelay.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        viewBinding.rlDelay.setAdapter(adapter);
        getDelayList();
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed while the activity still exists.
        dismissDialog();
        super.onDestroy();
    }

    private void getDelayList() {
        showLoadDialog();
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi()
                .getLoopLog(sendOrderId))
                .subscribe(new BaseHttpSubscriber<List<DelayBean>>() {
                    @Override
                    public void onSuccess(List<DelayBean> delayBeans) {
                        // With no context the response is dropped, and the dialog is left for
                        // onDestroy to close.
                        if (mContext == null) {
                            return;
                        }
                        dismissDialog();
                        // A null body leaves the list as it was; otherwise rows are appended to
                        // whatever the list already holds.
                        if (delayBeans != null) {
                            delayBeanList.addAll(delayBeans);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissDialog();
                        // The server's message is shown as a toast.
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }

    public void showLoadDialog() {
        // The dialog is created once, on first use, and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void dismissDialog() {
        // Checking both null and showing means that calling this twice, or before any show, does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
