/*
 * Dialog holding a status view and a brand RecyclerView; its two fields are filled by
 * NavHeaderSaleCarNewDialog_ViewBinding and stay null until that binding runs.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.list.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class NavHeaderSaleCarNewDialog extends Dialog {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcvBrand)
    RecyclerView rcvBrand;

    protected NavHeaderSaleCarNewDialog(Context context) {
        super(context);
    }
}
