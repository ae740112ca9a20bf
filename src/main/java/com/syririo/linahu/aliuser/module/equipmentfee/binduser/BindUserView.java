/*
 * Shows the user bound to the current account. On setup it requests contact permission. If
 * granted, a background task loads contacts, and its callback stores them and starts the fetch. If
 * denied, a toast is shown and the fetch runs without contacts. When user data arrives, its mobile
 * is matched against the contacts to attach a contact name, then the avatar, mobile and name are
 * displayed. A multi-state view switches between loading, content, empty, error, and the
 * no-network layout used for the unbound case. Retry reloads the data, and the lower section opens
 * the lower-user list.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BingUserInfo;
import com.syririo.linahu.aliuser.bean.other.MyContacts;
import com.syririo.linahu.aliuser.contacts.ContactsLoadTask;
import com.syririo.linahu.aliuser.module.equipmentfee.binduser.lowuser.LowerUserListActivity;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/*
 * @描述  绑定用车帐号
 */
public class BindUserView extends ActivityPresenter implements BindUserContract {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.cl_lower)
    ConstraintLayout clLower;
    /**
     * Executed only after permission is granted; its callback triggers the fetch.
     */
    ContactsLoadTask contactsTask;
    /**
     * Starts empty, so when permission is denied the name-matching loop finds nothing.
     */
    private List<MyContacts> contacts = new ArrayList<>();
    private CompositeDisposable compositeDisposable;

    private BindUserPresenter presenter;

    public BindUserView(Activity context, BindUserPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("用车单位绑定");
        toolBar.setBackListener(view -> getContext().finish());
        compositeDisposable = new CompositeDisposable();
        contactsTask = new ContactsLoadTask(getContext());
        // The loaded list replaces the field before the fetch, so showUserInfo can match against
        // it.
        contactsTask.setCallback(contacts -> {
            this.contacts = contacts;
            presenter.loadBindUser(true);
        });
        requestContactsPermission();
        multiple_status_view.setOnRetryClickListener(view -> presenter.loadBindUser(true));
        clLower.setOnClickListener(view -> com.blankj.utilcode.util.ActivityUtils.startActivity(LowerUserListActivity.class));
    }

    @Override
    public BaseView getView() {
        return asContract();
    }

    public BindUserContract asContract() {
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        contactsTask.cancel(true);
        compositeDisposable.dispose();
    }

    /**
     * 请求通讯录读取权限
     */
    public void requestContactsPermission() {
        new com.tbruyelle.rxpermissions2.RxPermissions(getContext())
                .request(new String[]{"android.permission.READ_CONTACTS"})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Both branches end in loadBindUser, so the user is fetched either way,
                        // after the contacts when permission is granted.
                        if (aBoolean) {
                            contactsTask.execute();
                        } else {
                            ToastUtil.showToast("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                            presenter.loadBindUser(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void showEmpty() {
        multiple_status_view.showEmpty();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showUnbound() {
        // The unbound state reuses the no-network layout of the status view.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showUserInfo(BingUserInfo user) {
        // A user without a user name counts as empty, and no details are filled in.
        if (user.getUserName() != null) {
            showContent();
        } else {
            showEmpty();
            return;
        }
        // The first contact whose mobile equals the user's supplies the contact name; later
        // matches are ignored.
        for (MyContacts myContacts : contacts) {
            if (user.getMobile().equals(myContacts.getMobile())) {
                user.setContactName(myContacts.getName());
                break;
            }
        }
        GlideUtils.loadUrlCircle(getContext(), user.getUserHeadImage(), ivHeadImg);
        tvAccount.setText(user.getMobile());
        tvRealName.setText(user.getName());
    }

    @Override
    public void addDisposable(Disposable subscription) {
        compositeDisposable.add(subscription);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_user;
    }

}
