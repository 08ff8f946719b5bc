/*
 * Runs a background worker that takes the newest NV21 camera preview frame and, depending on the
 * recognition mode, sends it to a barcode decoder, to the Baidu OCR manager for phone-number
 * recognition, or to both. Callers push frames through addReconizeData into a one-slot queue, and
 * run blocks on that queue until releaseOcrThread enqueues a one-byte sentinel that ends the loop.
 * The barcode decoder is created only by initDecoderSize with a nonzero preview size, so that call
 * must come before decoding. The tel rect is scaled with the sizes known at the moment it is set.
 * Results from the decoder callbacks, the OCR listener and IRecogStatusListener all reach the
 * caller through IAiReconizeListener.onCommonRecognizeExp.
 */
package com.brirafen.ocr.ai

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import com.brirafen.dyscanner.BarOrientation
import com.brirafen.dyscanner.GoogleDecoder
import com.brirafen.ocr.basic.utils.LogUtil
import com.brirafen.ocr.bd.BdOcrListener
import com.brirafen.ocr.bd.DyOcrForBdManager
import com.brirafen.ocr.bean.PreviewInfo
import com.google.mlkit.vision.barcode.common.Barcode
import com.intsig.exp.sdk.IRecogStatusListener
import java.io.ByteArrayOutputStream
import java.util.concurrent.ArrayBlockingQueue
import java.util.regex.Pattern

