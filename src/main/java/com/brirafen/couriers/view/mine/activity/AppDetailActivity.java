/*
 * Shows the about screen: a version label, a QR code for downloading the app, and links to update
 * logs, complaints, version checking and two web pages. initView asks the presenter for the latest
 * version, whose answer arrives in getAppVersion and only recolours the update label. It also
 * reads a VersionBean cached as JSON in shared preferences under DOWNLOAD_URL, and initUI draws
 * the QR bitmap from that bean's apk address. A long press saves the bitmap once storage
 * permission is granted, and onClick routes the remaining rows by view id.
 */
package com.brirafen.couriers.view.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.brirafen.courier.R;
import com.brirafen.courier.control.api.AppVersionApi;
import com.brirafen.courier.control.presenter.AppVersionPresenter;
import com.brirafen.courier.databinding.ActivityAppDetailBinding;
import com.brirafen.courier.db.bean.VersionBean;
import com.brirafen.couriers.manager.UpdateManager;
import com.brirafen.couriers.utils.DensityUtil;
import com.brirafen.couriers.utils.MyObserver;
import com.brirafen.couriers.utils.PictureUtils;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.view.mine.complaint.ComplaintActivity;
import com.brirafen.couriers.view.user.WebViewActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

/**
 * 关于app
 */
public class AppDetailActivity extends BaseManyActivity<ActivityAppDetailBinding, AppVersionApi.AppVersionView, AppVersionPresenter> implements AppVersionApi.AppVersionView, View.OnClickListener {
    /**
     * Shared-preferences key whose stored value is read as a JSON VersionBean.
     */
    public static final String DOWNLOAD_URL = "download_url";

    /**
     * Separate from the base class's private dialog; only the presenter's showLoadDialog and
     * dimissDialog callbacks use it.
     */
    private LoadingDialog loadingDialog;
    private VersionBean versionBean;
    Disposable d;
    private Bitmap btpQrCode;

    @Override
    public String getTitleName() {
        return getString(R.string.about);
    }

    @Override
    protected ActivityAppDetailBinding getViewBinding() {
        return ActivityAppDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The label is the app name followed by fixed text, not the installed package version that
        // getAppVersion compares against.
        viewBinding.appDetailVersion.setText(getResources().getString(R.string.app_name) + "_Formal_1.3.10_c22");
        getPresenter().getAppVersion();
        ViewGroup.LayoutParams layoutParams = viewBinding.appDetailCardview.getLayoutParams();
        // Makes the card a square of half the screen width, e.g. a 1080 px wide screen gives 540
        // by 540.
        layoutParams.width = DensityUtil.getAndroiodScreenPropertyWidth(mContext) / 2;
        layoutParams.height = layoutParams.width;
        viewBinding.appDetailCardview.setLayoutParams(layoutParams);
        // initUI handles a null result by drawing no QR code.
        this.versionBean = new Gson().fromJson(SharedprefUtil.get(mContext, DOWNLOAD_URL, ""), VersionBean.class);
        viewBinding.appDetailUpdateLog.setOnClickListener(this);
        viewBinding.appDetailComplaint.setOnClickListener(this);
        viewBinding.appDetailCheckVersion.setOnClickListener(this);
        viewBinding.rlRegisterLine.setOnClickListener(this);
        viewBinding.rlRegisterPrivacy.setOnClickListener(this);
        initUI();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Returns true whether or not a bitmap exists, so the long press is always consumed.
        viewBinding.ivQrCode.setOnLongClickListener(v -> {
            if (btpQrCode != null) {
                RxPermissions rxPermissions = new RxPermissions(AppDetailActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // Checked again because the permission result arrives
                                // asynchronously after the request.
                                if (btpQrCode != null) {
                                    String path = getCacheDir().getAbsolutePath() + "/sjt/";
                                    // Saves a white-background copy into a subfolder of the app
                                    // cache directory and reports the path only when saving
                                    // succeeds. A denied permission does nothing.
                                    if (PictureUtils.saveImageToGallery(path, "JtAppDownload", mContext, PictureUtils.getWhiteBgBitmap(btpQrCode))) {
                                        ToastUtil.showMessage(mContext, getString(R.string.the_saved) + path);
                                    }
                                }
                            }
                        });
            }
            return true;
        });
        viewBinding.appDetailUpdateLog.setOnClickListener(this);
        viewBinding.appDetailComplaint.setOnClickListener(this);
        viewBinding.appDetailCheckVersion.setOnClickListener(this);
    }

    @Override
    public AppVersionPresenter createPresenter() {
        return new AppVersionPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_detail_update_log:
                startActivity(new Intent(this, AppUpdateLogsActivity.class));
                break;
            case R.id.app_detail_complaint:
                startActivity(new Intent(this, ComplaintActivity.class));
                break;
            case R.id.app_detail_check_version:
                // onNext starts the update check with a progress dialog whatever the permission
                // result is, since aBoolean is not inspected.
                new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission_group.STORAGE).subscribe(new MyObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        UpdateManager.Companion.getManager().setIsShowProDialog(true);
                        UpdateManager.Companion.getManager().observerOwner(AppDetailActivity.this);
                    }
                });
                break;
            case R.id.rl_register_line:
                // Opens WebViewActivity with the extras link, a fixed base joined with a string
                // resource, and web_type TYPE_REGISTER. The privacy row below differs only in its
                // resource and type.
                final String lineUrl = "http://portal.example/agent/" + getString(R.string.jtUserProtocol);
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("link", lineUrl)
                        .putExtra("web_type", WebViewActivity.TYPE_REGISTER));
                break;
            case R.id.rl_register_privacy:
                final String privacyUrl = "http://portal.example/agent/" + getString(R.string.jtPrivacy);
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("link", privacyUrl)
                        .putExtra("web_type", WebViewActivity.TYPE_PRIVACY));
                break;
        }
    }

    @Override
    public void showLoadDialog() {
        // Lazily creates the dialog; show is called even when the dialog is already showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getAppVersion(VersionBean versionBean) {
        try {
            // Only a remote code strictly above the installed one marks a newer release. Null, or
            // a code no higher, leaves the label as it is, and failures while updating the label
            // are swallowed.
            if (versionBean != null && getPackageManager().getPackageInfo(getPackageName(), 0).versionCode < versionBean.getVersionCode()) {
                viewBinding.appDetailUpdate.setText(getString(R.string.find_new_version) + versionBean.getVersion());
                viewBinding.appDetailUpdate.setTextColor(getResources().getColor(R.color.tab_bar_blue));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (d != null) {
            d.dispose();
            d = null;
        }
    }

    private void initUI() {
        // The QR code needs both a cached VersionBean and a non-null apk address. Otherwise
        // ivQrCode is left unchanged and the long press has nothing to save.
        if (versionBean != null) {
            if (StringUtils.isNotNull(versionBean.getApkUrl())) {
                btpQrCode = PictureUtils.createQRCode(versionBean.getApkUrl(), 200);
            }
            if (btpQrCode != null) {
                viewBinding.ivQrCode.setImageBitmap(btpQrCode);
            }
        }
    }

}
