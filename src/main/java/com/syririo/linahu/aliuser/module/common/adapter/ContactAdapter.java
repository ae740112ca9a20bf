/*
 * Renders a contact list that mixes header rows and contact rows in one RecyclerView, choosing
 * each row's layout from its item's type. Type 1 shows the grouping word, and type 2 shows name,
 * mobile and a checkbox. Tapping a contact row flips its checkbox and reports the row position and
 * new state to the listener given to setListener.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.other.ContactWithAdapter;

import java.util.List;

public class ContactAdapter extends BaseMultiItemQuickAdapter<ContactWithAdapter, BaseViewHolder> {

    /**
     * Must be set before any contact row is tapped, since the click handler calls it without a
     * null check.
     */
    private OnCheckChangedListener listener;

    public ContactAdapter(List<ContactWithAdapter> data) {
        super(data);
        addItemType(1, R.layout.item_header);
        addItemType(2, R.layout.item_f5_m7);
    }

    public void setListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactWithAdapter item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_word, item.getWord());
                break;
            case 2:
                helper.setText(R.id.tv_name, item.getMyContacts().getName())
                        .setText(R.id.tv_number, item.getMyContacts().getMobile());

                CheckBox checkBox = helper.getView(R.id.checkbox);
                ConstraintLayout container = helper.getView(R.id.cl_root);
                // The box starts from the contact's stored flag, and the click does not write back
                // to the item. The listener must update the contact so that a rebound row shows
                // the new state.
                checkBox.setChecked(item.getMyContacts().isChecked());
                container.setOnClickListener((view) -> {
                    checkBox.setChecked(!checkBox.isChecked());
                    // getPosition is the row's place in the adapter's mixed list, so header rows
                    // are counted too.
                    listener.onCheckChanged(helper.getPosition(), checkBox.isChecked());
                });
                break;
        }
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(int pos, boolean isChecked);
    }
}
