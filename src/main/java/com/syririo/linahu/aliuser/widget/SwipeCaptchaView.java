/*
 * Draws the image as usual and then paints a mask bitmap over it, shifted left by offset pixels
 * along the top edge.
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SwipeCaptchaView extends AppCompatImageView {

    private int offset;
    private Bitmap maskBitmap;

    public SwipeCaptchaView(Context context) {
        super(context);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // maskBitmap must be set before the first draw. With offset 30, the mask's left edge sits
        // at x = -30, so its first 30 pixel columns fall outside the view.
        canvas.drawBitmap(maskBitmap, -offset, 0, null);
    }

    /**
     * Does not request a redraw, so the new mask appears on the next draw pass.
     */
    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }
}
