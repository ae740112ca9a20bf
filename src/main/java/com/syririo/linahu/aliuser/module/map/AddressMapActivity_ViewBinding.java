/*
 * Fills each of AddressMapActivity's 13 bound view fields by finding the view's id in the given
 * root view and casting it to the field's type. ButterKnife.bind(this) in the activity runs this
 * constructor, so the views are ready before initView and initMap use them.
 */
package com.syririo.linahu.aliuser.module.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.syririo.linahu.aliuser.R;

public class AddressMapActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted text
     * names the field in that error. Each field named here must exist with the same name in the
     * activity.
     */
    @UiThread
    public AddressMapActivity_ViewBinding(AddressMapActivity target, View source) {
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.mapList = Utils.findRequiredViewAsType(source, R.id.mapList, "field 'mapList'", ListView.class);
        target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tvCurrentAddress, "field 'tvCurrentAddress'", TextView.class);
        target.tvCurrentAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvCurrentAddressDetail, "field 'tvCurrentAddressDetail'", TextView.class);
        target.allAddress = Utils.findRequiredViewAsType(source, R.id.allAddress, "field 'allAddress'", TextView.class);
        target.eat = Utils.findRequiredViewAsType(source, R.id.eat, "field 'eat'", TextView.class);
        target.leisure = Utils.findRequiredViewAsType(source, R.id.leisure, "field 'leisure'", TextView.class);
        target.trip = Utils.findRequiredViewAsType(source, R.id.trip, "field 'trip'", TextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
        target.llLocationFail = Utils.findRequiredViewAsType(source, R.id.llLocationFail, "field 'llLocationFail'", LinearLayout.class);
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tvSet, "field 'tvSet'", TextView.class);
        target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tvRetry, "field 'tvRetry'", TextView.class);
    }

    /**
     * Leaves every bound field as it is.
     */
    @Override
    public void unbind() {
    }
}
