/*
 * Adds barcode scanning to the title-bar activity. startQrCodeScan asks for the camera permission
 * through RxPermissions and, when it is granted, opens BarCodeScanActivity with request code 100.
 * onActivityResult reads "result_string" from that result and passes it to dealWithBarCode, which
 * filters it and forwards accepted codes to onScanResultSuccess. Subclasses can skip the filter by
 * overriding ignoreBarCodeRestrict.
 */
package com.brirafen.couriers.view.base.mvvm

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.brirafen.courier.inter.OnScanResultCallBack
import com.brirafen.couriers.utils.StringUtils
import com.brirafen.couriers.view.work.activity.BarCodeScanActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.regex.Pattern

abstract class BaseScanMVVMActivity<VM : BaseViewModel, VB : ViewDataBinding> :
    BaseManyMVVMActivity<VM, VB>(), OnScanResultCallBack {

    @SuppressLint("CheckResult")
    protected open fun startQrCodeScan() {
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe { aBoolean: Boolean ->
                if (aBoolean) {
                    val bundle = Intent(mContext, BarCodeScanActivity::class.java)
                    startActivityForResult(bundle, 100)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent or missing extras ends the handling silently, with no callback.
        if (requestCode == 100) {
            if (data == null) {
                return
            }
            val bundle = data.extras
            if (bundle == null) {
                return
            }
            val result = bundle.getString("result_string")
            dealWithBarCode(result)
        }
    }

    /**
     * Used with matches(), so the whole trimmed text must be 1 to 38 letters, digits or hyphens.
     * For example, "AB-123" passes and "AB 123" fails.
     */
    private val pattern =
        Pattern.compile("[a-zA-Z0-9-]{1,38}$")

    /**
     * 处理扫码结果，符合单号规则时回调 onScanResultSuccess
     *
     * @param result 扫码结果
     */
    open fun dealWithBarCode(result: String?) {
        // When the filter is bypassed, the result is only trimmed and may be passed on as null.
        if (ignoreBarCodeRestrict()) {
            onScanResultSuccess(result?.trim())
            return
        }
        if (StringUtils.isHttpUrl(result)) {
            return
        }
        // Results starting with "LP" or "TS" are dropped, just like URLs above.
        if (result!!.startsWith("LP") || result.startsWith("TS")) {
            return
        }
        // Trimming removes spaces and control characters from both ends; a non-matching code is
        // dropped without any callback.
        val m = pattern.matcher(result.trim { it <= ' ' })
        if (m.matches()) {
            onScanResultSuccess(result.trim { it <= ' ' })
        }
    }

    /**
     * Defaults to filtering scanned codes.
     */
    open fun ignoreBarCodeRestrict(): Boolean {
        return false
    }
}
