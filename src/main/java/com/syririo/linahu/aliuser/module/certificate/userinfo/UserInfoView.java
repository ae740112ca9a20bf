/*
 * Renders the user's profile and certification status and handles head-image changes. onViewsBound
 * creates the disposable container, registers for EventBus events and sets up the toolbar and
 * buttons. It then refreshes the user through UserManager and binds the stored user to the
 * widgets. Picking an image with request code 1 returns through onActivityResult, which previews
 * the image, compresses it and hands it to the presenter, whose callbacks close the loading
 * dialog. A certificateSuccess event reloads the user, and onDestroy unregisters and disposes
 * every pending request.
 */
package com.syririo.linahu.aliuser.module.certificate.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.certificate.certificate.CertificateActivity;
import com.syririo.linahu.aliuser.module.certificate.modify.ModifyUserInfoActivity;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ImagePickerUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zhihu.matisse.Matisse;

public class UserInfoView extends ActivityPresenter implements UserInfoViewContract {


    /**
     * Received from the activity; used only to start the head-image upload.
     */
    UserInfoPresenter presenter;

    @BindView(R.id.btn_certificate)
    Button btnCertificate;


    @BindView(R.id.btn_modify)
    Button btnModify;

    @BindView(R.id.tv_real_name)
    TextView tvRealName;

    @BindView(R.id.tv_certificate)
    TextView tvCertificate;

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

    CompositeDisposable disposables;

