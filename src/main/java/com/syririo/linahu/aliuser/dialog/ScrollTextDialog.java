/*
 * Shows scrollable text in a full-screen dialog that back presses and outside touches cannot
 * close. The constructor inflates the layout, finds both views and sizes the window, and
 * setOnConfirmListener makes the confirm button run the listener and then close the dialog.
 */
package com.syririo.linahu.aliuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;

public class ScrollTextDialog extends Dialog {
    private TextView confirmButton;
    private TextView contentView;

    public interface OnConfirmListener {
        void onConfirm(View view);
    }

    public ScrollTextDialog(Context mContext) {
        super(mContext, R.style.ScrollTextDialogStyle);
        this.setContentView(R.layout.dialog_scroll_text);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        contentView = (TextView) findViewById(R.id.tvContent);
        // ScrollingMovementMethod lets the TextView scroll text that is taller than its bounds
        // without a surrounding ScrollView.
        contentView.setMovementMethod(new ScrollingMovementMethod());
        confirmButton = (TextView) findViewById(R.id.tvConfirm);
        setupWindow();
    }

    public void setText(String content) {
        contentView.setText(content);
    }

    /**
     * Replaces any earlier click listener on the button; until this is called, tapping confirm
     * does nothing and the dialog stays open.
     */
    public void setOnConfirmListener(final OnConfirmListener onConfirmListener) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onConfirmListener.onConfirm(v);
                // The listener runs first, and the dialog is dismissed only if it is still
                // showing, so a listener that already dismissed it does not cause a second
                // dismiss.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public void setupWindow() {
        Window window = getWindow();
        // panel window type, fullscreen flag, filling the whole screen
        window.setType(1000);
        window.setFlags(1024, 1024);
        window.setLayout(-1, -1);
    }
}
