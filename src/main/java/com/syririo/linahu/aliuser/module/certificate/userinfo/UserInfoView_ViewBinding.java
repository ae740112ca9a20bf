/*
 * Connects UserInfoView's widget fields to the inflated layout by looking up each id in the source
 * view and casting it to the field's type.
 */
package com.syririo.linahu.aliuser.module.certificate.userinfo;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserInfoView_ViewBinding implements Unbinder {
  /**
   * Each lookup is required: a missing id or a wrong type fails with a message naming the field,
   * so every id here must exist in the layout passed as source.
   */
  @UiThread
  public UserInfoView_ViewBinding(UserInfoView target, View source) {
    target.btnCertificate = Utils.findRequiredViewAsType(source, R.id.btn_certificate, "field 'btnCertificate'", Button.class);
    target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", Button.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  /**
   * unbind leaves every field assigned.
   */
  @Override
  public void unbind() {
  }
}
