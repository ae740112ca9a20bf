/*
 * Screen that shows another user's details taken from the launching intent and lets the current
 * user bind to them. onViewsBound reads a JsonObject whose type field decides the toolbar title,
 * whether an avatar loads and which bind method the add button calls; for type 3 the fields
 * userRole and currentRole also decide the title, the company row and the presenter call. The
 * presenter answers through the InviteUserInfoUi methods here. Its requests go into a
 * CompositeDisposable that onViewsBound creates and onDestroy disposes.
 */
package com.syririo.linahu.aliuser.module.qrcode.invite;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InviteUserInfoView extends ActivityPresenter implements InviteUserInfoUi {
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_RealName)
    TextView tvRealName;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    private CompositeDisposable disposables;
    private ToolBarHelper.ToolBar toolBar;
    private JsonObject userInfo;
    /**
     * Set only in the type 3 branch, and the click handler reads it only in that branch, where any
     * value other than 1 or 2 binds nothing.
     */
    int userRole;
    private InviteUserInfoPresenter presenter;
    public InviteUserInfoView(Activity context, InviteUserInfoPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public BaseView getView() {
        return getInviteUi();
    }

    public InviteUserInfoUi getInviteUi(){
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request added through addDisposable, so no bind callback runs after the
        // activity is destroyed.
        disposables.dispose();
    }

    @Override
    public void showLoading() {
        // Dismisses the activity's loading dialog; the presenter calls this when a bind request
        // ends, whether it succeeds or fails.
        getContext().hideLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Opens the activity's loading dialog; the presenter calls this at the start of each bind
        // request.
        getContext().showLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void close() {
        getContext().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_invite_user_info;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created here, before the button listener exists, so no click can reach addDisposable
        // while this is still null.
        disposables = new CompositeDisposable();
        toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v->getContext().finish());
        // The launcher must pass a JsonObject with type, userName, mobile and userId, plus
        // headImageUrl unless type is 4, and userRole and currentRole when type is 3; Gson's get
        // returns null for a missing key and the getAs call that follows then fails.
        userInfo = IntentHelper.from(getContext()).get(JsonObject.class);
        int type = userInfo.get("type").getAsInt();
        // For any type other than 2, 3 or 4 this switch sets no title.
        switch (type){
            case 2:
                toolBar.setTitle("驾驶员信息");
                break;
            case 3:
                userRole = userInfo.get("userRole").getAsInt();
                // Following the role comment below, userRole 1 gives the vehicle-using unit title
                // and userRole 2 the vehicle owner title; any other value sets no title.
                if(userRole ==1){
                    toolBar.setTitle("用车单位信息");

                }else if(userRole ==2){
                    toolBar.setTitle("车主信息");
                }
                break;
            case 4:
                toolBar.setTitle("业务员信息");
                break;

        }

        // Type 4 loads no avatar, so ivHeadImg keeps whatever the layout gives it.
        if(type != 4){
            GlideUtils.loadUrlCircle(getContext(),userInfo.get("headImageUrl").getAsString(),ivHeadImg);
        }
        tvRealName.setText(userInfo.get("userName").getAsString());
        tvMobile.setText(userInfo.get("mobile").getAsString());
        if(type == 3){
            int currentRole = userInfo.get("currentRole").getAsInt();
            // Worked cases: currentRole 5 shows the row, sets the label to company principal and
            // fills coName; currentRole 7 shows the row but sets the real-name label and never
            // fills tvCompanyName; any other value hides the row and sets the real-name label.
            llCompanyName.setVisibility(currentRole == 5 || currentRole == 7 ? View.VISIBLE:View.GONE);
            if(currentRole == 5){
                tvName.setText("公司负责人");
                tvCompanyName.setText(userInfo.get("coName").getAsString());

            }else {
                tvName.setText("真实姓名");
            }

        }

        // Read once as an int and widened to long at each presenter call; for example type 3 with
        // userRole 1 leads to bindDriverUser(userId).
        int userId = userInfo.get("userId").getAsInt();
        // The lambda captures type and userId as they are now, so each click repeats the same
        // request; a type other than 2, 3 or 4 makes the click do nothing.
        btnAdd.setOnClickListener(v->{
            if(type ==2){
                presenter.bindSalesmanByInvite(userId);
            }else if(type ==3){
                //判断角色是车主【2】或用车单位【1】
                if(userRole == 2){
                    presenter.bindOwnerUser(userId);
                }else if(userRole == 1){
                    presenter.bindDriverUser(userId);
                }
            }else if(type ==4 ){
                presenter.bindSalesman(userId);
            }


        });
    }


}
