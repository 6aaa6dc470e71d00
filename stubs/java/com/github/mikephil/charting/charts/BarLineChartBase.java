// Stand-in for MPAndroidChart (not served by the registry): a chart with x and y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<?>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    /**
     * These flags are only stored; no gesture or drawing here reads them, whereas MPAndroidChart
     * uses them for y scaling, drag highlighting, grid background and borders.
     */
    protected boolean mScaleYEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    /**
     * Stored only; this stub never limits the visible x range or zooms, unlike MPAndroidChart.
     */
    protected float mVisibleXRangeMinimum = 0f;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected float mViewX = 0f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    /**
     * Only records x and redraws; nothing here reads mViewX, so the view does not scroll as it
     * does in MPAndroidChart.
     */
    public void moveViewToX(float xValue) {
        mViewX = xValue;
        invalidate();
    }

    /** The x range the data takes; bar charts widen it by half a bar on each side. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        calculateOffsets();
    }

    @Override
    protected void calculateOffsets() {
        float d = density();
        float left = mAxisLeft.isEnabled() ? 32f * d : 8f * d;
        float right = mAxisRight.isEnabled() ? 32f * d : 8f * d;
        float top = mLegend.isEnabled() ? 20f * d : 8f * d;
        float bottom = 4f * d + (mXAxis.isEnabled() ? mXAxis.mLabelRotatedHeight : 0);
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum,
                mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum,
                mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    /**
     * Draws labels only, with no grid lines or axis lines, even when they are enabled, unlike
     * MPAndroidChart.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null) {
            drawAxisLabels(canvas, mAxisLeft, mLeftAxisTransformer, mViewPortHandler.contentLeft() - 2f * density(), Paint.Align.RIGHT);
            drawAxisLabels(canvas, mAxisRight, mRightAxisTransformer, mViewPortHandler.contentRight() + 2f * density(), Paint.Align.LEFT);
            mXAxisRenderer.renderAxisLabels(canvas);
        }
        super.onDraw(canvas);
    }

    private void drawAxisLabels(Canvas canvas, YAxis axis, Transformer transformer, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(axis.getTextSize() * density());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
        int count = axis.getLabelCount();
        float step = (axis.mAxisMaximum - axis.mAxisMinimum) / (count - 1);
        if (axis.isGranularityEnabled()) {
            step = Math.max(step, axis.getGranularity());
        }
        for (float value = axis.mAxisMinimum; value <= axis.mAxisMaximum + step / 1000f; value += step) {
            float[] pt = {mXAxis.mAxisMinimum, value};
            transformer.pointValuesToPixel(pt);
            canvas.drawText(axis.getFormattedLabel(value), x, pt[1], mTextPaint);
        }
    }
}
