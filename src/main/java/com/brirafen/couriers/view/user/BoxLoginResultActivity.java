/*
 * Lets the courier choose what to do at a scanned smart box whose device number arrives in the
 * result_string extra. The first button asks the presenter for the retention list. A null or empty
 * list triggers smart login straight away, while a non-empty one shows a reminder dialog that
 * sends the courier to recover those packages at this box. A successful smart login opens the HTTP
 * delivery page and closes this one, and a failure shows a message dialog. The second button opens
 * the overdue package page for the same device. A static instance field exposes the live page to
 * other code.
 */
package com.brirafen.couriers.view.user;

import android.content.Intent;
import android.view.View;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityBoxLoginResultBinding;
import com.brirafen.courier.db.bean.RetentionRecoveryBean;
import com.brirafen.couriers.control.api.BoxLoginApi;
import com.brirafen.couriers.control.presenter.BoxLoginPresenter;
import com.brirafen.couriers.utils.RxTimer;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.view.work.activity.CourierHttpDeliverActivity;
import com.brirafen.couriers.view.work.activity.CourierPackageOverdueNewActivity;
import com.brirafen.couriers.weight.dialog.CourierDeliverDialog;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.couriers.widget.dialog.MessageDialog;

import java.util.List;

public class BoxLoginResultActivity extends BaseManyActivity<ActivityBoxLoginResultBinding, BoxLoginApi.View, BoxLoginPresenter> implements BoxLoginApi.View, View.OnClickListener {
    public static final String EXTRA_PAGE_TYPE = "pageType";
    /**
     * Page-type value that BoxLoginActivity puts under EXTRA_PAGE_TYPE when it opens this page.
     */
    public static final int BOX_HTTP = 4;

    private RxTimer rxTimer;

    private String smartBoxSn;

    private LoadingDialog loadingDialog;

    public BoxLoginPresenter createPresenter() {
        return new BoxLoginPresenter(mContext);
    }

    protected ActivityBoxLoginResultBinding getViewBinding() {
        return ActivityBoxLoginResultBinding.inflate(getLayoutInflater());
    }

    protected String getTitleName() {
        return getString(R.string.smart_box_safety_protection);
    }

    protected void initData() {
        super.initData();
        // The static instance refers to this page from initData onward and is cleared in
        // onDestroy.
        instance = this;
        // Device number from the scan, reused for every request and every page opened from here.
        smartBoxSn = getIntent().getStringExtra("result_string");
        viewBinding.btnOne.setText(getString(R.string.package_delivery));
        viewBinding.btnTwo.setText(R.string.package_refund_box);
        // The second page section and the third button are hidden.
        viewBinding.llPageTwo.setVisibility(View.GONE);
        viewBinding.btnThree.setText(getString(R.string.package_refund_box));
        viewBinding.btnThree.setVisibility(View.GONE);
        viewBinding.tvTip.setText(R.string.please_select_whether_to_directly_enter_the_app_delivery);
        // Created once here and reused by getRetentionList, so repeated results do not build new
        // dialogs.
        courierDeliverDialog = new CourierDeliverDialog(mContext);
    }

    protected void initView() {
    }

    protected void initListener() {
        super.initListener();
        viewBinding.btnOne.setOnClickListener(this);
        viewBinding.btnTwo.setOnClickListener(this);
        viewBinding.btnThree.setOnClickListener(this);
        viewBinding.btnFour.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                // The answer comes back in getRetentionList, so smart login only runs after the
                // pending-package check.
                getPresenter().getRetentionList();
                break;
            case R.id.btn_two:
                // On this path the type extra is the String "1".
                startActivity(new Intent(this, CourierPackageOverdueNewActivity.class).putExtra("type", "1").putExtra("deviceNo", smartBoxSn));
                break;
        }
    }

    @Override
    public void showLoadDialog() {
        // Created lazily and reused for every request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getSmartBoxSn() {
        return smartBoxSn;
    }

    private MessageDialog messageDialog;

    @Override
    public void showMessageDialog(String msg) {
        // A single dialog is reused; its OK button only dismisses it, so the page stays open for
        // another try.
        if (messageDialog == null) {
            messageDialog = new MessageDialog(mContext);
        }
        messageDialog.show();
        messageDialog.setTitle(getString(R.string.warm_prompt))
                .setNegativeButtonVisiable(false)
                .setPositiveButton(getString(R.string.alert_ok))
                .setContent(msg)
                .setOnBtnClick(() -> messageDialog.dismiss());
    }

    private CourierDeliverDialog courierDeliverDialog;

    @Override
    public void getRetentionList(List<RetentionRecoveryBean> bean) {
        // A null list is treated like an empty one and goes straight to smart login.
        if (bean == null) {
            getPresenter().smartLogin();
            return;
        }
        if (bean.size() > 0) {
            // Skipped while the dialog is already up, so repeated taps do not rebuild it; with no
            // negative or close button, recovery is the only action offered.
            if (courierDeliverDialog != null && !courierDeliverDialog.isShowing()) {
                courierDeliverDialog.show();
                // Example: three pending packages give bean.size() = 3, which is formatted into
                // the reminder text.
                courierDeliverDialog.setTitle(getString(R.string.reminders_for_pending_packages))
                        .setContent(String.format(getString(R.string.recycle_package_Tip), bean.size()))
                        .setNegativeButtonVisiable(false)
                        .setCloseButton(false)
                        .setPositiveButton(getString(R.string.recycler_package));
                courierDeliverDialog.setOnBtnClick(new CourierDeliverDialog.OnBtnClick() {
                    @Override
                    public void OnEnterClick() {
                        courierDeliverDialog.dismiss();
                        // Smart login is not run on this path; the courier is sent to recover the
                        // pending packages first.
                        startActivity(new Intent(BoxLoginResultActivity.this, CourierPackageOverdueNewActivity.class).putExtra("type", 2).putExtra("deviceNo", smartBoxSn));
                    }

                    @Override
                    public void OnCancelClick() {
                    }
                });
            }
        } else {
            getPresenter().smartLogin();
        }
    }

    @Override
    public void smartLoginSuccess() {
        // The device number travels on as result_string, and finish keeps this page off the back
        // stack.
        startActivity(new Intent(this, CourierHttpDeliverActivity.class).putExtra("result_string", smartBoxSn));
        finish();
    }

    @Override
    public void smartLoginFailed(String msg) {
        showMessageDialog(msg);
    }


    public static BoxLoginResultActivity instance = null;


    protected void onDestroy() {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        super.onDestroy();
        // Cleared only if it still points here, so a newer page that has already replaced instance
        // keeps it.
        if (instance == this) {
            instance = null;
        }
        if (courierDeliverDialog != null && courierDeliverDialog.isShowing()) {
            courierDeliverDialog.dismiss();
        }
    }
}
