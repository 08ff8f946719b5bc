/*
 * Draws a camera overlay with viewfinder corner marks in one of three modes, plus a yellow marker
 * for a tapped focus area. onMeasure, and each mode or margin change, recompute telRect (the
 * frame) and barRect (the whole scan area), which onDraw and the two getters then read. A Handler
 * on the main looper drives the blinking centre line of mode 0 through mUiRunnable and clears the
 * focus marker after 3 seconds. telRect and barRect are lateinit, so the getters throw until the
 * first measure pass or setter call has run.
 */
package com.brirafen.ocr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.brirafen.dyocrlib.R
import com.brirafen.ocr.base.IBaseView
import com.brirafen.ocr.basic.utils.applyDimensionDIP

/**
 *
 * 用户完成一次聚焦操作后显示聚焦区域，在3S后聚焦区域被取消，如果想继续聚焦，则需要再一次触发聚焦行为
 *
 *
 */
class FinderView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    //寻卡（用户扫脸等模式） 聚焦 二维码 0,1,2
    private var findMode: Int,
) : View(context, attrs, defStyle), IBaseView {
    /**
     * One Paint is shared by every drawing branch, so each branch sets its own stroke width and
     * colour before drawing rather than relying on what the last branch left.
     */
    private var mPaint: Paint? = null
    private var findLineStatus = false//扫描线绘制状态


    private var bottomMarginPercent: Float = 2f//底部间距 2%
    private var topMarginPercent: Float = 0f//顶部间距
    private var isFocusing = false //是否处于聚焦状态
    private var showStatus = false

    private var findHeight: Float = 0f
    private var marginHeight: Float = 0f
    private var bottomMarginHeight: Float = 0f
    private var topMarginHeight: Float = 0f
    /**
     * Divides the free vertical space to place the frame; the default 2 puts it halfway down the
     * area above the bottom margin.
     */
    private var scanLinePosition = 2//取景框纵向位置的除数

    /**
     * Length in raw pixels of each arm of a corner mark.
     */
    private var cornalMarkLen: Float = 20f
    /**
     * Horizontal inset of both rects from the view edges, in raw pixels.
     */
    private var cornalMargin: Float = 20f

    private lateinit var telRect: Rect
    private lateinit var barRect: Rect

    private var areaRect: Rect? = null

    private var themeColor = Color.RED

    internal var mHandler: Handler? = null
    /**
     * Gates both the mode 0 drawing and the blink loop; clearing it makes mUiRunnable stop at its
     * next run.
     */
    internal var isShowFindView = false

    /**
     * With no mode given, the view starts in mode 0, the card and face mode.
     */
    constructor(context: Context) : this(context, 0)

    constructor(context: Context, findMode: Int) : this(context, null, findMode)

    constructor(context: Context, attrs: AttributeSet?, findMode: Int) : this(context, attrs, 0, findMode)

    /**
     * The paint and handler are built here, before any draw or showFindView call can use them.
     */
    init {
        init(context)
        if (attrs != null) {
            retrieveAttributes(context, attrs)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureFindViewSize(measuredWidth, measuredHeight)
    }

    private fun measureFindViewSize(widthMeasure: Int, heightMeasure: Int) {
        // Modes 0 and 2 use a fixed 60 dp strip; mode 1 uses a quarter of the width, for example
        // 1080 px wide gives 270 px.
        findHeight = if (findMode == 0 || findMode == 2) {
            60f.applyDimensionDIP()
        } else {
            (widthMeasure / 4).toFloat()
        }
        bottomMarginHeight = heightMeasure * bottomMarginPercent / 100
        topMarginHeight = heightMeasure * topMarginPercent / 100

        // Example: height 1920, bottom 2% gives 38.4, top 0 and findHeight 270, so (1920 - 38.4 -
        // 270) / 2 = 805.8. telRect then spans y 805 to 1075 after truncating to Int.
        marginHeight = (heightMeasure - bottomMarginHeight - findHeight + topMarginHeight) / scanLinePosition
        telRect = Rect(
            cornalMargin.toInt(),
            (marginHeight).toInt(),
            (widthMeasure - cornalMargin).toInt(),
            (marginHeight + findHeight).toInt()
        )

        // barRect covers everything between the top and bottom margins, inset by cornalMargin on
        // all four sides.
        barRect = Rect(
            (cornalMargin).toInt(),
            topMarginHeight.toInt() + cornalMargin.toInt(),
            (widthMeasure - cornalMargin).toInt(),
            (heightMeasure - cornalMargin - bottomMarginHeight).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (findMode) {
            //聚焦
            1 -> {
                //像素
                mPaint?.setStrokeWidth(8f)
                // Mode 1 always draws its frame and a fixed centre line, with no blinking.
                mPaint?.setColor(resources.getColor(R.color.blue))
                // 绘制定位取景框
                drawCornalArea(telRect, canvas)
                mPaint?.let {
                    it.setStrokeWidth(5f)
                    it.setColor(resources.getColor(R.color.blue))
                    canvas?.drawLine(cornalMargin, marginHeight + findHeight / 2, width - cornalMargin, marginHeight + findHeight / 2, it)
                }
            }
            //二维码
            2 -> {
                // Mode 2 only sets the paint; no frame is drawn for it.
                mPaint?.setStrokeWidth(8f)
                mPaint?.setColor(resources.getColor(R.color.green))
            }
            //寻卡、寻脸
            0 -> {
                mPaint?.setStrokeWidth(8f)
                mPaint?.setColor(resources.getColor(R.color.green))
                // In mode 0 the frame appears only while the blink loop is active, so after
                // releaseFindView the next draw shows nothing.
                if (isShowFindView) {
                    drawFinderArea(canvas)
                }
            }
        }
        //聚焦区域
        if (areaRect != null) {
            //像素
            mPaint?.setStrokeWidth(3f)
            mPaint?.setColor(Color.YELLOW)
            drawCornalArea(areaRect!!, canvas)
        }
    }

    private fun drawFinderArea(canvas: Canvas?) {
        mPaint?.let { paint ->
            paint.strokeWidth = 5f //像素
            paint.color = resources.getColor(R.color.blue)
            // 绘制四角标记
            drawCornalArea(telRect, canvas)
            //画出取景框中央移动横线
            if (findLineStatus) {
                canvas?.drawLine(
                    cornalMargin,
                    findHeight / 2 + marginHeight,
                    width - cornalMargin,
                    findHeight / 2 + marginHeight,
                    paint
                )
            }
        }
    }

    private fun drawCornalArea(rect: Rect, cavans: Canvas?) {
        // Draws eight lines, two arms per corner, each pointing inward along the rect's edges;
        // nothing is drawn if the canvas or paint is null.
        if (null != cavans && null != mPaint) {
            val left = rect.left.toFloat()
            val top = rect.top.toFloat()
            val right = rect.right.toFloat()
            val bottom = rect.bottom.toFloat()

            cavans.drawLine(left, top, left + cornalMarkLen, top, mPaint!!)//左上角横
            cavans.drawLine(left, top, left, top + cornalMarkLen, mPaint!!)//左上角竖

            cavans.drawLine(right, top, right - cornalMarkLen, top, mPaint!!)//右上角横
            cavans.drawLine(right, top, right, top + cornalMarkLen, mPaint!!)//右上角竖

            cavans.drawLine(left, bottom, left + cornalMarkLen, bottom, mPaint!!)//左下角横
            cavans.drawLine(left, bottom, left, bottom - cornalMarkLen, mPaint!!)//左下角竖

            cavans.drawLine(right, bottom, right - cornalMarkLen, bottom, mPaint!!)//右下角横
            cavans.drawLine(right, bottom, right, bottom - cornalMarkLen, mPaint!!)//右下角竖
        }
    }

    override fun init(context: Context) {
        mPaint = Paint()
        mPaint!!.textSize = 35f
        mPaint!!.strokeWidth = 10f
        mPaint!!.strokeCap = Paint.Cap.ROUND
        mPaint!!.strokeJoin = Paint.Join.ROUND
        mPaint!!.color = Color.GREEN
        mPaint!!.isAntiAlias = true
        // The main looper makes the delayed blink and focus callbacks run on the UI thread, where
        // invalidate may be called.
        mHandler = Handler(Looper.getMainLooper())
    }

    private var mUiRunnable = object : Runnable {
        override fun run() {
            if (!isShowFindView) {
                return
            }
            findLineStatus = !findLineStatus
            invalidate()
            // The line stays visible for 1000 ms and hidden for 300 ms. The first run after
            // showFindView(0) flips true to false, so the loop opens with a 300 ms gap.
            mHandler?.postDelayed(this, if (findLineStatus) 1000 else 300)
        }
    }

    /**
     * 显示的取景框种类
     * 0：寻卡、1：聚焦、2：二维码
     */
    fun showFindView(findMode: Int) {
        this.findMode = findMode
        when (findMode) {
            1 -> {
                // Leaving mode 0 this way ends the blink loop the next time it runs, because
                // mUiRunnable returns early.
                isShowFindView = false
                findLineStatus = true
                measureFindViewSize(width, height)
                invalidate()
            }
            2 -> {
                // isShowFindView is left unchanged here, so a running blink loop keeps
                // invalidating, but onDraw draws no frame in mode 2.
                measureFindViewSize(width, height)
                invalidate()
            }
            0 -> {
                isShowFindView = true
                findLineStatus = true
                measureFindViewSize(width, height)
                // This clears any earlier blink loop so only one runs.
                mHandler?.removeCallbacks(mUiRunnable)
                mHandler?.postDelayed(mUiRunnable, 0)
            }
        }
    }

    /**
     * 释放取景框
     */
    fun releaseFindView() {
        // Stops the blink loop. The frame is hidden on the next draw.
        mHandler?.removeCallbacks(mUiRunnable)
        isShowFindView = false
    }

    fun getFindViewRect(): Rect {
        return telRect;
    }

    fun getAllFindViewRect(): Rect {
        return barRect
    }

    /**
     * 在扫描区域用黄色四角标记显示聚焦区域，并在3秒后清除
     */
    fun addFocusArea(areaRect: Rect?) {
        // Calls made within 3 s of the last accepted one are ignored, even if they pass a
        // different rect. clearFocusArea does not reset this flag, so calls stay ignored until the
        // timer fires.
        if (isFocusing) {
            return
        }
        isFocusing = true
        this.areaRect = areaRect
        invalidate()
        // This clears areaRect after 3 s and redraws, so the yellow marks vanish.
        mHandler?.postDelayed({
            isFocusing = false
            this.areaRect = null
            invalidate()
        }, 3000)
    }

    /**
     * Hides the marker at once but leaves the pending 3 s callback and isFocusing in place.
     */
    fun clearFocusArea() {
        areaRect = null
        invalidate()
    }

    fun setBottomMarginPercent(percent: Float) {
        bottomMarginPercent = percent
        measureFindViewSize(width, height)
        // showFindView measures again and, in mode 0, restarts the blink loop from a visible line.
        showFindView(findMode)
    }

    fun setTopMarginPercent(percent: Float) {
        topMarginPercent = percent
        measureFindViewSize(width, height)
        showFindView(findMode)
    }

    fun setScanLinePositionByPercent(scanLinePosition: Int) {
        this.scanLinePosition = scanLinePosition
        measureFindViewSize(width, height)
        showFindView(findMode)
    }

    override fun retrieveAttributes(context: Context, attrs: AttributeSet) {
    }
}
