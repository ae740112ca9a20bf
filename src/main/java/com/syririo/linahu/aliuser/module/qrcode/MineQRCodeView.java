/*
 * View side of the QR-code screen. After binding, it sizes the header to the status bar, fills in
 * the stored user's name, mobile number and avatar, and asks the presenter for the code. The
 * presenter reports back through the QRCodeView2 methods: the state methods switch
 * MultipleStatusView between loading, content, error and no-network, and showQRCode decodes and
 * displays the image. Request subscriptions are collected in compositeDisposable through
 * addDisposable and cancelled together in onStart2.
 */
package com.syririo.linahu.aliuser.module.qrcode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.QRCode;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;

public class MineQRCodeView extends ActivityPresenter implements QRCodeView2 {

    private QRCodePresenter presenter;
    /**
     * Created only in onViewsBound, so addDisposable and onStart2 rely on that having run first.
     */
    private CompositeDisposable compositeDisposable;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.viewHead)
    View viewHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    public MineQRCodeView(Activity context, QRCodePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        compositeDisposable = new CompositeDisposable();
        // The cast requires viewHead to sit directly inside a ConstraintLayout; its height is then
        // set to the status bar height in pixels.
        int statusbarHeight = StatusBarUtil.getStatusBarHeight(new SoftReference<Context>(getContext()));
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHead.getLayoutParams();
        layoutParams.height = statusbarHeight;
        viewHead.setLayoutParams(layoutParams);
        ivBack.setOnClickListener(v -> {
            getContext().finish();
        });
        tvMobile.setText(SpUtil.getUser().getMobile());
        // When the stored user's current_role is 7 the company name is shown, and otherwise the
        // user name. SpUtil.getUser() is read again for each value.
        tvName.setText(SpUtil.getUser().getCurrent_role() == 7 ? SpUtil.getUser().getCo_name() : SpUtil.getUser().getUser_name());
        // With no head image URL the avatar is left as the layout defines it.
        if(SpUtil.getUser().getUser_head_image() != null){
            GlideUtils.loadUrlCircle(getContext(),SpUtil.getUser().getUser_head_image(),ivHeadImage);
        }
        presenter.loadQRCode();
        // The retry button simply repeats the same load, which shows the loading state again.
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.loadQRCode();
        });
    }

    @Override
    public BaseView getView() {
        return getQRCodeView();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Disposing cancels every subscription added so far. A disposed CompositeDisposable also
        // disposes anything added to it later straight away.
        compositeDisposable.dispose();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void addDisposable(Disposable subscription) {
        compositeDisposable.add(subscription);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showQRCode(QRCode qrCode) {
        // getImg() carries the image as Base64 text. It is decoded to bytes here and then to a
        // Bitmap.
        byte[] imgByte = Base64.decode(qrCode.getImg(), Base64.DEFAULT);
        Bitmap bitmap = AppUtils.decodeBitmap(imgByte);

        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // the decoded image is shown through the options' drawables of a timestamped request
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(drawable)
                .placeholder(drawable);
        // applyDefaultRequestOptions changes the defaults of the manager tied to this context, so
        // later loads through it inherit these options too.
        RequestManager requestManager = Glide.with(getContext());
        requestManager.applyDefaultRequestOptions(options);
        // The placeholder shows while the request runs and the error drawable if it fails, so in
        // both cases ivQRCode displays the decoded bitmap.
        requestManager.load("https://" + System.currentTimeMillis()).
                into(ivQRCode);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    /**
     * The view is its own QRCodeView2, which is what getView hands out.
     */
    public QRCodeView2 getQRCodeView() {
        return this;
    }
}
