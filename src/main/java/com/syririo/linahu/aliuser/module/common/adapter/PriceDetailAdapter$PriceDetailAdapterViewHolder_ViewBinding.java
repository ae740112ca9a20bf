/*
 * Binds the six views of a price-detail row holder by looking up each id in the row view and
 * casting it to the field's type. It throws when an id is missing or names a view of another type.
 * The holder's fields are therefore set when this constructor returns, before bindData runs, and
 * unbind releases nothing.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class PriceDetailAdapter$PriceDetailAdapterViewHolder_ViewBinding implements Unbinder
{
    @UiThread public PriceDetailAdapter$PriceDetailAdapterViewHolder_ViewBinding(PriceDetailAdapter.PriceDetailAdapterViewHolder target, View source)
    {
        target.clParent = Utils.findRequiredViewAsType(source,R.id.cl_parent,"field 'clParent'",ConstraintLayout.class);
        target.tvPriceType = Utils.findRequiredViewAsType(source,R.id.tv_price_type,"field 'tvPriceType'",TextView.class);
        target.tvPriceTypeDesc = Utils.findRequiredViewAsType(source,R.id.tv_price_type_desc,"field 'tvPriceTypeDesc'",TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source,R.id.tv_price,"field 'tvPrice'",TextView.class);
        target.tvPriceCount = Utils.findRequiredViewAsType(source,R.id.tv_price_count,"field 'tvPriceCount'",TextView.class);
        target.tvLicencePlate = Utils.findRequiredViewAsType(source,R.id.tv_licence_plate,"field 'tvLicencePlate'",TextView.class);
    }

    @Override public void unbind()
    {
    }
}
