/*
 * Finds each of MineView's widgets in the inflated layout by id and stores it in the matching
 * field, checking its type. The constructor does all the lookups at once, so every field is set by
 * the time it returns. The layout passed in must contain every id listed, since each lookup is
 * required.
 */
package com.syririo.linahu.aliuser.module.main.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineView_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread. Utils.findRequiredViewAsType finds the view under source by id and
   * casts it to the given class. A missing id or a wrong type throws, and the quoted field name
   * appears in that error message.
   */
  @UiThread
  public MineView_ViewBinding(MineView target, View source) {
    // Top-level widgets come first: the refresh container, the logged-in group and the login
    // prompt. Each lookup stands alone, so the order of these lines does not matter.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.groupUserInfo = Utils.findRequiredViewAsType(source, R.id.group_user_info, "field 'groupUserInfo'", Group.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // Header widgets that refreshUserInfoView fills from the stored user.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Menu rows that MineView.onViewsBound gives click listeners; a row missing from the layout
    // throws here, before any listener is set.
    target.cl_userInfo = Utils.findRequiredViewAsType(source, R.id.cl_userInfo, "field 'cl_userInfo'", ConstraintLayout.class);
    target.cl_mypurse = Utils.findRequiredViewAsType(source, R.id.cl_mypurse, "field 'cl_mypurse'", ConstraintLayout.class);
    target.cl_set = Utils.findRequiredViewAsType(source, R.id.cl_set, "field 'cl_set'", ConstraintLayout.class);
    target.cl_salecar = Utils.findRequiredViewAsType(source, R.id.cl_salecar, "field 'cl_salecar'", ConstraintLayout.class);
    target.cl_project = Utils.findRequiredViewAsType(source, R.id.cl_project, "field 'cl_project'", ConstraintLayout.class);
    target.cl_store = Utils.findRequiredViewAsType(source, R.id.cl_store, "field 'cl_store'", ConstraintLayout.class);
    target.cl_employ = Utils.findRequiredViewAsType(source, R.id.cl_employ, "field 'cl_employ'", ConstraintLayout.class);
    target.cl_jobwanted = Utils.findRequiredViewAsType(source, R.id.cl_jobwanted, "field 'cl_jobwanted'", ConstraintLayout.class);
    target.cl_complain = Utils.findRequiredViewAsType(source, R.id.cl_complain, "field 'cl_complain'", ConstraintLayout.class);
    target.cl_video = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'cl_video'", ConstraintLayout.class);
    target.cl_service = Utils.findRequiredViewAsType(source, R.id.cl_service, "field 'cl_service'", ConstraintLayout.class);
    target.cl_rent_unit = Utils.findRequiredViewAsType(source, R.id.cl_rent_unit, "field 'cl_rent_unit'", ConstraintLayout.class);
    // Count badges and status texts are mixed in with the rows and use the same required lookup.
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.cl_recommander = Utils.findRequiredViewAsType(source, R.id.cl_recommander, "field 'cl_recommander'", ConstraintLayout.class);
    target.cl_salesman = Utils.findRequiredViewAsType(source, R.id.cl_salesman, "field 'cl_salesman'", ConstraintLayout.class);
    target.cl_sign_order_identification = Utils.findRequiredViewAsType(source, R.id.cl_sign_order_identification, "field 'cl_sign_order_identification'", ConstraintLayout.class);
    target.cl_sign_order_limit_amount = Utils.findRequiredViewAsType(source, R.id.cl_sign_order_limit_amount, "field 'cl_sign_order_limit_amount'", ConstraintLayout.class);
    target.cl_invoice = Utils.findRequiredViewAsType(source, R.id.cl_invoice, "field 'cl_invoice'", ConstraintLayout.class);
    target.tv_sign_order_status = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_status, "field 'tv_sign_order_status'", TextView.class);
    target.cl_be_appealed = Utils.findRequiredViewAsType(source, R.id.cl_be_appealed, "field 'cl_be_appealed'", ConstraintLayout.class);
    target.tvBeAppealedNum = Utils.findRequiredViewAsType(source, R.id.tv_be_appealed_num, "field 'tvBeAppealedNum'", TextView.class);
    target.cl_make_up_order = Utils.findRequiredViewAsType(source, R.id.cl_make_up_order, "field 'cl_make_up_order'", ConstraintLayout.class);
    target.cl_red_packet = Utils.findRequiredViewAsType(source, R.id.cl_red_packet, "field 'cl_red_packet'", ConstraintLayout.class);
    target.cl_dishonest_user = Utils.findRequiredViewAsType(source, R.id.cl_dishonest_user, "field 'cl_dishonest_user'", ConstraintLayout.class);
    target.tvBreakFaithUser = Utils.findRequiredViewAsType(source, R.id.tv_break_faith_user, "field 'tvBreakFaithUser'", TextView.class);
    target.cl_vehicle = Utils.findRequiredViewAsType(source, R.id.cl_vehicle, "field 'cl_vehicle'", ConstraintLayout.class);
    target.cl_user = Utils.findRequiredViewAsType(source, R.id.cl_user, "field 'cl_user'", ConstraintLayout.class);
    target.cl_commission = Utils.findRequiredViewAsType(source, R.id.cl_commission, "field 'cl_commission'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
