/*
 * Drives the legacy android.hardware.Camera API for a scanning preview. It opens the first
 * back-facing camera on a worker thread, then picks a preview size and the NV21 format and sets
 * the display rotation. Frames are pulled one at a time: startOnShotPreview arms a one-shot
 * callback, and onPreviewFrame passes that frame to the preview listener. Focus uses a continuous
 * mode when setCameraFocusMode finds one, and otherwise a timer that keeps triggering auto focus.
 * Touch focus overrides either, and the isFocusing flag keeps a single autoFocus request pending
 * at a time. The setters do nothing while mCamera is null, so they only take effect after
 * cameraOpenCallBack(true).
 */
package com.brirafen.dyscanner

import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.Camera
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import com.brirafen.dyscanner.listener.ICamera
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.math.abs

class ScanCameraHelper(cameraStatusListener: OnMCameraStatusListener?) : ICamera, Camera.PreviewCallback,
    Camera.AutoFocusCallback {
    private var mCamera: Camera? = null
    /**
     * The value -1 means no back camera has been found. openCamera falls back to 0, and
     * setCameraDisplayOrition reads this id.
     */
    private var defaultCameraId = -1
    /**
     * Surface size in pixels, stored by setCameraPreviewSize. focusOnTouch divides by these, so
     * while they are still zero the division throws and the catch swallows it.
     */
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var mCameraStatusListener: OnMCameraStatusListener? = null
    private var mCameraPreviewListener: OnMCameraPreviewListener? = null
    private var mOnFocusTouchListener: OnFocusTouchListener? = null
    private var isCameraOpened = false
    private var isHandFocus = false
    /**
     * True when the timer drives focus instead of a continuous mode. setCameraFocusMode sets it,
     * and startHandFocus and onAutoFocus read it.
     */
    private var isFocusHandSelf = false
    /**
     * The chosen preview size and display rotation, exposed through the getters at the end. They
     * stay zero until set.
     */
    private var preWidth = 0
    private var preHeight = 0
    private var preDegrees = 0
    /**
     * True while an autoFocus request is pending. focusOnTouch and startAutoFocus set it, and
     * onAutoFocus or a failed request clears it, so timer ticks are skipped in between.
     */
    private var isFocusing = false
    private var mScheduledExecutorService: ScheduledExecutorService? = null
    /**
     * Milliseconds between timer-driven focus attempts. A new value applies only when
     * startHandFocus next creates the timer.
     */
    private var handFocusDelayTime = 1500L

    init {
        mCameraStatusListener = cameraStatusListener
    }

    interface OnFocusTouchListener {
        /**
         * focusType 0 carries the touch rectangle before focusing starts, and focusType 1 with a
         * null rect reports that a focus request finished.
         */
        fun onFocusCallBack(focusType: Int, areaRect: Rect?)
    }

    interface OnMCameraPreviewListener {
        fun onPreviewFrame(data: ByteArray?)
    }

    interface OnMCameraStatusListener {
        fun cameraOpenCallBack(result: Boolean)
    }

    override fun openCamera() {
        // Opening runs on a new thread, so cameraOpenCallBack is called off the caller's thread:
        // true on success, false if any step throws.
        thread {
            try {
                val numberCameras = Camera.getNumberOfCameras()
                val info = Camera.CameraInfo()
                if (numberCameras > 0) {
                    var i = 0
                    while (i < numberCameras) {
                        Camera.getCameraInfo(i, info)
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            defaultCameraId = i
                            break
                        }
                        i++
                    }
                }
                // If no back-facing camera was found, id 0 is stored and the no-argument open is
                // used. isCameraOpened() also checks mCamera, so a null camera still reads as
                // closed.
                mCamera = if (defaultCameraId >= 0) {
                    Camera.open(defaultCameraId)
                } else {
                    defaultCameraId = 0
                    Camera.open()
                }
                isCameraOpened = true
                mCameraStatusListener?.cameraOpenCallBack(true)
            } catch (e: Exception) {
                e.printStackTrace()
                isCameraOpened = false
                mCameraStatusListener?.cameraOpenCallBack(false)
            }
        }
    }

    override fun closeCamera() {
        // The one-shot callback is cleared before release so no frame arrives afterwards. The
        // focus timer is then stopped and isFocusing reset, so the next open starts focusing
        // fresh.
        mCamera?.setOneShotPreviewCallback(null)
        mCamera?.stopPreview()
        mCamera?.release()
        isCameraOpened = false
        mCamera = null
        stopHandFocus()
        isFocusing = false
    }

    override fun release() {
        // Only the listener references are dropped; closeCamera is what releases the camera.
        mCameraPreviewListener = null
        mOnFocusTouchListener = null
        mCameraStatusListener = null
    }

    override fun getCamera() = mCamera

    override fun isCameraOpened() = mCamera != null && isCameraOpened

    override fun startPreview() {
        mCamera?.startPreview()
    }

    override fun stopPreview() {
        mCamera?.stopPreview()
    }

    override fun startOnShotPreview() {
        // Only one callback is armed, so onPreviewFrame runs for the next frame alone and this
        // must be called again for every frame wanted.
        if (isCameraOpened()) {
            mCamera?.setOneShotPreviewCallback(this)
        }
    }

    override fun focusOnTouch(x: Int, y: Int) {
        try {
            // 相机未打开时不处理
            if (mCamera == null) {
                return
            }
            // A 200-pixel square around the touch point in surface coordinates, reported to the
            // focus listener with type 0.
            val rect = Rect(x - 100, y - 100, x + 100, y + 100)
            mOnFocusTouchListener?.onFocusCallBack(0, rect)
            // Surface pixels are mapped into the camera's -1000..1000 area space. For example, a
            // 1080x1920 surface touched at (540, 960) gives rect (440, 860, 640, 1060), which
            // integer division turns into focus area (-186, -105, 185, 104).
            val left = rect.left * 2000 / surfaceWidth - 1000
            val top = rect.top * 2000 / surfaceHeight - 1000
            val right = rect.right * 2000 / surfaceWidth - 1000
            val bottom = rect.bottom * 2000 / surfaceHeight - 1000
            // 限制在(-1000,-1000)到(1000,1000)的范围内
            val focusLeft = if (left < -1000) -1000 else left
            val focusTop = if (top < -1000) -1000 else top
            val focusRight = if (right > 1000) 1000 else right
            val focusBottom = if (bottom > 1000) 1000 else bottom
            val focusArea = Rect(focusLeft, focusTop, focusRight, focusBottom)
            val parameters = mCamera?.parameters
            parameters?.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            // Areas are set only when the camera reports at least one metering area. The same
            // region then serves for both focus and metering at weight 1000.
            if (parameters?.maxNumMeteringAreas ?: 0 > 0) {
                val focusAreas: MutableList<Camera.Area> = ArrayList()
                val weight = 1000
                val meteringAreas: MutableList<Camera.Area> = ArrayList()
                meteringAreas.add(Camera.Area(focusArea, weight))
                focusAreas.add(Camera.Area(focusArea, weight))
                parameters?.focusAreas = focusAreas
                parameters?.meteringAreas = meteringAreas
            }
            // The flag is raised first so that timer ticks skip. cancelAutoFocus stops any running
            // focus before the AUTO mode and the new areas are applied.
            isFocusing = true
            mCamera?.cancelAutoFocus()
            mCamera?.parameters = parameters
            mCamera?.autoFocus(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setCameraPreviewSize(surfaceWidth: Int, surfaceHeight: Int) {
        try {
            // The surface size is stored only when the camera is open, so calling this before
            // opening also leaves focusOnTouch without a size.
            if (null != mCamera) {
                this.surfaceWidth = surfaceWidth
                this.surfaceHeight = surfaceHeight
                val cameraParams: Camera.Parameters = mCamera?.getParameters()!!
                val supportedPreviewSizes = cameraParams.supportedPreviewSizes
                val previewSize = mCamera!!.getParameters().previewSize
                // getCloselyPreSize falls back to the current preview size, so pre is not null
                // here.
                val pre = getCloselyPreSize(surfaceWidth, surfaceHeight, supportedPreviewSizes, previewSize)
                cameraParams.setPreviewSize(
                    pre?.width ?: cameraParams.previewSize.width,
                    pre?.height ?: cameraParams.previewSize.height
                )
                // NV21 matches the format that GoogleDecoder.decode assumes when it wraps frames.
                cameraParams.setPreviewFormat(ImageFormat.NV21)
                mCamera?.setParameters(cameraParams)
                preWidth = pre?.width ?: 0
                preHeight = pre?.height ?: 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选取第一个宽度不小于 surface 高度、比例接近 4:3 或 16:9 的预览尺寸，找不到时返回默认尺寸
     */
    private fun getCloselyPreSize(
        surfaceWidth: Int, surfaceHeight: Int, preSizeList: List<Camera.Size>,
        defaultSize: Camera.Size
    ): Camera.Size? {
        // For example, a 1080x1920 surface gives a ratio of 1920/1080 ≈ 1.78. That is nearer 16:9
        // than 4:3, so the loop takes the first listed size that is at least 1920 wide with a
        // ratio within 0.1 of 1.78, such as 1920x1080. List order decides the choice, not
        // closeness.
        val ReqTmpWidth = surfaceHeight
        val ReqTmpHeight = surfaceWidth
        // 当屏幕为垂直的时候需要把宽高值进行调换，保证宽大于高
        val is43 = abs(ReqTmpWidth / ReqTmpHeight.toFloat() - 4 / 3f) < abs(
            ReqTmpWidth / ReqTmpHeight
                .toFloat() - 16 / 9f)
        var closelySize: Camera.Size? = null
        for (s in preSizeList) {
            if (s.width < ReqTmpWidth) {
                continue
            }
            val whRatio = s.width / s.height.toFloat()
            if (if (is43) abs(whRatio - 4 / 3f) < 0.1 else abs(whRatio - 16 / 9f) < 0.1) {
                closelySize = s
                break
            }
        }
        return closelySize ?: defaultSize
    }

    override fun setCameraFocusMode() {
        try {
            if (mCamera != null) {
                val parameters: Camera.Parameters = mCamera?.parameters!!
                val supportedFocusModes: List<String> = parameters.supportedFocusModes
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                isFocusHandSelf = true
                // Every supported mode is checked, and each match overwrites the last. Whichever
                // continuous mode appears later in the list therefore wins, and matching is by
                // substring. With no match the mode stays AUTO and the timer takes over.
                for (modes in supportedFocusModes) {
                    if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        isFocusHandSelf = false
                        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                    } else if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        isFocusHandSelf = false
                        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    }
                }
                // 三星机型改用自动聚焦，并由手动连续聚焦驱动
                if (!isFocusHandSelf && TextUtils.equals(
                        "samsung",
                        Build.MANUFACTURER
                    )
                ) {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    isFocusHandSelf = true
                }
                mCamera?.parameters = parameters
                // 非自动连续聚焦，使用手动连续聚焦
                if (isFocusHandSelf) {
                    startHandFocus()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun setCameraDisplayOrition(rotation: Int) {
        try {
            if (mCamera != null) {
                val info = Camera.CameraInfo()
                // This uses the id chosen in openCamera, so it only holds after opening.
                Camera.getCameraInfo(defaultCameraId, info)
                var degrees = 0
                when (rotation) {
                    Surface.ROTATION_0 -> degrees = 0
                    Surface.ROTATION_90 -> degrees = 90
                    Surface.ROTATION_180 -> degrees = 180
                    else -> degrees = 270
                }
                // Adding 360 keeps the value non-negative before the modulo. For example, sensor
                // orientation 90 gives 90 with ROTATION_0 and (90 - 180 + 360) % 360 = 270 with
                // ROTATION_180.
                preDegrees = (info.orientation - degrees + 360) % 360
                mCamera?.setDisplayOrientation(preDegrees)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun setHandFocusEnable(enable: Boolean) {
        isHandFocus = enable
    }

    override fun setHandFocusDelayTime(delayTime: Long) {
        handFocusDelayTime = delayTime
    }

    override fun startHandFocus() {
        if (!isFocusHandSelf) {
            return
        }
        // A new single-thread scheduler is made only when none is running, so repeated calls don't
        // stack timers. It fires at once, then every handFocusDelayTime milliseconds.
        if (mScheduledExecutorService == null || mScheduledExecutorService!!
                .isShutdown || mScheduledExecutorService!!.isTerminated
        ) {
            mScheduledExecutorService = Executors.newScheduledThreadPool(1)
            mScheduledExecutorService?.scheduleAtFixedRate(
                {
                    startAutoFocus()
                }, 0, handFocusDelayTime, TimeUnit.MILLISECONDS
            )
        }
    }

    private fun startAutoFocus() {
        // The tick is skipped while a request is pending. If autoFocus throws, the flag is cleared
        // so the next tick can try again.
        if (!isFocusing) {
            try {
                isFocusing = true
                mCamera?.autoFocus(this@ScanCameraHelper)
            } catch (e: java.lang.Exception) {
                isFocusing = false
            }
        }
    }

    override fun stopHandFocus() {
        // shutdown lets a running tick finish but schedules no more. The field is nulled so that
        // startHandFocus builds a new scheduler.
        mScheduledExecutorService?.shutdown()
        mScheduledExecutorService = null
    }

    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        // Callbacks that arrive while no request is marked pending are ignored.
        if (isFocusing) {
            isFocusing = false
            // In continuous mode only a touch focus could have switched the camera to AUTO, so
            // continuous picture mode is restored once it completes.
            if (!isFocusHandSelf) {
                try {
                    if (null != mCamera) {
                        val parameters: Camera.Parameters = mCamera?.parameters!!
                        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                        mCamera?.parameters = parameters
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            mOnFocusTouchListener?.onFocusCallBack(1, null)
        }
    }

    override fun openFlashlight() {
        try {
            // Parameters are read, changed and written back; any failure is only printed.
            mCamera?.parameters?.let {
                it.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                mCamera?.setParameters(it)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun closeFlashlight() {
        try {
            mCamera?.parameters?.let {
                it.flashMode = Camera.Parameters.FLASH_MODE_OFF
                mCamera?.setParameters(it)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun setCameraPreviewListener(mCameraPreviewListener: OnMCameraPreviewListener) {
        this.mCameraPreviewListener = mCameraPreviewListener
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        // The array goes back to the camera with addCallbackBuffer and is then handed to the
        // listener.
        mCamera?.addCallbackBuffer(data)
        mCameraPreviewListener?.onPreviewFrame(data)
    }

    fun setOnFocusTouchListener(mOnFocusTouchListener: OnFocusTouchListener) {
        this.mOnFocusTouchListener = mOnFocusTouchListener
    }

    /**
     * Values recorded by setCameraPreviewSize and setCameraDisplayOrition; they are zero until
     * those run.
     */
    fun getPreWidth() = preWidth

    fun getPreHeight() = preHeight

    fun getPreDegrees(): Int = preDegrees

}
