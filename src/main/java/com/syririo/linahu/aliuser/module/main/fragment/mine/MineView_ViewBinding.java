package com.syririo.linahu.aliuser.module.main.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.Utils;

import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns each view in MineView from its layout id with a type check, so a missing id or wrong
 * view type fails here.
 */
public class MineView_ViewBinding implements Unbinder {
  @UiThread
  public MineView_ViewBinding(MineView target, View source) {
    // Each call names the id, the field it fills for error messages, and the class it must cast
    // to.
    target.refresh_layout = Utils.b(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.groupUserInfo = Utils.b(source, R.id.group_user_info, "field 'groupUserInfo'", Group.class);
    target.tvLogin = Utils.b(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ivHeadImg = Utils.b(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.b(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvStatus = Utils.b(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMobile = Utils.b(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.cl_userInfo = Utils.b(source, R.id.cl_userInfo, "field 'cl_userInfo'", ConstraintLayout.class);
    target.cl_mypurse = Utils.b(source, R.id.cl_mypurse, "field 'cl_mypurse'", ConstraintLayout.class);
    target.cl_set = Utils.b(source, R.id.cl_set, "field 'cl_set'", ConstraintLayout.class);
    target.cl_salecar = Utils.b(source, R.id.cl_salecar, "field 'cl_salecar'", ConstraintLayout.class);
    target.cl_project = Utils.b(source, R.id.cl_project, "field 'cl_project'", ConstraintLayout.class);
    target.cl_store = Utils.b(source, R.id.cl_store, "field 'cl_store'", ConstraintLayout.class);
    target.cl_employ = Utils.b(source, R.id.cl_employ, "field 'cl_employ'", ConstraintLayout.class);
    target.cl_jobwanted = Utils.b(source, R.id.cl_jobwanted, "field 'cl_jobwanted'", ConstraintLayout.class);
    target.cl_complain = Utils.b(source, R.id.cl_complain, "field 'cl_complain'", ConstraintLayout.class);
    target.cl_video = Utils.b(source, R.id.cl_video, "field 'cl_video'", ConstraintLayout.class);
    target.cl_service = Utils.b(source, R.id.cl_service, "field 'cl_service'", ConstraintLayout.class);
    target.cl_rent_unit = Utils.b(source, R.id.cl_rent_unit, "field 'cl_rent_unit'", ConstraintLayout.class);
    // Badge and status text views are bound alongside their rows; all must exist in fragment_mine.
    target.tvCustomerNum = Utils.b(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.cl_recommander = Utils.b(source, R.id.cl_recommander, "field 'cl_recommander'", ConstraintLayout.class);
    target.cl_salesman = Utils.b(source, R.id.cl_salesman, "field 'cl_salesman'", ConstraintLayout.class);
    target.cl_sign_order_identification = Utils.b(source, R.id.cl_sign_order_identification, "field 'cl_sign_order_identification'", ConstraintLayout.class);
    target.cl_sign_order_limit_amount = Utils.b(source, R.id.cl_sign_order_limit_amount, "field 'cl_sign_order_limit_amount'", ConstraintLayout.class);
    target.cl_invoice = Utils.b(source, R.id.cl_invoice, "field 'cl_invoice'", ConstraintLayout.class);
    target.tv_sign_order_status = Utils.b(source, R.id.tv_sign_order_status, "field 'tv_sign_order_status'", TextView.class);
    target.cl_be_appealed = Utils.b(source, R.id.cl_be_appealed, "field 'cl_be_appealed'", ConstraintLayout.class);
    target.tvBeAppealedNum = Utils.b(source, R.id.tv_be_appealed_num, "field 'tvBeAppealedNum'", TextView.class);
    target.cl_make_up_order = Utils.b(source, R.id.cl_make_up_order, "field 'cl_make_up_order'", ConstraintLayout.class);
    target.cl_red_packet = Utils.b(source, R.id.cl_red_packet, "field 'cl_red_packet'", ConstraintLayout.class);
    target.cl_dishonest_user = Utils.b(source, R.id.cl_dishonest_user, "field 'cl_dishonest_user'", ConstraintLayout.class);
    target.tvBreakFaithUser = Utils.b(source, R.id.tv_break_faith_user, "field 'tvBreakFaithUser'", TextView.class);
    target.cl_vehicle = Utils.b(source, R.id.cl_vehicle, "field 'cl_vehicle'", ConstraintLayout.class);
    target.cl_user = Utils.b(source, R.id.cl_user, "field 'cl_user'", ConstraintLayout.class);
    target.cl_commission = Utils.b(source, R.id.cl_commission, "field 'cl_commission'", ConstraintLayout.class);
  }

  /**
   * Nothing is cleared here, so the target keeps its view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
