/*
 * Holds the top, height and margin of a scan area as floats.
 */
package com.brirafen.ocr.bean

data class ScanRegions(
    var scanTop:Float=0f,
    var scanHeight:Float=-1f,
    var margin:Float=0f
)
