/*
 * Connects ModifyUserInfoView's widget fields to the inflated layout. The constructor looks up
 * each id in the source view and assigns the result, cast to the field's type, straight to the
 * target field. It fills every view field the screen reads, from the radio group and text inputs
 * to both photo grids and the map row, so onViewsBound and the listeners can use them. The
 * constructor is marked for the UI thread because it touches views.
 */
package com.syririo.linahu.aliuser.module.certificate.modify;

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

public class ModifyUserInfoView_ViewBinding implements Unbinder {

    @UiThread
    public ModifyUserInfoView_ViewBinding(final ModifyUserInfoView target, View source) {
        // findRequiredViewAsType throws if an id is missing or its view has a different type, and
        // it names the field in the message. A layout change that drops or retypes one of these
        // views therefore fails here, before any listener runs.
        target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSubmit'", Button.class);

        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);

        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);

        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);

        target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_idCardNo, "field 'etIdCardNo'", EditText.class);

        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddress'", TextView.class);

        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);

        target.llToMap = Utils.findRequiredViewAsType(source, R.id.ll_to_map, "field 'llToMap'", LinearLayout.class);
        // The group and both radio buttons must be bound before bindListeners attaches the check
        // listener and before showAuthData sets the stored role.
        target.rg_identity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rg_identity'", RadioGroup.class);
        target.rb_personal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
        target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
        target.tvIdCardImg = Utils.findRequiredViewAsType(source, R.id.tv_idCardImg, "field 'tvIdCardImg'", TextView.class);
        target.clBusinessLicence = Utils.findRequiredViewAsType(source, R.id.cl_businessLicence, "field 'clBusinessLicence'", ConstraintLayout.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
        target.tvRealNamePre = Utils.findRequiredViewAsType(source, R.id.tv_realname_pre, "field 'tvRealNamePre'", TextView.class);
        target.tvIdCardNoPre = Utils.findRequiredViewAsType(source, R.id.tv_idCardNo_pre, "field 'tvIdCardNoPre'", TextView.class);
        target.tvMobilePre = Utils.findRequiredViewAsType(source, R.id.tv_mobile_pre, "field 'tvMobilePre'", TextView.class);


        //身份证照片
        target.gv_idCardImage = Utils.findRequiredViewAsType(source, R.id.gv_id_card_image, "field 'gv_idCardImage'", MyGridView.class);
        // Both grids must be present, because onViewsBound sets an adapter and click listener on
        // each.
        target.gv_businessLicenceImage = Utils.findRequiredViewAsType(source, R.id.gv_businessLicence_image, "field 'gv_businessLicenceImage'", MyGridView.class);


        target.rlToMap = Utils.findRequiredViewAsType(source, R.id.rl_to_map, "field 'rlToMap'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
