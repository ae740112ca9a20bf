/*
 * Bottom-anchored dialog that lists payment methods in a RecyclerView. onCreate builds the
 * adapter, gives it the preset selection and a callback, then fills the list. A tap forwards the
 * chosen PayWay to the outside listener and closes the dialog. The balance entry appears only when
 * the constructor flag is true, ahead of the other three.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.bean.PayWay;
import com.syririo.linahu.aliuser.module.pay.adapter.PayWayAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPayWayDialog extends Dialog {
    @BindView(R.id.rcv_payway)
    RecyclerView rcv_payway;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private boolean showBalanceOption = true;

    public SelectPayWayDialog(Context context, boolean showBalanceOption) {
        super(context, R.style.MyDialogStyle);
        this.showBalanceOption = showBalanceOption;
    }

    private PayWayAdapter adapter;
    /**
     * Passed to the adapter before any data arrives; nothing in this class changes it.
     */
    private int selectedIndex = 1;
    private List<PayWay> mData = new ArrayList<>();

    /**
     * Called without a null check, so it must be set before the user taps an entry.
     */
    OnPayWaySelectedListener listener;

    public void setOnPayWaySelectedListener(OnPayWaySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pay_way);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width (-1, MATCH_PARENT) and height wrapped to the content (-2, WRAP_CONTENT).
        window.setLayout(-1, -2);
        window.setWindowAnimations(R.style.AnimBottom);
        rcv_payway.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PayWayAdapter();
        adapter.setSelectedPayWay(selectedIndex);
        adapter.setOnPayWaySelectedListener(new PayWayAdapter.OnPayWaySelectedListener() {
            @Override
            public void onPayWaySelected(PayWay payWay) {
                // The listener runs before dismiss is called.
                listener.onPayWaySelected(payWay);
                dismiss();
            }
        });
        ivClose.setOnClickListener(view -> dismiss());
        rcv_payway.setAdapter(adapter);
        loadPayWays();
    }

    /**
     * Appends without clearing mData, so a call after the one in onCreate would add every entry
     * again. Ids run from 0 to 3 whether or not the balance entry is present.
     */
    public void loadPayWays() {
        if (showBalanceOption)
            mData.add(new PayWay(0, R.drawable.ic_pay_balance, "余额支付", false));
        mData.add(new PayWay(1, R.drawable.ic_pay_alipay, "支付宝支付", false));
        mData.add(new PayWay(2, R.drawable.ic_pay_wechat, "微信支付", false));
        mData.add(new PayWay(3, R.drawable.ic_pay_public, "对公支付(仅工作日支持对公支付)", false));
        adapter.setData(mData);
    }

    public interface OnPayWaySelectedListener {
        void onPayWaySelected(PayWay payWay);
    }

}
