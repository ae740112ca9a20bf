/*
 * Builds and drives the mine screen: it binds the widgets, wires each menu row to an activity, and
 * fills the header from the stored user. Once the views are bound, onViewsBound registers on
 * EventBus, creates the disposable, sets up the toolbar and click listeners, and then calls
 * loadData(true). loadData asks UserManager for the user info. Its callback runs
 * refreshUserInfoView, which redraws the header from SpUtil's stored user, and then ends any
 * pull-to-refresh. Most rows open their screen only when the stored user's auditing_state is 1 and
 * otherwise hand off to AuthFlowUtils.checkAuditingForRent. EventBus messages can trigger a
 * reload, switch the header to the login prompt, or show and hide the two job rows.
 */
package com.syririo.linahu.aliuser.module.main.fragment.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.breakfaithuser.BreakFaithUserActivity;
import com.syririo.linahu.aliuser.module.certificate.signorder.SignOrderIdentifyActivity;
import com.syririo.linahu.aliuser.module.certificate.userinfo.UserInfoActivity;
import com.syririo.linahu.aliuser.module.complain.list.MyComplainActivity;
import com.syririo.linahu.aliuser.module.customerservice.MyCustomerServiceActivity;
import com.syririo.linahu.aliuser.module.employ.employ.MyEmploymentActivity;
import com.syririo.linahu.aliuser.module.employ.jobwanted.MyJobWantedActivity;
import com.syririo.linahu.aliuser.module.equipmentfee.binduser.BindUserActivity;
import com.syririo.linahu.aliuser.module.equipmentfee.commission.CommissionRecordActivity;
import com.syririo.linahu.aliuser.module.equipmentfee.vehicle.MineBindVehicleActivity;
import com.syririo.linahu.aliuser.module.order.appealed.BeAppealedActivity;
import com.syririo.linahu.aliuser.module.order.makeup.MakeUpOrderActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.manager.BillManagerActivity;
import com.syririo.linahu.aliuser.module.order.redpacket.RedPacketActivity;
import com.syririo.linahu.aliuser.module.project.MyProjectActivity;
import com.syririo.linahu.aliuser.module.purse.MyPurseActivity;
import com.syririo.linahu.aliuser.module.qrcode.MineQRCodeActivity;
import com.syririo.linahu.aliuser.module.recommender.MineRecommenderActivity;
import com.syririo.linahu.aliuser.module.rentunit.info.RentUnitInfoActivity;
import com.syririo.linahu.aliuser.module.salecarnew.MySaleCarsNewActivity;
import com.syririo.linahu.aliuser.module.set.SetActivity;
import com.syririo.linahu.aliuser.module.sighorder.SignOrderLimitAmountActivity;
import com.syririo.linahu.aliuser.module.store.my.list.MyStoreActivity;
import com.syririo.linahu.aliuser.module.video.MyVideoActivity;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the FragmentPresenter that owns the layout and the IMineView for the presenter
 * side; onViewsBound and everything it sets up need the bound widget fields to be non-null.
 */
public class MineView extends FragmentPresenter implements IMineView {

    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;

    @BindView(R.id.tv_real_name)
    TextView tvRealName;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;

    @BindView(R.id.tv_be_appealed_num)
    TextView tvBeAppealedNum;

    @BindView(R.id.tv_break_faith_user)
    TextView tvBreakFaithUser;

    /**
     * Menu rows. MineView_ViewBinding assigns each one from its own id, and onViewsBound gives
     * each one a click listener.
     */
    @BindView(R.id.cl_userInfo)
    ConstraintLayout
            cl_userInfo,
            cl_mypurse,
            cl_set,
            cl_salecar,
            cl_project,
            cl_store,
            cl_employ,
            cl_jobwanted,
            cl_complain,
            cl_video,
            cl_service,
            cl_rent_unit,
            cl_recommander,
            cl_salesman,
            cl_sign_order_identification,
            cl_invoice,
            cl_sign_order_limit_amount,
            cl_be_appealed,
            cl_make_up_order,
            cl_red_packet,
            cl_dishonest_user,
            cl_vehicle,
            cl_user,
            cl_commission;

