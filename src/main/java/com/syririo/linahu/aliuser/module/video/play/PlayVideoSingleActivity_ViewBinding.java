/*
 * Assigns PlayVideoSingleActivity's player and back button from the given root view.
 */
package com.syririo.linahu.aliuser.module.video.play;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.widget.MyJzvdStd;

public class PlayVideoSingleActivity_ViewBinding implements Unbinder{
    /**
     * Each lookup throws, naming the field, if its id is missing or the view type does not match,
     * and unbind leaves both fields set.
     */
    @UiThread
    public PlayVideoSingleActivity_ViewBinding(PlayVideoSingleActivity activity, View view) {
        activity.jz_video = Utils.findRequiredViewAsType(view, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
        activity.ivBack = Utils.findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    }

    public void unbind() {
    }
}
