package com.syririo.linahu.aliuser.module.project.fragment.accept.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.ExpandableTextView;

/**
 * Copies each view found by id in the item view into the holder's fields; the ids must exist in
 * the item layout with these types, or binding fails.
 */
public final class AcceptProjectAdapter$AcceptProjectAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public AcceptProjectAdapter$AcceptProjectAdapterViewHolder_ViewBinding(AcceptProjectAdapter.AcceptProjectAdapterViewHolder target, View view) {
        // The field name string is only used in the error message when a lookup fails.
        target.tvContent = a_2.b(view, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
        target.tvAccepter = a_2.b(view, R.id.tvAccepter, "field 'tvAccepter'", TextView.class);
        target.tvStaffCount = a_2.b(view, R.id.tvStaffCount, "field 'tvStaffCount'", TextView.class);

        target.tvAddress = a_2.b(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvAcceptRange = a_2.b(view, R.id.tvAcceptRange, "field 'tvAcceptRange'", TextView.class);
        target.tvCreatedOn = a_2.b(view, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
        target.ivMore = a_2.b(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        target.ivPhone = a_2.b(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    }

}
