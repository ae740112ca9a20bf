/*
 * Finds a video grid row's cover image and check box by id in the given item view and assigns them
 * to MyVideoAdapterViewHolder's fields. Either lookup throws if the id is missing or has another
 * type, and unbind clears nothing.
 */
package com.syririo.linahu.aliuser.module.video.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class MyVideoAdapter$MyVideoAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyVideoAdapter$MyVideoAdapterViewHolder_ViewBinding(MyVideoAdapter.MyVideoAdapterViewHolder target, View source) {
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
