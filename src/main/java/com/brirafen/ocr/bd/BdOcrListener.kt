package com.brirafen.ocr.bd

interface BdOcrListener {

    /**
     * Reports whether initialization succeeded, with an accompanying message.
     */
    fun initDone(isSuccess: Boolean, msg: String)

    /**
     * 百度识别到的快递单.
     *
     * @param expressNo 识别到的快递单号
     * @param phoneNum 识别到的电话号码
     */
    fun onBdScanResultBack(expressNo: String?, phoneNum: String?)
}
