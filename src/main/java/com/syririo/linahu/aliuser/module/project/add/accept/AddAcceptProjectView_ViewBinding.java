/*
 * Assigns each form field of AddAcceptProjectView by looking its id up under the given root view
 * and checking it against the stated class. findRequiredViewAsType throws if an id is missing from
 * the inflated layout or the view has another type, naming the field from the quoted description.
 * The first two fields are taken as TextView, matching their declarations, so their ids may point
 * at any TextView subclass, such as an EditText.
 */
package com.syririo.linahu.aliuser.module.project.add.accept;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class AddAcceptProjectView_ViewBinding implements Unbinder {
  @UiThread
  public AddAcceptProjectView_ViewBinding(AddAcceptProjectView target, View source) {
    target.etAccepter = Utils.findRequiredViewAsType(source, R.id.et_accepter, "field 'etAccepter'", TextView.class);
    target.etStaffCount = Utils.findRequiredViewAsType(source, R.id.et_staff_count, "field 'etStaffCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etAddressRange = Utils.findRequiredViewAsType(source, R.id.et_address_range, "field 'etAddressRange'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
