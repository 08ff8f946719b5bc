/*
 * Shows the result of real-name identity verification as one of three panels: success, pending
 * with a retry button, or failure with a reason. initData reads the logged-in user and the intent
 * extras, requests the current status from the server and draws the pending panel at once. When
 * the reply arrives, the status picks the panel and is saved through UserInfoController before
 * updateUI redraws. If the request fails, the "page" extra decides the panel instead. The buttons
 * open the main screen, start face verification again, or close this screen.
 */
package com.brirafen.couriers.view.user;

import android.content.Intent;
import android.view.View;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityAuthresultBinding;
import com.brirafen.courier.db.bean.RealNameAuthenticateStatusBean;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.courier.db.entity.UserInfo;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.view.CourierMainActivity;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.view.user.faceVerify.FaceVerifyActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

/**
 * @类描述：认证结果
 */
public class AuthResultActivity extends BaseManyActivity<ActivityAuthresultBinding, BaseView, BasePresenterImpl> implements View.OnClickListener {
    /**
     * These codes only select panels. The "page" extra uses a different scheme, 0, 1 and 2, which
     * onError maps onto them.
     */
    public static final int PAGE_SUCCESS = 1;
    public static final int PAGE_LOADING = 3;
    public static final int PAGE_FAIL = 4;
    private String failContent, name, idCard;
    /**
     * Starts as PAGE_LOADING, so the first updateUI call in initData shows the pending panel until
     * the server answers.
     */
    private int page = PAGE_LOADING;
    /**
     * Read only in onError. When the extra is absent it keeps PAGE_LOADING (3), which matches no
     * case there, so page stays as it is.
     */
    private int temp_page = PAGE_LOADING;
    private LoadingDialog loadingDialog;
    private UserInfo userInfo;

    @Override
    protected void initData() {
        super.initData();
        userInfo = MyApplication.getApplication().getUserInfo();
        if (getIntent().hasExtra("page")) {
            temp_page = getIntent().getIntExtra("page", PAGE_LOADING);
        }
        // The request starts before the name, id card and failure text are read from the intent.
        getUserIsAuthentication();
        if (getIntent().hasExtra("name")) {
            name = getIntent().getStringExtra("name");
            idCard = getIntent().getStringExtra("idCard");
        }
        if (getIntent().hasExtra("failContent")) {
            failContent = getIntent().getStringExtra("failContent");
        }
        // Only the label changes with login state; a click on this button always opens
        // CourierMainActivity.
        if (userInfo != null) {
            viewBinding.authResultGotoHome.setText(R.string.return_main_page);
        } else {
            viewBinding.authResultGotoHome.setText(R.string.login_now);
        }
        updateUI();
    }

