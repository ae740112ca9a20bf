/*
 * Drives the select-user page. The user types or picks a mobile number, a lookup runs once the
 * field holds 11 characters, and a found user enables submit. Submitting builds the orderId and
 * userId parameters, then either opens the signing board or calls transfer directly, as the isSign
 * extra decides. Success arrives as the presenter's onTransferSuccess or as a transferOrderSuccess
 * bus event, and both finish the activity. onViewsBound sets up the bus registration and the
 * disposable container, and onStop2 tears both down.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.selectuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.ContactActivity;
import com.syririo.linahu.aliuser.module.order.sign.DrawingBoardActivity;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectUserView extends ActivityPresenter implements SelectUserScreen{

    private SelectUserPresenter presenter;


    @BindView(R.id.etAccount)
    EditText etAccount;

    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;

    @BindView(R.id.tvRealName)
    TextView tvRealName;

    @BindView(R.id.llAccountInfo)
    LinearLayout llAccountInfo;

    @BindView(R.id.ivPhoneList)
    ImageView ivPhoneList;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Last user returned by a lookup. Submit reads its id, and showUserInfo sets it in the same
     * call that enables the button.
     */
    UserInfoWithTranfer userInfo;

    /**
     * Copied from the isSign intent extra: 0 sends the user to the signing board first, and any
     * other value submits the transfer at once.
     */
    Integer signFlag = 0;

    private CompositeDisposable disposables;

    public SelectUserView(Activity context, SelectUserPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_user;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("选择用户");
        toolBar.setBackListener(v -> getContext().finish());
        // This registration is matched by the unregister in onStop2. The container is also created
        // here, so addDisposable works only after the views are bound.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // getExtras() is used directly, so the starting intent must carry extras, and getInt
        // returns 0 when isSign is absent.
        signFlag = getContext().getIntent().getExtras().getInt("isSign");
        bindListeners();
    }

    public void bindListeners(){
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // look the user up once a full 11-digit mobile number is entered
                if(etAccount.getText().toString().length() == 11){
                    queryAccount();
                }
            }
        });

        // Request code 111 is matched in onActivityResult, which writes the returned mobile number
        // into etAccount and so can trigger the 11-character lookup.
        ivPhoneList.setOnClickListener(v -> ActivityUtils.startActivityForResult(getContext(), ContactActivity.class, 111));

        btnSubmit.setOnClickListener(v ->{
            Bundle bundle;
            JsonObject params = new JsonObject();
            params.addProperty("orderId",getContext().getIntent().getExtras().getLong("orderId"));
            params.addProperty("userId",userInfo.getId());
            // With signFlag 0 the params go as a JSON string to DrawingBoardActivity with type 3,
            // and this page closes when the transferOrderSuccess event arrives.
            if(signFlag == 0){
                bundle = new Bundle();
                bundle.putString("params",params.toString());
                bundle.putInt("type", 3);
                ActivityUtils.startActivity(bundle,DrawingBoardActivity.class);
            }else{
                presenter.transfer(params);
            }
        });
    }

    public void queryAccount(){
        String account = etAccount.getText().toString().trim();
        // The text is trimmed first, so a field of only spaces counts as empty and shows a prompt
        // instead of querying.
        if(account.isEmpty()){
            ToastUtil.showToast("请输入转账账户");
        }else{
            presenter.queryUser(account);
        }
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public BaseView getView() {
        return asScreen();
    }

    public SelectUserScreen asScreen() {
        return this;
    }

    @Override
    public void onStop2() {
        super.onStop2();
        // Disposing cancels any lookup or transfer still running; a disposed CompositeDisposable
        // also disposes anything added to it later.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        if(event.getMessage().equals("transferOrderSuccess")){
            getContext().finish();
            ToastUtil.showToast("转发成功");
        }
    }

    @Override
    public void onTransferSuccess() {
        getContext().finish();
        ToastUtil.showToast("转发成功");
    }

    @Override
    public void resetAccountInfo() {
        llAccountInfo.setVisibility(View.GONE);
        // Called by the presenter on error code 500, so an account found earlier can no longer be
        // submitted.
        btnSubmit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_disabled));
        btnSubmit.setEnabled(false);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showUserInfo(UserInfoWithTranfer userInfo) {
        this.userInfo = userInfo;
        btnSubmit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_enabled));
        btnSubmit.setEnabled(true);
        llAccountInfo.setVisibility(View.VISIBLE);
        // The avatar load is skipped for a null image URL, and the image view keeps what it showed
        // before.
        if(userInfo.getUser_head_image()!=null){
            GlideUtils.loadUrlCircle(getContext(), userInfo.getUser_head_image(),ivHeadImg);
        }
        tvRealName.setText(userInfo.getUser_name());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field changes only when the result is OK and the request code is 111, so a cancelled
        // contact pick leaves it as it was.
        if(resultCode == Activity.RESULT_OK && requestCode == 111){
            String mobile = data.getStringExtra("mobile");
            etAccount.setText(mobile);
        }
    }
}
