/*
 * Runs express-receipt OCR on a single shared instance and returns the first recognised phone
 * number through a BdOcrListener callback. The OCR must be set up first: bdOcrInit checks the
 * license and loads the models on its own thread, then reports back through initDone and sets
 * isOcrInited. The startAsyncReconize overloads accept a file path, a Bitmap or an NV21 preview
 * frame. Each one wraps its input in an MReconizeThread and queues it on a single-thread executor.
 * Each task takes the shared lock, runs the predictor, reports through onBdScanResultBack, then
 * frees its input.
 */
package com.brirafen.ocr.bd

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.Log
import com.baidu.vis.ocrexpressreceipt.ExpressReceiptResult
import com.baidu.vis.ocrexpressreceipt.Predictor
import com.baidu.vis.ocrexpressreceipt.SDKExceptions
import com.baidu.vis.unified.license.AndroidLicenser
import com.brirafen.ocr.bean.PreviewInfo
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

class DyOcrForBdManager {

    companion object {
        /**
         * Lazy SYNCHRONIZED creates the one instance under a lock, so callers on different threads
         * all get the same manager.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DyOcrForBdManager() }
    }

    /**
     * The executor is a single thread, so queued recognitions run one after another in the order
     * they were submitted; it is null before init and after release.
     */
    private var executor: ExecutorService? = null
    /**
     * When true, a recognition that decoded an image from a file path deletes that file
     * afterwards.
     */
    private var isDeleteCurrentImage = true
    private var mContext: Context? = null
    private var mBdOcrListener: BdOcrListener? = null
    /**
     * Recognition tasks take this lock with tryLock, so a task that finds it held gives up instead
     * of waiting.
     */
    private val lock = ReentrantLock()
    /**
     * This is set only after the models load successfully, and release never clears it.
     */
    var isOcrInited = false

    fun bdOcrInit(
        mContext: Context,
        licenseKey: String,
        mBdOcrListener: BdOcrListener?,
        isDeleteCurrentImage: Boolean = true
    ): Boolean {
        // The listener and the delete flag are replaced on every call, even when init has already
        // finished.
        this.isDeleteCurrentImage = isDeleteCurrentImage
        this.mBdOcrListener = mBdOcrListener

        // After release() a new executor is created here, so calling this again makes recognition
        // possible again.
        if (executor == null || executor?.isShutdown == true) {
            executor = Executors.newSingleThreadExecutor()
        }
        // The method returns true only when init is already done; otherwise the result arrives
        // later through initDone.
        if (isOcrInited) {
            return true
        }
        this.mContext = mContext

        // Licensing and model loading run on a separate thread, not on the executor, so this
        // method returns before they finish.
        Thread {
            try {
                AndroidLicenser.getInstance()
                    .authGetLocalInfo(mContext.applicationContext, Predictor.getAlgorithmId())
                // The license key is passed as both the first and the second key argument; if
                // authorisation fails, models are never loaded and isOcrInited stays false.
                if (AndroidLicenser.getInstance()
                        .authFromFile(
                            mContext.applicationContext,
                            licenseKey,
                            licenseKey,
                            true,
                            Predictor.getAlgorithmId()
                        ) != AndroidLicenser.ErrorCode.SUCCESS
                ) {
                    mBdOcrListener?.initDone(false, "鉴权失败")
                    return@Thread
                }

                // The predictor is set to overwrite model files that already exist before they are
                // loaded from the assets folder.
                Predictor.getInstance().isReWriteIfExist(true)
                val errorCode = Predictor.getInstance()
                    .initModelFromAssets(mContext, "ocrexpressreceipt_models", 2)
                if (errorCode != 0) {
                    mBdOcrListener?.initDone(true, "模型初始化失败")
                } else {
                    isOcrInited = true
                    mBdOcrListener?.initDone(true, "模型初始化成功")
                }
            } catch (e: SDKExceptions.MissingModleFileInAssetFolder) {
                e.printStackTrace()
                mBdOcrListener?.initDone(true, "模型文件不存在")

            } catch (e: SDKExceptions.NoSDCardPermission) {
                e.printStackTrace()
                mBdOcrListener?.initDone(true, "无SD卡权限")

            } catch (e: SDKExceptions.IlleagleCpuArch) {
                e.printStackTrace()
                mBdOcrListener?.initDone(true, "IlleagleCpuArch")
            } catch (e: Exception) {
                e.printStackTrace()
                mBdOcrListener?.initDone(true, "ocr初始化异常")
            }
        }.start()
        // A false return here means init is pending, not that it failed.
        return false
    }

    /**
     * This runs only the license step and never sets isOcrInited.
     */
    private fun bdOcrAuthInit(
        mContext: Context,
        mBdOcrListener: BdOcrListener?
    ): Boolean {
        this.mBdOcrListener = mBdOcrListener
        if (executor == null || executor?.isShutdown == true) {
            executor = Executors.newSingleThreadExecutor()
        }

        Thread {
            try {
                AndroidLicenser.getInstance()
                    .authGetLocalInfo(mContext.applicationContext, Predictor.getAlgorithmId())
                if (AndroidLicenser.getInstance()
                        .authFromFile(
                            mContext.applicationContext,
                            "YOUR_LICENSE_KEY",
                            "YOUR_LICENSE_KEY",
                            true,
                            Predictor.getAlgorithmId()
                        ) != AndroidLicenser.ErrorCode.SUCCESS
                ) {
                    mBdOcrListener?.initDone(false, "鉴权失败")
                    return@Thread
                }
                mBdOcrListener?.initDone(false, "鉴权成功")
            } catch (e: Exception) {
                mBdOcrListener?.initDone(true, "ocr初始化异常")
            }
        }.start()
        return false
    }

    /**
     * This runs only the model-loading step, with the same flag handling as bdOcrInit.
     */
    private fun bdOcrModeInit(
        mContext: Context,
        mBdOcrListener: BdOcrListener?
    ): Boolean {
        this.mBdOcrListener = mBdOcrListener
        if (executor == null || executor?.isShutdown == true) {
            executor = Executors.newSingleThreadExecutor()
        }

        Thread {
            try {
                val errorCode = Predictor.getInstance()
                    .initModelFromAssets(mContext, "ocrexpressreceipt_models", 2)
                if (errorCode != 0) {
                    mBdOcrListener?.initDone(true, "模型初始化失败")
                } else {
                    isOcrInited = true
                    mBdOcrListener?.initDone(true, "模型初始化成功")
                }
            } catch (e: Exception) {
                mBdOcrListener?.initDone(true, "ocr初始化异常")
            }
        }.start()
        return false
    }

    fun startAsyncReconize(
        etExpressNo: String?,
        filePath: String
    ) {
        // An empty path returns without any listener callback, unlike the other overloads.
        if (filePath.isEmpty()) {
            return
        }
        executor?.submit(
            MReconizeThread(
                etExpressNo,
                filePath
            )
        )
    }

    /**
     * On a null or recycled bitmap the listener hears an empty result at once; true only means the
     * bitmap passed this check.
     */
    fun startAsyncReconize(bitmap: Bitmap?, mRect: Rect?): Boolean {
        if (bitmap == null || bitmap.isRecycled) {
            mBdOcrListener?.onBdScanResultBack("", "")
            return false
        }
        executor?.submit(MReconizeThread(bitmap, mRect))
        return true
    }

    /**
     * The caller should not reuse the array, because the task drops its reference once recognition
     * finishes.
     */
    fun startAsyncReconize(reconizeData: ByteArray?, mPreviewInfo: PreviewInfo?): Boolean {
        if (reconizeData == null) {
            mBdOcrListener?.onBdScanResultBack("", "")
            return false
        }
        executor?.submit(MReconizeThread(reconizeData, mPreviewInfo))
        return true
    }

    /**
     * shutdownNow interrupts the running task and drops queued ones; because the listener is
     * nulled, pending tasks report nothing.
     */
    fun release() {
        executor?.shutdown()
        executor?.shutdownNow()
        executor = null;
        mBdOcrListener = null
    }

    /**
     * Each constructor fills one input source; run picks the bitmap first, then the NV21 bytes,
     * and only then the file path.
     */
    inner class MReconizeThread : Runnable {
        private var bitmap: Bitmap? = null
        private var mRect: Rect? = null
        private var bitmapFilePath: String? = null
        /**
         * The express number is echoed back in every callback; tasks built from a bitmap or bytes
         * report "".
         */
        private var etExpressNo: String? = ""

        private var reconizeData: ByteArray? = null
        private var mPreviewInfo: PreviewInfo? = null

        constructor(bitmap: Bitmap?, mRect: Rect?) {
            this.bitmap = bitmap
            this.mRect = mRect
        }

        constructor(
            etExpressNo: String?,
            bitmapFilePath: String?
        ) {
            this.etExpressNo = etExpressNo
            this.bitmapFilePath = bitmapFilePath
            // Only the file-path task gets this fixed rect; the byte task leaves mRect null.
            mRect = Rect(-1, -1, -1, 1)
        }

        constructor(reconizeData: ByteArray?, mPreviewInfo: PreviewInfo?) {
            this.reconizeData = reconizeData
            this.mPreviewInfo = mPreviewInfo
        }

        override fun run() {
            if (!isOcrInited) {
                Log.i("DyOcrForBdManager", "未初始化！")
                mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
                return
            }
            // Contention drops the frame with an empty result rather than queueing it behind the
            // current recognition.
            if (!lock.tryLock()) {
                Log.i("DyOcrForBdManager", "识别中")
                mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
                return
            }
            var file: File? = null
            // Every return inside this try still runs the finally, which releases the lock taken
            // above.
            try {
                var expressReceiptResult: ExpressReceiptResult? = null
                if (bitmap == null && reconizeData == null && bitmapFilePath.isNullOrEmpty()) {
                    mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
                    return
                }
                if (bitmap != null || reconizeData != null) {
                    bitmap?.let {
                        expressReceiptResult =
                            Predictor.getInstance().predict(mContext, it, mRect, 0, true)
                    } ?: run {
                        // NV21 bytes cannot be read without preview dimensions, so a missing
                        // PreviewInfo ends the task with an empty result.
                        if (mPreviewInfo == null) {
                            mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
                            return
                        }
                        // The frame is cropped to findViewRect inside a preWidth by preHeight
                        // buffer and treated as rotated right.
                        expressReceiptResult = Predictor.getInstance().predictStreamNV21(
                            mContext,
                            reconizeData,
                            mPreviewInfo!!.preWidth,
                            mPreviewInfo!!.preHeight,
                            mPreviewInfo!!.findViewRect.x,
                            mPreviewInfo!!.findViewRect.y,
                            mPreviewInfo!!.findViewRect.width,
                            mPreviewInfo!!.findViewRect.height,
                            Predictor.UIImageOrientation.UIImageOrientationRight,
                            true
                        )
                    }
                } else {
                    // file is assigned only on this branch, so only images loaded from a path can
                    // be deleted in finally.
                    file = File(bitmapFilePath ?: "")
                    if (!file.exists()) {
                        mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
                        return
                    }
                    bitmap = BitmapFactory.decodeFile(bitmapFilePath)
                    expressReceiptResult =
                        Predictor.getInstance().predict(mContext, bitmap, mRect, 0, false)
                }
                // Only the first entry counts; for example, phoneNumbers1 holding two numbers
                // reports just the first, and an empty list reports "".
                val number = if (expressReceiptResult != null && expressReceiptResult!!.phoneNumbers1.size > 0) {
                    expressReceiptResult!!.phoneNumbers1[0].result
                } else {
                    ""
                }
                if (number.isNotEmpty()) {
                    mBdOcrListener?.onBdScanResultBack(etExpressNo, number)
                } else {
                    mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
                }
            } catch (e: SDKExceptions.IlleagleLicense) {
                e.printStackTrace()
                mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
            } catch (e: SDKExceptions.NotInit) {
                e.printStackTrace()
                mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
            } catch (e: SDKExceptions.NV21BytesLengthNotMatch) {
                e.printStackTrace()
                mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
            } catch (e: SDKExceptions.RGBABytesLengthNotMatch) {
                e.printStackTrace()
                mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
            } catch (e: Exception) {
                e.printStackTrace()
                mBdOcrListener?.onBdScanResultBack(etExpressNo, "")
            } finally {
                // This recycles the caller's bitmap as well, so it must not be drawn after it is
                // submitted.
                if (bitmap != null && !bitmap!!.isRecycled) {
                    bitmap!!.recycle()
                }
                bitmap = null
                reconizeData = null
                if (isDeleteCurrentImage) {
                    file?.delete()
                }
                lock.unlock()
            }
        }
    }
}
