/*
 * Shows either a web page or a plain coupon-rule text, chosen by the int extra "web_type".
 * getTitleName reads that extra into jump_type and picks the title. initData and initView then
 * read jump_type, so they rely on getTitleName having run first. For page types, the URL comes
 * from the "link" extra and is loaded with JavaScript enabled. TYPE_YOUHUI shows the "CouponRule"
 * extra in a text view instead. MyWebChromeClient moves fullscreen video into a separate container
 * and rotates the screen, and onDestroy tears the WebView down before the activity goes.
 */
package com.brirafen.couriers.view.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityWebViewBinding;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

public class WebViewActivity extends BaseManyActivity<ActivityWebViewBinding, BaseView, BasePresenterImpl> {
    /**
     * Values of the "web_type" extra; they choose the title and whether a page or text is shown.
     */
    public static final int TYPE_DEFAULT = -1; // 默认界面

    public static final int TYPE_COUPON = 1; // 优惠券
    public static final int TYPE_YOUHUI = 3; // 优惠券使用规则
    public static final int TYPE_BANNER = 4; // 广告
    public static final int TYPE_REGISTER = 0; // 注册协议
    public static final int TYPE_PRIVACY = 5; // 隐私政策
    public static final int TYPE_NUM_PAY = 6; // 手机尾号取件规范
    public static final int TYPE_Monitoring_PRIVACY = 8; //监控承诺书
    public static final int TYPE_FEED_BACK = 7; // 使用帮助

    /**
     * Intent extra key holding the URL to load.
     */
    public static final String EXTRA_LINK = "link";

    /**
     * Set only in getTitleName and read by initData and initView.
     */
    int jump_type;
    String couponRule = "";
    /**
     * A default that initData replaces for every type that loads a page.
     */
    String proUrl = "http://app.example/agent//registerprotocol.html";

    @Override
    protected ActivityWebViewBinding getViewBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        String titleName;
        // A missing extra gives 0, which is TYPE_REGISTER; unlisted values such as 2, and
        // TYPE_DEFAULT, fall to the register agreement title.
        jump_type = getIntent().getIntExtra("web_type", 0);
        switch (jump_type) {
            case TYPE_REGISTER:
                titleName = getString(R.string.box_register_agreement);
                break;
            case TYPE_COUPON:
                titleName = getString(R.string.coupon_agreement);
                break;
            case TYPE_YOUHUI:
                titleName = getString(R.string.coupon_use_agreement);
                break;
            case TYPE_BANNER:
                titleName = getString(R.string.main_ad);
                break;
            case TYPE_PRIVACY:
                titleName = getString(R.string.privacy);
                break;
            case TYPE_FEED_BACK:
                titleName = getString(R.string.feedback);
                break;
            case TYPE_NUM_PAY:
                titleName = getString(R.string.numMoneyPay);
                break;
            case TYPE_Monitoring_PRIVACY:
                titleName = getString(R.string.monitoringCommitment);
                break;
            default:
                titleName = getString(R.string.box_register_agreement);

        }
        return titleName;
    }

    @Override
    protected void initData() {
        super.initData();
        // All page types read the same "link" extra. TYPE_YOUHUI hides the web view and shows the
        // rule text instead. Other values leave proUrl untouched, but initView does not load
        // anything for them.
        switch (jump_type) {
            case TYPE_REGISTER:
            case TYPE_BANNER:
            case TYPE_PRIVACY:
            case TYPE_COUPON:
            case TYPE_NUM_PAY:
            case TYPE_Monitoring_PRIVACY: {
                proUrl = getIntent().getStringExtra(EXTRA_LINK);
                break;
            }
            case TYPE_DEFAULT:
            case TYPE_FEED_BACK: {
                proUrl = getIntent().getStringExtra(EXTRA_LINK);
                break;
            }

            case TYPE_YOUHUI: {
                couponRule = getIntent().getStringExtra("CouponRule");
                viewBinding.webviewPolicy.setVisibility(View.GONE);
                viewBinding.tvContent.setVisibility(View.VISIBLE);
                viewBinding.tvContent.setText(couponRule);
                break;

            }
            default:
                break;
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    protected void initView() {
        // Enables JavaScript and DOM storage. The wide viewport with overview mode lays a page out
        // at its own width, then zooms out to fit the screen, and zoom stays available.
        WebSettings webSetting = viewBinding.webviewPolicy.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);

        //创建缓存目录
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();

        // A plain WebViewClient keeps link navigation inside this view; the chrome client handles
        // fullscreen video.
        viewBinding.webviewPolicy.setWebViewClient(new WebViewClient());
        viewBinding.webviewPolicy.setWebChromeClient(new MyWebChromeClient());

        // Loads proUrl for each type that set it in initData. TYPE_YOUHUI and unlisted values load
        // nothing, so for example web_type 2 shows the register title over an empty web view.
        switch (jump_type) {
            case TYPE_DEFAULT:
            case TYPE_FEED_BACK:
            case TYPE_REGISTER:
            case TYPE_BANNER:
            case TYPE_PRIVACY:
            case TYPE_COUPON:
            case TYPE_NUM_PAY:
            case TYPE_Monitoring_PRIVACY: {
                loadURL();
                break;
            }

            case TYPE_YOUHUI: {

                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait drops the fullscreen flag and landscape hides the status bar, so video rotated
        // to landscape by fullScreen fills the whole screen.
        switch (newConfig.orientation) {
            //竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            //横屏
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /**
     * Flips the requested orientation against the current one: portrait becomes landscape, and
     * anything else becomes portrait. It is called when video enters and when it leaves, so
     * playback started in portrait runs in landscape and returns to portrait afterwards.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    protected void onDestroy() {
        // Loading an empty page stops the current content. The view is then detached from its
        // parent (the cast expects it still has one) and destroyed. super runs last so the binding
        // is still usable during teardown.
        viewBinding.webviewPolicy.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        viewBinding.webviewPolicy.setTag(null);
        viewBinding.webviewPolicy.clearHistory();
        ((ViewGroup) viewBinding.webviewPolicy.getParent()).removeView(viewBinding.webviewPolicy);
        viewBinding.webviewPolicy.destroy();
        super.onDestroy();
    }

    private void loadURL() {
        viewBinding.webviewPolicy.loadUrl(proUrl);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        // This screen has no presenter, and nothing in it calls one.
        return null;
    }


    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Holds the callback passed to onShowCustomView.
         */
        WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Rotates the screen, hides the page and puts the player's view into flVideoContainer.
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();
            viewBinding.webviewPolicy.setVisibility(View.GONE);
            viewBinding.flVideoContainer.setVisibility(View.VISIBLE);
            viewBinding.flVideoContainer.addView(view);
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            // Reverses onShowCustomView: rotates back and shows the web view again. removeAllViews
            // drops the player view, so the next video starts in an empty container.
            fullScreen();
            viewBinding.webviewPolicy.setVisibility(View.VISIBLE);
            viewBinding.flVideoContainer.setVisibility(View.GONE);
            viewBinding.flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }
}
