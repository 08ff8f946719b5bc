// Stand-in for MPAndroidChart 3.0.3 (com.github.PhilJay:MPAndroidChart is not served): a plain View that draws its LineData with axes, grid lines, labels and points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Kept only for its settings: no legend is ever drawn, while the library draws one by default.
     */
    private final Legend legend = new Legend();
    private LineData data;
    private float extraBottomOffset;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Ignored: this view has no pinch or drag zoom, which the library enables by default.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Ignored, and no description is drawn; the library draws its description label unless
     * disabled.
     */
    public void setDescription(Description description) {
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return px(TypedValue.COMPLEX_UNIT_DIP, value);
    }

    private void line(Canvas c, float x0, float y0, float x1, float y1, int color, float widthDp) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
        c.drawLine(x0, y0, x1, y1, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn, whereas the library writes its no-data text in the view.
        if (data == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        if (xMax <= xMin) xMax = xMin + 1;
        // The value range is exactly the data's low and high unless set, with none of the
        // library's extra space above and below or rounded label steps.
        float lo = axisLeft.getAxisMinimum(yMin), hi = axisLeft.getAxisMaximum(yMax);
        if (hi <= lo) hi = lo + 1;
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 10));
        float labelGap = dp(5);
        RectF r = new RectF(getPaddingLeft() + dp(10), getPaddingTop() + dp(15),
                getWidth() - getPaddingRight() - dp(10),
                getHeight() - getPaddingBottom() - dp(extraBottomOffset) - paint.getTextSize() - labelGap);
        if (axisLeft.isEnabled()) r.left += paint.measureText(axisLeft.getFormattedLabel(hi)) + labelGap;
        if (axisRight.isEnabled()) r.right -= paint.measureText(axisRight.getFormattedLabel(axisRight.getAxisMaximum(yMax))) + labelGap;
        drawYAxis(canvas, axisLeft, r, true, lo, hi);
        drawYAxis(canvas, axisRight, r, false, axisRight.getAxisMinimum(yMin), axisRight.getAxisMaximum(yMax));
        if (xAxis.isEnabled()) {
            int n = Math.max(2, xAxis.getLabelCount());
            for (int i = 0; i < n; i++) {
                float x = r.left + r.width() * i / (n - 1);
                if (xAxis.isDrawGridLinesEnabled()) line(canvas, x, r.top, x, r.bottom, xAxis.getGridColor(), xAxis.getGridLineWidth());
                float y = r.bottom + labelGap + paint.getTextSize();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(xAxis.getFormattedLabel(xMin + (xMax - xMin) * i / (n - 1)), x, y, paint);
                canvas.restore();
            }
            if (xAxis.isDrawAxisLineEnabled()) line(canvas, r.left, r.bottom, r.right, r.bottom, xAxis.getAxisLineColor(), xAxis.getAxisLineWidth());
        }
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float x = r.left + r.width() * (e.getX() - xMin) / (xMax - xMin);
                float y = r.bottom - r.height() * (e.getY() - lo) / (hi - lo);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Control points at the horizontal midpoint give a smooth curve, not the
                    // library's intensity-based cubic curve.
                    path.cubicTo((prevX + x) / 2, prevY, (prevX + x) / 2, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, set.getValueTextSize()));
            for (Entry e : set.getEntries()) {
                float x = r.left + r.width() * (e.getX() - xMin) / (xMax - xMin);
                float y = r.bottom - r.height() * (e.getY() - lo) / (hi - lo);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(4), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(2), paint);
                }
                paint.setColor(set.getColor());
                float v = e.getY();
                canvas.drawText(v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v), x, y - dp(6), paint);
            }
        }
    }

    private void drawYAxis(Canvas c, YAxis axis, RectF r, boolean leftSide, float lo, float hi) {
        if (!axis.isEnabled()) return;
        int n = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < n; i++) {
            float y = r.bottom - r.height() * i / (n - 1);
            if (axis.isDrawGridLinesEnabled()) line(c, r.left, y, r.right, y, axis.getGridColor(), axis.getGridLineWidth());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            c.drawText(axis.getFormattedLabel(lo + (hi - lo) * i / (n - 1)), leftSide ? r.left - dp(5) : r.right + dp(5), y + paint.getTextSize() / 3, paint);
        }
        float x = leftSide ? r.left : r.right;
        if (axis.isDrawAxisLineEnabled()) line(c, x, r.top, x, r.bottom, axis.getAxisLineColor(), axis.getAxisLineWidth());
    }
}
