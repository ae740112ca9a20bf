/*
 * Binds the activity's six view fields by looking up each resource id in the given source view and
 * casting it to the field's type; ButterKnife.bind finds this class from the target's class name.
 * Utils.findRequiredViewAsType throws when an id is missing from the layout or names a view of
 * another type, so every field is non-null once construction ends.
 */
package com.syririo.linahu.aliuser.module.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class ViewFileActivity_ViewBinding implements Unbinder
{
    @UiThread public ViewFileActivity_ViewBinding(ViewFileActivity target, View source)
    {
        target.llRoot = Utils.findRequiredViewAsType(source,R.id.ll_root,"field 'llRoot'",LinearLayout.class);
        target.rlTbsView = Utils.findRequiredViewAsType(source,R.id.rl_tbs_view,"field 'rlTbsView'",RelativeLayout.class);
        target.tvDownload = Utils.findRequiredViewAsType(source,R.id.tv_download,"field 'tvDownload'",TextView.class);
        target.llError = Utils.findRequiredViewAsType(source,R.id.ll_error,"field 'llError'",LinearLayout.class);
        target.progressBarDownload = Utils.findRequiredViewAsType(source,R.id.progressBar_download,"field 'progressBarDownload'",ProgressBar.class);
        target.ivMore = Utils.findRequiredViewAsType(source,R.id.iv_more,"field 'ivMore'",ImageView.class);
    }

    /**
     * Releases nothing, so the activity keeps its view references after unbind.
     */
    @Override public void unbind()
    {
    }
}
