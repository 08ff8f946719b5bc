package com.brirafen.ocr.basic.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Float-only version of the same conversion, using system display metrics.
 */
fun applyDimension(value: Float, unit: Int): Float {
    val system: Resources? = Resources.getSystem()
    return TypedValue.applyDimension(unit, value, system?.displayMetrics)
}

/**
 * Function form of Any.applyDimensionDIP, for callers that pass the dip value.
 */
fun applyDimensionDIP(value: Any): Float = value.applyDimensionDIP()
