/*
 * Drives the unfreeze application screen: the user writes a reason, picks up to 9 evidence images
 * and submits. On bind it sets up the toolbar, the photo grid and the disposable set, then asks
 * the presenter for any stored application. showApplyInfo fills the form from that application,
 * and audit state 0 locks the form. imagePaths is shared by the grid, the picker result and
 * submit. Submit splits those paths into server URLs (containing "http") and local files to
 * compress and upload. On success the activity closes and an event is posted.
 */
package com.syririo.linahu.aliuser.module.purse.unfreeze;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.UnfreezeApplyInfo;
import com.syririo.linahu.aliuser.module.certificate.certificate.adapter.PhotoGridAdapter;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.syririo.linahu.aliuser.view.MyGridView;

import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class UnfreezeView extends ActivityPresenter implements UnfreezeContractView {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_msg)
    EditText etMsg;

    @BindView(R.id.gv_image)
    MyGridView gv_image;

    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;

    @BindView(R.id.tv_reason)
    TextView tvReason;


    PhotoGridAdapter imageAdapter;
    /**
     * Holds server URLs from a loaded application and local picker paths together; submit tells
     * them apart by "http".
     */
    List<String> imagePaths = new ArrayList<>();
    JsonObject params;
    /**
     * Set only when a loaded application has a reason; its id is then sent as "Id" with the
     * submission.
     */
    UnfreezeApplyInfo applyInfo;
    private UnfreezePresenter presenter;
    /**
     * Created in onViewsBound; addDisposable before that point would throw NullPointerException.
     */
    private CompositeDisposable disposables;


    public UnfreezeView(Activity context, UnfreezePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }


    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolbar = ToolBarHelper.createToolBar(getRootView());
        toolbar.setTitle("解冻申请");
        toolbar.setBackListener(v1 -> getContext().finish());
        // Must exist before loadApplyInfo below, which passes its observer to addDisposable.
        disposables = new CompositeDisposable();
        imageAdapter = new PhotoGridAdapter(getContext(), 9);
        gv_image.setAdapter(imageAdapter);
        imageAdapter.setPhotos(imagePaths);
        presenter.loadApplyInfo();
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return getMvpViewImpl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void bindListeners() {

        // Grid taps use the 9-image limit and request code 1, the code onActivityResult checks
        // for.
        gv_image.setOnItemClickListener((parent, view, position, id) -> AuthFlowUtils.onImageItemClick(getContext(), position, parent, imagePaths, 9, "walletEvidenceType", 1));
        btnSubmit.setOnClickListener(v -> submit());
    }

    public void submit() {

        String msg = etMsg.getText().toString().trim();
        if (msg.isEmpty()) {
            ToastUtil.showToast("请输入解冻理由");
            return;
        }
        if (imagePaths.size() == 0) {
            ToastUtil.showToast("解冻图片不能为空");
            return;
        }
        // A new object for each submit, so fields from an earlier failed attempt do not carry
        // over.
        params = new JsonObject();
        if (applyInfo != null) {
            params.addProperty("Id", applyInfo.getId());
        }
        params.addProperty("reason", msg);
        String ossPath = "";
        List<String> choosePicture = new ArrayList<>();
        // Example: a server URL A and a local file b give ossPath "A," and choosePicture [b].
        for (String path : imagePaths) {
            if (path.contains("http")) {
                ossPath += path + ",";
            } else {
                choosePicture.add(path);
            }
        }
        if (!ossPath.isEmpty()) {
            // Cuts the trailing comma, so "A,B," becomes "A,B".
            params.addProperty("evidence_picture", ossPath.substring(0, ossPath.length() - 1));
        }
        // The presenter hides this loading indicator on success or on error.
        showLoading();
        if (choosePicture.size() > 0) {
            //图片压缩处理
            ImageCompressor.compress(getContext(), choosePicture, new ImageCompressor.FilesCallback() {
                @Override
                public void onSuccess(List<File> files) {
                    List<MultipartBody.Part> parts = AppUtils.buildImageParts(files, null);
                    // The presenter uploads the new files first, appends their returned paths to
                    // evidence_picture, then submits.
                    presenter.uploadEvidence(parts, params);
                }

            });
        } else {
            // Only existing server URLs remain, so the form is submitted without an upload.
            presenter.submitApply(params);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unfreeze;
    }

    public UnfreezeContractView getMvpViewImpl() {
        return this;
    }

    @Override
    public void hideLoading() {
        getContext().hideLoading();
    }

    @Override
    public void showLoading() {
        getContext().showLoading();
    }

    @Override
    public void onSubmitSuccess() {
        getContext().finish();
        // Other screens subscribed to EventBus receive "unfreezeApplySuccess".
        EventBus.getDefault().post(new MessageEvent("unfreezeApplySuccess"));

    }

    @Override
    public void showApplyInfo(UnfreezeApplyInfo info) {
        // A null reason means there is no earlier application, and the form stays blank and
        // editable.
        if (info.getReason() != null) {
            applyInfo = info;
            etMsg.setText(info.getReason());
            // Audit state 0 locks the form: the reason can't be edited, submit is hidden, and grid
            // taps only preview images.
            if (info.getAudit_state() == 0) {
                disableMsgInput();
                btnSubmit.setVisibility(View.GONE);
                gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        AuthFlowUtils.showImagesFrom(getContext(), position, imagePaths, "null", false);
                    }
                });
                imageAdapter.setMaxCount(imagePaths.size());
            }
            // Stored evidence comes as one comma-separated string; "A,B" adds A and B to
            // imagePaths.
            if (!info.getEvidence_picture().isEmpty()) {
                String[] strings = info.getEvidence_picture().split(",");
                for (int i = 0; i < strings.length; i++) {
                    imagePaths.add(strings[i]);
                }
                imageAdapter.notifyDataSetChanged();
            }
            // State 2 shows the refusal reason, and other states leave that block hidden.
            if (info.getAudit_state() == 2) {
                llRefuseReason.setVisibility(View.VISIBLE);
                tvReason.setText(info.getRefuse_reason());
            }
        }
    }

    public void disableMsgInput() {
        // Turning off both focus flags stops the keyboard from opening while the text stays
        // visible.
        etMsg.setFocusable(false);
        etMsg.setFocusableInTouchMode(false);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one given to the picker in bindListeners, and a cancelled
        // pick is ignored.
        if (requestCode == 1 && resultCode == getContext().RESULT_OK) {
            Log.e("OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(imagePaths, Matisse.obtainPathResult(data), imageAdapter);
        }
    }
}
