/*
 * Bundles preview frame size, rotation and the OpenCV crop rectangle together.
 */
package com.brirafen.ocr.bean

import org.opencv.core.Rect

class PreviewInfo(
    var preWidth: Int,      //预览图像宽度
    var preHeight: Int,    //预览图片高度
    var preDegrees: Int,    //预览旋转角度
    var findViewRect: Rect  //截图区域
) {

}
