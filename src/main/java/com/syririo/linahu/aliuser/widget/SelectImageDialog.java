/*
 * Holds fields for take-video, select-video and cancel text views; its protected constructor lets
 * only the package and subclasses create it with the default dialog theme.
 */
package com.syririo.linahu.aliuser.widget;

import com.syririo.linahu.aliuser.R;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

public class SelectImageDialog extends Dialog {
    @BindView(R.id.tv_take_video)
    TextView tvTakeVideo;
    @BindView(R.id.tv_select_video)
    TextView tvSelectVideo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    protected SelectImageDialog(Context context) {
        super(context);
    }

}
