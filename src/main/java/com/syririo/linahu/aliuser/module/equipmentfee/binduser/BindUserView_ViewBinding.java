package com.syririo.linahu.aliuser.module.equipmentfee.binduser;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

/**
 * Assigns each bound field by view id; a missing id or wrong view type fails when the screen is
 * bound.
 */
public class BindUserView_ViewBinding implements Unbinder {
    @UiThread
    public BindUserView_ViewBinding(BindUserView target, View source) {
        target.multiple_status_view = a_2.b(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.ivHeadImg = a_2.b(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        target.tvRealName = a_2.b(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvAccount = a_2.b(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.clLower = a_2.b(source, R.id.cl_lower, "field 'clLower'", ConstraintLayout.class);
    }

}
