/*
 * Callback that relays surface format and size changes; ScanSurfaceView forwards its own
 * surfaceChanged arguments to it unchanged.
 */
package com.brirafen.dyscanner.listener

import android.view.SurfaceHolder

interface SurfaceChangedListener {

    fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int)
}
