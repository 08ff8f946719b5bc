/*
 * Builds MaterialShapeDrawable backgrounds with uniformly rounded corners, tinted from a color
 * string, either filled or drawn as an outline.
 */
package com.brirafen.couriers.utils

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

object DrawableUtil {
    fun getColorDrawable(cornerSize: Float, color: String): Drawable {
        // Corner size is taken in dp here and converted to pixels through DensityUtil.dip2px;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val drawable = MaterialShapeDrawable(
                ShapeAppearanceModel.builder().
                setAllCorners(RoundedCornerTreatment()).
                setAllCornerSizes(DensityUtil.dip2px(cornerSize).toFloat())
                        .build())
        drawable.setTint(Color.parseColor(color))
        drawable.paintStyle = Paint.Style.FILL
        return drawable
    }

     fun getStrokeColorDrawable(
             cornerSize: Float,
             color: String,
             width:Int
    ): Drawable {
        // Unlike getColorDrawable, cornerSize is passed on unconverted, as is the stroke width, so
        // both are taken in pixels.
        val drawable = MaterialShapeDrawable(
                ShapeAppearanceModel.builder().
                setAllCorners(RoundedCornerTreatment()).
                setAllCornerSizes(cornerSize)
                        .build())
        drawable.setTint(Color.parseColor(color))
        drawable.paintStyle = Paint.Style.STROKE
        drawable.setStroke(width.toFloat(), Color.parseColor(color))
        return drawable
    }
}
