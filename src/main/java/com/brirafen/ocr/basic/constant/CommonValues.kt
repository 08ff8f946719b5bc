/*
 * Holds integer codes for scan modes (3 to 6) and for choosing the OCR or decoder SDK.
 */
package com.brirafen.ocr.basic.constant

object CommonValues {

    const val BAR_ONLY = 3

    const val TEL_ONLY = 4

    const val BAR_AND_TEL = 5

    const val BAR_OR_TEL = 6

    /**
     * 百度
     */
    const val OCR_SDK_BD = 1

    /**
     * Google
     */
    const val DECODER_SDK_GOOGLE = 2

}
