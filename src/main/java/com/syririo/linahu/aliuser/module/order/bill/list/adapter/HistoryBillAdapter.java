/*
 * Lists saved bill records in a recycler view, where the user can check one record, open a popup
 * to edit or delete it, and request a change to its default flag. The adapter holds the checked
 * row index and the listener. Each view holder keeps a reference back to the adapter, so its click
 * handlers can update that index, redraw every row and report to the listener. Row actions never
 * change the data themselves: selection, deletion and default changes are only reported through
 * BillActionListener, and editing hands the bill to BillApplyActivity.
 */
package com.syririo.linahu.aliuser.module.order.bill.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.module.order.bill.BillApplyActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.PopupMenuView;

public class HistoryBillAdapter extends BaseRecyclerAdapter<BillModel, HistoryBillAdapter.HistoryBillAdapterViewHolder> {

    /**
     * Adapter position of the checked row; -1 matches no position in bindData, so no row starts
     * checked.
     */
    private int selectedPosition = -1;

    /**
     * Must be set through setListener before any row is tapped, because the holders' click
     * handlers call it without a null check.
     */
    BillActionListener listener;

    public void setListener(BillActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected HistoryBillAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Passes the adapter so that each holder can read and change selectedPosition and reach
        // the listener.
        return new HistoryBillAdapterViewHolder(parent,this);
    }


    /**
     * Callbacks for row actions; the implementer must change the data and refresh the list itself.
     */
    public interface BillActionListener {

        void onBillSelected(BillModel billModel);

        /**
         * isDefault is the requested new value, the inverse of the switch's state at tap time.
         */
        void onDefaultChanged(Long selectedId,boolean isDefault);

        void onBillDeleted(long id);
    }


    public static final class HistoryBillAdapterViewHolder extends RecyclerItemPresenter<BillModel> {

        HistoryBillAdapter adapter;

        @BindView(R.id.cb_check)
        CheckBox cb_check;

        @BindView(R.id.llCheck)
        LinearLayout llCheck;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.tvCompanyName)
        TextView tvCompanyName;

        @BindView(R.id.tvBillType)
        TextView tvBillType;

        @BindView(R.id.tvCompanyContract)
        TextView tvCompanyContract;

        @BindView(R.id.tvTaxNumber)
        TextView tvTaxNumber;

        @BindView(R.id.tvBankCardNo)
        TextView tvBankCardNo;

        @BindView(R.id.tvCompanyAddres)
        TextView tvCompanyAddres;

        @BindView(R.id.tvRealName)
        TextView tvRealName;

        @BindView(R.id.tvAddress)
        TextView tvAddress;

        @BindView(R.id.ivMore)
        ImageView ivMore;

        @BindView(R.id.llSetDefault)
        LinearLayout llSetDefault;

        @BindView(R.id.switchBtn)
        Switch switchBtn;


        public HistoryBillAdapterViewHolder(ViewGroup parent,HistoryBillAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bill_list_recyful;
        }

        @Override
        public void bindData(BillModel bill, int position) {

            tvCompanyName.setText(bill.getCo_name());
            // Type 0 gets the first label and any other value gets the second.
            tvBillType.setText(bill.getType() == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票");
            tvCompanyContract.setText(bill.getCo_phone());
            tvTaxNumber.setText(bill.getUser_num());
            tvBankCardNo.setText(bill.getBank_account() + "(" + bill.getBank_name()+")");
            tvRealName.setText(bill.getName() + "(" + bill.getMobile() + ")");
            tvCompanyAddres.setText(bill.getCo_address());
            tvAddress.setText(bill.getAddressDetail());
            // Only state 1 enables the tap area, and a disabled view delivers no clicks, so rows
            // in any other state can't become the selection.
            llCheck.setEnabled(bill.getState()==1);


            if (bill.getState()==1){
                cb_check.setBackground(getContext().getResources().getDrawable(R.drawable.shixindian));
            }else {
                cb_check.setBackground(getContext().getResources().getDrawable(R.drawable.shixiandian));
            }

            // Recomputed for each row: after a tap at position 3, selectedPosition is 3, and the
            // full refresh checks row 3 and unchecks all others.
            if (adapter.selectedPosition == position){
                cb_check.setChecked(true);
            }else {
                cb_check.setChecked(false);
            }

            // Captures the bind-time position; notifyDataSetChanged rebinds every row, which
            // clears the previously checked box.
            llCheck.setOnClickListener(v -> {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onBillSelected(bill);
            });

            // State 1 hides the label. States 0 and 2 show their own text, and any other state,
            // such as 3, leaves the label visible but empty.
            tvStatus.setVisibility(bill.getState()==1?View.GONE:View.VISIBLE);

            if (bill.getState()==0){
                tvStatus.setText("待审核");
            } else if (bill.getState()==2){
                tvStatus.setText("不通过");
            }else {
                tvStatus.setText("");
            }

            // A new popup is built on each bind and captured by the ivMore handler below, so it
            // always acts on this row's bill.
            PopupMenuView popupMenu = new PopupMenuView(getContext());
            List<me.kareluo.ui.OptionMenu> list = new ArrayList<>();
            list.add(new me.kareluo.ui.OptionMenu("编辑"));
            list.add(new me.kareluo.ui.OptionMenu("删除"));

            popupMenu.setMenuItems(list);
            popupMenu.setOrientation(1);
            popupMenu.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
                @Override
                public boolean onOptionMenuClick(final int position, final me.kareluo.ui.OptionMenu menuItem) {
                    // The menu titles double as action keys, so renaming an entry means changing
                    // these comparisons too.
                    if (menuItem.getTitle().equals("编辑")){

                        IntentHelper helper = IntentHelper.from(getContext());
                        helper.putData(bill);
                        helper.setTargetActivity(BillApplyActivity.class);
                        helper.start();
                    }else if (menuItem.getTitle().equals("删除")){

                        // Deletion is only reported by id; the list changes only when the
                        // listener's owner updates the data.
                        adapter.listener.onBillDeleted(bill.getId());

                    }

                    return true;
                }
            });


            ivMore.setOnClickListener(v -> popupMenu.show(ivMore));

            switchBtn.setChecked(bill.getIs_default() ==1);

            // The switch isn't flipped here; it sends the opposite of its current state. For
            // example, is_default 1 shows the switch checked, so a tap requests false, and the
            // switch changes only when the row is rebound with new data.
            llSetDefault.setOnClickListener(v -> adapter.listener.onDefaultChanged((long) bill.getId(),!switchBtn.isChecked()));

        }
    }

}
