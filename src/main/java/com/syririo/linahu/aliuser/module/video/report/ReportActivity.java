/*
 * Collects report text for one video and sends it to the server. onCreate reads the video id
 * passed in, wires the toolbar back button and checks the input when submit is tapped. submit
 * sends the request with loading shown, then closes the page after success. The request is kept in
 * disposables, which onDestroy disposes.
 */
package com.syririo.linahu.aliuser.module.video.report;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 举报视频：传入视频 id（Integer），填写举报内容后提交
 */
public class ReportActivity extends BaseActivitySimple {
    @BindView(R.id.et_report_content)
    EditText etReportContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds the report request so onDestroy can dispose it if the page closes first.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_video);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("举报");
        toolBar.setBackListener(v -> finish());
        // The passed Integer is unboxed here, so the caller must supply one; a null would throw.
        int videoId = IntentHelper.from(this).get(Integer.class);
        btnSubmit.setOnClickListener(v -> {
            // Trimmed so that input made only of spaces counts as empty and surrounding spaces are
            // not sent.
            String content = etReportContent.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtil.showToast("请输入举报内容");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("video_id", videoId);
            jsonObject.addProperty("content", content);
            submit(jsonObject);
        });
    }

    /**
     * Loading stays up until onNext or onError hides it; on error the base observer runs first and
     * the page stays open for another try.
     */
    public void submit(JsonObject jsonObject) {
        showLoading();
        disposables.add(RetrofitManager.getApiService().reportVideo(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        ToastUtil.showToast("举报成功");
                        // The page closes only after a successful report.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
