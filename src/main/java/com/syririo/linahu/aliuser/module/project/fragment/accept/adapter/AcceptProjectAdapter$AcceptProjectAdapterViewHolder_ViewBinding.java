/*
 * Finds each child view that an accepted-project row needs and assigns it straight onto the
 * matching package-visible field of AcceptProjectAdapterViewHolder, so that bindData can use the
 * fields. Every lookup goes through Utils.findRequiredViewAsType. It fails when the id is absent
 * from the row or the view has another type, and its message names the field.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.ExpandableTextView;

public final class AcceptProjectAdapter$AcceptProjectAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public AcceptProjectAdapter$AcceptProjectAdapterViewHolder_ViewBinding(AcceptProjectAdapter.AcceptProjectAdapterViewHolder target, View view) {
        // The layout's tvContent must be an ExpandableTextView, because the cast targets that
        // class rather than plain TextView.
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
        target.tvAccepter = Utils.findRequiredViewAsType(view, R.id.tvAccepter, "field 'tvAccepter'", TextView.class);
        target.tvStaffCount = Utils.findRequiredViewAsType(view, R.id.tvStaffCount, "field 'tvStaffCount'", TextView.class);

        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvAcceptRange = Utils.findRequiredViewAsType(view, R.id.tvAcceptRange, "field 'tvAcceptRange'", TextView.class);
        target.tvCreatedOn = Utils.findRequiredViewAsType(view, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        target.ivPhone = Utils.findRequiredViewAsType(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    }

    /**
     * unbind is empty, so the holder keeps all eight view references for as long as it lives.
     */
    @Override
    public void unbind() {
    }
}
