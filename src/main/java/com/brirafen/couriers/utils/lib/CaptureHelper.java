/*
 * Drives the camera preview for a scan screen and routes scanned text to the screen's
 * OnCaptureCallback. Decoding happens elsewhere, and its text arrives through the static
 * onScanned. The owning screen calls onCreate, onResume, onPause and onDestroy; these open and
 * close the camera through CameraManager and mark this helper as the one that receives results. In
 * single-scan mode only the first result after each onResume is delivered.
 */
package com.brirafen.couriers.utils.lib;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brirafen.couriers.utils.lib.camera.CameraManager;

/**
 * 扫码帮助类：摄像头预览与结果回调（设备解码由外部送入）
 */
public class CaptureHelper implements CaptureLifecycle, CaptureTouchEvent {

    /**
     * Static so that onScanned can reach the helper of the screen most recently created or
     * resumed; null when none is registered.
     */
    private static CaptureHelper liveHelper;

    private final SurfaceView surfaceView;
    private final CameraManager cameraManager = new CameraManager();
    private OnCaptureCallback onCaptureCallback;
    private boolean vibrate;
    private boolean continuousScan;
    private boolean resultDelivered;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.surfaceView = surfaceView;
    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The callback removes itself, so a later surface recreation does not reopen the
            // camera outside onResume.
            holder.removeCallback(this);
            cameraManager.openDriver(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    // Test/start hook: decoded text enters here and reaches the live helper's OnCaptureCallback.
    public static boolean onScanned(String text) {
        CaptureHelper helper = liveHelper;
        return helper != null && helper.handleResult(text);
    }

    private boolean handleResult(String text) {
        // Returns false when there is no callback, or when a result was already delivered and
        // continuous scan is off. resultDelivered is reset only in onResume.
        if (onCaptureCallback == null || (resultDelivered && !continuousScan)) {
            return false;
        }
        resultDelivered = true;
        if (vibrate) {
            surfaceView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        return onCaptureCallback.onResultCallback(text);
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** 解码由外部送入，扫码区域不影响结果 */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    /** 解码由外部送入，条码方向不影响结果 */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void onCreate() {
        liveHelper = this;
    }

    @Override
    public void onResume() {
        liveHelper = this;
        resultDelivered = false;
        SurfaceHolder holder = surfaceView.getHolder();
        // If the surface already exists, for example when returning to the screen, the camera
        // opens now; otherwise opening waits for surfaceCreated.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            cameraManager.openDriver(holder);
        } else {
            holder.addCallback(surfaceCallback);
        }
    }

    @Override
    public void onPause() {
        // Removing the pending callback stops a surface created after pause from opening the
        // camera.
        surfaceView.getHolder().removeCallback(surfaceCallback);
        cameraManager.closeDriver();
    }

    @Override
    public void onDestroy() {
        // The static is cleared only if it still points here, so a newer helper that has already
        // registered keeps receiving results.
        if (liveHelper == this) {
            liveHelper = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
