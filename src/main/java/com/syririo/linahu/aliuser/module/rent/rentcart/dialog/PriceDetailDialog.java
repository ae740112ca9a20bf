/*
 * Holds six TextViews for a price breakdown, each tagged with @BindView so that a ViewBinding can
 * look it up by id and assign it. The fields stay null until that binding runs.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;

public class PriceDetailDialog extends Dialog {
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tv_actual_money)
    TextView tv_actual_money;
    @BindView(R.id.tv_commander_money)
    TextView tv_commander_money;
    @BindView(R.id.tv_superlift_money)
    TextView tv_superlift_money;//超起
    @BindView(R.id.tv_takuang_money)
    TextView tv_takuang_money;
    @BindView(R.id.tv_entry_exit_money)
    TextView tv_entry_exit_money;//进出场费

    /**
     * Protected, so only code in this package or a subclass can create the dialog.
     */
    protected PriceDetailDialog(Context context) {
        super(context);
    }
}
