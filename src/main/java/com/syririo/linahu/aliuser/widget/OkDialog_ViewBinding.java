/*
 * Fills OkDialog's message, sub-message and confirm-button fields by looking up their ids in the
 * source view. Each lookup throws, naming the field, if the view is missing or is not a TextView.
 */
package com.syririo.linahu.aliuser.widget;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OkDialog_ViewBinding implements Unbinder {
    @UiThread
    public OkDialog_ViewBinding(OkDialog target, View source) {
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvSubMessage = Utils.findRequiredViewAsType(source, R.id.tv_sub_message, "field 'tvSubMessage'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
