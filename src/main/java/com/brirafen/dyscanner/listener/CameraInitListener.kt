/*
 * Callback that receives the preview width, height and angle once camera setup succeeds, before
 * the preview starts.
 */
package com.brirafen.dyscanner.listener

interface CameraInitListener {
    fun onInitSuccess(previewWidth: Int, previewHeight: Int, previewAngle: Int)
}