    @BindView(R.id.tv_sign_order_status)
    TextView tv_sign_order_status;

    /**
     * Pull-to-refresh container; a pull reloads with showProgress false, and loadData's callback
     * ends the refresh.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Logged-in header widgets, shown and hidden as one unit, always opposite tvLogin.
     */
    @BindView(R.id.group_user_info)
    Group groupUserInfo;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Created in onViewsBound before the first loadData and passed to every
     * UserManager.fetchUserInfo call, so it must exist before any load starts.
     */
    CompositeDisposable disposable;

    /**
     * Copy of SpUtil's user, taken by refreshUserInfoView only when a token exists; the
     * limit-amount row reads it, so it stays null until such a refresh has run.
     */
    User user;


    public MineView(final Context context) {
        super(context);
    }

    /**
     * Returns this object itself as the framework's BaseView.
     */
    @Override
    public BaseView getView() {
        getMineView();
        return this;
    }

    /**
     * Exposes this same object typed as IMineView.
     */
    public IMineView getMineView() {
        return this;
    }


    /**
     * One-time setup after binding. Each listener below reads SpUtil when it is clicked, not at
     * setup. loadData(true) comes last because it passes disposable on and its callback writes to
     * the bound widgets.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        EventBus.getDefault().register(this);
        disposable = new CompositeDisposable();

        // The toolbar is built over the root view. Its QR-code button opens MineQRCodeActivity
        // only when auditing_state is 1; any other state goes to checkAuditingForRent.
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getRootView());
        bar.setTitle("我的");

        bar.setQRCodeListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1){
                ActivityUtils.startActivity(MineQRCodeActivity.class);
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }


        });

        // The profile row checks login instead of auditing. With no stored token it restarts
        // login, which casts getContext() to Activity, so any other context throws
        // ClassCastException.
        cl_userInfo.setOnClickListener(view -> {
            if (SpUtil.getToken() == null) {
                AuthFlowUtils.restartLogin((Activity) getContext());
            } else {
                IntentHelper helper = IntentHelper.from(getContext());
                helper.setTargetActivity(UserInfoActivity.class);
                helper.start();
            }
        });

        // This gate is shared by most of the rows below. SpUtil.getUser() is read again on each
        // click, so a new auditing state takes effect without rebinding. Only state 1 opens the
        // target; for example 0 or 2 goes to checkAuditingForRent.
        cl_mypurse.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1){
                IntentHelper helper = IntentHelper.from(getContext());
                helper.setTargetActivity(MyPurseActivity.class);
                helper.start();
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }

        });

        // Settings, customer service and the invoice row open with no login or auditing check.
        cl_set.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(SetActivity.class);
            helper.start();

        });

        cl_salecar.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1){
                IntentHelper helper = IntentHelper.from(getContext());
                helper.setTargetActivity(MySaleCarsNewActivity.class);
                helper.start();
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }

        });

        cl_project.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1){
                IntentHelper helper = IntentHelper.from(getContext());
                helper.setTargetActivity(MyProjectActivity.class);
                helper.start();
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }

        });

        cl_store.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1){
                IntentHelper helper = IntentHelper.from(getContext());
                helper.setTargetActivity(MyStoreActivity.class);
                helper.start();
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }

        });

        cl_employ.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1){
                IntentHelper helper = IntentHelper.from(getContext());
                helper.setTargetActivity(MyEmploymentActivity.class);
                helper.start();
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }

        });

        cl_jobwanted.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1){
                IntentHelper helper = IntentHelper.from(getContext());
                helper.setTargetActivity(MyJobWantedActivity.class);
                helper.start();
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }


        });

        cl_complain.setOnClickListener(view -> { if (SpUtil.getUser().getAuditing_state()==1){
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(MyComplainActivity.class);
            helper.start();
        }else {
            AuthFlowUtils.checkAuditingForRent(getContext());
        }

        });

        cl_video.setOnClickListener(view -> { if (SpUtil.getUser().getAuditing_state()==1){
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(MyVideoActivity.class);
            helper.start();
        }else {
            AuthFlowUtils.checkAuditingForRent(getContext());
        }

        });

        cl_service.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(MyCustomerServiceActivity.class);
            helper.start();
        });

        // A pull reloads with showProgress false, unlike the initial loadData(true) at the end of
        // this method.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        //租赁单位管理
        cl_rent_unit.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1){
                IntentHelper helper = IntentHelper.from(getContext());
                helper.setTargetActivity(RentUnitInfoActivity.class);
                helper.start();
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }

        });

        //我的推荐人
        cl_recommander.setOnClickListener(view -> {
            // MineRecommenderActivity is reached from two rows that differ only in the put2 value:
            // 0 here, and 1 for the salesman row.
            if (SpUtil.getUser().getAuditing_state()==1){
                IntentHelper helper = IntentHelper.from(getContext());
                helper.put2(0);
                helper.setTargetActivity(MineRecommenderActivity.class);
                helper.start();
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }

        });

        //我的业务员
        cl_salesman.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1){
                IntentHelper helper = IntentHelper.from(getContext());
                helper.put2(1);
                helper.setTargetActivity(MineRecommenderActivity.class);
                helper.start();
            }else {
                AuthFlowUtils.checkAuditingForRent(getContext());
            }

        });

        //发票管理
        cl_invoice.setOnClickListener(view -> ActivityUtils.startActivity(BillManagerActivity.class));

        //签单认证
        cl_sign_order_identification.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1) ActivityUtils.startActivity(SignOrderIdentifyActivity.class);
            else AuthFlowUtils.checkAuditingForRent(getContext());
        });

        //额度调整设置
        cl_sign_order_limit_amount.setOnClickListener(view -> {
            // This row reads the cached user field, not SpUtil, and is gated on
            // is_show_limit_amount instead of auditing_state. A value of 0 shows a short toast and
            // stops; any other value opens the limit-amount screen.
            if (user.getIs_show_limit_amount() == 0) {
                ToastUtils.showShort("签单认证还未通过");
                return;
            }
            ActivityUtils.startActivity(SignOrderLimitAmountActivity.class);
        });

        //被申诉管理
        cl_be_appealed.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1) ActivityUtils.startActivity(BeAppealedActivity.class);
            else AuthFlowUtils.checkAuditingForRent(getContext());
        });

        //补单管理
        cl_make_up_order.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1) ActivityUtils.startActivity(MakeUpOrderActivity.class);
            else AuthFlowUtils.checkAuditingForRent(getContext());
        });

        //红包余额
        cl_red_packet.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1) ActivityUtils.startActivity(RedPacketActivity.class);
            else AuthFlowUtils.checkAuditingForRent(getContext());
        });

        //查询失信用户
        cl_dishonest_user.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1) ActivityUtils.startActivity(BreakFaithUserActivity.class);
            else AuthFlowUtils.checkAuditingForRent(getContext());
        });

        //车辆绑定
        cl_vehicle.setOnClickListener(view -> {
            if (SpUtil.getUser().getAuditing_state()==1) ActivityUtils.startActivity(MineBindVehicleActivity.class);
            else AuthFlowUtils.checkAuditingForRent(getContext());
        });

        //代理客户
        cl_user.setOnClickListener(view -> { if (SpUtil.getUser().getAuditing_state()==1){
            // Both agent rows, customers and commission, pass 1 through put2 before opening their
            // screen.
            IntentHelper helper = IntentHelper.from(getContext());
            helper.put2(1);
            helper.setTargetActivity(BindUserActivity.class);
            helper.start();
        }else {
            AuthFlowUtils.checkAuditingForRent(getContext());
        }

        });

        //代理佣金
        cl_commission.setOnClickListener(view -> { if (SpUtil.getUser().getAuditing_state()==1){
            IntentHelper helper = IntentHelper.from(getContext());
            helper.put2(1);
            helper.setTargetActivity(CommissionRecordActivity.class);
            helper.start();
        }else {
            AuthFlowUtils.checkAuditingForRent(getContext());
        }

        });

        // Initial load with showProgress true; it runs after disposable and all listeners exist.
        loadData(true);
    }

    /**
     * Layout for this view; it must hold every id that MineView_ViewBinding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (disposable != null) disposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Redraws the header; the SetTextI18n suppression covers the number-to-string concatenations
     * below. With a token it shows the user group and fills it from SpUtil.getUser(). Without one
     * it shows only the login prompt and leaves the other widgets as they were.
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfoView() {
        if (SpUtil.getToken() != null) {
            groupUserInfo.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);

            user = SpUtil.getUser();
            tvMobile.setText(user.getMobile());

            // Badges are hidden at zero but still get their text: a customer count of 0 sets GONE
            // and the text "0", and a count of 3 shows "3".
            tvCustomerNum.setVisibility(user.getCustomer_count() > 0 ? View.VISIBLE : View.GONE);
            tvCustomerNum.setText(user.getCustomer_count() + "");

            tvBeAppealedNum.setVisibility(user.getUnread_appeal_count() > 0 ? View.VISIBLE : View.GONE);
            tvBeAppealedNum.setText(user.getUnread_appeal_count() + "");

            // The break-faith marker shows only for the exact value 1.
            tvBreakFaithUser.setVisibility(user.getIs_break_faith() == 1 ? View.VISIBLE : View.GONE);

            // The avatar is loaded as a circle only when a URL is present; otherwise the image
            // view is not touched.
            if (user.getUser_head_image() != null)
                GlideUtils.loadUrlCircle(getContext(), user.getUser_head_image(), ivHeadImg);

            // auditing_state sets the status label and colours: -1 is unverified in grey, 0 is
            // pending in grey, 1 is verified in green, 2 is rejected in red. For -1 the name is
            // blanked but its visibility is not changed. A value outside these four leaves the
            // previous label and name in place.
            if (user.getAuditing_state() == -1) {
                tvRealName.setText("");
                tvStatus.setText("未认证");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_grey));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.status_grey_solid));
            } else if (user.getAuditing_state() == 0) {
                tvRealName.setVisibility(View.VISIBLE);
                refreshRealName();
                tvStatus.setText("待审核");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_grey));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.status_grey_solid));
            } else if (user.getAuditing_state() == 1) {
                tvRealName.setVisibility(View.VISIBLE);
                refreshRealName();
                tvStatus.setText("已认证");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_green));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.status_green_solid));
            } else if (user.getAuditing_state() == 2) {
                tvRealName.setVisibility(View.VISIBLE);
                refreshRealName();
                tvStatus.setText("未通过");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_red));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.status_red_solid));
            }

            // The sign-order status text comes from AuthFlowUtils for the stored identify state;
            // it is set for every logged-in user, whatever the auditing branch.
            tv_sign_order_status.setText(AuthFlowUtils.getCertifyStatusText(user.getSign_order_identify_state()));
        } else {
            groupUserInfo.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the displayed name by current_role: role 7 shows co_name and any other role shows
     * user_name. It reads SpUtil each time rather than the user field.
     */
    public void refreshRealName(){
        if (SpUtil.getUser().getCurrent_role()==7){
            tvRealName.setText(SpUtil.getUser().getCo_name());
        }else {
            tvRealName.setText(SpUtil.getUser().getUser_name());
        }
    }

    /**
     * EventBus handler, delivered on the main thread so it can touch views directly. "refresh" and
     * "refreshMine" reload without progress. "logout" switches to the login prompt without
     * clearing the text. The job-center messages show or hide both job rows together, and any
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("refresh") || event.getMessage().equals("refreshMine")) {
            System.out.println("====onEvent====refresh=====");
            loadData(false);
        } else if (event.getMessage().equals("logout")) {
            groupUserInfo.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        } else if (event.getMessage().equals("showJobCenter")) {
            cl_jobwanted.setVisibility(View.VISIBLE);
            cl_employ.setVisibility(View.VISIBLE);
        } else if (event.getMessage().equals("hideJobCenter")) {
            cl_jobwanted.setVisibility(View.GONE);
            cl_employ.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches user info through UserManager with this view's disposable; getContext() must be a
     * BaseActivity or the cast throws. When the callback reports the user loaded, the header is
     * redrawn and any running pull-to-refresh is finished.
     */
    public void loadData(boolean showProgress) {
        UserManager.fetchUserInfo((BaseActivity) getContext(), disposable, showProgress, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                refreshUserInfoView();
                refresh_layout.finishRefresh();
            }
        });
    }
}
