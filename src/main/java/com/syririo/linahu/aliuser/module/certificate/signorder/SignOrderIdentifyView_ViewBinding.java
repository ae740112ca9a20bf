/*
 * Binds each view field of SignOrderIdentifyView to the view with the matching id in its layout,
 * following ButterKnife's binding-class pattern.
 */
package com.syririo.linahu.aliuser.module.certificate.signorder;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class SignOrderIdentifyView_ViewBinding implements Unbinder {
    @UiThread
    public SignOrderIdentifyView_ViewBinding(SignOrderIdentifyView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.rcvEmergencyContact, "field 'rcvEmergencyContact'", RecyclerView.class);
        target.llAuthorization = Utils.findRequiredViewAsType(source, R.id.ll_authorization, "field 'llAuthorization'", ConstraintLayout.class);
        target.ivAuthorization = Utils.findRequiredViewAsType(source, R.id.iv_authorization, "field 'ivAuthorization'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class
        );
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class
        );
        target.clIsJuridicalPerson = Utils.findRequiredViewAsType(source, R.id.cl_is_juridical_person, "field 'clIsJuridicalPerson'", ConstraintLayout.class);
        target.rg_is_juridical_person = Utils.findRequiredViewAsType(source, R.id.rg_is_juridical_person, "field 'rg_is_juridical_person'", RadioGroup.class
        );
        target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class
        );
        target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
        target.tvViewModel = Utils.findRequiredViewAsType(source, R.id.tvViewModel, "field 'tvViewModel'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
