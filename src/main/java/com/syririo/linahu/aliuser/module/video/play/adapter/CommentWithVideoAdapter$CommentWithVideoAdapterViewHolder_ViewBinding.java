/*
 * Looks up the four views of a comment row by id inside the given source view and stores them in
 * the holder's fields. ButterKnife's required lookup throws when an id is missing or the view has
 * another type, so the row layout must contain all four with matching classes.
 */
package com.syririo.linahu.aliuser.module.video.play.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class CommentWithVideoAdapter$CommentWithVideoAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CommentWithVideoAdapter$CommentWithVideoAdapterViewHolder_ViewBinding(CommentWithVideoAdapter.CommentWithVideoAdapterViewHolder target,
      View source) {
    // The quoted field name is only used in the exception message when this lookup fails.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views are not cleared.
  }
}
