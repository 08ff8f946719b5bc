/*
 * Declares camera control operations in three groups: opening, closing and configuring the camera
 * and its preview; manual and tap-to-focus handling; and torch on and off. Configuration methods
 * take surface size and display rotation, and the preview has both a continuous start and a
 * one-shot start.
 */
package com.brirafen.dyscanner.listener

import android.hardware.Camera

interface ICamera {

    /** Camera Operate */

    fun isCameraOpened(): Boolean

    fun openCamera()

    fun getCamera(): Camera?

    fun closeCamera()

    fun release()

    fun setCameraDisplayOrition(displayRotation: Int)

    fun setCameraPreviewSize(surfaceWidth: Int, surfaceHeight: Int)

    fun setCameraFocusMode()

    fun setHandFocusDelayTime(senonds: Long)

    fun stopPreview()

    fun startPreview()

    fun startOnShotPreview()

    /** Camera Hand Focus Operate  */

    fun setHandFocusEnable(isEnable: Boolean)

    fun startHandFocus()

    fun stopHandFocus()

    fun focusOnTouch(x: Int, y: Int)

    /** Torch Operate  */

    fun openFlashlight()

    fun closeFlashlight()

}
