/*
 * Shows the details of one dispatch order. initData takes the order id from the launching intent.
 * initView wires the click handlers and starts a single detail request. The success callback
 * stores the returned DispatchOrderBean in orderBean and fills the views from it. Until that
 * response arrives orderBean is null, so the copy and detail handlers check it before use. A
 * loading dialog, created on first use, covers the request and is dismissed on success, on error
 * or when the activity is destroyed.
 */
package com.brirafen.couriers.view.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityDispatchInfoBinding;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.bean.DispatchOrderBean;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.SystemUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.glide.GlideUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.couriers.widget.dialog.PopWIndowPhoto;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class DispatchInfoActivity extends BaseManyActivity<ActivityDispatchInfoBinding, BaseView, BasePresenterImpl> {

    /**
     * Intent key for the order id this screen loads; DelayDetailActivity is launched with the same
     * key.
     */
    public static final String EXTRA_SEND_ORDER_ID = "SendOrderId";
    private LoadingDialog loadingDialog;
    private String sendOrderId;
    /**
     * Set only in onSuccess, so it is null while the request is pending or after it fails.
     */
    private DispatchOrderBean orderBean;

    @Override
    protected ActivityDispatchInfoBinding getViewBinding() {
        return ActivityDispatchInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.order_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without the extra, sendOrderId stays null and is passed unchanged to the detail request.
        if (getIntent().hasExtra(EXTRA_SEND_ORDER_ID))
            sendOrderId = getIntent().getStringExtra(EXTRA_SEND_ORDER_ID);
    }

    @Override
    protected void initView() {
        // Copies the express number to the clipboard; before the detail has loaded, a tap only
        // shows the failure toast.
        viewBinding.tvNo.setOnClickListener(view->{
            if (orderBean != null) {
                SystemUtils.copy(mContext, orderBean.getExpressNumber());
                ToastUtil.showToast(mContext, "复制成功");
            } else {
                ToastUtil.showToast(mContext, "复制失败");
            }
        });
        viewBinding.rlDetailInfo.setOnClickListener(view ->{
            // The detail screen gets the order's own orderId under the same EXTRA_SEND_ORDER_ID
            // key, not sendOrderId.
            if (orderBean != null)
                mContext.startActivity(new Intent(mContext, DelayDetailActivity.class).putExtra(EXTRA_SEND_ORDER_ID, orderBean.getOrderId()));
        });
        // Started after the listeners are set, so taps made during loading reach the null checks
        // above.
        getCourierSendOrderDetail();
    }

    private void initMView(){
        // Runs after each successful response; without data it leaves every view untouched.
        if (viewBinding.llMain != null && orderBean != null) {
            GlideUtil.loadCircleImage(mContext, orderBean.getExpressLogoUrl(), viewBinding.ivLogo);
            viewBinding.tvNo.setText(String.format(getString(R.string.express_no), orderBean.getExpressNumber()));
            viewBinding.tvPhone.setText(String.format(getString(R.string.contact_way), orderBean.getReceiverMobile()));
            viewBinding.tvName.setText(orderBean.getExpressName());
            viewBinding.tvStation.setText(getString(R.string.station_name) + orderBean.getStationName());
            viewBinding.tvHuohao.setText(getString(R.string.pickup_code) + orderBean.getPickUpCode());
            viewBinding.tvPackageIn.setText(orderBean.getBoxCode());
            String str;
            switch (orderBean.getNotifyStatus()) {//1:未发送;2:发送中;3:成功;4:失败;5:重发中;6:重发成功;7:重发失败
                case 1:
                    str = "未发送";
                    break;
                case 2:
                    str = "发送中";
                    break;
                case 3:
                    str = "成功";
                    break;
                case 4:
                    str = "失败";
                    break;
                case 5:
                    str = "重发中";
                    break;
                case 6:
                    str = "重发成功";
                    break;
                case 7:
                    str = "重发失败";
                    break;
                default:
                    str = "未知";
            }
            viewBinding.tvMessage.setText(str);
            viewBinding.tvState.setText(orderBean.getOrderStatusStr());
            viewBinding.tvCollect.setText(getString(R.string.pick_up_user) + orderBean.getOutOperatorMobile());
            // A missing out time shows as empty text instead of the raw value.
            viewBinding.tvOutTime.setText(StringUtils.isNotNull(orderBean.getOutTime()) ? orderBean.getOutTime() : "");
            viewBinding.tvInTime.setText(orderBean.getInTime());
            // The delivery user line shows the signed-in user's mobile from the application
            // object, not a field of the order.
            viewBinding.tvSender.setText(getString(R.string.delivery_user) + MyApplication.getApplication().getUserInfo().getMobile());
            // Rows with no value are hidden rather than shown as a bare label.
            if (StringUtils.isNotNull(orderBean.getDeviceAddress()))
                viewBinding.tvAddress.setText(getString(R.string.smart_box_address) + orderBean.getDeviceAddress());
            else
                viewBinding.tvAddress.setVisibility(View.GONE);
            // Types 1, 2 and 3 map to SMS, WeChat and both; any other value hides the notice row.
            if (orderBean.getNotifyType() == 1)
                viewBinding.tvNotice.setText(getString(R.string.notice_type) + "短信");
            else if (orderBean.getNotifyType() == 2)
                viewBinding.tvNotice.setText(getString(R.string.notice_type) + "微信");
            else if (orderBean.getNotifyType() == 3)
                viewBinding.tvNotice.setText(getString(R.string.notice_type) + "短信和微信");
            else
                viewBinding.tvNotice.setVisibility(View.GONE);
            if (StringUtils.isNull(orderBean.getExpressInPhoto())) {
                viewBinding.rlPicture.setVisibility(View.GONE);
            } else {
                viewBinding.rlPicture.setVisibility(View.VISIBLE);
                // The photo popup takes a list, so the single photo URL is wrapped in a
                // one-element list and opened at index 0; mContext is cast to Activity for it.
                viewBinding.rlPicture.setOnClickListener(view -> {
                    List<String> list = new ArrayList<>();
                    list.add(orderBean.getExpressInPhoto());
                    new PopWIndowPhoto((Activity) mContext, list, viewBinding.rlPicture, 0);
                });
            }
        }
    }

    @Override
    public BasePresenterImpl createPresenter() {
        // No presenter is created; the detail request is made directly through HttpApiHelper.
        return null;
    }

    private void showLoadDialog() {
        // The dialog is built on the first call and reused on later ones.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    private void dismissDialog() {
        // The checks let callbacks and onDestroy call this whether or not a dialog was ever
        // created or is still showing.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

    }

    /**
     * 获取寄件详情
     */
    private void getCourierSendOrderDetail() {
        showLoadDialog();
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getCourierSendOrderDetail(sendOrderId))
                .subscribe(new BaseHttpSubscriber<DispatchOrderBean>() {
                    @Override
                    public void onSuccess(DispatchOrderBean dispatchOrderBean) {
                        // If the activity is closing, the views are left alone and the dialog is
                        // left for onDestroy to dismiss.
                        if (isFinishing()) return;
                        dismissDialog();
                        orderBean = dispatchOrderBean;
                        initMView();
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Same early exit as onSuccess, so no toast appears for an activity that
                        // is closing.
                        if (isFinishing()) return;
                        dismissDialog();
                        ToastUtil.showToast(mContext, error);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity is destroyed mid-request, because
        // both callbacks return early once it is finishing.
        dismissDialog();
    }

}
