/*
 * Owns at most one open camera. openDriver opens the default camera and starts its preview on the
 * given surface, closeDriver stops and releases it, and the OpenCamera field records which of
 * these states it is in.
 */
package com.brirafen.couriers.utils.lib.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.brirafen.couriers.utils.lib.camera.open.OpenCamera;

/**
 * 打开/关闭后置摄像头并显示预览（不做解码）
 */
public final class CameraManager {

    private OpenCamera openCamera;

    /**
     * Opens the back camera and starts the preview; on failure no camera stays open.
     */
    public synchronized void openDriver(SurfaceHolder holder) {
        // A second call while a camera is open does nothing, so repeated calls cannot open another
        // camera.
        if (openCamera != null) {
            return;
        }
        Camera camera = null;
        try {
            camera = Camera.open();
            // Camera.open() returns null when the device has no back-facing camera; nothing is
            // stored then.
            if (camera == null) {
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            openCamera = new OpenCamera(camera);
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
        }
    }

    public synchronized void closeDriver() {
        if (openCamera != null) {
            openCamera.getCamera().stopPreview();
            openCamera.getCamera().release();
            openCamera = null;
        }
    }

    /**
     * Null while no camera is open.
     */
    public OpenCamera getOpenCamera() {
        return openCamera;
    }
}
