/*
 * Fills the four view fields of LocationMapWithDeviceActivity from the given root view.
 * findRequiredViewAsType fails if an id is missing or its view is of the wrong type, and it uses
 * the quoted field name in that error. unbind leaves the fields set.
 */
package com.syririo.linahu.aliuser.module.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.syririo.linahu.aliuser.R;

public class LocationMapWithDeviceActivity_ViewBinding implements Unbinder {
  @UiThread
  public LocationMapWithDeviceActivity_ViewBinding(LocationMapWithDeviceActivity target,
      View source) {
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.ivNavigation, "field 'ivNavigation'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
  }
}
