/*
 * Fills the dialog's five row fields by looking up each id in the given source view;
 * ButterKnife.bind in the dialog's onCreate finds and runs this constructor.
 * findRequiredViewAsType throws if an id is missing or has another view type, so the layout must
 * contain all five TextViews.
 */
package com.syririo.linahu.aliuser.module.loginnew.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SelectLoginWayDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectLoginWayDialog_ViewBinding(SelectLoginWayDialog target, View source) {
        target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
        target.tvFinger = Utils.findRequiredViewAsType(source, R.id.tv_finger, "field 'tvFinger'", TextView.class);
        target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    /**
     * Releases nothing, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
