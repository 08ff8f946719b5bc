/*
 * Hosts a camera preview surface inside a frame layout, passes each preview frame to a background
 * OCR thread and reports an express number or phone number only after the same value has been read
 * a set number of times in a row. startOcrScan must come first: it adds the surface view,
 * registers this view for preview, focus and surface callbacks, creates the thread and sets the
 * scan mode. onPreviewFrame sets the decoder size and detection rectangles the first time, then
 * queues each frame. Recognized values go through resultMatchesAdd into bars or phones, and
 * postResult sends confirmed values to processResultHandler on the main thread. releaseView undoes
 * all of this.
 */
package com.brirafen.ocr

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.WindowManager
import android.widget.FrameLayout

import com.brirafen.dyscanner.BarOrientation
import com.brirafen.dyscanner.ScanCameraHelper
import com.brirafen.dyscanner.ScanSurfaceView
import com.brirafen.dyscanner.listener.SurfaceChangedListener
import com.brirafen.ocr.ai.DyAiOcrThread
import com.brirafen.ocr.ai.IAiReconizeListener
import com.brirafen.ocr.base.IBaseView
import com.brirafen.ocr.base.IDyOcr

/**
 *<pre>
 *     描述 : 相机预览使用自定义ScanSurfaceView
 *
 *</pre>
 */
