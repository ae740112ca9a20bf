package com.syririo.linahu.aliuser.module.salecar.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binding of the form's views by resource id; a missing or mistyped view fails at bind time.
 */
public class AddSaleCarView_ViewBinding implements Unbinder {
    @UiThread
    public AddSaleCarView_ViewBinding(AddSaleCarView target, View source) {
        // The numeric ids must match the R.id values named in the view's annotations.
        target.rg_car_type = Utils.findRequiredViewAsType(source, 2131231963, "field 'rg_car_type'", RadioGroup.class);
        target.etTitle = Utils.findRequiredViewAsType(source, 2131231182, "field 'etTitle'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, 2131231167, "field 'etPrice'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, 2131231153, "field 'etMobile'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, 2131231152, "field 'etMessage'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, 2131232316, "field 'tvCount'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, 2131230861, "field 'btnSubmit'", Button.class);
        target.gv_sw = Utils.findRequiredViewAsType(source, 2131231305, "field 'gv_sw'", GridView.class);
    }

  @Override
  public void unbind() {
  }
}
