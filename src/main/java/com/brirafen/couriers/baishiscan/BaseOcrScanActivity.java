/*
 * Runs a courier scanning screen built around a DyOcrView camera view: it reads waybill barcodes
 * and Chinese phone numbers and hands accepted results to subclasses. onCreate inflates a shared
 * layout and inserts the subclass binding, onResume restarts the OCR scan each time, and onPause
 * and onDestroy release the view. scanResultCallback filters results by scan mode (3 for waybill
 * plus phone, 4 for phone only) and suppresses repeats of lastExpressNo. takePicture captures one
 * preview frame as JPEG while recognition is paused. savePicture rotates, watermarks and stores a
 * frame on an IO thread, then reports it to the subclass on the main thread.
 */
package com.brirafen.couriers.baishiscan;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityBaseOcrBinding;
import com.brirafen.couriers.utils.BitmapUtil;
import com.brirafen.couriers.utils.PictureUtils;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.utils.app.AppManagerUtils;
import com.brirafen.couriers.view.base.BaseMvpActivity;
import com.brirafen.dyscanner.BarOrientation;
import com.brirafen.ocr.DyOcrView;
import com.brirafen.ocr.ViewFinderView;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;
import com.solbelix.framelibrary.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * VB is the subclass's own layout binding, V and P are the MVP view and presenter types, and the
 * activity itself receives the OCR SDK callbacks.
 */
public abstract class BaseOcrScanActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenterImpl> extends BaseMvpActivity<V, P> implements DyOcrView.OnDyScanListener {

    public static final String TAG = "ScanActivity";
    public static final int PACKAGE_DIVIDER = 400;
    private final String LICENSE_KEY = "YOUR_OCR_LICENSE_KEY";
    private final String LICENSE_NAME = "YOUR_OCR_LICENSE_NAME";
    /**
     * 震动器
     */
    private Vibrator vibrator;
    /**
     * Looked up from the subclass layout by id finderView; it stays null when getViewBinding
     * returns null, and getTelDetectRect reads it without a check.
     */
    protected ViewFinderView finderView;

    protected VB viewBinding;
    ImageView ivBackIn;
    TextView tvTitleCompany;
    protected String ocrType = "ocr_phone_model_high";
    // 3：识别单号、电话；4：识别电话
    private int scanModel = 3;
    public boolean isOpenLight;

