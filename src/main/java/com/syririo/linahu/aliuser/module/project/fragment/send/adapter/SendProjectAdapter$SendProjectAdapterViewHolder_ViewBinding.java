/*
 * Looks up each of the five row widgets of a SendProjectAdapterViewHolder by id in the inflated
 * row view, casts it to the field's declared type and stores it on the holder. ButterKnife's
 * findRequiredViewAsType throws if an id is missing from the view or the view has the wrong type.
 * The quoted field text is used in that error message.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.adapter;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.view.ExpandableTextView;

public final class SendProjectAdapter$SendProjectAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SendProjectAdapter$SendProjectAdapterViewHolder_ViewBinding(SendProjectAdapter.SendProjectAdapterViewHolder target, View source) {
        // These ids must all be present in item_send_project, the layout the holder's getLayoutId
        // returns, or building the holder fails.
        target.tvContent = Utils.findRequiredViewAsType(source,
                R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
        target.tvSender = Utils.findRequiredViewAsType(source,
                R.id.tv_sender, "field 'tvSender'", TextView.class);
        target.tvCreatedOn = Utils.findRequiredViewAsType(source,
                R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source,
                R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source,
                R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
