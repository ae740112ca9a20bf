/*
 * Butter Knife binding that fills MineRecommenderView's eight @BindView fields from the inflated
 * layout: the status view, four text views, the two panels and the background image. For each id,
 * findRequiredViewAsType looks the view up under source and casts it. It throws with the quoted
 * field name if the view is missing or has another type.
 */
package com.syririo.linahu.aliuser.module.recommender;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class MineRecommenderView_ViewBinding implements Unbinder {

    @UiThread
    public MineRecommenderView_ViewBinding(MineRecommenderView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view,"field 'multiple_status_view'", MultipleStatusView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name,"field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile,"field 'tvMobile'", TextView.class);
        target.tvNamePre = Utils.findRequiredViewAsType(source, R.id.tv_name_pre,"field 'tvNamePre'", TextView.class);
        target.tvMobilePre = Utils.findRequiredViewAsType(source, R.id.tv_mobile_pre,"field 'tvMobilePre'", TextView.class);
        target.clData = Utils.findRequiredViewAsType(source, R.id.cl_data,"field 'clData'", ConstraintLayout.class);
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data,"field 'clNoData'", ConstraintLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg,"field 'ivBg'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
