package com.brirafen.couriers.view.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.inter.OnScanResultCallBack;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.view.work.activity.BarCodeScanActivity;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * BaseManyActivity that opens the barcode scanner and hands a valid waybill number to
 * onScanResultSuccess. Java twin of BaseScanMVVMActivity.
 */
public abstract class BaseScanActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenterImpl> extends BaseManyActivity<VB, V, P> implements OnScanResultCallBack {

    /**
     * The whole trimmed text must be 1–38 letters, digits or hyphens.
     */
    private final Pattern pattern = Pattern.compile("[a-zA-Z0-9-]{1,38}$");

    @SuppressLint("CheckResult")
    protected void startQrCodeScan() {
        // The scanner opens only when camera permission is granted; a denial does nothing.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // 100 is the request code matched in onActivityResult.
                        startActivityForResult(new Intent(mContext, BarCodeScanActivity.class), 100);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            dealWithBarCode(bundle.getString("result_string"));
        }
    }

    /**
     * 处理扫码结果，符合单号规则时回调 onScanResultSuccess
     *
     * @param result 扫码结果
     */
    public void dealWithBarCode(String result) {
        // In bypass mode, the trimmed result is passed on even if it is empty.
        if (ignoreBarCodeRestrict()) {
            onScanResultSuccess(result == null ? null : result.trim());
            return;
        }
        if (result == null || StringUtils.isHttpUrl(result)) {
            return;
        }
        // Prefixes are checked before trimming.
        if (result.startsWith("LP") || result.startsWith("TS")) {
            return;
        }
        Matcher m = pattern.matcher(result.trim());
        if (m.matches()) {
            onScanResultSuccess(result.trim());
        }
    }

    public boolean ignoreBarCodeRestrict() {
        return false;
    }
}