    /**
     * Only read in this class, as the repeat check in mode 3; whatever code assigns it decides
     * which waybill counts as already scanned.
     */
    public String lastExpressNo;
    public String lastPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AppManagerUtils.getInstance().addActivity(this);
        // The base layout must exist before initData, initView and initListener run, so subclass
        // hooks can already use viewBinding, finderView and the OCR view.
        initBaseView();
        initData();
        initView();
        initListener();
    }

    public boolean isResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // onPause releases the OCR view, so the scan is started again on every resume, including
        // the first one after onCreate.
        resetOcr();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Releasing here frees the camera whenever the screen leaves the foreground; resetOcr in
        // onResume starts it again.
        if (mDyOcrView != null)
            mDyOcrView.releaseView();

    }


    private void initBaseView() {
        ActivityBaseOcrBinding mMainBinding = ActivityBaseOcrBinding.inflate(getLayoutInflater());
        setContentView(mMainBinding.getRoot());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        FrameLayout frame = mMainBinding.frame;
        ivBackIn = mMainBinding.ivBackIn;
        tvTitleCompany = mMainBinding.tvTitleCompany;
        viewBinding = getViewBinding();
        if (viewBinding != null) {
            // Index 0 puts the subclass layout beneath the other children of frame, so those
            // children draw over the camera view. dy_ocr_view and finderView are expected inside
            // this layout.
            frame.addView(viewBinding.getRoot(), 0);
            mDyOcrView = findViewById(R.id.dy_ocr_view);
            finderView = findViewById(R.id.finderView);
        }

    }

    protected abstract VB getViewBinding();

    private boolean rescanMessageShowed = false;

    /**
     * 初始化 OCR 配置
     */
    private void initOcrView() {
        if (mDyOcrView == null)
            return;
        // Passes the current display rotation and registers this activity as the listener, so
        // every result and SDK callback in this class comes through it.
        mDyOcrView.startOcrScan(getWindowManager().getDefaultDisplay().getRotation(),
                this, 1, getApplication(),
                3, LICENSE_KEY);
        mDyOcrView.setBarMatchesCount(2);
        mDyOcrView.setPhoneMatchesCount(2);
        mDyOcrView.setBarOrientation(BarOrientation.Horizontal);
        mDyOcrView.setQRCodeEnable(true);
    }

    @Override
    public Rect getBarDetectRect() {
        return null;
    }

    @Override
    public Rect getTelDetectRect() {
        // The phone-number region follows the finder overlay, while getBarDetectRect returns null
        // for the barcode region.
        return finderView.getTelScanRegion();
    }

    @Override
    public void sdkInitResultCallBack(boolean success) {
        if (!success) {
            // runOnUiThread moves the toast onto the UI thread, whichever thread the SDK reports
            // from.
            runOnUiThread(() -> ToastUtil.showToast(mContext, "sdk初始化失败"));
        }
    }

    @Override
    public void showToast(int type, String message) {
    }

    public abstract void xunfeiResult(String order);


    /**
     * 结果回调
     *
     * @param order          条码结果
     * @param currentMessage 对应的条码的电话
     */
    @Override
    public void scanResultCallback(String order, String currentMessage) {
        Log.e(TAG, getLocalClassName() + "->  bar: " + order + "--tel:" + currentMessage);
        // Example in mode 3: a valid waybill equal to lastExpressNo vibrates once and sets
        // rescanMessageShowed, later repeats return silently, and a different waybill clears the
        // flag. A new waybill without a legal phone switches the subclass to mode 4 but still
        // reports the order with the raw message. In mode 4 the next legal phone is stored, the
        // view returns to mode 3, and ocrResult gets a null order.
        switch (this.scanModel) {
            case 3:
                if (!StringUtils.isOrderNo(order)) {
                    return;
                }
                if (!StringUtils.isOrderNo(order) && !StringUtils.isChinaPhoneLegal(currentMessage)) {
                    return;
                }
                if (StringUtils.equals(order, lastExpressNo)) {
                    if (rescanMessageShowed)
                        return;
                    rescanMessageShowed = true;
                    vibrate();
                    return;
                }
                this.rescanMessageShowed = false;
                boolean isPhone = StringUtils.isChinaPhoneLegal(currentMessage);
                if (!isPhone) {
                    changeScanModel(4);
                } else {
                    this.lastPhone = currentMessage;
                }
                ocrResult(order, currentMessage);
                break;
            case 4:
                if (!StringUtils.isChinaPhoneLegal(currentMessage)) {
                    return;
                }
                this.lastPhone = currentMessage;
                setZViewMode(3);
                ocrResult(null, currentMessage);
                break;
            default:
                //nothing
        }
    }


    /**
     * Exceptions from SDK startup are printed rather than thrown out of onResume.
     * onOcrConfigChangeCallback runs only when initOcrView did not throw.
     */
    public void resetOcr() {
        try {
            initOcrView();
            onOcrConfigChangeCallback();

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("getMessage" + e.getMessage());

        }
    }

    /**
     * Empty hook called after each successful OCR restart, for subclasses that reapply their own
     * settings.
     */
    public void onOcrConfigChangeCallback() {

    }

    protected void initData() {
    }

    protected abstract void initView();

    public abstract void uploadInfoImageQiniuSuccess (Bitmap bitmap, File file, String imgType);


    /**
     * 扫描结果回调
     */
    public abstract void ocrResult(String expressNo, String phone);

    /**
     * 修改扫描规则
     */
    public abstract void changeScanModel(int orderModel);


    public abstract String getEditTextBar();


    protected void initListener() {

    }


    /**
     * 设置当前的扫描模式
     *
     * @param model 扫描模式，3 为单号、电话，4 为电话
     */
    public void setZViewMode(int model) {
        // Sets both the local filter and the SDK mode. When the OCR view is absent, only the local
        // value changes.
        this.scanModel = model;
        if (mDyOcrView != null)
            mDyOcrView.setOcrScanModel(model);
    }


    private DyOcrView mDyOcrView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release comes before removeAllViews so the camera is freed before its child views go.
        // finishActivity pairs with the addActivity call in onCreate.
        if (mDyOcrView != null) {
            mDyOcrView.releaseView();
            mDyOcrView.removeAllViews();
        }
        AppManagerUtils.getInstance().finishActivity(this);
    }


    public void vibrate() {
        if (vibrator.hasVibrator()) {
            // A 30 ms pulse, skipped on devices without a vibrator.
            vibrator.vibrate(30);
        }
    }

    /**
     * 打开闪光灯
     */
    public void openFlashlight() {
        if (mDyOcrView != null) {
            mDyOcrView.openFlashlight();
        }
    }

    /**
     * 关闭闪光灯
     */
    public void closeFlashlight() {
        if (mDyOcrView != null) {
            mDyOcrView.closeFlashlight();
        }
    }

    @Override
    protected void startInvoke(Bundle savedInstanceState) {
        // The color has alpha 00, so the status bar is fully transparent over the camera view.
        resetStatusBarBack("#00ffffff");
    }

    protected void resetStatusBarBack(String colorString) {
        StatusBarUtil.immersive(this, Color.parseColor(colorString));
    }


    /**
     * 设置识别区域、达到缩小识别区域的作用
     */
    public void setDetectRect(Rect rect) {
        //条码
        mDyOcrView.setBarRectArea(rect);
        //手机号
        mDyOcrView.setTelRectArea(rect);
    }

    /**
     * 拍个照
     */
    public void takePicture(final OnTakePictureCallBack callBack) {
        // With no camera, this returns without ever calling callBack.
        if (mDyOcrView.getCamera() == null) {
            return;
        }
        // 码和手机号识别停止识别
        mDyOcrView.isInterceptedPreview(true);
        try {
            // The one-shot callback fires for the next preview frame only. It encodes the NV21
            // data as a JPEG at quality 80 over the full frame, for example Rect(0, 0, 1280, 720)
            // for a 1280x720 preview, and passes the bytes and camera to callBack.
            mDyOcrView.getCamera().setOneShotPreviewCallback((data, camera) -> {

                Camera mCamera = camera;
                try {
                    Camera.Size size = mCamera.getParameters().getPreviewSize();
                    YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    image.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, stream);
                    callBack.onPreviewFrame(stream.toByteArray(), mCamera);
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    mDyOcrView.isInterceptedPreview(false);
                    mDyOcrView.startOnShotPreview();
                } finally {

                    // 解除拦截
                    mDyOcrView.isInterceptedPreview(false);
                    mDyOcrView.startOnShotPreview();
                }
            });
        } catch (Exception e) {
            // Covers failures while registering the callback, when the lambda never runs and the
            // interception must be undone here.
            e.printStackTrace();
            mDyOcrView.isInterceptedPreview(false);
            mDyOcrView.startOnShotPreview();
        }
    }

    /**
     * 保存图片
     *
     * @param file 图片
     */
    public void savePicture(final String expressNo, final byte[] file, final String imgType, int degress) {
        // The file is named after expressNo inside the app's deliveryPicture directory, so saving
        // the same waybill again overwrites the earlier picture.
        Log.e("expressNo", expressNo);
        File filePath = MyApplication.getApplication().getExternalFilesDir("deliveryPicture");
        final String picturePath = filePath.getPath() + "/" + expressNo + ".jpg";
        long startTime = System.currentTimeMillis();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            BufferedOutputStream bos = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving memory for
                // large camera frames.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeByteArray(file, 0, file.length, options);
                // Undecodable bytes end the stream with an error; the observer only prints it, so
                // nothing reaches the subclass.
                if (bitmap == null) {
                    emitter.onError(new NullPointerException("bitmap is null"));
                    return;
                }
                // Rotates by the caller's degrees before adding a fixed text watermark, so the
                // watermark lands upright on the rotated image.
                bitmap = BitmapUtil.INSTANCE.rotaingImageView(degress, bitmap);
                // 添加水印
                Bitmap bitmapNew = BitmapUtil.INSTANCE.buildWatermark(bitmap, "投柜");
                File fileNew = new File(picturePath);
                if (!fileNew.getParentFile().exists()) {
                    fileNew.getParentFile().mkdirs();
                }
                bos = new BufferedOutputStream(new FileOutputStream(fileNew));
                // JPEG quality 20 keeps the stored file small at the cost of image detail.
                bitmapNew.compress(Bitmap.CompressFormat.JPEG, 20, bos);
                bos.flush();
                bos.close();
                bitmapNew.recycle();
                emitter.onNext(picturePath);

            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Log.e("保存图片", "耗时${" + (System.currentTimeMillis() - startTime) + "}");
                        // Runs on the main thread after the IO work. The bitmap is decoded before
                        // PictureUtils.copressImageLile runs on the same path. Only when that call
                        // returns true do the subclass hooks receive the bitmap, file and imgType.
                        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                        File picture = new File(picturePath);
                        if (PictureUtils.copressImageLile(picturePath, -1, 200, false)) {
                            uploadInfoImageQiniuSuccess(bitmap, picture, imgType);

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are printed with the waybill number and not reported to the
                        // subclass.
                        System.out.println("拍照失败" + expressNo);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public int getPreDegrees() {
        // Passes through the OCR view's value and needs mDyOcrView to be set.
        return mDyOcrView.getPreDegrees();
    }
}
