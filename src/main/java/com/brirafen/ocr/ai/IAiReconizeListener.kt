/*
 * Callback contract through which recognition results and SDK initialisation status reach callers.
 */
package com.brirafen.ocr.ai

interface IAiReconizeListener {
   
    fun onCommonRecognizeExp(needOnShotPreview: Boolean, expressNo: String?, phoneNum: String?)
    fun onSdkInitBack(result: Boolean)
}
