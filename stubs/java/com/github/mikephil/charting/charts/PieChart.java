// Stand-in for MPAndroidChart (not served by the registry): draws the entries as slices of a circle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Slices cannot be rotated by touch or tapped to highlight, unlike MPAndroidChart's PieChart,
 * which allows rotation by default.
 */
public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    /** In dp. */
    private float mEntryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    public void notifyDataSetChanged() {
        calculateOffsets();
    }

    @Override
    protected void calculateOffsets() {
        float d = density();
        mViewPortHandler.restrainViewPort(8f * d, (mLegend.isEnabled() ? 20f : 8f) * d, 8f * d, 8f * d);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getEntries()) total += Math.abs(e.getValue());
        if (total <= 0f) {
            return;
        }
        float d = density();
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX(), cy = content.centerY();
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = 270f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * mPhaseY;
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(circle, start, sweep, true, mRenderPaint);
            double middle = Math.toRadians(start + sweep / 2f);
            float lx = cx + (float) Math.cos(middle) * radius * 0.65f;
            float ly = cy + (float) Math.sin(middle) * radius * 0.65f;
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(set.getValueTextSize() * d);
                canvas.drawText(set.getValueFormatter().getPieLabel(e.getValue(), e), lx, ly, mTextPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(mEntryLabelColor);
                mTextPaint.setTextSize(mEntryLabelTextSize * d);
                canvas.drawText(e.getLabel(), lx, ly + mTextPaint.getTextSize(), mTextPaint);
            }
            start += sweep;
        }
        // Only a white disc at half the radius; by default MPAndroidChart also draws a translucent
        // ring out to 55%.
        if (mDrawHole) {
            mRenderPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, mRenderPaint);
        }
    }
}
