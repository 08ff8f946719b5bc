/*
 * Hosts a camera preview on a SurfaceView. The camera opens when the surface is created and closes
 * when the surface is destroyed. The open result comes back through cameraOpenCallBack, which
 * attaches the surface, configures size, focus and orientation, reports the preview parameters and
 * only then starts the preview. Taps become focus requests, and surface size changes are passed on
 * to an optional listener.
 */
package com.brirafen.dyscanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import com.brirafen.dyscanner.listener.CameraInitListener
import com.brirafen.dyscanner.listener.SurfaceChangedListener

class ScanSurfaceView : SurfaceView, SurfaceHolder.Callback, ScanCameraHelper.OnMCameraStatusListener, View.OnTouchListener {

    private var cameraInitListener: CameraInitListener? = null

    private var surfaceChangedListener: SurfaceChangedListener? = null

    /**
     * Rotation handed to the helper once the camera opens; ROTATION_90 unless a constructor
     * supplies another value.
     */
    private var mDisplayRotaion = Surface.ROTATION_90

    /**
     * The helper is built with this view as its status listener, which is how cameraOpenCallBack
     * gets invoked.
     */
    private var mCameraHelper = ScanCameraHelper(this)

    constructor(context: Context) : this(context, Surface.ROTATION_90)

    constructor(context: Context, displayRotaion: Int) : this(context, null, displayRotaion)

    constructor(context: Context, attrs: AttributeSet?, displayRotaion: Int) : this(
        context,
        attrs,
        0,
        displayRotaion
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, displayRotaion: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mDisplayRotaion = displayRotaion
        holder.addCallback(this)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceChangedListener?.surfaceChanged(holder, format, width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mCameraHelper.closeCamera()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Skips opening when the helper already reports an open camera, so a repeated create does
        // not open it twice.
        if (!mCameraHelper.isCameraOpened()) {
            mCameraHelper.openCamera()
        }
        // The touch listener is attached only once the surface exists, so earlier taps send no
        // focus request.
        this.setOnTouchListener(this)
    }

    override fun cameraOpenCallBack(result: Boolean) {
        if (result) {
            // The preview display is attached before startPreview below; width and height are the
            // view's current size in pixels.
            mCameraHelper.getCamera()?.setPreviewDisplay(holder)
            mCameraHelper.setCameraPreviewSize(width, height)
            mCameraHelper.setCameraFocusMode()
            mCameraHelper.setCameraDisplayOrition(mDisplayRotaion)

            // The listener receives the preview width, height and angle from the helper before the
            // preview starts.
            cameraInitListener?.onInitSuccess(
                mCameraHelper.getPreWidth(),
                mCameraHelper.getPreHeight(),
                mCameraHelper.getPreDegrees()
            )
            mCameraHelper.startPreview()
            mCameraHelper.startOnShotPreview()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            mCameraHelper.focusOnTouch(event.x.toInt(), event.y.toInt())
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

    /**
     * 设置CameraInitListener
     */
    fun setCameraInitListener(cameraInitListener: CameraInitListener) {
        this.cameraInitListener = cameraInitListener
    }

    fun setSurfaceChangedListener(surfaceChangedListener: SurfaceChangedListener) {
        this.surfaceChangedListener = surfaceChangedListener
    }

    /**
     * 获取CameraHelper 用于外部操作控制相机
     */
    fun getCameraHelper(): ScanCameraHelper {
        return mCameraHelper
    }
}
