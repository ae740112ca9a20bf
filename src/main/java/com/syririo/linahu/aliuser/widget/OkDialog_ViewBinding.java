package com.syririo.linahu.aliuser.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OkDialog_ViewBinding implements Unbinder {
    @UiThread
    public OkDialog_ViewBinding(OkDialog target, View source) {
        // The string names the field so a lookup failure can point at it.
        target.tvMessage = Utils.findRequiredViewAsType(source, 2131232461, "field 'tvMessage'", TextView.class);
        target.tvSubMessage = Utils.findRequiredViewAsType(source, 2131232703, "field 'tvSubMessage'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, 2131230862, "field 'btnSure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
