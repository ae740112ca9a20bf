/*
 * Butter Knife binding that finds each annotated view of AddSendProjectView by its id in the given
 * root and assigns it to the matching field. findRequiredViewAsType throws if an id is missing or
 * the view has another type, so the layout must contain all eight views.
 */
package com.syririo.linahu.aliuser.module.project.add.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class AddSendProjectView_ViewBinding implements Unbinder {

    @UiThread
    public AddSendProjectView_ViewBinding(AddSendProjectView target, View source) {
        // The quoted field name appears in the error raised when this view cannot be found or has
        // the wrong type.
        target.etSender = Utils.findRequiredViewAsType(source, R.id.et_sender, "field 'etSender'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    /**
     * Unbinding does nothing here; the fields keep their view references.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
