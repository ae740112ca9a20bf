/*
 * Draws a grey outlined row of passwordCount equal cells and fills one dot per character of a
 * StringBuffer, capped at passwordCount. The buffer may come from the caller and is shared with
 * it, not copied.
 */
package com.syririo.linahu.aliuser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 密码框：passwordCount 个方格（默认 6），已输入的位显示圆点。
 * 直接持有调用方传入的 StringBuffer，clearPassword() 会把它一起清空，下一轮输入从头开始。
 */
public class PasswordView extends View {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StringBuffer password = new StringBuffer();
    private int passwordCount = 6;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
    }

    /**
     * Only this call and clearPassword redraw. Appending to the shared buffer afterwards needs a
     * later invalidate before the change shows.
     */
    public void setPassword(StringBuffer password) {
        this.password = password;
        invalidate();
    }

    public StringBuffer getPassword() {
        return password;
    }

    public int getPasswordCount() {
        return passwordCount;
    }

    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
        invalidate();
    }

    public void clearPassword() {
        password.setLength(0);
        invalidate();
    }

    public void clear() {
        clearPassword();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 2px stroke is centred on its path, so shapes are drawn from 1 to size-1 to keep the
        // stroke from being clipped. For example, a 302px-wide view gives width 300 and six 50px
        // cells.
        float width = getWidth() - 2;
        float height = getHeight() - 2;
        float cell = width / passwordCount;
        canvas.drawRect(1, 1, width + 1, height + 1, boxPaint);
        for (int i = 1; i < passwordCount; i++) {
            canvas.drawLine(1 + cell * i, 1, 1 + cell * i, height + 1, boxPaint);
        }
        // The radius is an eighth of the smaller of cell width and inner height: 50px cells with a
        // 40px height give a 5px dot.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < Math.min(password.length(), passwordCount); i++) {
            canvas.drawCircle(1 + cell * i + cell / 2, 1 + height / 2, radius, dotPaint);
        }
    }
}
