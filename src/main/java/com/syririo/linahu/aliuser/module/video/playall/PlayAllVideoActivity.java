/*
 * Plays videos one page at a time in a vertical list, starting from data handed in by the caller,
 * and appends more pages when the user reaches the end. onCreate parses the list, the start
 * position and the page size, then wires the adapter, the paging layout manager and the listeners.
 * Each page change starts that page's player and may call loadMore. collect and onEvent change
 * counts on the item at currentPosition and refresh only that item. Network calls share
 * disposables, which onDestroy disposes along with the EventBus registration.
 */
package com.syririo.linahu.aliuser.module.video.playall;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.video.add.PublicVideoActivity;
import com.syririo.linahu.aliuser.module.video.play.adapter.PlayVideoAdapter;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.GsonHelper;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.view.ViewPagerLayoutManager;
import com.syririo.linahu.aliuser.view.callback.ActionCallback;
import com.syririo.linahu.aliuser.widget.MyJzvdStd;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部视频竖屏逐页播放：从首页传入的列表（list、position、pageSize）开始，滑到最后一条时按 pageSize 继续加载下一页
 */
public class PlayAllVideoActivity extends BaseActivitySimple {
    @BindView(R.id.rcv_video)
    RecyclerView rcv_video;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    PlayVideoAdapter adapter;
    ViewPagerLayoutManager layoutManager;
    CompositeDisposable disposables = new CompositeDisposable();
    List<Video> videos;
    /**
     * Index of the page on screen, kept current by onIndexToggled; collect and onEvent edit the
     * video at this index.
     */
    int currentPosition;
    int pageSize;
    /**
     * loading blocks a second page request while one is running; noMore stops all requests once a
     * short page shows the end.
     */
    boolean loading;
    boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The caller passes a JsonObject whose list member is a JSON string of videos, not an
        // array, so it is read with getAsString before parsing.
        JsonObject params = IntentHelper.from(this).get(JsonObject.class);
        videos = GsonHelper.fromJsonToList(params.get("list").getAsString(), Video.class);
        currentPosition = params.get("position").getAsInt();
        pageSize = params.get("pageSize").getAsInt();
        // 不满一页说明已无更多
        noMore = videos.size() % pageSize != 0;
        adapter = new PlayVideoAdapter();
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL, false);
        rcv_video.setLayoutManager(layoutManager);
        rcv_video.setAdapter(adapter);
        adapter.setData(videos);
        // Runs after setData so the target index already exists in the adapter.
        layoutManager.scrollToPosition(currentPosition);
        ivBack.setOnClickListener(v -> finish());
        ivAdd.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(this);
            helper.setTargetActivity(PublicVideoActivity.class);
            helper.start();
        });
        // The adapter reports collect taps with the video id, and collect turns them into add or
        // cancel requests.
        adapter.setListener(new PlayVideoAdapter.OnVideoActionListener() {
            @Override
            public void onCollect(int id) {
                collect(id, true);
            }

            @Override
            public void onCancelCollect(int id) {
                collect(id, false);
            }
        });
        layoutManager.setPageListener(new ActionCallback() {
            @Override
            public void onFlagChanged(boolean isLastPage, int position_pre) {
            }

            @Override
            public void onIndexToggled(int position_now, boolean isBottom) {
                currentPosition = position_now;
                // Treats the first attached child as the page now shown and starts its player.
                MyJzvdStd jzvdStd = rcv_video.getChildAt(0).findViewById(R.id.jz_video);
                jzvdStd.startVideo();
                // Landing on the last loaded item asks for the next page; the guards in loadMore
                // drop repeat calls.
                if (position_now == videos.size() - 1) loadMore();
            }

            @Override
            public void onAction() {
            }
        });
    }

    public void loadMore() {
        if (loading || noMore) return;
        loading = true;
        // The page number comes from the loaded count: 20 videos with pageSize 10 request page 20
        // / 10 + 1 = 3.
        disposables.add(RetrofitManager.getApiService().listAllVideos(SpUtil.getToken(), videos.size() / pageSize + 1, pageSize)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<ListResponse<Video>>() {
                    @Override
                    public void onNext(ListResponse<Video> response) {
                        loading = false;
                        // A page shorter than pageSize ends paging, for example 7 items when
                        // pageSize is 10; a full page leaves noMore false.
                        noMore = response.getList().size() < pageSize;
                        adapter.addData(response.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing loading lets the next arrival at the last item try again.
                        loading = false;
                    }
                }));
    }

    /**
     * 收藏/取消收藏当前这条，成功后改本地计数并局部刷新
     */
    public void collect(int id, boolean add) {
        showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("video_id", id);
        // One chain serves both actions; add picks the add or cancel endpoint, and both get the
        // same body.
        disposables.add((add ? RetrofitManager.getApiService().addVideoCollection(SpUtil.getToken(), body)
                : RetrofitManager.getApiService().cancelVideoCollection(SpUtil.getToken(), body))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        ToastUtil.showToast(add ? "已收藏" : "已取消");
                        // Counts change on the item at currentPosition. The payload string given
                        // to notifyItemChanged reaches the adapter's bind, so only that part is
                        // redrawn.
                        Video video = videos.get(currentPosition);
                        video.setColl_num(video.getColl_num() + (add ? 1 : -1));
                        video.setCollection(add ? 1 : 0);
                        adapter.notifyItemChanged(currentPosition, add ? "tvCollectionNumAdd" : "tvCollectionNumCancel");
                        // Posts to EventBus so subscribers to this tag can refresh their
                        // collection data.
                        EventBus.getDefault().post(new MessageEvent("VideoCollectionOperation"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // After a successful comment, the shown video's comment count goes up by one and the same
        // VideoCollectionOperation event is posted again.
        if (event.getTag().equals("commentVideoSuccess")) {
            EventBus.getDefault().post(new MessageEvent("VideoCollectionOperation"));
            videos.get(currentPosition).setComm_num(videos.get(currentPosition).getComm_num() + 1);
            adapter.notifyItemChanged(currentPosition, "tvCommentNum");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every Jzvd player so playback does not continue while the page is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate and disposes pending requests, so no callback
        // reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }
}
