package com.syririo.linahu.aliuser.module.project.fragment.send.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.view.ExpandableTextView;

/**
 * Binds the holder's views by resource id; the quoted field names appear in the message when a
 * view is missing or of the wrong type.
 */
public final class SendProjectAdapter$SendProjectAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SendProjectAdapter$SendProjectAdapterViewHolder_ViewBinding(SendProjectAdapter.SendProjectAdapterViewHolder target, View source) {
        target.tvContent = Utils.findRequiredViewAsType(source,
                2131232298, "field 'tvContent'", ExpandableTextView.class);
        target.tvSender = Utils.findRequiredViewAsType(source,
                2131232681, "field 'tvSender'", TextView.class);
        target.tvCreatedOn = Utils.findRequiredViewAsType(source,
                2131232325, "field 'tvCreatedOn'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source,
                2131231407, "field 'ivMore'", ImageView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source,
                2131231421, "field 'ivPhone'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
