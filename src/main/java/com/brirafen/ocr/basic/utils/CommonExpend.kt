package com.brirafen.ocr.basic.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts a Double, Float or Int receiver from dip to pixels; other types give 0.
 *
 * @return the converted value
 */
fun Any.applyDimensionDIP(): Float {
    // Uses the system display metrics, not the resources of a particular activity.
    return applyDimension(TypedValue.COMPLEX_UNIT_DIP)
}

/**
 * Only Float, Int and Double convert; Long or any other type returns 0f. Double is narrowed to
 * Float first.
 */
fun Any.applyDimension(unit: Int): Float {
    return when (this) {
        is Float -> TypedValue
            .applyDimension(unit, this, Resources.getSystem().displayMetrics)

        is Int -> TypedValue
            .applyDimension(
                unit,
                this.toFloat(),
                Resources.getSystem().displayMetrics
            )

        is Double -> TypedValue
            .applyDimension(
                unit,
                this.toFloat(),
                Resources.getSystem().displayMetrics
            )

        else -> 0f
    }
}
