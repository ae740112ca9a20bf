/*
 * Dialog with a single RecyclerView field for bank cards. Its protected constructor only passes
 * the context on to Dialog.
 */
package com.syririo.linahu.aliuser.module.purse.withdraw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;

public class SelectBankCardDialog extends Dialog {
    @BindView(R.id.rcv_bankcard)
    RecyclerView rcv_bankcard;

    protected SelectBankCardDialog(Context context) {
        super(context);
    }
}
