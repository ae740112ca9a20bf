package com.syririo.linahu.aliuser.module.main.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliuser.bean.BannerImage;
import com.syririo.linahu.aliuser.bean.SendProjectWithHome;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.bean.response.HomeInfoResponse;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.huaweiscan.DefinedActivity;
import com.syririo.linahu.aliuser.module.employ.home.JobCentreActivity;
import com.syririo.linahu.aliuser.module.project.fragment.accept.home.AcceptProjectWithHomeActivity;
import com.syririo.linahu.aliuser.module.project.fragment.accept.home.adapter.AcceptProjectWithHomeAdapter;
import com.syririo.linahu.aliuser.module.project.fragment.send.home.SendProjectWithHomeActivity;
import com.syririo.linahu.aliuser.module.project.fragment.send.home.adapter.SendProjectWithHomeAdapter;
import com.syririo.linahu.aliuser.module.purse.transfer.TransferToOtherAccountActivity;
import com.syririo.linahu.aliuser.module.qrcode.invite.InviteUserInfoActivity;
import com.syririo.linahu.aliuser.module.salecarnew.home.list.SaleCarNewActivity;
import com.syririo.linahu.aliuser.module.store.home.list.StoreListActivity;
import com.syririo.linahu.aliuser.module.video.home.HomeVideoActivity;
import com.syririo.linahu.aliuser.module.webview.WebViewActivity;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.ChatClientHelper;
import com.syririo.linahu.aliuser.util.GlideBannerImageLoader;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.JsonUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen: banner, shortcuts, video and project lists, scan and support chat entry points.
 */
public class HomeView extends FragmentPresenter implements HomeViewContract  {

    /**
     * banner
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_new_message)
    ImageView ivNewMessage;

    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @BindView(R.id.iv_servicer)
    ImageView ivServicer;

    @BindView(R.id.ll_buy_car)
    LinearLayout llBuyCar;
    /**
     * 购物城
     */
    @BindView(R.id.ll_hardware)
    LinearLayout llHardware;
    /**
     * 人才市场
     */
    @BindView(R.id.ll_talent_markets)
    LinearLayout llTalentMarkets;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * 显示更多组工
     */
    @BindView(R.id.ll_more_send_project)
    LinearLayout llMoreSendProject;
    /**
     * 显示更多包工
     */

    @BindView(R.id.ll_more_accept_project)
    LinearLayout llMoreAcceptProject;
    /**
     * 显示更多视频
     */
    @BindView(R.id.ll_more_video)
    LinearLayout llMoreVideo;
    /**
     * 视频模块组件
     */
    @BindView(R.id.tv_more_video)
    TextView tvMoreVideo;
    /**
     * 项目模块组件
     */
    @BindView(R.id.rcv_send_project)
    RecyclerView rcv_send_project;
    /**
     * 视频模块组件
     */
    @BindView(R.id.rcv_video)
    RecyclerView rcv_video;

