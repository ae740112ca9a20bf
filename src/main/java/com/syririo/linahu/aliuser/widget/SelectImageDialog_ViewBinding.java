package com.syririo.linahu.aliuser.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectImageDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectImageDialog_ViewBinding(SelectImageDialog target, View source) {
        target.tvTakeVideo = Utils.findRequiredViewAsType(source, 2131232716, "field 'tvTakeVideo'", TextView.class);
        target.tvSelectVideo = Utils.findRequiredViewAsType(source, 2131232679, "field 'tvSelectVideo'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, 2131232246, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
