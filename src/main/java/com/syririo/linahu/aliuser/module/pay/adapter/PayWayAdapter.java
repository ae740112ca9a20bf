/*
 * Lists payment ways in a RecyclerView and keeps a single choice. The adapter stores the code of
 * the chosen way, and each row holder reads it while binding to set its check box. A tap on a row
 * stores that row's code, redraws the list and reports the PayWay to the registered listener.
 */
package com.syririo.linahu.aliuser.module.pay.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.PayWay;

public class PayWayAdapter extends BaseRecyclerAdapter<PayWay, PayWayAdapter.PayWayAdapterViewHolder> {

    /**
     * Holds a pay-way code compared with PayWay.getPayWay(), not a list position. The initial 0
     * ticks whichever way has code 0, if there is one.
     */
    int selectedPayWay =0;

    OnPayWaySelectedListener listener;

    @Override
    protected PayWayAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new PayWayAdapterViewHolder(parent,this);
    }
    /**
     * Does not redraw, so rows already on screen keep their old tick until they are bound again.
     */
    public void setSelectedPayWay(int selectedPayWay) {
        this.selectedPayWay = selectedPayWay;
    }

    public void setOnPayWaySelectedListener(OnPayWaySelectedListener listener) {
        this.listener = listener;
    }

    public static final class PayWayAdapterViewHolder extends RecyclerItemPresenter<PayWay>{

        @Override
        public int getLayoutId() {
            return R.layout.item_payway;
        }

        PayWayAdapter adapter;

        @BindView(R.id.cb_check)
        CheckBox cbCheck;

        @BindView(R.id.iv_right)
        ImageView ivRight;

        @BindView(R.id.tv_payWay)
        TextView tvPayWay;

        @BindView(R.id.clPayWay)
        ConstraintLayout clPayWay;

        @BindView(R.id.iv_payWayLogo)
        ImageView ivPayWayLogo;

        public PayWayAdapterViewHolder(ViewGroup parent,PayWayAdapter adapter) {
            super(parent);
            this.adapter=adapter;
        }

        @Override
        public void bindData(PayWay payWay, int position) {
            tvPayWay.setText(payWay.getDesc());
            ivPayWayLogo.setImageResource(payWay.getLogoUrl());
            if(payWay.getPayWay()==adapter.selectedPayWay){
                cbCheck.setChecked(true);
            }else {
                cbCheck.setChecked(false);
            }

            // Rows flagged as add show the arrow instead of the check box.
            if(!payWay.isAdd()){
                cbCheck.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
            }else {
                cbCheck.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
            }

            clPayWay.setOnClickListener((vv)->{
                adapter.selectedPayWay=payWay.getPayWay();
                // Redrawing every row is what unticks the previous choice. The listener must be
                // set before any tap, because it is called without a null check.
                adapter.notifyDataSetChanged();
                adapter.listener.onPayWaySelected(payWay);
            });
        }
    }

    public interface OnPayWaySelectedListener{
        void onPayWaySelected(PayWay payWay);
    }
}