    public UserInfoView(Activity context, UserInfoPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Must be created before loadUserInfo below and before any presenter call reaches
        // addDisposable, or those calls fail on a null field.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(view -> getContext().finish());
        toolBar.setTitle("个人信息");
        loadUserInfo();
        btnCertificate.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            // The stored user's auditing state is attached to the intent for CertificateActivity.
            intentHelper.putData(SpUtil.getUser().getAuditing_state());
            intentHelper.setTargetActivity(CertificateActivity.class);
            intentHelper.start();
        });


        ivHeadImg.setOnClickListener(view -> {
            // Request code 1 must match the check in onActivityResult, otherwise the picked image
            // is ignored.
            ImagePickerUtil.pickImage(getContext(), 1);
        });
        btnModify.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(ModifyUserInfoActivity.class);
            intentHelper.start();
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both cleanups are needed: EventBus keeps a reference to this object until it is
        // unregistered, and disposing stops pending requests from calling back into finished
        // views.
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    public void loadUserInfo() {
        // bindUserInfo runs only from the refresh callback, so the widgets show the stored user
        // after UserManager has refreshed it; the disposables container is passed in with the
        // call.
        UserManager.refreshUserInfoAndFinish(getContext(), disposables, new UserManager.RefreshCallback() {
            @Override
            public void onRefreshed() {
                bindUserInfo();
            }
        });
    }

    public void showCompanyInfo() {
        // Role 7 shows the company row, relabels the name field and fills in the company name; any
        // other role hides the row and keeps the real-name label. The user is read from SpUtil on
        // each check.
        llCompanyName.setVisibility(SpUtil.getUser().getCurrent_role() == 7 ? View.VISIBLE : View.GONE);
        if (SpUtil.getUser().getCurrent_role() == 7) {
            tvName.setText("公司负责人");
            tvCompanyName.setText(SpUtil.getUser().getCo_name());
        } else {

            tvName.setText("真实姓名");
        }
    }

    public void bindUserInfo() {
        // Read once from SpUtil, so the values reflect whatever loadUserInfo last stored.
        final User user = SpUtil.getUser();
        //        设置手机号
        tvMobile.setText(user.getMobile());
//设置头像
        if (user.getUser_head_image() != null) {
            GlideUtils.loadUrlCircle(getContext(), user.getUser_head_image(), ivHeadImg);
        }

        // Each of the four states -1, 0, 1 and 2 sets the status label's text, color and
        // background and the certificate button; any other value leaves these widgets unchanged.
        // Only state 1 calls showCompanyInfo, so in the other states the company row keeps its
        // earlier visibility.
        if (user.getAuditing_state() == -1) {
            tvRealName.setVisibility(View.GONE);
            tvCertificate.setText("未认证");
            tvCertificate.setTextColor(getContext().getResources().getColor(R.color.blue_icon_blue));
            tvCertificate.setBackground(getContext().getResources().getDrawable(R.drawable.bg_certificate_unverified));
            btnCertificate.setVisibility(View.VISIBLE);
            btnCertificate.setText("前往认证");
        } else if (user.getAuditing_state() == 0) {
            tvRealName.setVisibility(View.GONE);
            tvCertificate.setText("待审核");
            tvCertificate.setTextColor(getContext().getResources().getColor(R.color.blue_icon_blue));
            tvCertificate.setBackground(getContext().getResources().getDrawable(R.drawable.bg_certificate_unverified));
            btnCertificate.setVisibility(View.VISIBLE);
            btnCertificate.setText("查看审核资料");
        } else if (user.getAuditing_state() == 1) {
            tvRealName.setVisibility(View.VISIBLE);
            tvRealName.setText(user.getUser_name());
            showCompanyInfo();
            tvCertificate.setText("已认证");
            tvCertificate.setTextColor(getContext().getResources().getColor(R.color.green));
            tvCertificate.setBackground(getContext().getResources().getDrawable(R.drawable.bg_certificate_verified));
            btnCertificate.setVisibility(View.GONE);
            btnCertificate.setText("查看审核资料");
        } else if (user.getAuditing_state() == 2) {
            tvRealName.setVisibility(View.VISIBLE);
            tvRealName.setText(user.getUser_name());
            tvCertificate.setText("未通过");
            tvCertificate.setTextColor(getContext().getResources().getColor(R.color.red));
            tvCertificate.setBackground(getContext().getResources().getDrawable(R.drawable.bg_certificate_failed));
            btnCertificate.setVisibility(View.VISIBLE);
            btnCertificate.setText("重新认证");
        }
        // Editing is offered only in state 1; for example, state 2 hides the modify button even
        // though its text is still set below.
        btnModify.setVisibility(user.getAuditing_state() == 1 ? View.VISIBLE : View.GONE);

        // auth_data_state picks the modify button text for 0, 1 and 2; any other value keeps the
        // previous text.
        switch (user.getAuth_data_state()) {
            case 0:
                btnModify.setText("更改资料");
                break;
            case 1:
                btnModify.setText("查看资料");
                break;
            case 2:
                btnModify.setText("重新更改资料");
                break;
        }


    }


    /**
     * Paths waiting for compression; onActivityResult replaces its contents with a single path
     * before each upload.
     */
    List<String> imagePaths = new ArrayList<>();

    public void uploadSelectedImages() {
        // The dialog opened here is closed by the presenter through hideLoading, not by this
        // method.
        showLoading();
        ImageCompressor.compress(getContext(), imagePaths, new ImageCompressor.FilesCallback() {

            @Override
            public void onSuccess(List<File> files) {
                // The compressed files become multipart parts, with null as the second argument,
                // and go to the presenter.
                List<MultipartBody.Part> files2 = AppUtils.buildImageParts(files, null);
                presenter.uploadImages(files2);

            }
        });
    }


    public UserInfoViewContract getUserInfoView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_info;
    }

    @Override
    public BaseView getView() {
        return getUserInfoView();
    }

    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Requests from the presenter join the container that onDestroy disposes.
        disposables.add(disposable);
    }

    /**
     * MAIN delivery keeps widget updates on the main thread; any message other than
     * certificateSuccess is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("certificateSuccess")) {
            loadUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 1 is handled; cancelling leaves the current
        // image and starts no upload.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> images = Matisse.obtainPathResult(data);
            // only the newly picked image is uploaded as the head image
            imagePaths.clear();
            imagePaths.add(images.get(0));
            // The local file is shown right away as the new circular head image, before the upload
            // finishes.
            GlideUtils.loadUrlCircle(getContext(), images.get(0), ivHeadImg);
            uploadSelectedImages();
        }
    }
}
