package com.syririo.linahu.aliuser.module.certificate.userinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds each field by its view id; every view is required, so a missing id fails at bind time.
 * unbind clears nothing.
 */
public class UserInfoView_ViewBinding implements Unbinder {
  @UiThread
  public UserInfoView_ViewBinding(UserInfoView target, View source) {
    target.btnCertificate = Utils.findRequiredViewAsType(source, 2131230843, "field 'btnCertificate'", Button.class);
    target.btnModify = Utils.findRequiredViewAsType(source, 2131230850, "field 'btnModify'", Button.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, 2131232603, "field 'tvRealName'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, 2131232263, "field 'tvCertificate'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, 2131231393, "field 'ivHeadImg'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, 2131232465, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131232481, "field 'tvName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, 2131231542, "field 'llCompanyName'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, 2131232285, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
