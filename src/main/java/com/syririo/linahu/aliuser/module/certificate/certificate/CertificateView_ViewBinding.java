/*
 * Connects each @BindView field of CertificateView to the view with the matching id inside the
 * given root view. Utils.findRequiredViewAsType looks the view up, checks its class and throws
 * with the field description when the view is missing or of another type. A layout lacking any of
 * these ids therefore fails while binding, not at first use.
 */
package com.syririo.linahu.aliuser.module.certificate.certificate;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.MyGridView;

public class CertificateView_ViewBinding implements Unbinder {
  @UiThread
  public CertificateView_ViewBinding(CertificateView target, View source) {
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuseReason, "field 'llRefuseReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompanyName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_IDnumber, "field 'etIdCardNo'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etAddressDetail'", EditText.class);
    target.llToMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llToMap'", LinearLayout.class);
    target.rg_identity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rg_identity'", RadioGroup.class);
    target.rb_personal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
    target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
    target.tvIdCardImg = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvIdCardImg'", TextView.class);
    // ll_businessLicenceInfo is read as a ConstraintLayout and tv_address_sw as a LinearLayout,
    // matching the field types rather than the id names; changing either view's class in the
    // layout fails this type check.
    target.clBusinessLicence = Utils.findRequiredViewAsType(source, R.id.ll_businessLicenceInfo, "field 'clBusinessLicence'", ConstraintLayout.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_address_sw, "field 'llCompanyName'", LinearLayout.class);
    target.tvRealNamePre = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealNamePre'", TextView.class);
    target.tvIdCardNoPre = Utils.findRequiredViewAsType(source, R.id.tv_IDnumber, "field 'tvIdCardNoPre'", TextView.class);
    target.tvMobilePre = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobilePre'", TextView.class);
    target.gv_idCardImage = Utils.findRequiredViewAsType(source, R.id.gv_idCardImage, "field 'gv_idCardImage'", MyGridView.class);
    target.gv_businessLicenceImage = Utils.findRequiredViewAsType(source, R.id.gv_businessLicenceImage, "field 'gv_businessLicenceImage'", MyGridView.class);
    target.rlToMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlToMap'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
