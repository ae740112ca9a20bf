/*
 * Builds a 4×3 grid of TextView keys in code, each row a horizontal LinearLayout of equal-weight
 * buttons. It forwards the tapped key's label to a single listener through onInput.
 */
package com.syririo.linahu.aliuser.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字密码键盘：4 行 3 列，按键把 "0"-"9"、"删除" 或 "OK" 报告给监听。
 */
public class PasswordKeyboard extends LinearLayout {

    /**
     * Read in rows of three: 1 2 3, 4 5 6, 7 8 9, OK 0 删除.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "OK", "0", "删除"};

    /**
     * 按键回调；调用方用过三个方法名，三者依次转调，实现其中一个即可
     */
    public interface OnPasswordInputListener {
        /**
         * The keyboard calls only onInput, which passes down to onKeyPressed and then to
         * onPasswordInput. Overriding an earlier method in the chain stops the chain there.
         */
        default void onInput(String key) {
            onKeyPressed(key);
        }

        default void onKeyPressed(String key) {
            onPasswordInput(key);
        }

        default void onPasswordInput(String key) {
        }
    }

    private OnPasswordInputListener listener;

    public PasswordKeyboard(Context context) {
        this(context, null);
    }

    public PasswordKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // 按键间留 1px 露出底色作分隔线
        setBackgroundColor(0xFFE5E5E5);
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at i = 0, 3, 6 and 9, so row is never null when a button is added.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
            }
            final String key = KEYS[i];
            TextView button = new TextView(context);
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            button.setTextColor(0xFF333333);
            button.setBackgroundColor(Color.WHITE);
            // The listener is read at tap time, so it may be set after construction. With none
            // set, taps are ignored.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onInput(key);
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            // Every key gets a 1px top margin, and every key except the third column (i % 3 == 2)
            // gets a 1px right margin, letting the grey background show as grid lines.
            params.setMargins(0, 1, i % 3 == 2 ? 0 : 1, 0);
            row.addView(button, params);
        }
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        this.listener = listener;
    }
}
