/*
 * Edits a list of up to three contacts as rows of name and mobile fields. Each row's text watchers
 * write straight back into the adapter's Leader list at the row's bound position, so the adapter's
 * data holds what was typed. The last row's add button appends an empty Leader after checking that
 * this row's fields are filled. A delete button removes its row, and a phone-list button hands the
 * row position to the PhoneClickListener. The first row is read-only and cannot be deleted.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder.adpter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseDataAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Leader;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class LeaderAddAdapter extends BaseDataAdapter<Leader, LeaderAddAdapter.LeaderAddAdapterViewHolder> {

    public void setPhoneClickListener(PhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    /**
     * Must be set before any phone-list button is tapped, because the click handler calls it
     * without a null check.
     */
    PhoneClickListener phoneClickListener;

    @Override
    protected LeaderAddAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new LeaderAddAdapterViewHolder(parent, this);

    }

    public static final class LeaderAddAdapterViewHolder extends RecyclerItemPresenter<Leader> {


        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.et_name)
        EditText etRealName;
        @BindView(R.id.et_mobile)
        EditText etMobile;
        @BindView(R.id.cl_phone_list)
        LinearLayout clPhoneList;

        LeaderAddAdapter adapter;

        TextWatcher nameWatcher;
        TextWatcher mobileWatcher;

        public LeaderAddAdapterViewHolder(ViewGroup parent, LeaderAddAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_leader_add;
        }

        @Override
        public void bindData(Leader data, int position) {
            // The first contact cannot be edited or picked from the phone list. Focus is turned
            // back on for every other position, so a recycled holder becomes editable again.
            if (position == 0) {
                etMobile.setFocusableInTouchMode(false);
                etMobile.setFocusable(false);
                etRealName.setFocusableInTouchMode(false);
                etRealName.setFocusable(false);
                clPhoneList.setVisibility(View.GONE);
            } else {
                etMobile.setFocusable(true);
                etMobile.setFocusableInTouchMode(true);
                etRealName.setFocusable(true);
                etRealName.setFocusableInTouchMode(true);
                clPhoneList.setVisibility(View.VISIBLE);
            }
            // The old watchers are removed before setText because they still hold the previous
            // row's position and would copy this row's text into that row's Leader.
            if (nameWatcher != null) {
                etRealName.removeTextChangedListener(nameWatcher);
            }
            if (mobileWatcher != null) {
                etMobile.removeTextChangedListener(mobileWatcher);
            }
            etRealName.setText(data.getUser_name());
            etMobile.setText(data.getMobile());
            // Only the last row offers add; every other row except the first offers delete.
            if (position == adapter.getData().size() - 1) {
                tvAdd.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
            } else {
                tvAdd.setVisibility(View.GONE);
                tvDelete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
            // A list of three rows never shows add, even on its last row, which caps the list at
            // three.
            if (adapter.getData().size() == 3) {
                tvAdd.setVisibility(View.GONE);
            }

            tvAdd.setOnClickListener(v -> {
                // Checks the fields of the row holding the button, which is shown only on the last
                // row.
                if (etRealName.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请先填写负责人姓名");
                    return;
                }
                if (etMobile.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请先填写负责人手机号码");
                    return;
                }
                // Appends an empty Leader and refreshes the whole list so the former last row
                // hides its add button and shows delete.
                adapter.getData().add(new Leader());
                adapter.notifyDataSetChanged();
            });
            tvDelete.setOnClickListener(v -> {

                // Removes the item at the position captured when the row was bound. The final full
                // refresh rebinds every row so the captured positions match the list again.
                adapter.remove(position);
                adapter.notifyItemRemoved(position);//刷新被删除的地方
                adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position); //刷新被删除数据，以及其后面的数据
                adapter.notifyDataSetChanged();
            });

            // Each bind removes the previous watchers before setText above and attaches new ones
            // here, so a recycled field only writes into its current row.
            nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes into the Leader at the bound position. Any typed text, including
                    // empty text, replaces the stored name.
                    adapter.getData().get(position).setUser_name(s.toString());
                }
            };
            etRealName.addTextChangedListener(nameWatcher);
            mobileWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    adapter.getData().get(position).setMobile(s.toString());
                }
            };
            etMobile.addTextChangedListener(mobileWatcher);

            clPhoneList.setOnClickListener(v -> {
                // Passes the bound row position to the listener. The first row hides this button.
                adapter.phoneClickListener.onPhoneListClick(position);
            });


        }
    }


    public interface PhoneClickListener {
        void onPhoneListClick(int position);  //position   选中的是第几个
    }

}
