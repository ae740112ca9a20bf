/*
 * Records touch input as a Path, smoothing moves into quadratic segments, and on lift commits the
 * path into an off-screen transparent bitmap sized to the view. onDraw layers the background, the
 * bitmap and the live path. toBitmap repeats the first two layers into a new bitmap and can crop
 * it to the tracked min/max touch points.
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

/**
 * 手写签名板：跟随手指画线，clear() 清空，toBitmap() 导出签名图片。
 * 笔画画在透明的缓存图上，背景色在绘制和导出时垫在下面。
 */
public class LinePathView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private int backColor = Color.WHITE;
    private float lastX, lastY;
    // 是否画过；以及笔迹范围，用于裁掉空白
    private boolean touched;
    private float minX, minY, maxX, maxY;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size would make createBitmap throw, so the old bitmap is kept instead.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(bitmap);
        // Strokes are copied across at the same origin; anything beyond a smaller new size is
        // lost.
        if (cacheBitmap != null) {
            cacheCanvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        cacheBitmap = bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The bounds reset only on the first stroke after clear, so later strokes can only
                // widen them.
                if (!touched) {
                    minX = maxX = x;
                    minY = maxY = y;
                }
                touched = true;
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds a curve that uses the previous point as its control and ends at
                // the midpoint to the current one. From last (10,10) to current (20,30), it ends
                // at (15,20), which smooths the corners between samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                // Before the first size change there is no cache canvas, so a stroke finished then
                // is dropped, though touched stays true.
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                // Other actions, such as a second finger, are consumed without updating the path,
                // the bounds or the last point.
                return true;
        }
        minX = Math.min(minX, x);
        minY = Math.min(minY, y);
        maxX = Math.max(maxX, x);
        maxY = Math.max(maxY, y);
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true on ACTION_DOWN is what makes the view receive the moves that follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backColor);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    public void clear() {
        touched = false;
        path.reset();
        if (cacheBitmap != null) {
            cacheBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    public void setPaintWidth(int width) {
        // Applies only to strokes drawn afterwards. toBitmap also reads the current width for its
        // crop margin.
        paint.setStrokeWidth(width);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /**
     * 导出签名：背景色加笔迹。clearBlank 为 true 时裁到笔迹范围并四周留 blank 像素。
     *
     * @throws IOException 还没有签名时
     */
    public Bitmap toBitmap(boolean clearBlank, int blank) throws IOException {
        if (!touched || cacheBitmap == null) {
            throw new IOException("签名为空");
        }
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap.getWidth(), cacheBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
        if (!clearBlank) {
            return bitmap;
        }
        // Example: minX 100, stroke width 10 and blank 20 give half 25 and left 75. The +1 on
        // right and bottom keeps the rounded-down edge pixel inside the crop.
        float half = paint.getStrokeWidth() / 2 + blank;
        int left = Math.max(0, (int) (minX - half));
        int top = Math.max(0, (int) (minY - half));
        int right = Math.min(bitmap.getWidth(), (int) (maxX + half) + 1);
        int bottom = Math.min(bitmap.getHeight(), (int) (maxY + half) + 1);
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
