/*
 * Finds the eight widgets of the add-sale-car form in the source view and assigns each, cast to
 * its widget type, to the matching package-private field of AddSaleCarView. Because this class
 * writes those fields directly, it must stay in the same package as AddSaleCarView.
 */
package com.syririo.linahu.aliuser.module.salecar.add;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddSaleCarView_ViewBinding implements Unbinder {
    @UiThread
    public AddSaleCarView_ViewBinding(AddSaleCarView target, View source) {
        // Utils.findRequiredViewAsType fails when an id is absent from the form layout or has
        // another widget type, so the layout must keep all eight ids.
        target.rg_car_type = Utils.findRequiredViewAsType(source, R.id.rg_car_type, "field 'rg_car_type'", RadioGroup.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        // The grid is found here, and AddSaleCarView attaches its photo adapter to it later, in
        // onViewsBound.
        target.gv_sw = Utils.findRequiredViewAsType(source, R.id.gv_sw, "field 'gv_sw'", GridView.class);
    }

  @Override
  public void unbind() {
  }
}
