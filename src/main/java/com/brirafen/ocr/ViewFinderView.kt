/*
 * Draws a camera scan overlay: a dimmed background everywhere except a rectangular scan window, a
 * stroked frame around that window, optional text above it, corner marks and an animated scan
 * line. The XML attributes are read once in init and set colors, margins and sizes. onMeasure
 * turns them into the window rectangle telScanRegion and the clip shapes, and onDraw paints from
 * those. The scan line animator is created lazily on the first draw that has the line enabled, and
 * its listener writes drawLineY and requests redraws. Detaching recycles the line bitmap and drops
 * the animator.
 */
package com.brirafen.ocr

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.drawable.toBitmap

import com.brirafen.dyocrlib.R
import com.brirafen.ocr.basic.utils.applyDimensionDIP

class ViewFinderView : View {

    /**
     * When set and not recycled, the scan line is drawn as this bitmap stretched into lineRect
     * instead of a colored line; it is recycled in onDetachedFromWindow.
     */
    private var bitmapLine: Bitmap? = null
    private var onlyBarCode: Boolean = false
    /**
     * Holds the XML scan line drawable only until initLineBitmap converts it, after which it is
     * set back to null.
     */
    private var drawableLine: Drawable? = null
    /**
     * Null means no animation has been built yet; onDraw builds and starts it on demand.
     */
    private var animator: ValueAnimator? = null
    /**
     * 当前的Y坐标。用于绘制扫描线的开始位置
     */
    private var drawLineY: Int = 0

    /**
     * The other two constructors chain into this one, so init runs exactly once whichever
     * constructor inflates the view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)

    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 小屏幕
     */
    private var hhModel: Boolean = false

    /**
     * This takes effect only at the next measure pass, where the window height becomes
     * defaultHHScanHeight unless onlyBarCode is set.
     */
    fun setSmallModel() {
        hhModel = true
    }

    /**
     * 背景色
     */
    private var bgColor: Int = Color.parseColor("#66666666")

    /**
     * 扫描框颜色
     */
    private var outSideColor: Int = Color.parseColor("#00B8D4")

    /**
     * 顶部文字内容
     */
    private var topText: String = ""

    /**
     * 顶部文字颜色
     */
    private var topTextColor: Int = Color.parseColor("#FFFFFF")

    /**
     * 顶部文字字体大小
     */
    private var topTextSize: Float = 16f

    private var paint: Paint = Paint()

    /**
     * Both clip shapes are rebuilt in onMeasure from telScanRegion, and onDraw uses the path to
     * keep the window out of the background fill.
     */
    private var mClipPath: Path = Path()
    private var mClipRect: RectF = RectF()

    /**
     * 二维码扫描区域
     */
    val telScanRegion: Rect = Rect()

    /**
     * 扫描框线宽度
     */
    private var wireframeWidth: Float = 4f

    /**
     * 扫描框距离顶部的距离
     */
    private var topMargin: Float = 50f

    /**
     * 扫描框左右偏移量
     */
    private var leftMargin: Float = 20f
    private var rightMargin: Float = 20f

    /**
     * 扫描框高度
     */
    private var wireframeScopeHeight: Float = 200f

    /**
     * 扫描框高度是否为相对父布局竖直居中
     */
    private var wireframeScopeCenterInParent: Boolean = false

    /**
     * Window height used in small mode, converted from dip to pixels once at construction.
     */
    private var defaultHHScanHeight: Float = applyDimensionDIP(60)

    private var scanLineColor: Int = Color.WHITE

    /**
     * 标志点距离边角的长度
     */
    private var cornalMarkLen: Float = applyDimensionDIP(10f)

    private var isEnableScanLine: Boolean = false
    private var markPaint: Paint? = null
    private var isDrawMark: Boolean = false

    /**
     * 扫码线的高度
     */
    private var scanLineHeight: Float = applyDimensionDIP(1f)

    /**
     * 扫码线的动画时间
     */
    private var scanLineAnimatorDuration = 1500

