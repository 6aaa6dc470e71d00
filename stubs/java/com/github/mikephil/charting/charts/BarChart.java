// Stand-in for MPAndroidChart (not served by the registry): draws each entry as a bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    /** In x units. */
    private static final float BAR_WIDTH = 0.85f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // The width is fixed at 0.85, MPAndroidChart's default; the library reads BarData's width,
        // which setBarWidth can change.
        mXAxis.calculate(mData.getXMin() - BAR_WIDTH / 2f, mData.getXMax() + BAR_WIDTH / 2f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float d = density();
        for (BarDataSet set : mData.getDataSets()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(set.getValueTextSize() * d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] pts = {e.getX() - BAR_WIDTH / 2f, e.getY() * mPhaseY, e.getX() + BAR_WIDTH / 2f, 0f};
                mLeftAxisTransformer.pointValuesToPixel(pts);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(pts[0], pts[1], pts[2], pts[3], mRenderPaint);
                if (set.isDrawValuesEnabled()) {
                    // The text always sits a fixed offset above the y end, for negative values
                    // too; the library's renderer places those below the bar.
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), (pts[0] + pts[2]) / 2f, pts[1] - 4f * d, mTextPaint);
                }
            }
        }
    }
}
