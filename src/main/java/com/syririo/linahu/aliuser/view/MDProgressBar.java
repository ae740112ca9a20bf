/*
 * Draws a 270° arc with a 3dp round-capped orange stroke. On every draw it advances the start
 * angle 6° and requests the next animation frame, so the arc spins for as long as the view is
 * being drawn.
 */
package com.syririo.linahu.aliuser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Material 风格的转圈进度条（不定进度）：一段 270° 的圆弧不停旋转。
 */
public class MDProgressBar extends View {

    /**
     * 等待进度的一方（PayFragment）实现的标记接口
     */
    public interface OnProgressListener {
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float startAngle;

    public MDProgressBar(Context context) {
        this(context, null);
    }

    public MDProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFF8C1A);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the full stroke width keeps the half of the stroke outside the path, and
        // its round caps, inside the view.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, startAngle, 270, false, paint);
        // 6° per frame is 60 frames per turn, about one turn a second at 60 frames per second. The
        // modulo keeps the angle within 0–354.
        startAngle = (startAngle + 6) % 360;
        postInvalidateOnAnimation();
    }
}
