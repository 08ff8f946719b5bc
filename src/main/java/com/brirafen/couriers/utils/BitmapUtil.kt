/*
 * Fixes camera photo orientation and stamps a watermark onto bitmaps. loadBitmap reads the image
 * file's EXIF orientation and, for a pure rotation, passes the bitmap to rotaingImageView for a
 * rotated copy; buildWatermark draws the bitmap on a new canvas and writes the date and a label
 * over it. Both recycle the input once a new bitmap exists, so callers must keep only the returned
 * one.
 */
package com.brirafen.couriers.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import androidx.exifinterface.media.ExifInterface
import com.brirafen.ocr.basic.utils.applyDimension
import com.brirafen.ocr.basic.utils.applyDimensionDIP
import com.solbelix.framelibrary.utils.DateUtils

object BitmapUtil {
    fun loadBitmap(imgPath:String,bitmap: Bitmap):Bitmap{
        var degree=0
        // An unreadable path or a failed EXIF parse yields null, so the bitmap is returned as is.
        val exifInterface:ExifInterface?=try { ExifInterface(imgPath) }catch (e:Exception){ null }
        exifInterface?.let {
            // 读取图片中相机方向信息
            val ori = it.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            // Only the three rotation tags set an angle; normal, undefined, flipped or transposed
            // orientations leave degree at 0 and the bitmap comes back unchanged.
            when(ori){
                ExifInterface.ORIENTATION_ROTATE_90->degree=90
                ExifInterface.ORIENTATION_ROTATE_180->degree=180
                ExifInterface.ORIENTATION_ROTATE_270->degree=270
            }
            if (degree!=0) return rotaingImageView(degree.toFloat(), bitmap)
        }
        return bitmap
    }

    /**
     *
     * @param angle : 旋转角度
     * @param bitmap: 图片
     * @return : 新的图片
     */
    fun rotaingImageView(angle: Float, bitmap: Bitmap): Bitmap {
        var returnBitmap: Bitmap? = null
        val matrix = Matrix()
        matrix.postRotate(angle)
        returnBitmap = try {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            return bitmap
        }
        if (returnBitmap == null) {
            returnBitmap = bitmap
        }
        // createBitmap can hand back the source itself, for example at angle 0 on an immutable
        // bitmap, so the input is recycled only when a distinct copy was made.
        if (bitmap != returnBitmap) {
            bitmap.recycle()
        }
        return returnBitmap
    }


    /**
     * 生成水印图
     *
     * @param rawBitmap     原图位图
     * @return
     */
    fun buildWatermark(rawBitmap:Bitmap, text:String = ""): Bitmap {
        val bitmap = Bitmap.createBitmap(rawBitmap.width,rawBitmap.height, Bitmap.Config.ARGB_8888) //建立一个空的BItMap
        val canvas = Canvas(bitmap) //初始化画布绘制的图像到icon上
        val paint = Paint()
        /* 去锯齿 */paint.isAntiAlias = true
        paint.color = Color.YELLOW
        paint.style = Paint.Style.FILL //设置填充
        paint.strokeWidth = applyDimensionDIP(1f) //笔宽1dp
        paint.textSize = applyDimension(16f, 2)

        val date = DateUtils.getDate()
        val bounds = Rect()
        paint.getTextBounds(date, 0, date.length, bounds)
        canvas.drawBitmap(rawBitmap, 0f, 0f, null)
        val textX = 10f //文字坐标
        val textY = 20f
        canvas.drawText(DateUtils.getDate(), applyDimensionDIP(textX), applyDimensionDIP(textY), paint)
        paint.textSize = applyDimension(12f, 2)
        // The second line sits 25 dp down plus the height of the date's bounds measured at the
        // larger text size, so it does not overlap the date.
        canvas.drawText("示例快递员APP-$text", applyDimensionDIP(textX), applyDimensionDIP(25f) + bounds.bottom - bounds.top, paint)
        canvas.save()
        canvas.restore()
        rawBitmap.recycle()
        return bitmap
    }

}
