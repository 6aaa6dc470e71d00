// Stand-in for MPAndroidChart (not served by the registry): sizes and draws the x axis labels.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mMin = 0f, mMax = 0f;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    protected float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** Takes the axis range, then sizes the labels. */
    public void computeAxis(float min, float max, boolean inverted) {
        mMin = min;
        mMax = max;
        computeSize();
    }

    /** The longest label's size, plain and rotated by the label rotation angle, in px. */
    protected void computeSize() {
        // Text size is in dp here, hence the density factor; the library's text size already holds
        // pixels.
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize() * density());
        float width = 0f;
        for (float x : labelPositions()) {
            width = Math.max(width, mAxisLabelPaint.measureText(mXAxis.getFormattedLabel(x)));
        }
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent;
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        mXAxis.mLabelWidth = Math.round(width);
        mXAxis.mLabelHeight = Math.round(height);
        mXAxis.mLabelRotatedWidth = (int) Math.round(Math.abs(width * Math.cos(angle)) + Math.abs(height * Math.sin(angle)));
        mXAxis.mLabelRotatedHeight = (int) Math.round(Math.abs(width * Math.sin(angle)) + Math.abs(height * Math.cos(angle)));
    }

    /** Values that get a label: whole steps of the granularity, at most the label count of them. */
    protected float[] labelPositions() {
        float step = mXAxis.isGranularityEnabled() ? Math.max(mXAxis.getGranularity(), 1e-6f) : (mMax - mMin) / Math.max(1, mXAxis.getLabelCount() - 1);
        if (step <= 0f) {
            return new float[0];
        }
        float first = (float) Math.ceil(mMin / step) * step;
        int count = Math.max(0, (int) Math.floor((mMax - first) / step) + 1);
        int every = Math.max(1, (int) Math.ceil(count / (double) mXAxis.getLabelCount()));
        float[] positions = new float[(count + every - 1) / every];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = first + i * every * step;
        }
        return positions;
    }

    /** Draws the labels below the content area, turned by the label rotation angle. */
    public void renderAxisLabels(Canvas c) {
        // Labels always go below the content here, whatever getPosition() says; the library places
        // them by position (top, inside, both sides).
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        // Turned labels end at their tick; straight ones sit centred under it.
        boolean straight = mXAxis.getLabelRotationAngle() == 0f;
        mAxisLabelPaint.setTextAlign(straight ? Paint.Align.CENTER : Paint.Align.RIGHT);
        float y = mViewPortHandler.contentBottom() + 2f * density();
        for (float x : labelPositions()) {
            float[] pt = {x, 0f};
            mTrans.pointValuesToPixel(pt);
            String label = mXAxis.getFormattedLabel(x);
            c.save();
            c.translate(pt[0], y);
            c.rotate(mXAxis.getLabelRotationAngle());
            c.drawText(label, 0f, straight ? mXAxis.mLabelHeight : mXAxis.mLabelHeight / 3f, mAxisLabelPaint);
            c.restore();
        }
    }
}
