/*
 * Drives the owner-info screen. It asks for READ_CONTACTS, loads the contacts if permission is
 * granted, then requests the current owner and renders it into a multi-state view. Loading
 * contacts first lets showOwnerInfo attach a matching contact name; if permission is denied, the
 * owner loads with an empty contact list. The presenter's and UserManager's subscriptions share
 * one CompositeDisposable, which onStart2 disposes together with the contacts task and the
 * EventBus registration. EventBus messages from the invite and bind flows trigger a silent reload,
 * and hasOwner tells the history screen whether an owner was found.
 */
package com.syririo.linahu.aliuser.module.rentunit.info;

import android.Manifest;
import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.OwnerInfo;
import com.syririo.linahu.aliuser.bean.other.MyContacts;
import com.syririo.linahu.aliuser.contacts.ContactsLoadTask;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.rentunit.history.HistoryCarOwnerActivity;
import com.syririo.linahu.aliuser.module.rentunit.invite.MineInviteActivity;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentUnitInfoView extends ActivityPresenter implements RentUnitInfoContractView {

    /**
     * Holds every subscription started for this screen, whether by the presenter or by the
     * customer-count fetch.
     */
    CompositeDisposable disposables;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    RentUnitInfoPresenter presenter;

    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.tv_real_name)
    TextView tvRealName;

    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;


    /**
     * The owner from the last load that had a name; the unbind button reads its id.
     */
    OwnerInfo ownerInfo;
    @BindView(R.id.btn_un_bind)
    Button btnUnBind;

    ContactsLoadTask contactsTask;
    /**
     * Starts empty so that the matching loop in showOwnerInfo works even when contacts were never
     * loaded.
     */
    private List<MyContacts> contacts = new ArrayList<>();

    @BindView(R.id.cl_history)
    ConstraintLayout clHistory;

    @BindView(R.id.cl_invite)
    ConstraintLayout clInvite;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_unit_info;
    }

    public RentUnitInfoView(Activity activity,RentUnitInfoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }



    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registration is undone in onStart2; onEvent receives its messages on the main thread.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getRootView());
        bar.setTitle("我的车主");
        bar.setBackListener(view -> {
            getContext().finish();
        });

        // This must exist before refreshCustomerCount and any presenter call, since both add
        // subscriptions to it.
        disposables = new CompositeDisposable();

        contactsTask =  new ContactsLoadTask(getContext());
        // The task's result replaces the empty list before the owner is requested, so name
        // matching sees the device contacts.
        contactsTask.setCallback(it -> {
            contacts = it;
            presenter.loadOwnerInfo(true);
        });

        requestContactsPermission();

        // The customer count is fetched independently of the owner, without a loading dialog.
        refreshCustomerCount(false);
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              presenter.loadOwnerInfo(true);
            }
        });

        btnUnBind.setOnClickListener(view -> {
            JsonObject params = new JsonObject();
            // The id is read when the button is tapped, from the owner set by the most recent
            // successful showOwnerInfo.
            params.addProperty("id",ownerInfo.getId());

            ConfirmDialog dialog = new ConfirmDialog(getContext(),"确定",false);
            dialog.setTitle("确定要解绑该车主吗？");
            dialog.setOnConfirmListener(v -> {
                // Only the confirm button sends the unbind; any other dialog click is ignored.
                if (v.getId() == R.id.tv_sure){
                    presenter.unbindOwner(params);
                }
            });
            dialog.show();

        });

        clHistory.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(getContext());
            // Passes 1 if the last load found an owner, otherwise 0.
            helper.putData(hasOwner);
            helper.setTargetActivity(HistoryCarOwnerActivity.class);
            helper.start();
        });

        clInvite.setOnClickListener(view -> {
            ActivityUtils.startActivity(MineInviteActivity.class);
        });
    }

    public void requestContactsPermission() {
        new RxPermissions(getContext())
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean it) {
                        // If granted, the contacts task runs and its callback loads the owner. If
                        // denied, a toast asks the user to enable the permission and the owner
                        // loads without contacts.
                        if (it){
                           contactsTask.execute();
                        }else {
                            ToastUtil.showToast("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                            presenter.loadOwnerInfo(true);
                        }
                    }
                });
    }


    /**
     * Starts at 0 and is set to 1 or 0 by each showOwnerInfo call, depending on whether an owner
     * name came back.
     */
    private int hasOwner = 0;
    @Override
    protected void onStart2() {
        super.onStart2();
        // Once the composite is disposed, anything added later is disposed immediately, so
        // requests started after this point deliver nothing.
        disposables.dispose();
        contactsTask.cancel(true);
        EventBus.getDefault().unregister(this);
    }

    public void showEmptyState() {
        multiple_status_view.showEmpty();
    }

    @Override
    public RentUnitInfoContractView getView() {
        return this;
    }

    @Override
    public void showProgress() {
        getContext().showLoadingDialog();
    }


    @Override
    public void reloadData() {
        // Passes false so the status view keeps its current state during the reload.
        presenter.loadOwnerInfo(false);
    }

    @Override
    public void hideProgress() {
        getContext().hideLoadingDialog();
    }

    public void showContentState() {
        multiple_status_view.showContent();
    }

    /**
     * 消息事件发生时调用此函数
     * @param event 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Either tag triggers a silent reload, so accepting an invite or binding an owner
        // elsewhere refreshes this screen.
        if(event.getTag().equals("operateInviteSuccess")|| event.getTag().equals("bindCarOwnerSuccess")){
            presenter.loadOwnerInfo(false);
        }
    }
    public void refreshCustomerCount(boolean showLoading){
        UserManager.fetchUserInfo(getContext(), disposables, showLoading, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                // The count is read from the user that SpUtil holds after the fetch; for example,
                // 3 shows a badge reading "3", while 0 or less hides the badge.
                tvCustomerNum.setVisibility(SpUtil.getUser().getCustomer_count()>0 ? View.VISIBLE : View.GONE);
                tvCustomerNum.setText(String.valueOf(SpUtil.getUser().getCustomer_count()));
            }
        });
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showOwnerInfo(OwnerInfo info) {
        // A null owner name means no owner is bound: hasOwner drops to 0 and the empty state is
        // shown, while the previous ownerInfo stays in the field.
        if(info.getOwner_name()!=null) {
            hasOwner = 1;
            this.ownerInfo = info;
            showContentState();
            // The first contact with the same mobile number supplies the contact name stored on
            // info; later matches are ignored.
            for (MyContacts it : contacts) {
                if (info.getMobile().equals(it.getMobile())) {
                    info.setContactName(it.getName());
                    break;
                }
            }

            GlideUtils.loadUrlCircle(getContext(), info.getUser_head_image(), ivHeadImg);
            tvAccount.setText(info.getMobile());
            tvRealName.setText(info.getName());
        }else {
            hasOwner = 0;
            showEmptyState();
        }
    }


    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }


}
