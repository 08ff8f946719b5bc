/*
 * Scans a smart box QR code, checks it and routes the courier onward. initView asks for camera
 * permission, and only when it is granted does initUI build the CaptureHelper, which feeds each
 * decoded text through onScanResultSuccess into onResultCallback. That text is decrypted by
 * AesUtils, parsed as JSON, and checked for age and device number. The device number is kept in
 * smartBoxSn and on the application object. The deliverType extra then picks the route: a smart
 * login through the presenter, whose callbacks open BoxStateResultActivity, or a direct jump to
 * the delivery-way or box-login result page. A rejected scan shows a dialog whose only button
 * closes the page.
 */
package com.brirafen.couriers.view.user;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.MotionEvent;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityBoxLoginBinding;
import com.brirafen.couriers.control.api.BoxCameraApi;
import com.brirafen.couriers.control.presenter.BoxCameraPresenter;
import com.brirafen.couriers.utils.AesUtils;
import com.brirafen.couriers.utils.MyObserver;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.lib.CaptureHelper;
import com.brirafen.couriers.utils.lib.OnCaptureCallback;
import com.brirafen.couriers.utils.lib.camera.CameraManager;
import com.brirafen.couriers.view.base.BaseScanActivity;
import com.brirafen.couriers.view.work.activity.generalMailDelivery.SelectDeliverWayActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.couriers.widget.dialog.MessageDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxLoginActivity extends BaseScanActivity<ActivityBoxLoginBinding, BoxCameraApi.View, BoxCameraPresenter> implements BoxCameraApi.View, OnCaptureCallback {
    public static final String EXTRA_PAGE_TYPE = "pageType";

    /**
     * Camera handle used for the torch, fetched from the CaptureHelper's camera manager the first
     * time the light is toggled and reused after that.
     */
    private Camera camera;
    private CaptureHelper mCaptureHelper;

    /**
     * Device number from the last parsed QR code; the presenter reads it back through
     * getSmartBoxSn, and it is passed on to the next page as result_string.
     */
    private String smartBoxSn;

    private CameraManager cameraManager;
    private MessageDialog messageDialog;

    /**
     * Compared against smartLogin, ordinaryDeliver and packageDelivery to choose where a valid
     * scan leads.
     */
    private String deliverType = "packageDelivery";

    private LoadingDialog loadingDialog;

    protected ActivityBoxLoginBinding getViewBinding() {
        return ActivityBoxLoginBinding.inflate(getLayoutInflater());
    }

    public BoxCameraPresenter createPresenter() {
        return new BoxCameraPresenter(mContext);
    }

    protected String getTitleName() {
        return getString(R.string.scan_qr_code);
    }

    protected void initView() {
        // Replaces the default value; with no extra this becomes null, which matches no route, so
        // a valid scan that is not a smart login starts no page.
        deliverType = getIntent().getStringExtra("deliverType");
        // Scanner setup waits for the permission result, so mCaptureHelper stays null until
        // permission is granted; denial shows a toast and closes the page.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new MyObserver<Boolean>() {
            @Override
            public void onNext(Boolean s) {
                if (s) {
                    initUI();
                } else {
                    ToastUtil.showMessage(mContext, getString(R.string.the_scan_failed_because_you_denied_camera_permission));
                    finish();
                }
            }
        });
        // The button's selected state records whether the torch is on; each tap flips it, swaps
        // the label and switches the flash.
        viewBinding.openLight.setOnClickListener(v -> {
            if (viewBinding.openLight.isSelected()) {
                viewBinding.openLight.setSelected(false);
                viewBinding.tvName.setText(R.string.open_light);
                offFlash();
            } else {
                viewBinding.openLight.setSelected(true);
                viewBinding.tvName.setText(R.string.close_light);
                openFlash();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissDialog();
    }

    private void initUI() {
        mCaptureHelper = new CaptureHelper(this, viewBinding.surfaceView, viewBinding.viewfinderView);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
        // Vibrates on a hit, scans the whole preview, accepts vertical codes and stops after one
        // result instead of scanning continuously.
        mCaptureHelper.vibrate(true).fullScreenScan(true).supportVerticalCode(true).continuousScan(false);
    }

    /**
     * 检查当前时间与指定的时间戳的差值是否大于一小时。
     */
    private boolean checkTimeOut(long timeStamp) {
        // Example: 60 * 60 * 1000 = 3,600,000 ms, and a stamp two hours old gives 7,200,000, so it
        // counts as expired. Math.abs makes a stamp more than an hour in the future count as
        // expired too, and a missing stamp read as 0 is always expired.
        long currentTime = System.currentTimeMillis();
        return Math.abs(currentTime - timeStamp) > 60 * 60 * 1000;
    }

    /**
     * Builds a new dialog on each call; its single button, labelled exit, finishes the activity,
     * so a rejected scan ends the page once the user taps it.
     */
    private void messageDialog(String msg) {
        messageDialog = new MessageDialog(mContext);
        messageDialog.show();
        messageDialog.setTitle(getString(R.string.warm_prompt));
        messageDialog.setContent(msg);
        messageDialog.setNegativeButtonVisiable(false);
        messageDialog.setPositiveButton(getString(R.string.exit));
        messageDialog.setOnBtnClick(() -> finish());
    }

    private void dismissDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    public void showLoadDialog() {
        // Created once and reused; it is made non-cancelable after showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
        loadingDialog.setCancelable(false);
    }

    public void dimissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getSmartBoxSn() {
        return smartBoxSn;
    }

    @Override
    public void smartLoginFailed(String msg) {
        scanLoginResult("-1", msg);
    }

    @Override
    public void smartLoginSuccess() {
        scanLoginResult("1", "登录成功");
    }

    /**
     * Hands the outcome to BoxStateResultActivity, which treats type "1" as success and anything
     * else as failure, then finishes so that back does not return to the scanner.
     */
    private void scanLoginResult(String type, String msg) {
        Intent intent = new Intent(this, BoxStateResultActivity.class);
        intent.putExtra(BoxStateResultActivity.EXTRA_EXECUTE_MSG, msg);
        intent.putExtra(BoxStateResultActivity.EXTRA_EXECUTE_TYPE, type);
        startActivity(intent);
        finish();
    }

    /**
     * Routes a valid scan by deliverType: ordinaryDeliver opens the delivery-way page, and
     * packageDelivery opens the box-login result page in BOX_HTTP mode, both with the device
     * number; any other value does nothing.
     */
    private void toBoxLoginResult() {
        if (Objects.equals(deliverType, "ordinaryDeliver")) {
            startActivity(new Intent(this, SelectDeliverWayActivity.class).putExtra("result_string", smartBoxSn));
            finish();
        } else if (Objects.equals(deliverType, "packageDelivery")) {
            Intent intent = new Intent(this, BoxLoginResultActivity.class);
            intent.putExtra("result_string", smartBoxSn);
            intent.putExtra(BoxLoginResultActivity.EXTRA_PAGE_TYPE, BoxLoginResultActivity.BOX_HTTP);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public boolean onResultCallback(String text) {
        // Rejection order: empty text, text containing http, text that fails to decrypt, and
        // decrypted text without a brace. Each of these shows the same parse-failure dialog.
        if (StringUtils.isNotNull(text)) {
            if (text.contains("http")) {
                messageDialog(getString(R.string.parse_fail_and_please_scan_the_correct_qr_code));
            } else {
                String encodeText = AesUtils.decrypt(text);
                if (StringUtils.isNotNull(encodeText)) {
                    if (encodeText.contains("{")) {
                        parseScanJsonResult(encodeText);
                    } else {
                        messageDialog(getString(R.string.parse_fail_and_please_scan_the_correct_qr_code));
                    }
                } else {
                    messageDialog(getString(R.string.parse_fail_and_please_scan_the_correct_qr_code));
                }
            }
        } else {
            messageDialog(getString(R.string.parse_fail_and_please_scan_the_correct_qr_code));
        }
        // Returns true on every path, whether or not the scan was accepted.
        return true;
    }

    private void parseScanJsonResult(String encodeText) {
        try {
            JSONObject jsonObject = new JSONObject(encodeText);
            // optLong yields 0 and optString yields an empty string when a key is missing, so
            // missing fields fall through to the timeout and device-number checks instead of
            // throwing.
            long time = jsonObject.optLong("timeStamp");
            // Assigned before the checks, so the field keeps the scanned value even when the code
            // is rejected as expired.
            smartBoxSn = jsonObject.optString("deviceSn");
            if (checkTimeOut(time)) {
                messageDialog(getString(R.string.qr_code_expired));
                return;
            }
            if (StringUtils.isNull(smartBoxSn)) {
                messageDialog(getString(R.string.device_no_not_configured));
                return;
            }
            // Stored application-wide as well as on this page before any route is taken.
            MyApplication.getApplication().smartBoxSn = smartBoxSn;
            // Only smartLogin goes through the presenter; its answer comes back through
            // smartLoginSuccess or smartLoginFailed.
            if ("smartLogin".equals(deliverType)) {
                getPresenter().smartLogin();
            } else {
                toBoxLoginResult();
            }
        } catch (JSONException ignored) {
            messageDialog(getString(R.string.parse_fail_and_please_scan_the_correct_qr_code));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks in the lifecycle and touch methods cover the time before permission is
        // granted and the time after onDestroy.
        if (mCaptureHelper != null) {
            mCaptureHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCaptureHelper != null) {
            mCaptureHelper.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCaptureHelper != null) {
            mCaptureHelper.onDestroy();
            mCaptureHelper = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCaptureHelper != null) {
            mCaptureHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public boolean ignoreBarCodeRestrict() {
        return true;
    }

    private void offFlash() {
        // The camera is looked up only once; later toggles reuse the stored handle, and any
        // exception is printed and not rethrown.
        try {
            if (camera == null) {
                cameraManager = mCaptureHelper.getCameraManager();
                if (cameraManager != null) {
                    camera = cameraManager.getOpenCamera().getCamera();
                }
            }
            Camera.Parameters parameter = camera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openFlash() {
        try {
            if (camera == null) {
                cameraManager = mCaptureHelper.getCameraManager();
                if (cameraManager != null) {
                    camera = cameraManager.getOpenCamera().getCamera();
                }
            }
            Camera.Parameters parameter = camera.getParameters();
            // Torch mode keeps the flash lit continuously while the scanner runs.
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScanResultSuccess(String result) {
        // The scanner's result enters the same validation path as onResultCallback.
        onResultCallback(result);
    }
}