    @BindView(R.id.rcv_accept_project)
    RecyclerView rcv_accept_project;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_rent_car_2)
    ImageView ivRentCar2;

    HomeVideoAdapter videoAdapter;

    SendProjectWithHomeAdapter sendProjectAdapter;

    AcceptProjectWithHomeAdapter acceptProjectAdapter;

    HomePresenter presenter;

    BaseActivity activity;

    CompositeDisposable disposables;

    List<BannerImage> bannerImages;

    public HomeView(Context context, HomePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }



    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registers for EventBus messages handled in onEvent.
        EventBus.getDefault().register(this);
        activity = (BaseActivity) getContext();
        // Created once per view binding; addDisposable depends on it being non-null.
        disposables = new CompositeDisposable();
        refreshLayout.setEnableLoadMore(false);

        /*
          1.加载视频适配器
         */
        videoAdapter = new HomeVideoAdapter();
        videoAdapter.setPageSize(6);

        // Vertical scrolling is disabled so the list lays out fully inside the outer scrolling
        // page.
        rcv_video.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rcv_video.setNestedScrollingEnabled(false);
        rcv_video.setHasFixedSize(true);
        rcv_video.setFocusable(false);
        rcv_video.setAdapter(videoAdapter);
        /*
          2.加载组工信息适配器
        */
        sendProjectAdapter = new SendProjectWithHomeAdapter();
        rcv_send_project.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_send_project.setNestedScrollingEnabled(false);
        rcv_send_project.setHasFixedSize(true);
        rcv_send_project.setFocusable(false);
        rcv_send_project.setAdapter(sendProjectAdapter);


        /*
         3.包工信息适配器
         */

        acceptProjectAdapter = new AcceptProjectWithHomeAdapter();
        rcv_accept_project.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_accept_project.setNestedScrollingEnabled(false);
        rcv_accept_project.setHasFixedSize(true);
        rcv_accept_project.setFocusable(false);
        rcv_accept_project.setAdapter(acceptProjectAdapter);

        // Listeners are set after the first load request; the adapter listener is in place before
        // any result can be bound by a user tap.
        presenter.loadHomeInfo();
        setListeners();



    }



    @Override
    public BaseView getView() {
        getPresenterView();
        return this;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes pending requests and unregisters from EventBus whenever this lifecycle callback
        // runs, so events arriving afterwards are not received.
        if (disposables != null) {
            disposables.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The new-message dot reflects the chat unread count each time this callback runs.
        int unreadMsgCount = ChatClient.getInstance().chatManager().getUnreadMsgsCount();
        Log.e("unreadMsgCount",""+unreadMsgCount);
        if (unreadMsgCount == 0) {
            ivNewMessage.setVisibility(View.GONE);
        } else {
            ivNewMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        banner.startAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        banner.stopAutoPlay();
    }

    public void setListeners() {

        // Reads bannerImages by position, so it relies on setBanners having stored the same list
        // the banner shows.
        banner.setOnBannerListener(position -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", bannerImages.get(position).getAd_title());
            bundle.putString("link", bannerImages.get(position).getAd_link());
            intent.putExtras(bundle);
            getContext().startActivity(intent);

        });

        ivScan.setOnClickListener(view -> {

            // A null token sends the user to login; scanning needs auditing state 1.
            if (SpUtil.getToken() == null) {
                AuthFlowUtils.restartAuthLogin();
            } else {
                if (SpUtil.getUser().getAuditing_state() == 1) {
                    openScanner();
                } else {
                    AuthFlowUtils.checkAuditingForRent(getContext());
                }

            }
        });

        ivServicer.setOnClickListener(view -> {
            if (SpUtil.getToken() == null) {
                AuthFlowUtils.restartAuthLogin();
            } else {
                // Opens the chat directly only if the chat client already has a login; otherwise
                // it logs in first.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    Intent intent = new IntentBuilder(getContext())
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .build();
                    getContext().startActivity(intent);
                    ivNewMessage.setVisibility(View.GONE);
                } else {
                    ChatClientHelper.loginAndOpenChat(getContext());
                }
            }
        });



        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadHomeInfo();
            }
        });

        videoAdapter.setListener(new HomeVideoAdapter.VideoCollectListener() {
            @Override
            public void collect(int id) {
                presenter.favoriteVideo(id);
            }

            @Override
            public void cancelCollect(int id) {
                presenter.unfavoriteVideo(id);
            }
        });

        llBuyCar.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(SaleCarNewActivity.class);
            intentHelper.start();
        });

        llHardware.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(StoreListActivity.class);
            intentHelper.start();
        });

        llTalentMarkets.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(JobCentreActivity.class);
            intentHelper.start();
        });

        llVideo.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(HomeVideoActivity.class);
            intentHelper.start();
        });

        llMoreSendProject.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(SendProjectWithHomeActivity.class);
            intentHelper.start();
        });

        llMoreAcceptProject.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(AcceptProjectWithHomeActivity.class);
            intentHelper.start();
        });

        llMoreVideo.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(HomeVideoActivity.class);
            intentHelper.start();
        });

        tvMoreVideo.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(HomeVideoActivity.class);
            intentHelper.start();
        });

        // This entry uses a different login path from the scan and chat entries.
        ivRentCar2.setOnClickListener(v->{
            if (SpUtil.getToken() == null) {
                AuthFlowUtils.restartLogin((BaseActivity) getContext());
            } else {
                AuthFlowUtils.checkCertificateState((BaseActivity) getContext());
            }
        });

    }

    /**
     * Requests storage and camera permission; the scanner opens only when granted, with request
     * code 0x0111 matched in onActivityResult.
     */
    public void openScanner() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent(getContext(), DefinedActivity.class);
                    getFragment().startActivityForResult(intent, 0x0111);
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

    /**
     * The stored list must stay in the same order as the image URLs passed to the banner for
     * clicks to map correctly.
     */
    public void setBanners(List<BannerImage> bannerImages) {
        this.bannerImages = bannerImages;
        //设置图片加载器
        banner.setImageLoader(new GlideBannerImageLoader());
        //设置图片网址或地址的集合
        List<String> images = new ArrayList<>();
        for (BannerImage bannerImage : bannerImages) {
            images.add(bannerImage.getAd_thumb());
        }
        banner.setImages(images);
        banner.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event)
    {
        // Chat messages show or hide the dot; a favorite change reloads the home data.
        if (event.getMessage().equals("newHuanXinMsg")){
            ivNewMessage.setVisibility(View.VISIBLE);
        } else if (event.getMessage().equals("readKeFuMsg")) {
            ivNewMessage.setVisibility(View.GONE);
        } else if (event.getMessage().equals("VideoCollectionOperation")) {
            presenter.loadHomeInfo();
        }

    }



    @Override
    public void showLoading() {
        activity.showLoadingDialog();
    }

    @Override
    public void showLoadError() {
        // Ends the refresh animation on failure so the pull indicator does not hang.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onActionSuccess() {
        presenter.loadHomeInfo();
    }

    @Override
    public void showHomeInfo(HomeInfoResponse data) {
        //达人市场显示隐藏
        llTalentMarkets.setVisibility(data.getShowJobCentre() == 1 ? View.VISIBLE : View.GONE);
        SpUtil.setShowJobCenter(data.getShowJobCentre());
        if (data.getShowJobCentre() == 1) {
            EventBus.getDefault().post(new MessageEvent("showJobCenter"));
        } else {
            EventBus.getDefault().post(new MessageEvent("hideJobCenter"));
        }
        setBanners(data.getAdverList());
        List<Video> videoList = data.getVideoList();
        // Each list replaces the adapter contents; the refresh is finished only after all are set.
        videoAdapter.setItems(videoList);
        List<SendProjectWithHome> sendProjectList = data.getGtantList();
        sendProjectAdapter.setItems(sendProjectList);
        List<AcceptProjectWithHome> acceptProjectList = data.getAcceptList();
        acceptProjectAdapter.setItems(acceptProjectList);
        refreshLayout.finishRefresh();
    }

    @Override
    public void hideLoading() {
        activity.hideLoadingDialog();
    }


    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from the scanner request is handled.
        if (Activity.RESULT_OK == resultCode) {
            if (data != null) {
                if (requestCode == 0x0111) {
                    try {
                        // Any missing field or parse failure falls through to the catch and shows
                        // an error toast.
                        JsonObject scanResult = JsonUtils.parseJsonObject(data.getStringExtra("scanResult"));
                        //特邀申请
                        if (scanResult.get("type").getAsInt() == 2) {
                            IntentHelper intentHelper = IntentHelper.from(getContext());
                            intentHelper.put2(scanResult);
                            intentHelper.setTargetActivity(InviteUserInfoActivity.class);
                            intentHelper.start();
                        } else if (scanResult.get("type").getAsInt() == 0) {
                            //转账
                            scanResult.get("userId").getAsInt();
                            // The scanned amount is passed on with the account's mobile and name.
                            double money = scanResult.get("money").getAsDouble();
                            scanResult.get("headImage").getAsString();
                            String mobile = scanResult.get("mobile").getAsString();
                            String userName = scanResult.get("userName").getAsString();
                            Bundle bundle = new Bundle();
                            bundle.putString("account", mobile);
                            bundle.putString("name", userName);
                            bundle.putDouble("money",money);
                            bundle.putInt("TYPE",0);

                            ActivityUtils.startActivity(bundle,TransferToOtherAccountActivity.class);


                        } else if (scanResult.get("type").getAsInt() == 3) {
                            IntentHelper intentHelper = IntentHelper.from(getContext());
                            intentHelper.put2(scanResult);
                            intentHelper.setTargetActivity(InviteUserInfoActivity.class);
                            intentHelper.start();

                        } else if (scanResult.get("type").getAsInt() == 4)
                        {
                            IntentHelper intentHelper = IntentHelper.from(getContext());
                            intentHelper.put2(scanResult);
                            intentHelper.setTargetActivity(InviteUserInfoActivity.class);
                            intentHelper.start();

                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("数据解析错误！");
                    }

                }

            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    public HomeViewContract getPresenterView() {
        return this;
    }


}
