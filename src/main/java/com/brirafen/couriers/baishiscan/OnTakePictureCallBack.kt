package com.brirafen.couriers.baishiscan

import android.hardware.Camera

/**
 * takePicture回调
 *
 */
interface OnTakePictureCallBack {
    /**
     * 取景获取的数据
     *
     * @param data
     * 相机获取数据
     * @param camera
     * 当前相机
     */
    fun onPreviewFrame(data: ByteArray, camera: Camera)
}
