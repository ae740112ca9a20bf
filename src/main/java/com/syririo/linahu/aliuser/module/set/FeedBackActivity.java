/*
 * Shows a screen where the user types a free-text message and sends it to the server. onCreate
 * inflates the layout, binds the views and then calls initView. initView builds the toolbar, whose
 * text action calls submitFeedback. submitFeedback checks the input and sends it as JSON with the
 * stored token. A loading indicator stays up until the response arrives, and the screen closes on
 * success. The request subscription goes into the disposables container that initView creates.
 */
package com.syririo.linahu.aliuser.module.set;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FeedBackActivity extends BaseActivitySimple {


    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_count)
    TextView tvCount;
    CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding has to come after setContentView, because the bound views must already be
        // inflated; initView runs next and relies on them.
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        // The container has to exist before the toolbar's submit action can fire, since
        // submitFeedback adds each request to it.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(this.getWindow().getDecorView());
        toolBar.setTitle("意见反馈");
        toolBar.setBackListener((view) -> finish());
        // The text action is the only trigger for submitFeedback in this class.
        toolBar.setTextWithListener("提交", (view) -> submitFeedback());
        initData();
    }


    public void initData() {

    }

    public void submitFeedback() {
        // Trimming makes input that is only whitespace count as empty: for example, "   " becomes
        // "" and is rejected below without any request.
        String content = etMessage.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.showToast("请输入内容");
            return;
        }
        // The request body holds exactly one property, "content", with the trimmed text.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", content);
        showLoading();
        // Loading is hidden on both the next and the error path, so the indicator never stays up
        // after the call ends.
        Disposable disposable = RetrofitManager.getApiService().submitFeedback(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        ToastUtil.showToast("提交成功");
                        // The screen closes only after a successful response; on error the user
                        // stays here with the text intact.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the indicator is
                        // hidden.
                        super.onError(e);
                        hideLoading();
                    }
                });
        disposables.add(disposable);
    }
}