    private fun init(attrs: AttributeSet?) {

        // The typed array must be released by the recycle call further down once every attribute
        // has been read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ViewFinderView)
        //顶部文字
        topText = attributes.getString(R.styleable.ViewFinderView_topText) ?: ""
        topTextColor = attributes.getInt(R.styleable.ViewFinderView_topTextColor, topTextColor)
        topTextSize = attributes.getDimension(R.styleable.ViewFinderView_topTextSize, topTextSize)
        //背景色
        bgColor = attributes.getInt(R.styleable.ViewFinderView_outBackgroundColor, bgColor)

        //扫描框颜色
        outSideColor = attributes.getInt(R.styleable.ViewFinderView_wireframeColor, outSideColor)
        //扫描框线宽度
        wireframeWidth = attributes.getDimension(R.styleable.ViewFinderView_wireframeWidth, wireframeWidth)
        //扫描框距离顶部的距离
        topMargin = attributes.getDimension(R.styleable.ViewFinderView_topMargin, topMargin)
        //扫描框左右偏移量
        leftMargin = attributes.getDimension(R.styleable.ViewFinderView_leftMargin, leftMargin)
        rightMargin = attributes.getDimension(R.styleable.ViewFinderView_rightMargin, rightMargin)
        //扫描框高度
        wireframeScopeHeight =
            attributes.getDimension(R.styleable.ViewFinderView_wireframeScopeHeight, wireframeScopeHeight)
        //扫描框高度是否为相对父布局竖直居中
        wireframeScopeCenterInParent = attributes.getBoolean(
            R.styleable.ViewFinderView_wireframeScopeCenterInParent,
            wireframeScopeCenterInParent
        )

        //是否只绘制条形码区域
        onlyBarCode = attributes.getBoolean(R.styleable.ViewFinderView_onlyBarCode, onlyBarCode)

        /*
        * 下面的是扫描线的属性
        * */
        isEnableScanLine = attributes.getBoolean(R.styleable.ViewFinderView_isEnableScanLine, false)
        // scanLineSource may hold a color or a drawable; when reading it as a color throws, it is
        // read as a drawable and turned into bitmapLine. With no value set, the line uses the
        // frame color.
        try {
            scanLineColor = attributes.getColor(R.styleable.ViewFinderView_scanLineSource, outSideColor)
        } catch (e: Exception) {
            drawableLine = attributes.getDrawable(R.styleable.ViewFinderView_scanLineSource)
            initLineBitmap()
        }


        // Corner marks are on by default, and the animation cycle defaults to 1500 ms.
        isDrawMark = attributes.getBoolean(R.styleable.ViewFinderView_isDrawMark, true)
        scanLineAnimatorDuration = attributes.getInteger(R.styleable.ViewFinderView_scanLineAnimatorDuration, 1500)

        attributes.recycle()

        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
        paint.textSize = topTextSize

        // The mark paint copies outSideColor only here, and its later stroke width of 4 dip
        // replaces the 10 set just above.
        markPaint = Paint().apply {
            textSize = 35f
            strokeWidth = 10f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
            strokeWidth = applyDimensionDIP(4)
            color = outSideColor
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: a width of 1080 with margins of 20 gives left 20 and right 1060. With a height
        // of 1920 and a scope height of 200, centering gives top 860 and bottom 1060; otherwise
        // top is 50 and bottom is 250.
        telScanRegion.left = leftMargin.toInt()
        telScanRegion.right = (measuredWidth - rightMargin).toInt()

        telScanRegion.top = (if (wireframeScopeCenterInParent) (measuredHeight - wireframeScopeHeight) / 2 else topMargin).toInt()
        telScanRegion.bottom =
            (if (wireframeScopeCenterInParent) (measuredHeight + wireframeScopeHeight) / 2 else telScanRegion.top + wireframeScopeHeight).toInt()

        // In small mode the height shrinks around the same center. With center 960 and 60 dip at
        // density 3 (180 px), top becomes 870 and bottom 1050.
        if (!onlyBarCode && hhModel) {
            val centerY = telScanRegion.centerY().toFloat()
            telScanRegion.top = (centerY - defaultHHScanHeight / 2).toInt()
            telScanRegion.bottom = (centerY + defaultHHScanHeight / 2).toInt()
        }

        // lineRect keeps the window's horizontal bounds; its top and bottom are overwritten on
        // every frame that draws the bitmap line.
        lineRect.left = telScanRegion.left
        lineRect.right = telScanRegion.right
        lineRect.top = telScanRegion.top
        lineRect.bottom = telScanRegion.bottom

        mClipRect.set(telScanRegion)
        mClipPath.reset()
        // A corner radius of 0 makes the path a plain rectangle.
        mClipPath.addRoundRect(mClipRect, 0f, 0f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTelScanRegion(canvas)
    }

    /**
     * 绘制二维码区域
     */
    private fun drawTelScanRegion(canvas: Canvas?) {

        canvas?.save()

        //只在扫描框以外的区域绘制背景色
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            // Both branches exclude the window from the clip, so the fill below covers only the
            // surrounding area.
            canvas?.clipOutPath(mClipPath);

        } else {
            canvas?.clipPath(mClipPath, Region.Op.DIFFERENCE)
        }

        canvas?.drawColor(bgColor)
        canvas?.drawRoundRect(mClipRect, 0f, 0f, paint)

        // Restoring the clip here lets the frame, text and marks draw over the window edges.
        canvas?.restore()

        //绘制扫描框边框
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = wireframeWidth
        paint.color = outSideColor
        canvas?.drawRect(mClipRect, paint)


        //绘制顶部文字
        if (!TextUtils.isEmpty(topText)) {
            paint.style = Paint.Style.FILL
            paint.color = topTextColor
            paint.strokeWidth = 1f
            // The text is centered horizontally by the CENTER alignment set in init, with its
            // baseline 15 px above the window top.
            canvas?.drawText(
                topText,
                (measuredWidth / 2).toFloat(),
                mClipRect.top - 15,
                paint
            )
        }
        //绘制标志点
        if (isDrawMark) {
            drawMarkArea(telScanRegion, canvas)
        }
        //绘制扫描线
        if (isEnableScanLine) {
            // This first pass only starts the animator; the line appears on the frames its updates
            // trigger.
            if (animator == null) {
                startLineAnimator()
            } else {
                if (bitmapLine != null && bitmapLine?.isRecycled == false) {
                    // The bitmap is squeezed into a 5 px band starting at drawLineY and stretched
                    // to the window width.
                    lineRect.top = drawLineY
                    lineRect.bottom = drawLineY + 5
                    canvas?.drawBitmap(bitmapLine!!, null, lineRect, markPaint)
                } else {
                    paint.style = Paint.Style.FILL
                    paint.color = scanLineColor
                    paint.strokeWidth = scanLineHeight
                    canvas?.drawLine(
                        telScanRegion.left.toFloat(),
                        drawLineY.toFloat(),
                        telScanRegion.right.toFloat(),
                        drawLineY + applyDimensionDIP(1f),
                        paint
                    )
                }
            }
        }
    }

    /**
     * 设置文字
     */
    fun setTopText(content: String) {
        topText = content
        invalidate()
    }

    /**
     * 绘制拐角标志
     */
    private fun drawMarkArea(rect: Rect, canvas: Canvas?) {
        // Each corner gets two segments of length cornalMarkLen running from the corner point
        // inward along the two edges that meet there.
        markPaint?.run {
            canvas?.drawLine(
                rect.left.toFloat(),
                rect.top.toFloat(),
                rect.left + cornalMarkLen,
                rect.top.toFloat(),
                markPaint!!
            )
            canvas?.drawLine(
                rect.left.toFloat(),
                rect.top.toFloat(),
                rect.left.toFloat(),
                rect.top + cornalMarkLen,
                markPaint!!
            )

            canvas?.drawLine(
                rect.right.toFloat(),
                rect.top.toFloat(),
                rect.right - cornalMarkLen,
                rect.top.toFloat(),
                markPaint!!
            )
            canvas?.drawLine(
                rect.right.toFloat(),
                rect.top.toFloat(),
                rect.right.toFloat(),
                rect.top + cornalMarkLen,
                markPaint!!
            )

            canvas?.drawLine(
                rect.left.toFloat(),
                rect.bottom.toFloat(),
                rect.left + cornalMarkLen,
                rect.bottom.toFloat(),
                markPaint!!
            )
            canvas?.drawLine(
                rect.left.toFloat(),
                rect.bottom.toFloat(),
                rect.left.toFloat(),
                rect.bottom - cornalMarkLen,
                markPaint!!
            )

            canvas?.drawLine(
                rect.right.toFloat(),
                rect.bottom.toFloat(),
                rect.right - cornalMarkLen,
                rect.bottom.toFloat(),
                markPaint!!
            )
            canvas?.drawLine(
                rect.right.toFloat(),
                rect.bottom.toFloat(),
                rect.right.toFloat(),
                rect.bottom - cornalMarkLen,
                markPaint!!
            )
        }
    }

    /**
     * The range is taken from telScanRegion when the animator is built, so a later re-measure does
     * not move it until the animator is dropped and rebuilt. With the default repeat mode, each
     * cycle starts again at the top.
     */
    private fun startLineAnimator() {
        if (animator == null) {
            //扫描线在扫描框内上下往复移动
            animator = ValueAnimator.ofInt(
                telScanRegion.top + scanLineHeight.toInt(),
                telScanRegion.bottom - scanLineHeight.toInt()
            ).apply {
                addUpdateListener {
                    drawLineY = it.animatedValue as Int
                    // postInvalidate lets the update listener request a redraw, and each redraw
                    // reads the new drawLineY.
                    postInvalidate()
                }
            }

            animator?.duration = scanLineAnimatorDuration.toLong()
            animator?.repeatCount = ValueAnimator.INFINITE
        }
        // This guard stops a second start call from restarting an animation that is already
        // running.
        if (animator?.isRunning == false) {
            animator?.start()
        }
    }

    fun setEnableScanLine(isEnableScanLine: Boolean) {
        this.isEnableScanLine = isEnableScanLine
        // Enabling only requests a draw, and onDraw starts the animator. Disabling drops the
        // animator, so enabling again builds a new one from the current window bounds.
        if (isEnableScanLine) {
            postInvalidate()
        } else {
            animator?.cancel()
            animator = null
        }
    }

    fun setScanLineColor(scanLineColor: Int) {
        // No redraw is requested; the new color shows on the next frame, which comes with the next
        // animator update while the line is running.
        this.scanLineColor = scanLineColor
    }

    /**
     * 设置扫描线
     */
    fun setScanLineBitmap(bitmap: Bitmap) {
        // The view recycles this bitmap when it is detached, so the caller should not keep using
        // it afterwards.
        this.bitmapLine = bitmap
    }

    /**
     * 设置扫描线
     */
    fun setScanLineBitmap(drawableId: Int) {
        try {
            // decodeResource returns null for resources it cannot decode as a bitmap, which leaves
            // the colored line in use.
            this.bitmapLine = BitmapFactory.decodeResource(resources, drawableId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 将xml中设置的扫描线drawable转为bitmap，drawableLine 为 null 时 bitmapLine 也为 null
     */
    private fun initLineBitmap() {
        // An existing usable bitmap is kept, and the drawable is consumed only when a conversion
        // is attempted.
        if (bitmapLine == null || bitmapLine?.isRecycled == true) {
            bitmapLine =
                drawableLine?.toBitmap()
            drawableLine = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, a reattached view draws the colored line, because the bitmap is gone. The
        // animator is rebuilt on the first draw that has the line enabled.
        if (bitmapLine != null && bitmapLine?.isRecycled == false) {
            bitmapLine?.recycle()
        }
        bitmapLine = null
        drawableLine = null
        animator?.cancel()
        animator = null
    }

    /**
     * Destination rectangle for the bitmap scan line. Its horizontal bounds come from onMeasure
     * and its vertical bounds from drawLineY on each frame.
     */
    private var lineRect: Rect = Rect()
}
