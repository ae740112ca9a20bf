/*
 * Butter Knife binding that fills InviteUserInfoView's seven @BindView fields from the inflated
 * layout. For each id, findRequiredViewAsType looks the view up under source and casts it to the
 * field's widget type. It fails with the quoted field name if the view is missing or has another
 * type.
 */
package com.syririo.linahu.aliuser.module.qrcode.invite;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class InviteUserInfoView_ViewBinding implements Unbinder {


    @UiThread
    public InviteUserInfoView_ViewBinding(InviteUserInfoView target, View source) {
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_RealName, "field 'tvRealName'", TextView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
