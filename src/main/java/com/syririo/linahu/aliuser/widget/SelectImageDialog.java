package com.syririo.linahu.aliuser.widget;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds three bound text views; it sets no layout and no listeners.
 */
public class SelectImageDialog extends Dialog {
    @BindView(2131232716)
    TextView tvTakeVideo;
    @BindView(2131232679)
    TextView tvSelectVideo;
    @BindView(2131232246)
    TextView tvCancel;

    protected SelectImageDialog() {
        super(null);
    }

}
