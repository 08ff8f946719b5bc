package com.brirafen.ocr.base

import android.app.Application
import com.brirafen.dyscanner.BarOrientation
import com.brirafen.ocr.DyOcrView

/**
 * Mode values are the CommonValues constants 3 to 6. CommonValues also defines OCR_SDK_BD = 1 and
 * DECODER_SDK_GOOGLE = 2 as SDK types. licenseKey defaults to an empty string when no key is
 * passed.
 */
interface IDyOcr {

    /**
     *  设置条码方向
     *
     *  @param orientation  条码方向
     */
    fun setBarOrientation(orientation: BarOrientation)

    /**
     * 设置扫描模式
     *
     * @param mode 见 CommonValues：只扫条码 3，只扫字符 4，字符与条码都扫 5，字符或条码识别到一个即返回 6
     */
    fun setOcrScanModel(mode: Int)

    /**
     * 开始OCR扫描
     *
     * @param displayRotation    屏幕旋转角度
     * @param scanListener       扫描结果回调
     * @param sdkType            SDK类型
     * @param mApplication       上下文
     * @param mode               扫描模式
     * @param [licenseKey]       授权key，默认为空
     */
    fun startOcrScan(
        displayRotation: Int,
        scanListener: DyOcrView.OnDyScanListener,
        sdkType: Int,
        mApplication: Application,
        mode: Int,
        licenseKey: String = ""
    )

    /**
     * 显示取景框并开始扫描
     *
     * @param displayRotation   屏幕旋转角度
     * @param scanListener      扫描结果回调
     */
    fun startShowFinderView(displayRotation: Int, scanListener: DyOcrView.OnDyScanListener)

    /**
     * 释放View
     */
    fun releaseView()
}