class DyAiOcrThread(
        private val mApplication: Application,
        sdkType: Int,
        licenseKey: String,
        private var mIRecogListener: IAiReconizeListener?
) : Thread(), IRecogStatusListener {
    private val TAG = DyAiOcrThread::class.java.simpleName

    private var reconizeData: ByteArray? = null
    /**
     * The capacity of one means only the latest frame waits; addReconizeData drops any older frame
     * before adding a new one.
     */
    private var reconizeDataQueue = ArrayBlockingQueue<ByteArray>(1)
    /**
     * Cleared by releaseOcrThread; it stops the run loop and makes decoder callbacks drop late
     * results.
     */
    private var threadRunFlag = true
    private var previewWith = 0
    private var previewHeight = 0
    private var surfaceViewWith = 0
    private var surfaceViewHeight = 0
    
    /**
     * Ensures the barcode decoder is built at most once, even if initDecoderSize is called again
     * with new sizes.
     */
    private var deWoIsInit = false

    /**
     * 单号正则表达式判断
     */
    private val expressNoPattern = Pattern.compile("[A-Z0-9-]{1,38}\$")
    private var sdkType = 1
    private var bdLicenseKey = ""

    // 识别模式，取值 3~6
    @Volatile
    private var model = 3
    private var barPercentageByScreen = -1F
    /**
     * True once telRect has been rescaled in place to camera coordinates; setTelRectArea resets it
     * so a new rect is scaled again.
     */
    private var telScanRegionConvert = false

    private var degress = 0
    private var telRect: Rect? = null
    private var barRect: Rect? = null
    private var mPreviewInfo: PreviewInfo? = null

    private var googleDecoder: GoogleDecoder? = null

    init {
        this.sdkType = sdkType
        this.bdLicenseKey = licenseKey
        initSdkType()
    }

    private fun initSdkType() {
        // 1：百度 OCR
        if (sdkType == 1) {
            DyOcrForBdManager.instance.bdOcrInit(mApplication, bdLicenseKey, object : BdOcrListener {
                override fun initDone(isSuccess: Boolean, msg: String) {
                    Log.e(TAG, msg)
                    mIRecogListener?.onSdkInitBack(isSuccess)
                }

                override fun onBdScanResultBack(expressNo: String?, phoneNum: String?) {
                    // Modes 4 to 6 forward the phone number and every other mode sends an empty
                    // one; the express number is never passed on.
                    when (model) {
                        4, 5 -> mIRecogListener?.onCommonRecognizeExp(true, "", phoneNum)
                        6 -> mIRecogListener?.onCommonRecognizeExp(true, "", phoneNum)
                        
                        else -> mIRecogListener?.onCommonRecognizeExp(true, "", "")
                    }
                }
            })
        } else {
            Log.e(TAG, "不支持的 OCR 模式")
        }
    }

    private fun initBarDecoder(degress: Int, previewWith: Int, previewHeight: Int) {
        // A zero width or height, including one from a null argument in initDecoderSize, leaves
        // the decoder uncreated and barcode decoding silently skipped.
        if (!deWoIsInit && previewWith != 0 && previewHeight != 0) {
            deWoIsInit = true
            googleDecoder = GoogleDecoder(
                { list: MutableList<Barcode> ->
                    if (!threadRunFlag) return@GoogleDecoder
                    val value = if (!list.isNullOrEmpty()) {
                        list.first()?.displayValue
                    } else {
                        ""
                    }
                    // Reports the first barcode's displayValue, or an empty string if none;
                    // needOnShotPreview is false only in mode 6, where phone OCR still runs on the
                    // same frame.
                    mIRecogListener?.onCommonRecognizeExp(model != 6, if (value.isNullOrEmpty()) {
                        ""
                    } else {
                        value
                    }, "")
                }, {
            // A decoder failure is reported as an empty result.
            mIRecogListener?.onCommonRecognizeExp(model != 6, "", "")
        })
            googleDecoder?.init()
        }
    }

    fun initDecoderSize(
            degress: Int?, previewWith: Int?, previewHeight: Int?,
            surfaceViewWith: Int?, surfaceViewHeight: Int?
    ) {
        this.previewWith = previewWith ?: 0
        this.previewHeight = previewHeight ?: 0
        this.surfaceViewWith = surfaceViewWith ?: 0
        this.surfaceViewHeight = surfaceViewHeight ?: 0
        this.degress = degress ?: 0
        initBarDecoder(degress ?: 0, previewWith ?: 0, previewHeight ?: 0)
    }

    fun updateSurfaceSize(surfaceViewWith: Int, surfaceViewHeight: Int) {
        this.surfaceViewWith = surfaceViewWith
        this.surfaceViewHeight = surfaceViewHeight
    }

    fun setTelRectArea(telRect: Rect?) {
        this.telRect = telRect
        telScanRegionConvert = false
        setOCTelRect()
    }

    fun setBarRectArea(barRect: Rect?) {
        this.barRect = barRect
    }

    /**
     * Maps the on-screen rect into the rotated camera frame, whose width is previewHeight; e.g.
     * preview 1920x1080 on a 540x960 surface gives ratios 2 and 2, so left 100, top 200, size
     * 300x100 becomes 200, 400, 600x200.
     */
    private fun setOCTelRect() {
        telRect?.let {
            val scanWidth = it.width().toFloat()
            val scanHeight = it.height().toFloat()
            val scanLeft = it.left.toFloat()
            val scanTop = it.top.toFloat()
            val cameraWidth = previewHeight.toFloat()
            val cameraHeight = previewWith.toFloat()
            val cameraRatioWidth = cameraWidth / surfaceViewWith
            val cameraRatioHeight = cameraHeight / surfaceViewHeight
            val realScanWidth = (scanWidth * cameraRatioWidth).toInt()
            val realScanHeight = (scanHeight * cameraRatioHeight).toInt()
            val realScanLeft = (scanLeft * cameraRatioWidth).toInt()
            val realScanTop = (scanTop * cameraRatioHeight).toInt()
            val rect = org.opencv.core.Rect(
                    realScanLeft, realScanTop,
                    realScanWidth, realScanHeight
            )

            mPreviewInfo = PreviewInfo(
                    previewWith, previewHeight, degress, rect
            )
        }
    }

    fun isFindViewInit(): Boolean {
        // Becomes true only after the surface size is known and run has taken at least one frame.
        return surfaceViewWith > 0 && reconizeData != null
    }

    fun addReconizeData(reconizeData: ByteArray?) {
        //每次回调 清空队列 只放置最新数据进行识别
        if (reconizeDataQueue.size == 1) {
            reconizeDataQueue.clear()
        }
        if (reconizeData == null) return
        reconizeDataQueue.add(reconizeData)
    }

    fun setModel(model: Int) {
        // Values outside 3 to 6 are ignored and the previous mode stays active.
        if (model < 3 || model > 6) {
            Log.e(TAG, "非法的识别模式")
            return
        }
        this.model = model
    }

    override fun run() {
        while (threadRunFlag) {
            reconizeData = reconizeDataQueue.take()
            // The one-byte array offered by releaseOcrThread lands here and ends the thread.
            if (reconizeData == null || reconizeData!!.size <= 1) {
                break
            }
            // Mode 4 is phone only, mode 3 barcode only, and modes 5 and 6 run both on the same
            // frame.
            when (model) {
                4 -> {
                    processTel()
                }
                3 -> {
                    googleDecoder?.decode(reconizeData!!, previewWith, previewHeight, degress)
                }
                else -> {
                    googleDecoder?.decode(reconizeData!!, previewWith, previewHeight, degress)
                    processTel()
                }
            }

        }
    }

    /**
     * 单号和号码一起识别
     */
    private fun processTel() {
        if (telRect == null) {
            // Without a tel rect, an empty result is reported at once so the caller can keep
            // feeding frames.
            mIRecogListener?.onCommonRecognizeExp(true, "", "")
        } else {
            if (sdkType == 1) {
                // May return null, in which case processBitmap is null too.
                val bitmap = getYUVBitmap(reconizeData, previewWith, previewHeight)
                val matrix = Matrix()
                matrix.postScale(-1F, 1F)
                matrix.setRotate(degress.toFloat())
                val processBitmap = bitmap?.let { Bitmap.createBitmap(it, 0, 0, previewWith, previewHeight, matrix, true) }
                // Scales telRect by left, top, right and bottom on the first frame only; e.g.
                // ratio 2 turns (100, 200, 400, 300) into (200, 400, 800, 600).
                if (!telScanRegionConvert) {
                    //调整扫码区域
                    val cameraWidth = previewHeight.toFloat()
                    val cameraHeight = previewWith.toFloat()
                    val cameraRatioWidth = cameraWidth / surfaceViewWith
                    val cameraRatioHeight = cameraHeight / surfaceViewHeight
                    telRect?.let {
                        telRect = Rect(
                                (it.left * cameraRatioWidth).toInt(),
                                (it.top * cameraRatioHeight).toInt(),
                                (it.right * cameraRatioWidth).toInt(),
                                (it.bottom * cameraRatioHeight).toInt()
                        )
                        telScanRegionConvert = true
                    }
                }
                // Two recognitions are started per frame: one on the bitmap with telRect, one on
                // the raw bytes with the preview info built by setOCTelRect.
                DyOcrForBdManager.instance.startAsyncReconize(processBitmap, telRect)
                mPreviewInfo?.let {
                    reconizeData?.apply {
                        DyOcrForBdManager.instance.startAsyncReconize(this, it)
                    }
                }
            }
        }
    }

    override fun onRecognizeError(result: Int) {
        // Every mode reports an empty result with needOnShotPreview true.
        when (model) {
            4 -> {
                mIRecogListener?.onCommonRecognizeExp(true, "", "")
            }
            6 -> {
                mIRecogListener?.onCommonRecognizeExp(true, "", "")
            }
            else -> {
                mIRecogListener?.onCommonRecognizeExp(true, "", "")

            }
        }
    }

    override fun onRecognizeExp(value: String?, type: Int) {
        var phoneNo: String? = value
        // Mode 4 forwards the value whatever its type; mode 6 forwards it only for type 1 and
        // otherwise sends null; other modes send an empty phone number.
        when (model) {
            4 -> {
                if (type == 1) {
                    LogUtil.e("${Thread.currentThread().name}-扫描结果", "手机号：$value")
                }
                mIRecogListener?.onCommonRecognizeExp(true, "", phoneNo)
            }
            6 -> {
                if (type == 1) {
                    LogUtil.e("${Thread.currentThread().name}-扫描结果", "手机号：$value")
                } else {
                    phoneNo = null
                }
                mIRecogListener?.onCommonRecognizeExp(true, "", phoneNo)
            }
            else -> {

                mIRecogListener?.onCommonRecognizeExp(true, "", "")

            }
        }
    }


    fun releaseOcrThread() {
        // The listener is cleared first so that callbacks racing with release report nothing.
        mIRecogListener = null
        threadRunFlag = false
        // The queue is emptied before the sentinel is offered so the offer cannot fail on a full
        // slot and the blocked take in run wakes up.
        if (reconizeDataQueue.size > 0) {
            reconizeDataQueue.clear()
        }
        reconizeDataQueue.offer(byteArrayOf(0))
        telRect = null
        DyOcrForBdManager.instance.release()
    }

    /**
     * Converts the frame to a JPEG at quality 80 and decodes that back to a Bitmap; any exception
     * yields null.
     */
    private fun getYUVBitmap(data: ByteArray?, width: Int, height: Int): Bitmap? {
        try {
            val image = YuvImage(data, ImageFormat.NV21, width, height, null)
            val baos = ByteArrayOutputStream()
            image.compressToJpeg(Rect(0, 0, width, height), 80, baos)

            val jdata = baos.toByteArray()

            val bitmap = BitmapFactory.decodeByteArray(jdata, 0, jdata.size)
            baos.close()
            return bitmap
        } catch (e: Exception) {
        }
        return null
    }


    /**
     * 判断单号是否是正确
     * @param expressNo 单号
     */
    private fun matchExpressNo(expressNo: String?): Boolean {
        if (expressNo.isNullOrEmpty()) return false
        // matches() needs the whole string to be 1 to 38 uppercase letters, digits or hyphens.
        if (expressNoPattern.matcher(expressNo).matches()) {
            return true
        } else {
            return false
        }
    }

    fun setDetectBarPercentageByScreen(barPercentageByScreen: Float) {
        this.barPercentageByScreen = barPercentageByScreen
    }

    fun setBarOrientation(orientation: BarOrientation) {
    }

    fun setQRCodeEnable(qrCodeEnable: Boolean) {
        // This has no effect until initDecoderSize has created the decoder.
        googleDecoder?.setQRCodeEnable(qrCodeEnable)
    }

}
