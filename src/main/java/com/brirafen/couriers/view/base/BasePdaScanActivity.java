/*
 * On handheld scanner models recognised by Build.MODEL, this activity listens for the scanner's
 * image broadcast and feeds each barcode and photo path to an OCR engine. onCreate calls initOcr,
 * which starts the OCR manager when isOcrEnabled is true and registers ScanReceiver. The receiver
 * passes normalised extras to handleScanResult, which forwards the barcode and then either asks
 * the engine to recognise the photo or deletes the photo. Recognition results come back through
 * the OCR callback on the UI thread and reach onOcrResult only when they match getOcrKey.
 * onDestroy unregisters the receiver and releases the engine, again only on matching models.
 */
package com.brirafen.couriers.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.ocr.bd.DyOcrForBdManager;
import com.brirafen.ocr.bd.OcrCallback;
import com.solbelix.framelibrary.avtivity.contract.BasePresenter;
import com.solbelix.framelibrary.avtivity.contract.BaseView;
import common.binding.BaseBinding;

import java.io.File;

public abstract class BasePdaScanActivity<VB extends BaseBinding, V extends BaseView, P extends BasePresenter> extends BaseScanActivity<VB, V, P> {
    /**
     * Set by registerScanReceiver and cleared by unregisterScanReceiver; it stays null on other
     * devices.
     */
    private ScanReceiver scanReceiver = null;


    /**
     * 删除照片文件
     */
    private void deletePhotoFile(String filePath) {
        if (filePath == null) return;
        File file = new File(filePath);
        try {
            // Files whose canonical path lies under the app's data directory are kept, and only
            // paths that resolve elsewhere are removed. Canonical paths resolve symlinks and "..",
            // so the prefix test compares real locations, and the appended separator stops a
            // sibling named like dataDir plus a suffix from matching.
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            if (file.getCanonicalPath().startsWith(dataDir + File.separator)) return;
            file.delete();
        } catch (Exception e) {
            // An error while resolving paths is logged and the file is left in place.
            e.printStackTrace();
        }
    }

    /**
     * 初始化OCR
     */
    public void initOcr() {
        // Non-matching models get neither the OCR engine nor the receiver; unregisterScanReceiver
        // applies the same test before undoing either.
        if (isPdaDevice()) {
            if (isOcrEnabled()) {
                //申请并开启ocr识别的代码
                DyOcrForBdManager.Companion.getInstance().init(this, "YOUR_OCR_APP_ID", new OcrCallback() {
                    @Override
                    public void onResult(String content, String photoPath) {
                        // Results that arrive after the activity starts finishing are dropped, and
                        // the UI work is posted to the main thread.
                        if (isFinishing()) return;
                        runOnUiThread(() -> {
                            String cmdFormat = StringUtils.formatCode(content);
                            // The formatted content must equal getOcrKey exactly before
                            // dispatchOcrResult applies its own isMatch check.
                            if (cmdFormat.equals(getOcrKey())) {
                                dispatchOcrResult(cmdFormat);
                            }
                        });
                    }

                    @Override
                    public void onMessage(boolean ok, String msg) {
                        if (isFinishing()) return;
                        runOnUiThread(() -> {
                            Toast.makeText(BasePdaScanActivity.this, msg, Toast.LENGTH_SHORT).show();
                        });
                    }
                }, true);

            }
            // The receiver is registered even when OCR is off, so scans still reach
            // handleScanResult, which then deletes the photo.
            registerScanReceiver();
        }
    }

    protected boolean isPdaDevice() {
        // This is a substring test on the device model name: a model that contains any listed
        // fragment counts as a handheld scanner.
        return Build.MODEL.contains("idata") || Build.MODEL.contains("GP20")
                || Build.MODEL.contains("N5S") || Build.MODEL.contains("95W")
                || Build.MODEL.contains("95S") || Build.MODEL.contains("ES125-CZ")
                || Build.MODEL.contains("ES226-CZ") || Build.MODEL.contains("ES226-CI")
                || Build.MODEL.contains("ES326-CH") || Build.MODEL.contains("MV-IDP5104-332");


    }

    private void handleScanResult(String barType, String photoPath) {
        // The barcode is passed on before any OCR work, whichever branch follows.
        onBarcodeScanned(barType);
        if (isOcrEnabled()) {
            //处理OCR逻辑
            if (StringUtils.isValidCode(barType)) {
                if (StringUtils.isNotEmpty(photoPath))
                    DyOcrForBdManager.Companion.getInstance().recognize(barType, photoPath);
            } else {
                if (StringUtils.isNotEmpty(photoPath)) {
                    String ocrKey = getOcrKey();
                    if(StringUtils.isValidCode(ocrKey))
                        DyOcrForBdManager.Companion.getInstance().recognize(ocrKey, photoPath);
                    else
                        deletePhotoFile(photoPath);
                }
            }
        } else {
            if (StringUtils.isNotEmpty(photoPath)) {
                this.deletePhotoFile(photoPath);
            }
        }
    }

    private void dispatchOcrResult(String photoPath) {
        String ocrKey = getOcrKey();
        if (StringUtils.isMatch(photoPath, ocrKey)) {
            onOcrResult(photoPath);
        }
    }

    /**
     * Hook for subclasses. It receives the formatted content that passed both key checks and does
     * nothing by default.
     */
    public void onOcrResult(String barType) {
    }

    /**
     * The default key is empty; subclasses override this to give the code that OCR results must
     * match.
     */
    protected String getOcrKey() {
        return "";
    }

    /**
     * Subclasses return false to skip OCR setup, which means every scan photo is deleted.
     */
    protected boolean isOcrEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOcr();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the OCR engine as well as the receiver.
        unregisterScanReceiver();
    }

    /**
     * 注册广播接收器
     */
    public void registerScanReceiver() {
        scanReceiver = new ScanReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cainiao.scanner.image");
        registerReceiver(scanReceiver, filter);
    }

    /**
     * 注销广播接收器
     */
    public void unregisterScanReceiver() {
        if(isPdaDevice()){
            // The null check covers a second call, because the field is cleared afterwards.
            if (scanReceiver != null)
                unregisterReceiver(scanReceiver);
            scanReceiver = null;
            DyOcrForBdManager.Companion.getInstance().release();
        }
    }

    private class ScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.cainiao.scanner.image".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String barType = bundle.getString("barcode");
                    String photoPath = bundle.getString("jpegData");
                    // Missing or empty extras become "", so handleScanResult never receives null.
                    barType = TextUtils.isEmpty(barType) ? "" : barType;
                    photoPath = TextUtils.isEmpty(photoPath) ? "" : photoPath;
                    BasePdaScanActivity.this.handleScanResult(barType, photoPath);
                }
            }
        }
    }
}
