/*
 * Fills the three text view fields of SelectImageDialog by looking up their ids in the source
 * view. Each lookup throws with the field's name if the view is absent or not a TextView, so
 * binding succeeds only when the layout holds all three.
 */
package com.syririo.linahu.aliuser.widget;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectImageDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectImageDialog_ViewBinding(SelectImageDialog target, View source) {
        target.tvTakeVideo = Utils.findRequiredViewAsType(source, R.id.tv_take_video, "field 'tvTakeVideo'", TextView.class);
        target.tvSelectVideo = Utils.findRequiredViewAsType(source, R.id.tv_select_video, "field 'tvSelectVideo'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