class DyOcrView : FrameLayout, IDyOcr, IBaseView, ScanCameraHelper.OnMCameraPreviewListener,
    ScanCameraHelper.OnFocusTouchListener, SurfaceChangedListener {


    /**
     * Message code for restarting a one-shot preview. Result messages from Message.obtain keep
     * what at 0, so they take the other branch of the handler.
     */
    private val PREVIEW_REFRESH_CODE = 200
    private var mScanListener: OnDyScanListener? = null
    private var mContext: Context? = null
    private var mDySurfaceView: ScanSurfaceView? = null


    /**
     * While true, the handler drops preview refresh requests, so the camera is not restarted after
     * a one-shot frame.
     */
    private var isInterceptedPreview = false
    private var mDyAiOcrThread: DyAiOcrThread? = null
    private var scanSDKType = 1
    /**
     * Mode 4 makes the recognition callback report phone numbers only and ignore bars.
     */
    private var currentScanMode = 0

    /**
     * Each list holds a run of identical readings. When its size reaches the matching count, the
     * value counts as confirmed and is reported.
     */
    private val bars = ArrayList<String>()
    private val phones = ArrayList<String>()

    /**
     * Number of identical readings in a row needed before a value is reported. The default of 1
     * reports the first reading at once.
     */
    private var phoneMatchesCount = 1
    private var barMatchesCount = 1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // init runs before retrieveAttributes, so mContext is already set when attributes are
        // read.
        init(context)
        if (attrs != null) {
            retrieveAttributes(context, attrs)
        }
    }

    override fun retrieveAttributes(context: Context, attrs: AttributeSet) {}
    override fun init(context: Context) {
        mContext = context
    }

    /**
     * Casts context to Activity, so this throws if the view was inflated with any other context.
     * The surface is added at index 0 so it sits behind any overlay children.
     */
    override fun startShowFinderView(displayRotation: Int, scanListener: OnDyScanListener) {
        (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mDySurfaceView = ScanSurfaceView(context, displayRotation)
        mDySurfaceView!!.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(mDySurfaceView, 0)
        mDySurfaceView?.getCameraHelper()?.setCameraPreviewListener(this)
        mDySurfaceView?.getCameraHelper()?.setOnFocusTouchListener(this)
        mDySurfaceView?.setSurfaceChangedListener(this)
        mScanListener = scanListener
    }

    override fun releaseView() {
        // Drops pending results and refresh requests so none reach the listener after release.
        processResultHandler.removeCallbacksAndMessages(null)
        (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mDySurfaceView?.getCameraHelper()?.release()
        removeView(mDySurfaceView)
        mDySurfaceView = null
        mDyAiOcrThread?.releaseOcrThread()
        mDyAiOcrThread = null
    }


    override fun startOcrScan(displayRotation: Int,
                              scanListener: OnDyScanListener, sdkType: Int,
                              mApplication: Application,
                              mode: Int, licenseKey: String) {
        scanSDKType = sdkType

        // A second call while a thread exists does nothing except overwrite scanSDKType, which is
        // assigned above this guard.
        if (mDyAiOcrThread != null) return
        startShowFinderView(displayRotation, scanListener)
        mDyAiOcrThread = DyAiOcrThread(mApplication, sdkType,licenseKey, object : IAiReconizeListener {
            override fun onSdkInitBack(result: Boolean) {
                mScanListener?.sdkInitResultCallBack(result)
            }

            override fun onCommonRecognizeExp(needOnShotPreview: Boolean,
                                               expressNo: String?, phoneNum: String?) {

                if (!expressNo.isNullOrEmpty()) {
                    // Only values that are not empty are added, so an empty reading neither
                    // extends nor resets a run.
                    resultMatchesAdd(expressNo, bars, barMatchesCount)
                }

                if (!phoneNum.isNullOrEmpty()) {
                    resultMatchesAdd(phoneNum, phones, phoneMatchesCount)
                }

                // 电话识别结果匹配
                if(currentScanMode == 4) {
                    if(phones.size == phoneMatchesCount){
                        postResult(null, phones.first())
                        phones.clear()
                    }
                } else {
                    // Bars are checked before phones. If both are confirmed in one callback, two
                    // separate messages are posted, the bar message first.
                    if (bars.size == barMatchesCount) {
                        postResult(bars.first(), null)
                        bars.clear()
                    }
                    if (phones.size == phoneMatchesCount) {
                        postResult(null, phones.first())
                        phones.clear()
                    }
                }

                // The OCR thread asks for the next one-shot frame through this flag. The request
                // goes through the handler, so isInterceptedPreview can still block it.
                if (needOnShotPreview) {
                    startOnShotPreview()
                }
            }
        })
        // Called after the thread exists, so the mode reaches it before start().
        setOcrScanModel(mode)
        mDyAiOcrThread!!.start()
    }

    override fun setBarOrientation(orientation: BarOrientation) {
        mDyAiOcrThread?.setBarOrientation(orientation)
    }

    /**
     * Example with matchesCount 3: A gives [A], A gives [A,A], B gives [B], then B and B give
     * [B,B,B], whose size 3 triggers a report. Any different value restarts the run, and the size
     * never exceeds matchesCount.
     */
    private fun resultMatchesAdd(
        result: String,
        sourceData: ArrayList<String>,
        matchesCount: Int
    ) {
        if (result.isEmpty()) {
            return
        }
        if (sourceData.contains(result)) {
            if (sourceData.size < matchesCount) {
                sourceData.add(result)
            }
        } else {
            sourceData.clear()
            sourceData.add(result)
        }
    }

    /**
     * 结果识别算法，实例：匹配两次123456，回调  bars = 1  phones =2
     * 那么就会回调两次，第一次 bars = 1  phones =2，第二次  bars= 0  phones =0
     * 禁止这种业务逻辑，要么回调bars = 1  phones  = 0，要么 phones = 2,注意顺序，先判断bars
     */
    private fun postResult(bar: String?, phone: String?) {
        // The bundle carries both keys even when one is null. The handler turns null into an empty
        // string.
        val message = Message.obtain()
        val bundle = Bundle()
        bundle.putString("phone", phone)
        bundle.putString("expressNo", bar)
        message.data = bundle
        processResultHandler.sendMessage(message)
    }



    /**
     * Bound to the main looper, so scanResultCallback and preview restarts run on the UI thread
     * whatever thread posts them.
     */
    private val processResultHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == PREVIEW_REFRESH_CODE) {
                if (isInterceptedPreview) return
                mDySurfaceView?.getCameraHelper()?.startOnShotPreview()
            } else {
                val data = msg.data
                val phone = data.getString("phone") ?: ""
                val expressNo = data.getString("expressNo") ?: ""
                mScanListener?.scanResultCallback(expressNo, phone)
            }
        }
    }

    /**
     * Callable from any thread because it only posts to the main handler.
     */
    fun startOnShotPreview() {
        processResultHandler.sendEmptyMessage(PREVIEW_REFRESH_CODE)
    }


    override fun setOcrScanModel(mode: Int) {
        currentScanMode = mode
        mDyAiOcrThread?.setModel(mode)
    }

    override fun onPreviewFrame(data: ByteArray?) {
        // Until the thread reports that it is initialized, each frame passes the preview rotation,
        // the preview size and the view size to the decoder. Without the view, the width and
        // height fall back to 0.
        if (mDyAiOcrThread != null && !mDyAiOcrThread!!.isFindViewInit()) {
            mDyAiOcrThread?.initDecoderSize(
                mDySurfaceView?.getCameraHelper()?.getPreDegrees(),
                mDySurfaceView?.getCameraHelper()?.getPreWidth(),
                mDySurfaceView?.getCameraHelper()?.getPreHeight(),
                mDySurfaceView?.width ?: 0,
                mDySurfaceView?.height ?: 0
            )
            // The rectangles are read from the listener at that moment, so it must already be set
            // by startShowFinderView.
            setTelRectArea(getTelDetectRect())
            setBarRectArea(mScanListener?.getBarDetectRect())
        }
        mDyAiOcrThread?.addReconizeData(data)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Forwards the new surface size so the thread can map detection areas to it.
        mDyAiOcrThread?.updateSurfaceSize(width, height)
    }

    fun setTelRectArea(telRect: Rect?) {
        mDyAiOcrThread?.setTelRectArea(telRect)
    }

    fun setBarRectArea(barRect: Rect?) {
        mDyAiOcrThread?.setBarRectArea(barRect)
    }

    override fun onFocusCallBack(focusType: Int, areaRect: Rect?) {}

    private fun getTelDetectRect(): Rect? {
        return mScanListener?.getTelDetectRect()
    }

    interface OnDyScanListener {
        fun getTelDetectRect(): Rect?
        fun getBarDetectRect(): Rect?
        fun scanResultCallback(expressNo: String, phoneNum: String)
        fun sdkInitResultCallBack(result: Boolean)
    }


    fun getCamera(): Camera? {
        return mDySurfaceView?.getCameraHelper()?.getCamera()
    }

    fun takePicture(onTakePicture: OnTakePicture) {
        // The shutter callback is empty and no raw callback is given. Preview is restarted in the
        // JPEG callback because the camera stops preview after a capture, and it restarts before
        // the bytes are handed on.
        getCamera()?.takePicture({

        }, null) { bs, camera ->
            camera?.startPreview()

            onTakePicture.onTakePicture(bs)
        }

    }

    interface OnTakePicture {
        fun onTakePicture(data: ByteArray)
    }

    fun openFlashlight() {
        mDySurfaceView?.getCameraHelper()?.openFlashlight()
    }

    fun closeFlashlight() {
        mDySurfaceView?.getCameraHelper()?.closeFlashlight()
    }


    fun setPhoneMatchesCount(count: Int = 1) {
        // Counts of zero or less are ignored and the previous value is kept.
        if (count <= 0) return
        phoneMatchesCount = count
    }

    fun setBarMatchesCount(count: Int = 1) {
        if (count <= 0) return
        barMatchesCount = count
    }

    fun getPreDegrees(): Int {
        return mDySurfaceView?.getCameraHelper()?.getPreDegrees() ?: 0
    }

    /**
     * A setter despite its name: it stores the flag that processResultHandler checks.
     */
    fun isInterceptedPreview(isInterceptedPreview: Boolean) {
        this.isInterceptedPreview = isInterceptedPreview
    }

    /**
     * 扫单判断检测区域和背景仓门图片百分比
     */
    fun setDetectBarPercentageByScreen(barPercentageByScreen:Float){
        mDyAiOcrThread?.setDetectBarPercentageByScreen(barPercentageByScreen)
    }
    /**
     *  是否开启二维码识别
     */
    fun setQRCodeEnable(qrCodeEnable: Boolean) {
        mDyAiOcrThread?.setQRCodeEnable(qrCodeEnable)
    }

}
