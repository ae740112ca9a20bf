/*
 * Binds the nine form views of EditStoreView from the inflated layout by id, assigning each one
 * directly to the target's field. Utils.findRequiredViewAsType throws when a view is missing or
 * has a different class, and its label string names the field in that error. A changed layout id
 * therefore fails at binding time rather than later, when a field is first used.
 */
package com.syririo.linahu.aliuser.module.store.my.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class EditStoreView_ViewBinding implements Unbinder {
    @UiThread
    public EditStoreView_ViewBinding(EditStoreView target, View source) {
        // Each field needs package visibility, because the binding writes it directly from outside
        // the class.
        target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.gv_sw = Utils.findRequiredViewAsType(source, R.id.gv_sw, "field 'gv_sw'", GridView.class);
    }

  /**
   * Leaves the bound references in place; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