    @Override
    protected ActivityAuthresultBinding getViewBinding() {
        return ActivityAuthresultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    /**
     * 设置点击监听
     */
    @Override
    protected void initListener() {
        super.initListener();
        viewBinding.authResultEnter.setOnClickListener(this);
        viewBinding.authResultAgain.setOnClickListener(this);
        viewBinding.authResultGotoHome.setOnClickListener(this);
        viewBinding.resetRealName.setOnClickListener(this);
    }

    /**
     * 更改显示的view
     */
    private void updateUI() {
        // selectPage already fills these fields for its page, so the assignments below write the
        // same values again.
        selectPage(page);
        if (page == PAGE_SUCCESS) {
            viewBinding.tvName.setText(name);
            viewBinding.tvIdNo.setText(idCard);
        } else if (page == PAGE_FAIL) {
            viewBinding.authResultFailContent.setText(failContent);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auth_result_goto_home://返回主界面
                // FLAG_ACTIVITY_SINGLE_TOP reuses the main activity when it is already on top
                // instead of stacking a new copy.
                startActivity(new Intent(mContext, CourierMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case R.id.auth_result_again: //再次认证
                // Face verification opens only for a logged-in user, but this screen closes either
                // way.
                if (MyApplication.getApplication().getUserInfo() != null) {
                    Intent intent = new Intent(mContext, FaceVerifyActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.auth_result_enter: //进入系统
                finish();
                break;
            case R.id.resetRealName: //再次认证
                startActivity(new Intent(mContext, FaceVerifyActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                break;
        }
    }

    /**
     * 选择显示页面
     */
    private void selectPage(int page) {
        // All five sections are hidden first, so exactly the chosen page shows; a page value
        // outside the three cases leaves everything hidden.
        viewBinding.authResultPageSuccess.setVisibility(View.GONE);
        viewBinding.authResultPageFail.setVisibility(View.GONE);
        viewBinding.linearLayoutBottom.setVisibility(View.GONE);
        viewBinding.authResultPageLoading.setVisibility(View.GONE);
        viewBinding.resetRealName.setVisibility(View.GONE);
        switch (page) {
            case PAGE_SUCCESS:
                viewBinding.authResultPageSuccess.setVisibility(View.VISIBLE);
                viewBinding.tvName.setText(name); //名字
                viewBinding.tvIdNo.setText(idCard); //身份证号
                break;
            // Only the pending panel shows the bottom bar and the reset button, because those are
            // the ways out while the result is unknown.
            case PAGE_LOADING:
                viewBinding.authResultPageLoading.setVisibility(View.VISIBLE);
                viewBinding.resetRealName.setVisibility(View.VISIBLE);
                viewBinding.linearLayoutBottom.setVisibility(View.VISIBLE);
                break;
            case PAGE_FAIL:
                viewBinding.authResultPageFail.setVisibility(View.VISIBLE);
                viewBinding.authResultFailContent.setText(failContent);
                break;
        }
    }

    /**
     * 显示加载框
     */
    private void showLoadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    private void dimissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the window.
        dimissLoadDialog();
        super.onDestroy();
    }

    /**
     * 获取认证的状态
     */
    public void getUserIsAuthentication() {
        showLoadDialog();
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi()
                .realNameAuthenticateStatus()).subscribe(new BaseHttpSubscriber<RealNameAuthenticateStatusBean>() {
            @Override
            public void onSuccess(RealNameAuthenticateStatusBean realNameAuthenticateStatusBean) {
                dimissLoadDialog();
                // A null reply leaves the pending panel on screen because updateUI is skipped.
                if (realNameAuthenticateStatusBean != null) {
                    // Status 0 and 2 both show the failure panel with the server remark, and 1
                    // shows success; any other status keeps the current page but still redraws.
                    switch (realNameAuthenticateStatusBean.getStatus()) {
                        case 0:// 未认证
                            page = PAGE_FAIL;
                            UserInfoController.INSTANCE.updateAuthentStatu(false, 3);
                            failContent = realNameAuthenticateStatusBean.getRemark();
                            break;
                        case 1:// 已认证
                            page = PAGE_SUCCESS;
                            UserInfoController.INSTANCE.updateAuthentStatu(true, 2);
                            break;
                        case 2:// 认证失败
                            page = PAGE_FAIL;
                            UserInfoController.INSTANCE.updateAuthentStatu(false, 3);
                            failContent = realNameAuthenticateStatusBean.getRemark();
                            break;
                    }
                    updateUI();
                }
            }

            @Override
            public void onError(int code, String msg) {
                dimissLoadDialog();
                // Fallback from the intent: 1 shows success without writing the stored status,
                // while 0 and 2 show failure, store the not-authenticated flag, and leave
                // failContent as the intent gave it.
                switch (temp_page) {
                    case 0:
                        page = PAGE_FAIL;
                        UserInfoController.INSTANCE.updateAuthentStatu(false, 3);
                        break;
                    case 1:
                        page = PAGE_SUCCESS;
                        break;
                    case 2:
                        page = PAGE_FAIL;
                        UserInfoController.INSTANCE.updateAuthentStatu(false, 3);
                        break;
                }
                updateUI();
            }
        });
    }

    @Override
    public String getTitleName() {
        return getString(R.string.identity_information);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }
}
