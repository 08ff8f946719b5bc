/*
 * Opens a barcode scanner and returns the first scanned order number to the caller as result
 * extras. initView puts a zxing CaptureFragment with a custom camera layout into the container and
 * registers analyzeCallback. onAnalyzeSuccess filters the code with StringUtils.isOrderNo and
 * returns it as result_string, while onAnalyzeFailed returns an empty result_string with
 * result_type 2. onClick toggles the flashlight, using the selected state of openLight as the
 * current on/off state.
 */
package com.brirafen.couriers.view.search.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityOrderSearchScanBinding;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class OrderSearchScanActivity extends BaseManyActivity<ActivityOrderSearchScanBinding, BaseView, BasePresenterImpl> implements View.OnClickListener {

    /**
     * Sent back as search_type with each successful result.
     */
    private int searchType = 1;
    private boolean isCourier = false;
    @Override
    protected ActivityOrderSearchScanBinding getViewBinding() {
        return ActivityOrderSearchScanBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.scan_bar_code);
    }

    @Override
    protected void initData() {
        super.initData();

        isCourier = getIntent().getBooleanExtra("isCourier", false);

    }

    @Override
    protected void initView() {
        resetStatusBarBack("#ffffff");
        //扫码相机
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void onClick(View v) {
        // openLight's selected state tracks whether the light is on, and each click flips both the
        // state and the light.
        if (viewBinding.openLight.isSelected()) {
            viewBinding.openLight.setSelected(false);
            CodeUtils.isLightEnable(false);
        }else {
            viewBinding.openLight.setSelected(true);
            CodeUtils.isLightEnable(true);
        }
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

            // Codes that fail isOrderNo are dropped without finishing, so the camera keeps
            // scanning.
            if(!StringUtils.isOrderNo(result)) {
                return;
            }
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            // These prefixes have their first four characters removed, e.g. "R02T12345" returns
            // "12345".
            if (result.startsWith("R02T") || result.startsWith("R02Z")) {
                bundle.putString("result_string", result.substring(4));
            } else {
                bundle.putString("result_string", result);
            }
            bundle.putInt("search_type", searchType);
            resultIntent.putExtras(bundle);
            // The result code is RESULT_OK in both callbacks, so the caller tells outcomes apart
            // by result_type and the content of result_string.
            OrderSearchScanActivity.this.setResult(RESULT_OK, resultIntent);
            OrderSearchScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed analysis returns an empty result_string, which the caller's pattern check
            // rejects, so no search starts.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            OrderSearchScanActivity.this.setResult(RESULT_OK, resultIntent);
            OrderSearchScanActivity.this.finish();
        }
    };

}
