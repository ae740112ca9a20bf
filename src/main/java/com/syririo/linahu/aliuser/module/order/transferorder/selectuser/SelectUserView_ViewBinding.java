/*
 * Binds the select-user layout's views into SelectUserView's package-visible fields by resource
 * id. Each lookup requires the view to exist with the given type, and the quoted field description
 * is used in the failure message when it does not. unbind has no body, so the fields keep their
 * views.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.selectuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SelectUserView_ViewBinding implements Unbinder {
  @UiThread
  public SelectUserView_ViewBinding(SelectUserView target, View source) {
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.llAccountInfo, "field 'llAccountInfo'", LinearLayout.class);
    target.ivPhoneList = Utils.findRequiredViewAsType(source, R.id.ivPhoneList, "field 'ivPhoneList'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
