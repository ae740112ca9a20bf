/*
 * Looks up each of the seven form widgets in the inflated layout by resource id and assigns it,
 * type-checked, to the matching AddJobWantedView field. The lookup throws, naming the quoted
 * field, if a view is missing or of another type.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class AddJobWantedView_ViewBinding implements Unbinder {
    @UiThread
    public AddJobWantedView_ViewBinding(AddJobWantedView target, View source) {
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etAddressArea = Utils.findRequiredViewAsType(source, R.id.et_address_area, "field 'etAddressArea'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

  /**
   * The assigned fields are left in place; nothing is cleared here.
   */
  @Override
  public void unbind() {
  }
}
