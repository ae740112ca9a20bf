/*
 * Looks up the ten views of a video row by id in the given source view and assigns them to the
 * holder's fields. Every lookup is required, so a layout missing any id, or holding a view of a
 * different class, makes construction throw.
 */
package com.syririo.linahu.aliuser.module.video.play.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.widget.MyJzvdStd;

public final class PlayVideoAdapter$PlayVideoAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PlayVideoAdapter$PlayVideoAdapterViewHolder_ViewBinding(PlayVideoAdapter.PlayVideoAdapterViewHolder target,
      View source) {
    // The player view must be a MyJzvdStd or a subclass of it, because the holder calls its
    // thumbImageView and setUp.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
    // This layout's height is overwritten to match the parent every time the row is bound.
    target.cl_play = Utils.findRequiredViewAsType(source, R.id.cl_play, "field 'cl_play'", ConstraintLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.ivCancelCollection = Utils.findRequiredViewAsType(source, R.id.ivCancelCollection, "field 'ivCancelCollection'", ImageView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tvCollectionNum, "field 'tvCollectionNum'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.ivReport, "field 'ivReport'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Bound views are not cleared.
  }
}
