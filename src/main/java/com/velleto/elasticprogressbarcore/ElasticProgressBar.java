/*
 * Custom view that draws a rounded track with a filled segment and a text label above the
 * segment's end. Callers drive it through start, setProgress, success and fail. Each of these
 * changes the shared colour, progress and label fields and calls invalidate, and onDraw then
 * repaints from those fields.
 */
package com.velleto.elasticprogressbarcore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ElasticProgressBar extends View {
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint front = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private float progress;
    private String label = "";

    public ElasticProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        back.setColor(0xFFE0E0E0);
        back.setStrokeWidth(6 * dp);
        back.setStrokeCap(Paint.Cap.ROUND);
        front.setStrokeWidth(6 * dp);
        front.setStrokeCap(Paint.Cap.ROUND);
        text.setColor(0xFF333333);
        text.setTextSize(14 * dp);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void start() {
        front.setColor(0xFF1B9EF6);
        setProgress(0);
    }

    public void setProgress(float value) {
        // Clamps into 0..100 before the label is built, so -5 shows 0% and 130 shows 100%; the int
        // cast truncates, so 42.9 shows 42%.
        progress = Math.max(0, Math.min(100, value));
        label = (int) progress + "%";
        invalidate();
    }

    public void success() {
        progress = 100;
        label = "完成";
        invalidate();
    }

    /**
     * Only the colour and the label change; progress stays where it was, so the red segment ends
     * at the last point reached.
     */
    public void fail() {
        front.setColor(0xFFE53935);
        label = "失败";
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (64 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 16 * dp, y = getHeight() * 0.7f, right = getWidth() - pad;
        canvas.drawLine(pad, y, right, y, back);
        // Filled end point, e.g. width 400px at density 1: pad 16, right 384, progress 50 gives x
        // = 200.
        float x = pad + (right - pad) * progress / 100;
        if (progress > 0) canvas.drawLine(pad, y, x, y, front);
        // Label x is clamped between the track ends so the text stays over the track; it sits 12dp
        // above it.
        canvas.drawText(label, Math.max(pad, Math.min(right, x)), y - 12 * dp, text);
    }
}
