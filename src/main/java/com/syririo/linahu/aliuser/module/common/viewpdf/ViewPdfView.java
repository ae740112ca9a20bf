/*
 * Shows a PDF for the id passed in the launching intent. It first asks the presenter for the
 * file's URL. It then downloads the file once storage permission is granted and renders it in a
 * PDFView. A MultipleStatusView switches between the loading, empty, error and content states. The
 * downloaded file is kept so the toolbar action can share it. The presenter's subscriptions are
 * collected in a CompositeDisposable, which is disposed in onDestroy.
 */
package com.syririo.linahu.aliuser.module.common.viewpdf;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class ViewPdfView extends ActivityPresenter<ViewPdfViewer> implements ViewPdfViewer, OnPageErrorListener {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * This is created in onViewsBound, before the first load request, so addDisposable always has
     * a container.
     */
    private CompositeDisposable disposable;

    /**
     * This stays null until a download succeeds. The share action checks it and shows a toast
     * while it is null.
     */
    private File pdfFile;

    private ViewPdfPresenter presenter;

    public ViewPdfView(Activity rootView, ViewPdfPresenter presenter) {
        super(rootView);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_pdf;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // This must come before presenter.loadPdfUrl below, because that call adds its
        // subscription through addDisposable.
        disposable = new CompositeDisposable();
        //初始化标题
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("查看pdf");
        toolBar.setBackListener(view -> getContext().finish());
        // Sharing works only after the PDF has downloaded. Before that, the null check shows a
        // toast and returns.
        toolBar.setTextWithListener("转发到微信", view -> {
            if (pdfFile==null){
                ToastUtil.showToast("文件不存在");
                return;
            }
            WeChatPayHelper.shareFile(getContext(), pdfFile);
        });
        //获取请求参数
        long id = IntentHelper.from(getContext()).get(Long.class);
        //请求数据
        presenter.loadPdfUrl(true, id);
        //重新请求
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadPdfUrl(true, id));
    }

    @Override
    public ViewPdfViewer getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This disposes the presenter's pending request subscriptions.
        disposable.dispose();
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showEmpty();
    }

    /**
     * The presenter hands over a URL here. Its file is downloaded and rendered by loadPdf.
     */
    @Override
    public void showPdf(String path) {
        //网络请求
        loadPdf(path);
    }

    private void loadPdf(String path) {
        // Write-external-storage permission is requested before the download starts. The boolean
        // that comes back tells whether it was granted.
        new com.tbruyelle.rxpermissions2.RxPermissions(getContext()).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.get(path);
                            // The request is tagged with this permission observer.
                            request.tag(this);
                            ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.FileCallback() {
                                @Override
                                public void onError(com.lzy.okgo.model.Response<File> response) {
                                    super.onError(response);
                                    // On failure a toast is shown and the status view switches to
                                    // its error state.
                                    ToastUtil.showToast(getContext().getResources().getString(R.string.download_failed));
                                    showError();
                                }

                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                                    // Storing the file here makes the toolbar's share action work
                                    // from now on.
                                    pdfFile = response.body();
                                    showContent();
                                    // The view switches to content first. The PDFView then renders
                                    // the downloaded file with annotations drawn, a scroll handle,
                                    // 10 units of spacing between pages, and this class as the
                                    // per-page error listener.
                                    PDFView.Configurator build = pdfView.fromFile(response.body());
                                    build.enableAnnotationRendering(true);
                                    build.scrollHandle(new DefaultScrollHandle(getContext()));
                                    build.spacing(10);
                                    build.onPageError(ViewPdfView.this);
                                    build.load();
                                }

                                @Override
                                public void downloadProgress(com.lzy.okgo.model.Progress progress) {
                                    super.downloadProgress(progress);
                                }
                            });
                        } else {
                            // When permission is denied, only a toast is shown and no download is
                            // started.
                            ToastUtil.showToast("读写权限被禁用无法下载更新包");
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

    @Override
    public void addDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void onPageError(int i, Throwable throwable) {
        // A page that fails to render is only logged, with its page index, and the other pages
        // stay visible.
        Log.e("ViewPdfView","Cannot load page "+i);
    }
}
