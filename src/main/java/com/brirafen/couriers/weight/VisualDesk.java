/*
 * Draws a framed grid of numbered cells in one or two columns, optionally with a bitmap, and turns
 * a touch on a cell into that cell's number for a listener. Each column is an int array giving
 * each cell's height in units. onDraw sets margins and column width through computeMetrics, then
 * the layout chosen by mode works out a pixels-per-unit scale and hands each column to drawRow or
 * drawRowSkipping. The touch handlers reverse the same geometry through indexAt, so they depend on
 * the margins and scales left by the most recent onDraw. Cells are numbered from 1 down the left
 * column and continue down the right one, and subCounter is shared state that each drawn cell
 * advances and onDraw winds back afterwards.
 */
package com.brirafen.couriers.weight;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brirafen.couriers.bean.Box;
import com.brirafen.kdl.courier.R;

import java.util.ArrayList;

public class VisualDesk extends View {

    /**
     * Cached by the constructors from getResources and used for every colour lookup during
     * drawing.
     */
    private Resources res;
    /**
     * Mode values pick both the drawing method in onDraw and the hit-test method in onTouchEvent;
     * any value other than 1 or 2 falls into the auto branch.
     */
    private static final int MODE_AUTO = 0;
    private static final int MODE_TOP_BOTTOM = 2;
    private static final int MODE_HEADER_BODY = 1;

    /**
     * Starts as auto; because drawing and touch handling switch on the same field, they always use
     * the same layout.
     */
    private int mode = MODE_AUTO;

    /**
     * Paint for the frame and cell dividers; it keeps its default settings.
     */
    private Paint linePaint;
    /**
     * Paint shared by cell numbers and fills; its style and colour carry over from one cell to the
     * next, so every fill resets the colour to white afterwards.
     */
    private Paint textPaint;
    /**
     * Copied from the view size at the start of every onDraw; touch handling uses whatever the
     * last draw stored.
     */
    private int width, height;
    /**
     * marginX is width/40 and marginY is height/80; the header layout moves marginY down by the
     * header height until the next onDraw recomputes it.
     */
    private int marginX, marginY; // 边距
    /**
     * Half of the width inside the margins; its right edge, marginX + columnWidth, is the divider
     * between the two columns.
     */
    private int columnWidth;

    /**
     * Unit heights of the cells in the left (or only) column; its length is also the number offset
     * for the right column.
     */
    private int[] topCounts;
    /**
     * Unit heights of the right column's cells; when it is null, drawTwoSections draws a single
     * full-width column.
     */
    private int[] bottomCounts;

    /**
     * 当前选中的格子编号
     */
    private int selectedIndex = 0;

    /**
     * 扩展格子序列位置
     */
    private int subCounter = -1;

    /**
     * Pixels per unit for each column, 0 until a layout computes them; the auto layout and
     * selectFromTouch treat a value of 0 or less as a column that is not present.
     */
    private float topScale = 0;
    private float bottomScale = 0;

    /**
     * When false, cell numbers and the selection highlight are skipped, though status fills still
     * draw their numbers.
     */
    private boolean showNumbers = true;
    /**
     * Enables colouring cells by the open, failure and occupy flags of the matching Box.
     */
    private boolean showBoxStatus = false;

    /**
     * 选中格子闪烁
     */
    private boolean blinkEnabled = false;
    /**
     * Flipped by the blink handler; the selected cell gets its yellow fill only on frames where
     * this is true.
     */
    private boolean blinkOn = false;

    /**
     * 开始处理触摸事件
     */
    private boolean touchEnabled = false;

    /**
     * 显示扩展格子序列
     */
    private boolean showSubCounter = false;

    /**
     * Cell number n reads boxes.get(n - 1); the list's size is also what onDraw subtracts from
     * subCounter after each frame.
     */
    private ArrayList<Box> boxes;

    /**
     * Drawn only when it is non-null and not recycled.
     */
    private Bitmap bitmap;

    /**
     * Callback for touch selection; it receives a 1-based cell number, counted on from the left
     * column into the right one.
     */
    public interface OnSelectListener {
        void onSelect(int index);
    }

