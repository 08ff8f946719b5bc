/*
 * Holder for a Camera that CameraManager has opened and started previewing.
 */
package com.brirafen.couriers.utils.lib.camera.open;

import android.hardware.Camera;

/**
 * 已打开的 Camera
 */
public final class OpenCamera {

    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
