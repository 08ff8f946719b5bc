/*
 * Wraps each screen's own layout in a shared title-bar shell and adds loading, toast and keyboard
 * helpers on top of the presenter base. startInvoke sets the status bar, registers the activity
 * with AppManagerUtils, builds the content, then runs the initData, initView and initListener
 * hooks. onDestroy dismisses the loading dialog and unregisters the activity again. Title-bar
 * buttons route through one listener to overridable hooks, and the reset and set methods change
 * the shell once initContentView has created baseBinding.
 */
package com.brirafen.couriers.view.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.LayoutBaseTitleActivityBinding;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.app.AppManagerUtils;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.solbelix.framelibrary.utils.StatusBarUtil;

public abstract class BaseManyActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenterImpl> extends BaseMvpActivity<V, P> {

    public VB viewBinding;
    public LayoutBaseTitleActivityBinding baseBinding;
    private LoadingDialog loadingDialog;

    @Override
    protected void startInvoke(Bundle savedInstanceState) {
        // Runs before initContentView and initView, so a subclass that calls resetStatusBarBack
        // from initView replaces this default.
        defaultResetStatusBarBack();
        AppManagerUtils.getInstance().addActivity(this);
        initContentView();
        initData();
        initView();
        initListener();
    }

    protected void defaultResetStatusBarBack() {
        resetStatusBarBack("#00ffffff");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    protected void resetStatusBarBack(String color) {
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
        // anything else.
        StatusBarUtil.immersive(this, Color.parseColor(color));
    }

    protected void resetTitleBar(String backColor) {
        baseBinding.rlTitleLayout.setBackgroundColor(Color.parseColor(backColor));
    }

    protected void resetTitleBar(String backColor, String textColor) {
        baseBinding.rlTitleLayout.setBackgroundColor(Color.parseColor(backColor));
        // The switch on the string is exact and case-sensitive. Only "#FFFFFF" also recolours the
        // title and right text and swaps in the white back icon, while "#ffffff" or any other
        // value changes the background only.
        switch (textColor) {
            case "#FFFFFF":
                baseBinding.tvTitle.setTextColor(Color.parseColor(textColor));
                baseBinding.tvRight.setTextColor(Color.parseColor(textColor));
                baseBinding.ivBack.setImageResource(R.drawable.back_white);
                break;
        }
    }

    public void viewLineGone() {
        baseBinding.viewLine.setVisibility(View.GONE);
    }

    protected void initContentView() {
        baseBinding = LayoutBaseTitleActivityBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());

        // A null binding is allowed and leaves the shell empty; otherwise the subclass root is
        // appended to fullBaseContent.
        viewBinding = getViewBinding();
        if (viewBinding != null) {
            View view = viewBinding.getRoot();
            baseBinding.fullBaseContent.addView(view);
        }

        // A null or empty title hides the whole title bar, as MyWalletActivity does by returning
        // null.
        if (!TextUtils.isEmpty(getTitleName())) {
            baseBinding.tvTitle.setText(getTitleName());
        } else {
            baseBinding.rlTitleLayout.setVisibility(View.GONE);
        }
        // baseOnclickListener is a field initialised at construction, so it is already set here
        // even though it is declared further down.
        baseBinding.ivBack.setOnClickListener(baseOnclickListener);
        baseBinding.ivRight.setOnClickListener(baseOnclickListener);
        baseBinding.tvRight.setOnClickListener(baseOnclickListener);
        baseBinding.ivRight1.setOnClickListener(baseOnclickListener);
    }

    protected abstract VB getViewBinding();

    protected void initData() {
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected abstract String getTitleName();

    public void resetTitleText(String titleText) {
        // An empty text is ignored and keeps the previous title.
        if (!TextUtils.isEmpty(titleText)) {
            baseBinding.tvTitle.setText(titleText);
        }
    }

    public void resetFullBaseBackground(int resource) {
        baseBinding.fullBaseContent.setBackgroundColor(resource);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void setSubTitle(String title) {
        baseBinding.tvSubtitle.setVisibility(View.VISIBLE);
        baseBinding.tvSubtitle.setText(title);
    }

    protected void setTopRightImageAvailable(boolean isVisible, int imgR) {
        if (isVisible) {
            baseBinding.ivRight.setVisibility(View.VISIBLE);
            baseBinding.ivRight.setImageResource(imgR);
        } else {
            baseBinding.ivRight.setVisibility(View.GONE);
        }
    }

    protected void setTopRightImageAvailable1(boolean isVisible, int imgR) {
        if (isVisible) {
            baseBinding.ivRight1.setVisibility(View.VISIBLE);
            baseBinding.ivRight1.setImageResource(imgR);
        } else {
            baseBinding.ivRight1.setVisibility(View.GONE);
        }
    }

    protected void setTopRightTextAvailable(boolean isVisible, String text) {
        if (isVisible) {
            baseBinding.tvRight.setVisibility(View.VISIBLE);
            baseBinding.tvRight.setText(text);
        } else {
            baseBinding.tvRight.setVisibility(View.GONE);
        }
    }

    protected void setTopRightTextColor(int color) {
        baseBinding.tvRight.setTextColor(color);
    }

    public void showToast(int code, String msg) {
        // Toasts only when code is 0, the opposite of BaseFragment.showToast, which toasts on
        // non-zero codes.
        if (code == 0) {
            ToastUtil.showCenterToast(mContext, msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already detached the presenter and set mContext to
        // null. The loading dialog is still dismissed here so it is not left showing after
        // destruction.
        dismissProgress();
        AppManagerUtils.getInstance().finishActivity(this);
    }

    protected void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            try {
                // getCurrentFocus returns null when no view has focus; the resulting exception is
                // caught and the keyboard is left alone.
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            } catch (Exception e) {
            }
        }
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        // The dialog is created once and reused, and the isShowing check keeps repeated calls from
        // showing it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        super.dismissProgress();
        // Does nothing when showProgress never ran or when the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private View.OnClickListener baseOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches by view id: back finishes the activity, and the other ids call the empty
            // hooks below that subclasses override.
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_right:
                    rightImgClick();
                    break;
                case R.id.iv_right1:
                    rightImgClick1();
                    break;
                case R.id.tv_right:
                    rightTextClick();
                    break;
            }
        }
    };

    protected void onEvent(Object event) {

    }

    protected void rightTextClick() {

    }

    protected void rightImgClick() {

    }

    protected void rightImgClick1() {

    }
}