    /**
     * The touch handlers call this directly, so it has to be set before touchEnabled lets events
     * through.
     */
    private OnSelectListener listener;

    /**
     * 构造自定义桌子
     *
     * @param context 视图上下文，页面
     * @param attrs   属性，能够从布局中获得的属性
     */
    public VisualDesk(Context context, AttributeSet attrs) {
        // Uses default style 0; the three-argument constructor does all the setup.
        this(context, attrs, 0);
    }

    public VisualDesk(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 means no extended sequence, and every drawing and counting branch checks for that
        // value.
        subCounter = -1;
        res = getResources();
        linePaint = new Paint();
        textPaint = new Paint();
        // 闪烁用的消息处理，创建后不保留引用
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                blinkOn = !blinkOn;
                invalidate();
                if (blinkEnabled) {
                    sendEmptyMessageDelayed(100, 500);
                }
            }
        }.sendEmptyMessage(100);
    }

    /**
     * Repeats the setup of the three-argument constructor instead of delegating to it, so the two
     * must be kept the same by hand.
     */
    public VisualDesk(Context context) {
        super(context, null);
        subCounter = -1;
        res = getResources();
        linePaint = new Paint();
        textPaint = new Paint();
        // 闪烁用的消息处理，创建后不保留引用
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                blinkOn = !blinkOn;
                invalidate();
                if (blinkEnabled) {
                    sendEmptyMessageDelayed(100, 500);
                }
            }
        }.sendEmptyMessage(100);
    }

    /**
     * 重新计算尺寸
     */
    public void computeMetrics() {
        // Read from the laid-out view, so these are 0 before the first layout pass.
        width = getWidth();
        height = getHeight();
        // 上下、左右留空
        marginX = width / 40;
        marginY = height / 80;
        // 两列的情况下每列的宽度
        columnWidth = (width - marginX * 2) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas first so that nothing from the previous frame remains under the
        // new grid.
        canvas.drawColor(res.getColor(R.color.greens));
        // 绘图前计算边距和列宽
        computeMetrics();
        // The layout is picked again on every frame, and each layout method works out its own
        // scales.
        switch (mode) {
            case MODE_TOP_BOTTOM:
                drawTwoSections(canvas);
                break;
            case MODE_HEADER_BODY:
                drawHeaderLayout(canvas);
                break;
            default:
                drawAutoLayout(canvas);
                break;
        }
        // Each drawn cell adds 1 to subCounter, so subtracting the box count returns it to its
        // starting value when the cell count equals the box count. Example: start 10, twelve cells
        // drawn gives 22, and 22 - 12 restores 10.
        if (subCounter != -1 && showSubCounter && boxes != null) {
            subCounter = subCounter - boxes.size();
        }
    }

    /**
     * 计算格子序列的间隔距离
     */
    public void computeScales() {
        // Scale is the inner height divided by the column's total units. Example: height 800 gives
        // marginY 10 and an inner height of 780; with units summing to 13, topScale is 60 px per
        // unit.
        if (topCounts != null) {
            if (topCounts.length > 0) {
                int sum = 0;
                for (int i : topCounts)
                    sum += i;
                // FIXME 等于零的情况要注意，后续也要
                topScale = (height - marginY * 2) / (sum * 1.0f);
            }
        }
        // Computed the same way for the right column; an empty or null array leaves the previous
        // scale unchanged.
        if (bottomCounts != null) {
            if (bottomCounts.length > 0) {
                int sum = 0;
                for (int i : bottomCounts)
                    sum += i;
                bottomScale = (height - marginY * 2) / (sum * 1.0f);
            }
        }
    }

    /**
     * 根据触摸点坐标 得到格子的编号；索引序号
     *
     * @param y     y坐标
     * @param count 各格子所占单位数
     * @return int 返回int数值
     */
    public int indexAt(float y, int[] count) {
        // Walks the cumulative unit sums and returns the 1-based index of the first cell whose
        // bottom edge is below y, or 0 if y lies past every cell. Example: counts {2,1,1}, marginY
        // 10, scale 20, y 55: the first bottom edge is 50, which is not past 55, and the second is
        // 70, so the result is 2.
        int sum = 0, index = 0;
        // Picks the scale by reference identity, so only the bottomCounts array itself gets
        // bottomScale; any other array, copies included, uses topScale.
        float scale = count == bottomCounts ? bottomScale : topScale;
        for (int i = 0; i < count.length; i++) {
            sum += count[i];
            if ((marginY + scale * sum) > y) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * 通过触摸操作确定选中的格子
     *
     * @param x 点x坐标
     * @param y 点y坐标
     */
    public void selectFromTouch(float x, float y) {
        // Touches outside the frame are ignored without calling the listener.
        if (x < marginX || x > width - marginX || y < marginY
                || y > height - marginY)
            return;
        // With only one column present, x is not used: the top array is tried first, then the
        // bottom one, and the listener fires only for a positive index.
        if (topScale <= 0 || bottomScale <= 0) {
            int index = 0;
            if (topCounts != null)
                index = indexAt(y, topCounts);
            if (index <= 0 && bottomCounts != null) {
                index = indexAt(y, bottomCounts);
            }
            if (index > 0) {
                listener.onSelect(index);
            }
        } else if (x >= marginX && x <= (marginX + columnWidth)) {
            // Left column: the index is passed on as is, which is 0 if the touch falls below the
            // last cell.
            listener.onSelect(indexAt(y, topCounts));
        } else if (x > (marginX + columnWidth)
                && x < width - marginX) {
            // Right column numbers follow the left column's. Example: 6 left cells and a touch in
            // the second right cell gives 6 + 2 = 8.
            listener.onSelect(topCounts.length + indexAt(y, bottomCounts));
        }
    }

    /**
     * 自动布局的画法
     *
     * @param canvas
     */
    public void drawAutoLayout(Canvas canvas) {
        // Scales are worked out before anything is drawn because they depend on the height and
        // margin computeMetrics has just set.
        computeScales();
        // 画桌子四周
        canvas.drawLine(marginX, marginY, width - marginX, marginY,
                linePaint);
        canvas.drawLine(marginX, height - marginY, width
                - marginX, height - marginY, linePaint);
        canvas.drawLine(marginX, marginY, marginX, height
                - marginY, linePaint);
        canvas.drawLine(width - marginX, marginY, width
                - marginX, height - marginY, linePaint);

        // If one column has no scale, the other one spans the full inner width with a single row
        // of cells.
        if (topScale <= 0 || bottomScale <= 0) {
            if (topScale > 0) {
                drawRow(canvas, 1, topCounts, marginX, width
                        - marginX, topScale);
            } else if (bottomScale > 0) {
                drawRow(canvas, 1, bottomCounts, marginX, width
                        - marginX, bottomScale);
            }
        } else {
            // Both columns present: a vertical divider at the column boundary, left cells numbered
            // from 1 and right cells numbered on from there.
            canvas.drawLine(marginX + columnWidth, marginY,
                    marginX + columnWidth, height - marginY,
                    linePaint);

            drawRow(canvas, 1, topCounts, marginX, marginX
                    + columnWidth, topScale);
            drawRow(canvas, topCounts.length + 1, bottomCounts,
                    marginX + columnWidth, width - marginX,
                    bottomScale);
        }
    }

    /**
     * 两部分同时显示的情况下的画法
     *
     * @param canvas
     */
    public void drawTwoSections(Canvas canvas) {
        // The frame is drawn the same way as in the auto layout; the difference is that the left
        // column leaves space for the bitmap.
        computeScales();
        // 画桌子四周
        canvas.drawLine(marginX, marginY, width - marginX, marginY,
                linePaint);
        canvas.drawLine(marginX, height - marginY, width
                - marginX, height - marginY, linePaint);
        canvas.drawLine(marginX, marginY, marginX, height
                - marginY, linePaint);
        canvas.drawLine(width - marginX, marginY, width
                - marginX, height - marginY, linePaint);
        // With no right column, the left one spans the full inner width, and the bitmap is
        // stretched across that width.
        if (bottomCounts == null) {
            int[] counts = topCounts;
            drawRowSkipping(canvas, 1, counts, marginX, width
                    - marginX, topScale);
            if (bitmap != null && !bitmap.isRecycled()) {
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // The bitmap is stretched over units 4 to 8 of the left column. Example: topScale
                // 50 and marginY 10 give a vertical span from 210 to 410 px.
                Rect dst = new Rect(marginX, (int) (marginY + topScale * 4),
                        width - marginX, (int) (marginY + topScale * 8));
                canvas.drawBitmap(bitmap, src, dst, null);
            }
        } else {

            // Divider at the column boundary, drawn before the cells so that their fills, which
            // are inset by 1 px, leave it visible.
            canvas.drawLine(marginX + columnWidth, marginY,
                    marginX + columnWidth, height - marginY,
                    linePaint);
            int[] counts = topCounts;
            drawRowSkipping(canvas, 1, counts, marginX, marginX
                    + columnWidth, topScale);
            // The right column uses plain drawRow, so every one of its cells is drawn; its
            // numbering starts after the left column's last cell.
            drawRow(canvas, topCounts.length + 1, bottomCounts,
                    marginX + columnWidth, width - marginX,
                    bottomScale);
            if (bitmap != null && !bitmap.isRecycled()) {
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Same unit 4 to 8 band as the single-column case, but only as wide as the left
                // column.
                Rect dst = new Rect(marginX, (int) (marginY + topScale * 4),
                        marginX + columnWidth, (int) (marginY + topScale * 8));
                canvas.drawBitmap(bitmap, src, dst, null);
            }
        }
    }

    /**
     * 画一排格子，第3、4格不画（留给图片）
     */
    public void drawRowSkipping(Canvas canvas, int pos, int[] counts,
                                int left, int right, float scale) {
        // Lays out cells like drawRow, except that loop indices 2 and 3 get no divider, number or
        // fill. The running sum still adds their units, so the cells below them stay in place.
        int sum = 0;

        Rect textBounds = new Rect();
        // Only the height of these bounds is used, to centre text vertically; a longer sample
        // string is measured when the "(n)" suffix will be drawn.
        if (subCounter != -1 && showSubCounter) {
            textPaint.getTextBounds("22(222)", 0, 6, textBounds);
        } else {
            textPaint.getTextBounds("22", 0, 2, textBounds);
        }
        // Centre alignment makes the x passed to drawText the middle of the cell, right - (right -
        // left) / 2.
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 画线
        for (int i = 0; i < counts.length; i++) {
            // sum is the bottom edge of cell i in units, and sum - counts[i] is its top edge.
            sum += counts[i];
            // Example: pos 1 leaves cells 3 and 4 blank and without a divider between or after
            // them, so they appear as one open area.
            if (i < 2 || i >= 4) {
                // 画横线
                if (i < counts.length - 1)
                    canvas.drawLine(left, marginY + sum * scale,
                            right, marginY + sum * scale,
                            linePaint);
                // The highlight appears only when numbers are shown; with showNumbers false the
                // selected cell looks like any other.
                if (pos + i == selectedIndex && showNumbers) {
                    textPaint.setStyle(Paint.Style.FILL);
                    // Inset by 1 px on each side so the fill does not cover the divider and frame
                    // lines. Example: scale 30, marginY 10, cell from unit 3 to 5 gives a rect
                    // from y 101 to 159.
                    Rect filledRect = new Rect(left + 1,
                            (int) (marginY + (sum - counts[i]) * scale) + 1,
                            right - 1, (int) (marginY + sum * scale) - 1);
                    // With blinking, the yellow fill appears on alternate frames; the colour is
                    // then set back to white so the number is drawn in white over the fill.
                    if (blinkOn) {
                        textPaint.setColor(res
                                .getColor(R.color.yellow));
                        canvas.drawRect(filledRect, textPaint);
                        textPaint.setColor(res.getColor(R.color.white));
                    }
                    // The baseline is the cell centre plus half the text height. Example: marginY
                    // 10, scale 30, sum 5, counts[i] 2 gives a bottom edge of 160 and a centre of
                    // 130; with a text height of 20 the baseline is 140.
                    if (subCounter != -1 && showSubCounter)
                        canvas.drawText(String.valueOf(pos + i) + "("
                                        + String.valueOf(subCounter) + ")",
                                right - (right - left) / 2, marginY
                                        + sum
                                        * scale
                                        - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);
                    else
                        canvas.drawText(String.valueOf(pos + i),
                                right - (right - left) / 2, marginY
                                        + (sum)
                                        * scale
                                        - (marginY + sum * scale - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);
                } else if (showNumbers) {
                    // Unhighlighted cells draw the same text without a fill, in whatever colour
                    // textPaint last held.
                    if (subCounter != -1 && showSubCounter)
                        canvas.drawText(String.valueOf(pos + i) + "("
                                        + String.valueOf(subCounter) + ")",
                                right - (right - left) / 2, marginY
                                        + sum
                                        * scale
                                        - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);
                    else
                        canvas.drawText(String.valueOf(pos + i),
                                right - (right - left) / 2, marginY
                                        + sum
                                        * scale
                                        - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);
                }
                // A cell's Box is boxes.get(number - 1), checked against the list size only, so
                // cells beyond the list get no status colour.
                if (showBoxStatus && boxes != null
                        && (pos + i - 1 < boxes.size())) {
                    // The flags are tested in order open, failure, occupy; only the first one
                    // equal to 1 colours the cell, and a status fill covers any selection fill
                    // drawn just before.
                    Box boxFaulure = boxes.get(pos + i - 1);
                    textPaint.setStyle(Paint.Style.FILL);
                    Rect filledRect = new Rect(left + 1,
                            (int) (marginY + (sum - counts[i]) * scale) + 1,
                            right - 1, (int) (marginY + sum * scale) - 1);
                    // The number is drawn again after the fill, because the fill covered the
                    // number drawn above.
                    if (boxFaulure.getOpen() == 1) {
                    	textPaint.setColor(res.getColor(R.color.jiuhong));
                        canvas.drawRect(filledRect, textPaint);
                        textPaint.setColor(res.getColor(R.color.white));
                        if (subCounter != -1 && showSubCounter)
                            canvas.drawText(
                                    String.valueOf(pos + i) + "("
                                            + String.valueOf(subCounter)
                                            + ")",
                                    right - (right - left) / 2,
                                    marginY
                                            + sum
                                            * scale
                                            - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                            * scale)) / 2
                                            + textBounds.height() / 2,
                                    textPaint);
                        else
                            canvas.drawText(
                                    String.valueOf(pos + i),
                                    right - (right - left) / 2,
                                    marginY
                                            + (sum)
                                            * scale
                                            - (marginY + sum
                                            * scale - (marginY + (sum - counts[i])
                                            * scale)) / 2
                                            + textBounds.height() / 2,
                                    textPaint);
                    } else if (boxFaulure.getFailure() == 1) {
                        // Failure fill, then the number in white on top of it, as in the open
                        // case.
                        textPaint.setColor(res.getColor(R.color.red));
                        canvas.drawRect(filledRect, textPaint);
                        textPaint.setColor(res.getColor(R.color.white));
                        if (subCounter != -1 && showSubCounter)
                            canvas.drawText(
                                    String.valueOf(pos + i) + "("
                                            + String.valueOf(subCounter)
                                            + ")",
                                    right - (right - left) / 2,
                                    marginY
                                            + sum
                                            * scale
                                            - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                            * scale)) / 2
                                            + textBounds.height() / 2,
                                    textPaint);
                        else
                            canvas.drawText(
                                    String.valueOf(pos + i),
                                    right - (right - left) / 2,
                                    marginY
                                            + (sum)
                                            * scale
                                            - (marginY + sum
                                            * scale - (marginY + (sum - counts[i])
                                            * scale)) / 2
                                            + textBounds.height() / 2,
                                    textPaint);

                    } else if (boxFaulure.getOccupy() == 1) {
                        // Occupied fill, then the number in white on top of it.
                        textPaint.setColor(res
                                .getColor(R.color.green_text));
                        canvas.drawRect(filledRect, textPaint);
                        textPaint.setColor(res.getColor(R.color.white));
                        if (subCounter != -1 && showSubCounter)
                            canvas.drawText(
                                    String.valueOf(pos + i) + "("
                                            + String.valueOf(subCounter)
                                            + ")",
                                    right - (right - left) / 2,
                                    marginY
                                            + sum
                                            * scale
                                            - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                            * scale)) / 2
                                            + textBounds.height() / 2,
                                    textPaint);
                        else
                            canvas.drawText(
                                    String.valueOf(pos + i),
                                    right - (right - left) / 2,
                                    marginY
                                            + (sum)
                                            * scale
                                            - (marginY + sum
                                            * scale - (marginY + (sum - counts[i])
                                            * scale)) / 2
                                            + textBounds.height() / 2,
                                    textPaint);
                    }

                }
                // Drawn cells advance the extended sequence only while it is shown; skipped cells
                // always advance it.
                if (showSubCounter) {
                    subCounter++;
                }
            } else {
                // 跳过的格子也计入扩展序列
                subCounter++;
            }
        }
    }

    /**
     * 顶部画图片，下方画两列格子的布局
     *
     * @param canvas
     */
    public void drawHeaderLayout(Canvas canvas) {
        // Places the bitmap over the top three fifths of the inner height and splits the bottom
        // two fifths into two columns of cells.
        int headerHeight;
        if (bitmap != null && !bitmap.isRecycled()) {
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The bitmap's height is the same 3/5 split as headerHeight, so the image ends at the
            // line where the grid's frame starts.
            Rect dst = new Rect(marginX, marginY, width - marginX, marginY
                    + (height - marginY * 2) * 3 / 5);
            canvas.drawBitmap(bitmap, src, dst, null);
        }

        // Integer arithmetic rounds down. Example: height 1020 gives marginY 12 and an inner
        // height of 996, so headerHeight is 2988 / 5 = 597.
        headerHeight = (height - marginY * 2) * 3 / 5;
        int sum = 0;
        if (topCounts != null) {
            if (topCounts.length > 0) {
                for (int i : topCounts)
                    sum += i;
                // Units fill the remaining two fifths. Example: inner height 1000 and units
                // summing to 10 give 2000 / 50 = 40 px per unit, 400 px in all.
                topScale = (height - marginY * 2) * 2 / (sum * 1.0f * 5.0f);
            }
        }
        if (bottomCounts != null) {
            if (bottomCounts.length > 0) {
                sum = 0;
                for (int i : bottomCounts)
                    sum += i;
                bottomScale = (height - marginY * 2) * 2 / (sum * 1.0f * 5.0f);
            }
        }
        // 画桌子四周
        canvas.drawLine(marginX, marginY + headerHeight, width
                - marginX, marginY + headerHeight, linePaint);
        // The frame and column divider start at the bottom of the header, not at marginY.
        canvas.drawLine(marginX, height - marginY, width
                - marginX, height - marginY, linePaint);
        canvas.drawLine(marginX, marginY + headerHeight, marginX,
                height - marginY, linePaint);
        canvas.drawLine(width - marginX, marginY + headerHeight,
                width - marginX, height - marginY, linePaint);
        canvas.drawLine(marginX + columnWidth, marginY + headerHeight,
                marginX + columnWidth, height - marginY,
                linePaint);
        // drawRow measures from marginY, so moving it down places both columns below the header.
        // The shifted value stays until the next computeMetrics, and selectFromHeaderTouch with
        // indexAt reads it, so touches line up with the rows drawn here.
        marginY += headerHeight;
        drawRow(canvas, 1, topCounts, marginX, marginX + columnWidth,
                topScale);
        // The right column is numbered on from the left column, the same as in the auto layout.
        drawRow(canvas, topCounts.length + 1, bottomCounts,
                marginX + columnWidth, width - marginX, bottomScale);
    }

    /**
     * Selects the cell under a touch in the HEADER_BODY layout.
     *
     * @param x the x position of Touch Events
     * @param y the y position of Touch Events
     */
    public void selectFromHeaderTouch(float x, float y) {
        // There is no check against the bottom edge: a touch below the last cell makes indexAt
        // return 0, so the left column reports 0 and the right column reports topCounts.length.
        if (x < marginX || x > width - marginX || y < marginY)
            return;
        if (x >= marginX && x <= marginX + columnWidth) {
            listener.onSelect(indexAt(y, topCounts));
        } else if (x > marginX + columnWidth && x < width - marginX) {
            listener.onSelect(topCounts.length + indexAt(y, bottomCounts));
        }

    }

    /**
     * Selects the cell under a touch in the TOP_BOTTOM layout; cells 3 to 5
     * of the left column are ignored.
     *
     * @param x the x position of Touch Events
     * @param y the y position of Touch Events
     */
    public void selectFromDualTouch(float x, float y) {
        // Touches outside the frame are ignored.
        if (x < marginX || x > width - marginX || y < marginY	|| y > height - marginY)
            return;
        if (x >= marginX && x <= marginX + columnWidth) {
            int index = indexAt(y, topCounts);
            // Left-column results 3, 4 and 5 are dropped without calling the listener; all other
            // left-column results, 0 included, are passed on.
            if (index > 2 && index < 6) {
                return;
            }
            listener.onSelect(index);
        } else if (x > marginX + columnWidth && x < width - marginX) {
            // The right column is numbered on from the left one, without filtering.
            listener.onSelect(topCounts.length + indexAt(y, bottomCounts));
        }
    }

    /**
     * 画一排格子
     *
     * @param canvas 画布
     * @param pos    起始编号
     * @param counts 各格子所占单位数
     * @param left   左边距离
     * @param right  右边距离
     * @param scale  缩放
     */
    public void drawRow(Canvas canvas, int pos, int[] counts, int left,
                        int right, float scale) {
        // Draws every cell of a column: a divider after each cell but the last, the centred
        // number, the selection highlight and any status fill. pos is the number of the first
        // cell, and each cell advances subCounter while it is shown.
        int i, sum = 0;
        Rect textBounds = new Rect();
        // Only the height of the measured sample is used, for vertical centring of the text.
        if (subCounter != -1 && showSubCounter) {
            textPaint.getTextBounds("22(222)", 0, 6, textBounds);
        } else {
            textPaint.getTextBounds("22", 0, 2, textBounds);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 画线
        for (i = 0; i < counts.length; i++) {
            // A running unit sum gives the bottom edge; the top edge is sum - counts[i].
            sum += counts[i];
            // 画横线
            if (i < counts.length - 1)
                canvas.drawLine(left, marginY + sum * scale,
                        right, marginY + sum * scale, linePaint);
            // Selection highlight is drawn only when numbers are shown and the cell's number
            // equals selectedIndex.
            if (pos + i == selectedIndex && showNumbers) {
                textPaint.setStyle(Paint.Style.FILL);
                // The 1 px inset keeps the divider lines visible around the fill.
                Rect filledRect = new Rect(left + 1,
                        (int) (marginY + (sum - counts[i]) * scale) + 1, right - 1,
                        (int) (marginY + sum * scale) - 1);
                // The fill appears only on frames where blinkOn is true; the colour is reset to
                // white so the number shows on top.
                if (blinkOn) {
                    textPaint.setColor(res.getColor(R.color.yellow));
                    canvas.drawRect(filledRect, textPaint);
                    textPaint.setColor(res.getColor(R.color.white));
                }
                // Same vertical-centring formula as in drawRowSkipping, with a "(n)" suffix added
                // while the extended sequence is shown.
                if (subCounter != -1 && showSubCounter)
                    canvas.drawText(String.valueOf(pos + i) + "("
                                    + String.valueOf(subCounter) + ")", right - (right - left)
                                    / 2, marginY
                                    + sum
                                    * scale
                                    - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                    * scale)) / 2
                                    + textBounds.height() / 2,
                            textPaint);
                else
                    canvas.drawText(String.valueOf(pos + i), right - (right - left)
                                    / 2, marginY
                                    + (sum)
                                    * scale
                                    - (marginY + sum * scale - (marginY + (sum - counts[i])
                                    * scale)) / 2
                                    + textBounds.height() / 2,
                            textPaint);
            } else if (showNumbers) {
                // Unselected cells get only their number, in the colour textPaint last held.
                if (subCounter != -1 && showSubCounter)
                    canvas.drawText(String.valueOf(pos + i) + "("
                                    + String.valueOf(subCounter) + ")", right - (right - left)
                                    / 2, marginY
                                    + sum
                                    * scale
                                    - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                    * scale)) / 2
                                    + textBounds.height() / 2,
                            textPaint);
                else
                    canvas.drawText(String.valueOf(pos + i), right - (right - left)
                                    / 2, marginY
                                    + sum
                                    * scale
                                    - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                    * scale)) / 2
                                    + textBounds.height() / 2,
                            textPaint);
            }
            // The status colour applies only to cells whose number fits the box list; the checks
            // run in the order open, failure, occupy, and the first match wins.
            if (showBoxStatus && boxes != null
                    && (pos + i - 1 < boxes.size())) {
                Box boxFaulure = boxes.get(pos + i - 1);
                textPaint.setStyle(Paint.Style.FILL);
                Rect filledRect = new Rect(left + 1,
                        (int) (marginY + (sum - counts[i]) * scale) + 1, right - 1,
                        (int) (marginY + sum * scale) - 1);
                // The number is drawn again in white because the fill covers the one drawn above.
                if (boxFaulure.getOpen() == 1) {
                	textPaint.setColor(res.getColor(R.color.jiuhong));
                    canvas.drawRect(filledRect, textPaint);
                    textPaint.setColor(res.getColor(R.color.white));
                    if (subCounter != -1 && showSubCounter)
                        canvas.drawText(
                                String.valueOf(pos + i) + "("
                                        + String.valueOf(subCounter) + ")",
                                right - (right - left) / 2, marginY
                                        + sum
                                        * scale
                                        - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);
                    else
                        canvas.drawText(
                                String.valueOf(pos + i),
                                right - (right - left) / 2,
                                marginY
                                        + (sum)
                                        * scale
                                        - (marginY + sum * scale - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);
                } else if (boxFaulure.getFailure() == 1) {
                    // Failure fill, then the number in white.
                    textPaint.setColor(res.getColor(R.color.red));
                    canvas.drawRect(filledRect, textPaint);
                    textPaint.setColor(res.getColor(R.color.white));
                    if (subCounter != -1 && showSubCounter)
                        canvas.drawText(
                                String.valueOf(pos + i) + "("
                                        + String.valueOf(subCounter) + ")",
                                right - (right - left) / 2,
                                marginY
                                        + sum
                                        * scale
                                        - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);
                    else
                        canvas.drawText(
                                String.valueOf(pos + i),
                                right - (right - left) / 2,
                                marginY
                                        + (sum)
                                        * scale
                                        - (marginY + sum * scale - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);

                } else if (boxFaulure.getOccupy() == 1) {
                    // Occupied fill, then the number in white.
                    textPaint.setColor(res.getColor(R.color.green_text));
                    canvas.drawRect(filledRect, textPaint);
                    textPaint.setColor(res.getColor(R.color.white));
                    if (subCounter != -1 && showSubCounter)
                        canvas.drawText(
                                String.valueOf(pos + i) + "("
                                        + String.valueOf(subCounter) + ")",
                                right - (right - left) / 2,
                                marginY
                                        + sum
                                        * scale
                                        - ((marginY + sum * scale) - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);
                    else
                        canvas.drawText(
                                String.valueOf(pos + i),
                                right - (right - left) / 2,
                                marginY
                                        + (sum)
                                        * scale
                                        - (marginY + sum * scale - (marginY + (sum - counts[i])
                                        * scale)) / 2
                                        + textBounds.height() / 2,
                                textPaint);
                }

            }
            // One step per cell drawn; onDraw subtracts boxes.size() afterwards to wind it back.
            if (showSubCounter) {
                subCounter++;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press is handled, and only while touchEnabled is true; the mode switch matches
        // onDraw so touches map onto the layout that was drawn.
        if (touchEnabled && event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (mode) {
                case MODE_TOP_BOTTOM:
                    selectFromDualTouch(event.getX(), event.getY());
                    break;
                case MODE_HEADER_BODY:
                    selectFromHeaderTouch(event.getX(), event.getY());
                    break;
                default:
                    selectFromTouch(event.getX(), event.getY());
                    break;
            }
        }
        // View's default handling decides the return value and so whether the rest of the gesture
        // is delivered; only the down event is used here.
        return super.onTouchEvent(event);
    }

}
