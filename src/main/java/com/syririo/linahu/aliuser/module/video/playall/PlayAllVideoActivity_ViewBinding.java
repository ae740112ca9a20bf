/*
 * Copies the video list and the back and add buttons from source into the fields of
 * PlayAllVideoActivity, found by id and cast to their declared types; an absent id or a wrong type
 * fails with the quoted field name.
 */
package com.syririo.linahu.aliuser.module.video.playall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class PlayAllVideoActivity_ViewBinding implements Unbinder {
  @UiThread
  public PlayAllVideoActivity_ViewBinding(PlayAllVideoActivity target, View source) {
    target.rcv_video = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'rcv_video'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
