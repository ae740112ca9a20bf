/*
 * Lists bank accounts in a RecyclerView and lets the user pick one of them with a check box or
 * delete any of them. The adapter owns selectedPosition, and every row holder reads it while
 * binding and writes it when its row is tapped. A tap updates the selection, redraws every row and
 * then reports the choice through ItemActionListener. A delete tap reports only the account id, so
 * the listener decides what to remove. Rows are created through onCreateViewHolder, which gives
 * each holder a reference back to this adapter.
 */
package com.syririo.linahu.aliuser.module.purse.withdraw.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.BankAccount;

public class BankAcountAdapter extends BaseRecyclerAdapter<BankAccount, BankAcountAdapter.BankAcountAdapterViewHolder> {
    /**
     * -1 means nothing is selected: positions start at 0, so no row is checked until one is
     * tapped.
     */
    private int selectedPosition = -1;

    /**
     * Called from the click handlers with no null check, so it is set before any row can be
     * tapped.
     */
    ItemActionListener listener;


    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override

    protected BankAcountAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BankAcountAdapterViewHolder(parent, this);
    }

    public static final class BankAcountAdapterViewHolder extends RecyclerItemPresenter<BankAccount> {
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.tv_bankName)
        TextView tvBankName;
        @BindView(R.id.tv_bank_cardNo)
        TextView tvBankCardNo;
        @BindView(R.id.cb_check)
        CheckBox cb_check;
        @BindView(R.id.tv_delete)
        TextView tvDelete;


        /**
         * Back-reference used to read and write the shared selectedPosition, to redraw the list
         * and to reach the listener.
         */
        BankAcountAdapter adapter;

        public BankAcountAdapterViewHolder(ViewGroup parent, BankAcountAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public void bindData(BankAccount data, int position) {
            tvBankName.setText(data.getBank_name());
            tvBankCardNo.setText(data.formatBankNumber());
            // The check state is set on every bind because holders are reused, and an old checked
            // state would otherwise stay on a recycled row.
            if (adapter.selectedPosition == position) {
                cb_check.setChecked(true);
            } else {
                cb_check.setChecked(false);
            }
            // The lambda keeps the position from this bind. If row 2 is selected and row 0 is
            // tapped, selectedPosition becomes 0. notifyDataSetChanged then rebinds every row, so
            // row 2 is drawn unchecked and row 0 checked, and only after that is onSelect(0)
            // called.
            llCheck.setOnClickListener(v -> {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onSelect(position);
            });
            // Delete passes the account's id rather than its list position.
            tvDelete.setOnClickListener(v -> adapter.listener.onDelete(data.getId()));
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_withdraw_bank_card;
        }
    }

    public interface ItemActionListener {
        void onSelect(int position);

        void onDelete(int id);
    }
}
