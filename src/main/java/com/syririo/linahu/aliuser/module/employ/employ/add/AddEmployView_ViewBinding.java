/*
 * Binds the form's views. The constructor looks up each of the eight ids in the given root view
 * and assigns the matching AddEmployView field with the expected type. It fails at bind time if a
 * view is missing or has another type. The fields are null until this runs, and AddEmployView uses
 * them from onViewsBound onward. unbind leaves the fields assigned.
 */
package com.syririo.linahu.aliuser.module.employ.employ.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class AddEmployView_ViewBinding implements Unbinder {
  @UiThread
  public AddEmployView_ViewBinding(AddEmployView target, View source) {
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.etEmployCount = Utils.findRequiredViewAsType(source, R.id.et_employCount, "field 'etEmployCount'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etAddressArea = Utils.findRequiredViewAsType(source, R.id.et_address_area, "field 'etAddressArea'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
