/*
 * Runs a three-column video grid with two tabs, published and collected, loaded twenty per page
 * through VideoPresenter. The presenter calls back into the VideoView methods here with results,
 * counts and status changes. page, totalPage and videoType describe the current query, and videos
 * mirrors the adapter's rows so that checked states can be read and set. The toolbar's right
 * button toggles an edit mode with a bottom bar for select-all and delete. Deleting sends the
 * checked ids and the tab type, after which the presenter calls reloadData.
 */
package com.syririo.linahu.aliuser.module.video;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.bean.VideoCount;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.video.adapter.MyVideoAdapter;
import com.syririo.linahu.aliuser.module.video.add.PublicVideoActivity;
import com.syririo.linahu.aliuser.util.GridSpaceDecoration;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.JsonUtils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVideoView extends ActivityPresenter implements VideoView {

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_collection)
    TextView tvCollection;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_video)
    RecyclerView rcv_video;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    ToolBarHelper.ToolBar toolBar;

    VideoPresenter presenter;

    /**
     * The last page requested. loadData resets it to 1, and load-more increments it before asking
     * for the next page.
     */
    int page = 1;

    /**
     * Set by the first page of showVideos; empty until then, so the check and delete handlers
     * work before data has loaded.
     */
    List<Video> videos = new ArrayList<>();

    MyVideoAdapter adapter;

    /**
     * Set from each response before showVideos runs; the load-more handler compares it with page.
     */
    int totalPage;

    /**
     * 0 for the published tab and 1 for the collected tab; the same value is sent as the type when
     * deleting.
     */
    int videoType = 0;

    /**
     * 0 is normal mode and 1 is selection mode; toggleEditMode flips between them.
     */
    int editMode = 0;

    CompositeDisposable disposables;

    public MyVideoView(Activity context, VideoPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registered here and unregistered in onDestroy, so events reach this screen only between
        // view binding and destruction.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("我的视频");
        toolBar.setOnBackClickListener(v -> getContext().finish());
        toolBar.setRightText("编辑");
        toolBar.setOnRightClickListener(v -> {
            toggleEditMode();
        });
        this.toolBar = toolBar;
        tvPublish.setSelected(true);
        disposables = new CompositeDisposable();

        adapter = new MyVideoAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        HashMap<String, Integer> spaceDecoration = new HashMap<>();
        spaceDecoration.put("bottom_decoration", 5);
        spaceDecoration.put("left_decoration", 5);
        rcv_video.addItemDecoration(new GridSpaceDecoration(spaceDecoration));
        rcv_video.setLayoutManager(layoutManager);
        rcv_video.setAdapter(adapter);

        loadData(true);
        // Counts load alongside the first page and fill in the tab labels through showCount.
        presenter.getCount();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void resetTabs() {
        tvPublish.setSelected(false);
        tvCollection.setSelected(false);
    }

    public List<Integer> getCheckedIds() {
        List<Integer> selectedIds = new ArrayList<>();
        for (Video one : videos) {
            if (one.isChecked()) {
                selectedIds.add(one.getId());
            }
        }
        return selectedIds;
    }

    /**
     * Only ever checks the select-all box and never clears it; the item listener clears it when an
     * item is unchecked. With an empty list the loop finds nothing unchecked, so the box is
     * checked.
     */
    public void syncCheckAll() {

        boolean isAllSelected = true;
        for (Video video : videos) {
            if (!video.isChecked()) {
                isAllSelected = false;
                break;
            }
        }

        if (isAllSelected) {
            cbCheckAll.setChecked(isAllSelected);
        }

    }

    public void bindListeners() {


        // Switching tabs reloads from page 1 with progress, and the selected state marks the
        // active tab.
        tvPublish.setOnClickListener(v -> {
            resetTabs();
            tvPublish.setSelected(true);
            videoType = 0;
            loadData(true);
        });

        tvCollection.setOnClickListener(v -> {
            resetTabs();
            tvCollection.setSelected(true);
            videoType = 1;
            loadData(true);
        });


        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });

        // Example: with totalPage 3 and page 1, two pulls request pages 2 and 3. A third pull
        // finds page equal to totalPage and ends loading with no more data.
        refresh_layout.setOnLoadMoreListener(layout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            if (totalPage > page) {
                page++;
                presenter.loadVideos(false, page, 20, videoType);
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });

        // Pull-to-refresh starts again from page 1 without the progress state.
        refresh_layout.setOnRefreshListener(layout -> loadData(false));

        tvAdd.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(PublicVideoActivity.class);
            intentHelper.start();
        });

        adapter.setListener((position, checked) -> {

            // The position must index videos in the same order as the adapter's rows; showVideos
            // keeps them aligned by replacing or appending both together.
            videos.get(position).setChecked(checked);

            // Any uncheck clears select-all immediately, because syncCheckAll can only set it.
            if (!checked) {
                cbCheckAll.setChecked(false);
            }

            syncCheckAll();
        });

        llCheckAll.setOnClickListener(v -> {
            // Flips the box first, then copies its new state to every video and redraws so each
            // item's checkbox matches.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            for (Video video : videos) {
                video.setChecked(cbCheckAll.isChecked());
            }
            adapter.notifyDataSetChanged();
        });

        tvDelete.setOnClickListener(v -> {



            // The checked ids are rebuilt from videos on each call, here and again when the
            // request body is built on confirm.
            if (getCheckedIds().size() == 0) {
                ToastUtil.showToast("请选择要删除的消息");
                return;
            }

            ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
            dialog.setContent("确定要删除选中的视频吗？");


            dialog.setOnButtonClickListener(v1 -> {

                // Only the confirm button, id tv_sure, sends the request; clicks with any other id
                // do nothing.
                switch (v1.getId()) {
                    case R.id.tv_sure:

                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("type", videoType);
                        // Example: on type 0 with videos 4 and 9 checked, the body is
                        // {"type":0,"ids":[4,9]}.
                        jsonObject.add("ids", JsonUtils.parseJsonArray(JsonUtils.toJson(getCheckedIds())));

                        presenter.deleteVideos(jsonObject);



                        break;


                }
            });

            dialog.show();

        });

    }

    /**
     * Entering edit mode shows the checkboxes and bottom bar and hides the add button; leaving
     * restores them. The checked flags on videos are left unchanged.
     */
    public void toggleEditMode() {
        if (editMode == 0) {
            adapter.setCheckMode(true);
            adapter.notifyDataSetChanged();
            llBottom.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            toolBar.setRightText("取消");
            editMode = 1;
        } else if (editMode == 1) {
            adapter.setCheckMode(false);
            adapter.notifyDataSetChanged();
            llBottom.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
            toolBar.setRightText("编辑");
            editMode = 0;
        }
    }

    /**
     * Both messages reload the current tab from page 1 and refresh the counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        if (event.getMessage().equals("VideoCollectionOperation")) {
            loadData(false);
            presenter.getCount();
        } else if (event.getMessage().equals("PublicVideoSuccess")) {
            loadData(false);
            presenter.getCount();
        }
    }

    /**
     * After each batch, chooses the empty or content state from the adapter's row count.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public VideoView getView() {
        return this;
    }

    @Override
    public void reloadData() {
        loadData(false);
        presenter.getCount();
    }

    @Override
    public void showProgress() {
        getContext().showLoading();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void dismissProgress() {
        getContext().hideLoading();
    }


    /**
     * Resets paging and re-enables load-more. The no-more-data flag is cleared only on loads with
     * progress, such as the first load, a tab switch or a retry.
     */
    public void loadData(boolean showProgress) {
        page = 1;
        if (showProgress) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        //load data
        presenter.loadVideos(showProgress, page, 20, videoType);
    }

    @Override
    public void showVideos(List<Video> videos) {
        // The first page replaces both the adapter data and videos; later pages are appended to
        // both so that positions stay aligned.
        if (page == 1) {
            adapter.setData(videos);
            this.videos = videos;
        } else {
            adapter.addData(videos);
            this.videos.addAll(videos);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        updateStatusView();


    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }


    @Override
    public void showContent() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showCount(VideoCount count) {
        tvPublish.setText("我的发布 " + count.getVideo_num());
        tvCollection.setText("我的收藏 " + count.getColl_num());
    }

}
