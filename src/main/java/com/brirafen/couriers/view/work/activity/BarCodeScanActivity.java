/*
 * Shows a camera scanner by placing the zxing CaptureFragment into this screen's container, lets
 * the user toggle the torch, and hands the first accepted scan back to the calling activity.
 * Results travel as extras: result_type 1 with the scanned order number, or result_type 2 with an
 * empty string when analysis fails. Both cases use RESULT_OK and then finish the activity.
 */
package com.brirafen.couriers.view.work.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityCaptureBinding;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class BarCodeScanActivity extends BaseManyActivity<ActivityCaptureBinding, BaseView, BasePresenterImpl> {

    @Override
    protected ActivityCaptureBinding getViewBinding() {
        return ActivityCaptureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.scan_bar_code);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        // No presenter is used; the scan result is handled entirely by the callback below.
        return null;
    }

    @Override
    protected void initView() {
        resetStatusBarBack("#ffffff");
        CaptureFragment captureFragment = new CaptureFragment();
        // Gives the fragment the custom my_camera layout before it is attached, so this must run
        // ahead of the transaction.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        viewBinding.openLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state mirrors whether the torch is on, so each tap flips
                // both together.
                if (viewBinding.openLight.isSelected()) {
                    viewBinding.openLight.setSelected(false);
                    CodeUtils.isLightEnable(false);
                } else {
                    viewBinding.openLight.setSelected(true);
                    CodeUtils.isLightEnable(true);
                }
            }
        });
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Scans that are not order numbers are ignored: no result is set and the activity
            // stays open.
            if (!StringUtils.isOrderNo(result)) {
                return;
            }
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            // Codes with an R02T or R02Z prefix lose their first four characters, e.g. R02T123456
            // becomes 123456; other order numbers pass through unchanged.
            if (result.startsWith("R02T") || result.startsWith("R02Z")) {
                String substring = result.substring(4);
                bundle.putString("result_string", substring);
            } else {
                bundle.putString("result_string", result);
            }

            resultIntent.putExtras(bundle);
            BarCodeScanActivity.this.setResult(RESULT_OK, resultIntent);
            BarCodeScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            // A failure also reports RESULT_OK, so callers must check result_type rather than the
            // result code.
            BarCodeScanActivity.this.setResult(RESULT_OK, resultIntent);
            BarCodeScanActivity.this.finish();
        }
    };

}
