/*
 * Bottom-anchored dialog that lists one video's comments page by page and lets the user post a new
 * one. setVideo must be called before the dialog is first shown. onCreate, which runs on that
 * first show, builds the view from the video and starts loading page 1. Pages arrive through
 * loadComments and showComments, which replace the list for page 1 and append later pages. Posting
 * a comment reloads from page 1 and posts a MessageEvent on the default EventBus. Every request's
 * observer is collected in compositeDisposable.
 */
package com.syririo.linahu.aliuser.module.video.play.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.CommentWithVideo;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.video.play.adapter.CommentWithVideoAdapter;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentWithVideoDialog extends Dialog {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvCollectionNum)
    TextView tvCollectionNum;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.rcv_comment)
    RecyclerView rcv_comment;
    /**
     * Supplied by setVideo. Its id drives every request, and its comment count fills the header
     * before the first response.
     */
    Video video;
    /**
     * The context must be a BaseActivitySimple or the constructor throws ClassCastException.
     */
    BaseActivitySimple activity;

    /**
     * Created in onCreate before initView, because the first load adds its observer to this set.
     */
    CompositeDisposable compositeDisposable;

    public CommentWithVideoDialog(Context context) {
        super(context, com.hyphenate.helpdesk.R.style.MyDialogStyle);
        activity = (BaseActivitySimple) context;
    }

    /**
     * Current 1-based page. It is reset to 1 by reload and advanced only by the load-more
     * listener.
     */
    int page = 1;
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so a load-more
     * before that ends at once with no more data, since 0 > 1 is false.
     */
    int totalPage;
    CommentWithVideoAdapter adapter;

    public void initView() {
        // The video's own count is shown until the first response replaces it with the server's
        // total.
        tvCollectionNum.setText(video.getComm_num() + "条评论");
        adapter = new CommentWithVideoAdapter();
        rcv_comment.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_comment.setAdapter(adapter);
        reload(true);

    }

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(v -> reload(true));
        // With totalPage 3, page goes 1 to 2 and then 2 to 3, each step loading more. At page 3
        // the check fails and load-more is marked finished with no more data.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            if (totalPage > page) {
                page++;
                loadComments(false);
            } else refreshLayout.finishLoadMoreWithNoMoreData();
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        llSend.setOnClickListener(v -> {
            // Trimmed text. Blank or whitespace-only input shows a toast and sends nothing.
            String content = etComment.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtil.showToast("请输入评论内容");
                return;
            }
            JsonObject param = new JsonObject();
            param.addProperty("video_id", video.getId());
            param.addProperty("content", content);
            postComment(param);

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the disposable set and the bound views must exist before initView starts
        // the first request.
        compositeDisposable = new CompositeDisposable();
        setContentView(R.layout.dialog_comment_with_video);
        ButterKnife.bind(this);//绑定黄油刀控件
        this.setCanceledOnTouchOutside(true);//触摸dialog外围是否销毁dialog
        Window dialogWindow = this.getWindow();//获取window对象
        // Full width, height wrapping content, anchored to the bottom centre.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        initView();
        initListeners();
    }

    /**
     * Restarts paging at page 1. The no-more-data flag is cleared only when showLoading is true,
     * so the silent reload after a post leaves it as it was.
     */
    public void reload(boolean showLoading) {
        page = 1;
        if (showLoading) refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        loadComments(showLoading);
    }
            private void updateStatusView() {
                    // Decided from the adapter's total count after each page, so an empty later
                    // page leaves the content view shown.
                    if (adapter.getItemCount() == 0) {
                        multiple_status_view.showEmpty();
                    } else {
                        multiple_status_view.showContent();
                    }
            }

            public void loadComments(boolean showLoading) {
                if (showLoading) multiple_status_view.showLoading();
                // Asks for 20 comments per page for the current page and video, sending the saved
                // token. Results pass through the shared result transformer and scheduler setup.
                Observable observable = RetrofitManager.getApiService().getVideoComments(SpUtil.getToken(), this.page, 20, video.getId())
                        .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
                BaseResourceObserver<ListResponse<CommentWithVideo>> observer = new BaseResourceObserver<ListResponse<CommentWithVideo>>() {
                    @Override
                    public void onNext(ListResponse<CommentWithVideo> listResponse) {
                        // The paging bound and header total are updated before the rows, so the
                        // next load-more check uses the new page count.
                        totalPage = listResponse.getTotalPage();
                        tvCollectionNum.setText(listResponse.getTotalCount() + "条评论");
                        List<CommentWithVideo> list = listResponse.getList();
                        showComments(list);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Both spinners are stopped because the failure may come from either a
                        // refresh or a load-more.
                        refresh_layout.finishLoadMore();
                        refresh_layout.finishRefresh();
                        ApiException apiException = (ApiException) ex;
                        // Code 1002 shows the no-network view and any other code shows the error
                        // view. A 401 also restarts the login flow after the error view.
                        if (apiException.getCode() == 1002) {
                            multiple_status_view.showNoNetwork();
                        } else {
                            multiple_status_view.showError();
                        }
                        if (apiException.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }
                    }
                };
                observable.subscribeWith(observer);
                // Added to the dialog's shared set, together with every other request it makes.
                this.compositeDisposable.add((Disposable) observer);
            }

            public void showComments(List<CommentWithVideo> list) {
                // Page 1 replaces the rows, so a reload drops old comments. Later pages are
                // appended.
                if (page == 1) adapter.setData(list);
                else adapter.addData(list);
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                updateStatusView();
            }

            public void postComment(JsonObject param) {
                // The host activity's loading indicator covers the post and is hidden on both
                // success and error.
                activity.showLoading();
                Observable observable = RetrofitManager.getApiService().addVideoComment(SpUtil.getToken(), param)
                        .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
                BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        activity.hideLoading();
                        ToastUtil.showToast("发布成功");
                        etComment.setText("");
                        // The list reloads from page 1 without the loading view, so the new
                        // comment appears in place. The event lets other screens react to the
                        // post.
                        reload(false);
                        EventBus.getDefault().post(new MessageEvent("commentVideoSuccess"));
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Base error handling runs first, then the indicator is hidden.
                        super.onError(ex);
                        activity.hideLoading();
                    }
                };
                observable.subscribeWith(observer);
                compositeDisposable.add((Disposable) observer);
            }

            /**
             * Stores the video only and does not reload. A call after the first show changes later
             * loads and posts, but not the header or rows already shown.
             */
            public void setVideo(Video video) {
                this.video = video;
            }
}
