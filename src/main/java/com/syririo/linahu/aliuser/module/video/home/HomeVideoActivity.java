/*
 * Lists all videos page by page with pull-to-refresh and load-more, and lets the user collect or
 * un-collect an item. It reloads page 1 whenever a collect change or a publish event arrives on
 * EventBus. loadData resets paging and calls loadVideos, which replaces the list for page 1 and
 * appends for later pages. page and totalPage are shared between the load-more handler and the
 * response callbacks, and the activity stays registered on EventBus from onCreate until onDestroy.
 */
package com.syririo.linahu.aliuser.module.video.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.main.fragment.home.HomeVideoAdapter;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部视频：分页列表（每页 20 条），可收藏/取消收藏，点击进入全部播放
 */
public class HomeVideoActivity extends BaseActivitySimple {
    /**
     * Used both as the adapter's page size and as the size sent with each request, so the two
     * always match.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_video)
    RecyclerView rcv_video;
    HomeVideoAdapter adapter;
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The last requested page, starting at 1; totalPage comes from the newest response.
     */
    int page = 1;
    int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_video_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("视频");
        toolBar.setBackListener(v -> finish());
        adapter = new HomeVideoAdapter();
        adapter.setPageSize(PAGE_SIZE);
        adapter.setListener(new HomeVideoAdapter.VideoCollectListener() {
            @Override
            public void collect(int id) {
                collectVideo(id, true);
            }

            @Override
            public void cancelCollect(int id) {
                collectVideo(id, false);
            }
        });
        rcv_video.setLayoutManager(new LinearLayoutManager(this));
        rcv_video.setAdapter(adapter);
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // With totalPage 3, the handler asks for page 3 from page 2, and from page 3 it marks
            // no more data. page is raised before the request, and onError lowers it again if that
            // request fails.
            if (totalPage > page) {
                loadVideos(false, ++page);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        loadData(true);
    }

    public void loadData(boolean showLoading) {
        page = 1;
        // Only the loading path clears the no-more-data flag; a pull-to-refresh leaves it as it
        // was, while load more is re-enabled either way.
        if (showLoading) refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        loadVideos(showLoading, page);
    }

    public void loadVideos(boolean showLoading, int pageNum) {
        // Pull-to-refresh and event reloads pass false, so they keep the current status view.
        if (showLoading) multiple_status_view.showLoading();
        disposables.add(RetrofitManager.getApiService().listAllVideos(SpUtil.getToken(), pageNum, PAGE_SIZE)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<ListResponse<Video>>() {
                    @Override
                    public void onNext(ListResponse<Video> response) {
                        totalPage = response.getTotalPage();
                        // pageNum is this request's own page, so a reply for page 1 replaces the
                        // list even if page has moved since.
                        if (pageNum == 1) adapter.setData(response.getList());
                        else adapter.addData(response.getList());
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                        // The empty view depends on the adapter's total after merging, so an empty
                        // later page does not show it.
                        if (adapter.getItemCount() == 0) multiple_status_view.showEmpty();
                        else multiple_status_view.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                        // A failed first page shows the error view, whose retry button calls
                        // loadData(true).
                        if (pageNum == 1) multiple_status_view.showError();
                        else if (page == pageNum) page--;
                    }
                }));
    }

    /**
     * 成功后发 VideoCollectionOperation，本页与首页、我的视频都据此刷新
     */
    public void collectVideo(int id, boolean add) {
        showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("video_id", id);
        disposables.add((add ? RetrofitManager.getApiService().addVideoCollection(SpUtil.getToken(), body)
                : RetrofitManager.getApiService().cancelVideoCollection(SpUtil.getToken(), body))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        ToastUtil.showToast(add ? "已收藏" : "已取消");
                        // This activity also receives the event through onEvent and reloads its
                        // list.
                        EventBus.getDefault().post(new MessageEvent("VideoCollectionOperation"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    /**
     * MAIN thread mode lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("VideoCollectionOperation") || event.getMessage().equals("PublicVideoSuccess")) {
            // Reloads page 1 without the full-screen loading view.
            loadData(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; after it, no events reach this activity.
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }
}
