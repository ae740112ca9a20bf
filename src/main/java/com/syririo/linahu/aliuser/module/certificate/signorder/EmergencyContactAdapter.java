/*
 * Binds each EmergencyContact to an item row that shows name, phone and relation. Typed name and
 * phone edits are written straight back into the adapter's data list, so that list holds the
 * edited values when it is read later.
 */
package com.syririo.linahu.aliuser.module.certificate.signorder;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.EmergencyContact;

public class EmergencyContactAdapter extends BaseQuickAdapter<EmergencyContact,BaseViewHolder> {
    public EmergencyContactAdapter() {
        super(R.layout.item_emergency_contact);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, EmergencyContact item) {
        // The label number is the row's adapter position plus one, so the first row is numbered 1.
        // Clicks on the relation view go to the adapter's item-child click listener instead of
        // being handled here.
        helper.setText(R.id.name,item.getReal_name())
                .setText(R.id.phone,item.getMobile())
                .setText(R.id.relation,item.getRelation())
                .setText(R.id.tv_emergency_contact_number,"紧急联系人"+(helper.getAdapterPosition()+1))
                .addOnClickListener(R.id.relation);

        EditText etName= helper.getView(R.id.name);
        EditText etPhone= helper.getView(R.id.phone);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not when the row was bound, so the
                // edit goes to whichever item the row shows at that moment.
                getData().get(helper.getAdapterPosition()).setReal_name(s.toString());
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData().get(helper.getAdapterPosition()).setMobile(s.toString());
            }
        });
    }
}
