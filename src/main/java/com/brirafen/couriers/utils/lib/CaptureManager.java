/*
 * Gives access to the beep, inactivity timer, camera and ambient light managers.
 */
package com.brirafen.couriers.utils.lib;

import com.brirafen.couriers.utils.lib.camera.CameraManager;

public interface CaptureManager {

    BeepManager getBeepManager();

    InactivityTimer getInactivityTimer();

    CameraManager getCameraManager();

    AmbientLightManager getAmbientLightManager();

}
