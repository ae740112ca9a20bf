/*
 * Assigns PlayVideoActivity's back button, add button and video list by looking up views with
 * matching ids and types inside the given root view.
 */
package com.syririo.linahu.aliuser.module.video.play;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class PlayVideoActivity_ViewBinding implements Unbinder{
    /**
     * findRequiredViewAsType throws, quoting the field name, if the id is absent or the view has
     * another type, so the layout must contain all three.
     */
    @UiThread
    public PlayVideoActivity_ViewBinding(PlayVideoActivity activity, View view) {
        activity.ivBack = Utils.findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        activity.ivAdd = Utils.findRequiredViewAsType(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        activity.rcv_video = Utils.findRequiredViewAsType(view, R.id.rcv_video, "field 'rcv_video'", RecyclerView.class);
    }

    /**
     * Leaves the assigned view fields in place.
     */
    public void unbind() {
    }
}
