/*
 * Shows a vertically paged list of videos handed over in the launching intent, opened at the
 * chosen index, and lets the user favourite or unfavourite the video on screen. onCreate binds the
 * views, then initView parses the intent's JSON, fills the adapter and wires the click and adapter
 * listeners, and initPageListener then tracks the selected page. Favourite replies and
 * comment-success events all change counts on videos[currentPosition], refresh only that item with
 * a payload tag, and post a "VideoCollectionOperation" event. All players are released on pause.
 */
package com.syririo.linahu.aliuser.module.video.play;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Video;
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

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayVideoActivity extends BaseActivitySimple {
    @BindView(R.id.rcv_video)
    RecyclerView rcv_video;
    PlayVideoAdapter adapter;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    ViewPagerLayoutManager layoutManager;
    CompositeDisposable disposables;
    List<Video> videos;
    /**
     * Index into videos of the page opened or last reported by the layout manager; collection and comment
     * updates are applied to this entry.
     */
    int currentPosition;
    String TAG = "PlayVideoActivity";

    // Starts playback of the player in the first attached item view
    private void playVideoAt(int index) {
        // getChildAt counts the RecyclerView's currently attached child views, not adapter
        // positions, and the item layout must contain a jz_video player or jzvdStd is null.
        View item = rcv_video.getChildAt(0);
        final MyJzvdStd jzvdStd = item.findViewById(R.id.jz_video);
        jzvdStd.startVideo();
    }

    private void initPageListener() {
        layoutManager.setPageListener(new ActionCallback() {
            @Override
            public void onFlagChanged(boolean isLastPage, int position_pre) {
                Log.e(TAG, "释放位置:" + position_pre + " 下一页:" + isLastPage);
            }

            @Override
            public void onIndexToggled(int position_now, boolean isBottom) {
                // Stored here so that later favourite and comment updates land on the page now
                // reported by the layout manager rather than the one first opened.
                currentPosition = position_now;
                Log.e(TAG, "选中位置:" + position_now + "滑动到底部:" + isBottom);
                // isBottom picks attached child 0, otherwise child 1, as the argument for
                // playVideoAt.
                playVideoAt(isBottom ? 0 : 1);
            }

            @Override
            public void onAction() {

            }
        });
    }

    /**
     * Expects the intent's JsonObject to carry a string "list" holding a JSON array of Video and
     * an int "position"; Gson's get returns null for a missing key, so either one missing throws
     * here.
     */
    public void initView() {
        disposables = new CompositeDisposable();
        // Stays registered until onDestroy unregisters it, so onEvent receives events the whole
        // time this activity exists.
        EventBus.getDefault().register(this);
        JsonObject params = IntentHelper.from(this).get(JsonObject.class);
        String data = params.get("list").getAsString();
        currentPosition = params.get("position").getAsInt();
        videos = GsonHelper.fromJsonToList(data, Video.class);
        adapter = new PlayVideoAdapter();
        layoutManager = new ViewPagerLayoutManager(this,
                OrientationHelper.VERTICAL, false);
        rcv_video.setLayoutManager(layoutManager);
        rcv_video.setAdapter(adapter);
        adapter.setData(videos);
        // Data is set first so the target position exists; for example position 3 in a list of
        // five opens on the fourth video.
        layoutManager.scrollToPosition(currentPosition);
        // Must follow adapter creation because initListeners calls adapter.setListener.
        initListeners();
    }

    public void initListeners() {
        ivBack.setOnClickListener(view -> {
            finish();
        });
        ivAdd.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(this);
            helper.setTargetActivity(PublicVideoActivity.class);
            helper.start();
        });
        // The adapter supplies the video id for the request, while the count change after the
        // reply is applied at currentPosition.
        adapter.setListener(new PlayVideoAdapter.OnVideoActionListener() {
            @Override
            public void onCollect(int videoId) {
                addCollection(videoId);
            }
            @Override
            public void onCancelCollect(int videoId) {
                cancelCollection(videoId);
            }
        });
    }

    /**
     * setContentView must precede ButterKnife.bind so the bound views exist, and initView must
     * precede initPageListener because it creates layoutManager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        initView();
        initPageListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the adapter; on "commentVideoSuccess" a comm_num
     * of 4 becomes 5 and only the "tvCommentNum" payload is refreshed. The rebroadcast
     * "VideoCollectionOperation" is delivered back here too but does not match the tag, so it does
     * not loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if(event.getTag().equals("commentVideoSuccess")){
            EventBus.getDefault().post(new MessageEvent("VideoCollectionOperation"));
            int currentCommentNum = videos.get(currentPosition).getComm_num();
            videos.get(currentPosition).setComm_num(currentCommentNum+1);
            adapter.notifyItemChanged(currentPosition,"tvCommentNum");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and frees every Jzvd player so no video keeps playing once the activity is no
        // longer in front.
        Jzvd.releaseAllVideos();
    }

    /**
     * Sends the video id with the stored token; on success the favourite count at currentPosition
     * drops by one, for example 7 to 6, the item gets the "tvCollectionNumCancel" payload refresh
     * and other screens are told via EventBus.
     */
    public void cancelCollection(int id){
        showLoading();
        JsonObject params = new JsonObject();
        params.addProperty("video_id",id);
        Observable<String> observable = RetrofitManager.getApiService().cancelVideoCollection(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String data) {
                hideLoading();
                ToastUtil.showToast("已取消");
                videos.get(currentPosition).setColl_num(videos.get(currentPosition).getColl_num()-1);
                adapter.notifyItemChanged(currentPosition,"tvCollectionNumCancel");
                EventBus.getDefault().post(new MessageEvent("VideoCollectionOperation"));
            }
            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the loading indicator is
                // hidden, since onNext never ran to hide it.
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        // Kept in the composite so the subscription is held alongside the activity's other
        // requests.
        disposables.add(observer);
    }

    /**
     * Mirrors cancelCollection but raises the favourite count by one, for example 7 to 8, and
     * refreshes with the "tvCollectionNumAdd" payload.
     */
    public void addCollection(int id){
        showLoading();
        JsonObject params = new JsonObject();
        params.addProperty("video_id",id);
        Observable<String> observable = RetrofitManager.getApiService().addVideoCollection(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String data) {
                hideLoading();
                ToastUtil.showToast("已收藏");
                videos.get(currentPosition).setColl_num(videos.get(currentPosition).getColl_num()+1);
                adapter.notifyItemChanged(currentPosition,"tvCollectionNumAdd");
                EventBus.getDefault().post(new MessageEvent("VideoCollectionOperation"));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }
}
