/*
 * Looks up the seven views of one home video row inside the given source view and assigns them to
 * the holder's fields, each cast to the expected widget type. Every lookup is required, so a
 * missing id or a view of the wrong type makes ButterKnife throw and name the field in its
 * message. The ids and field names must stay in step with the @BindView annotations on
 * HomeVideoAdapter.VideoViewHolder.
 */
package com.syririo.linahu.aliuser.module.main.fragment.home;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class HomeVideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public HomeVideoAdapter$VideoViewHolder_ViewBinding(HomeVideoAdapter.VideoViewHolder target, View source) {
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
        target.clVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    }

  @Override
  public void unbind() {
  }
}
