package com.syririo.linahu.aliuser.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.FragmentUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.bean.Version;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.main.fragment.home.HomeFragment;
import com.syririo.linahu.aliuser.module.main.fragment.message.MessageFragment;
import com.syririo.linahu.aliuser.module.main.fragment.mine.MineFragment;
import com.syririo.linahu.aliuser.module.main.fragment.order.OrderPresenter;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.BadgeUtil;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.LoadingDialog;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.PreferenceUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.widget.UpdateDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainView extends ActivityPresenter implements MainViewContract {


    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_rent_car)
    TextView tvRentCar;
    @BindView(R.id.ivRentCar)
    ImageView ivRentCar;

    @BindView(R.id.ivNewMessage)
    ImageView ivNewMessage;

    @BindView(R.id.ivNewHandle)
    ImageView ivNewHandle;

    final List<Fragment> fragments = new ArrayList<>();
    int currentIndex = 0;
    CompositeDisposable compositeDisposable;

    MainPresenter presenter;

    private FragmentManager fragmentManager;

    UpdateDialog updateDialog;

    private LocationHelper locationHelper;

    public MainView(Activity context, MainPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private String getVersionName() {
        // 获取packagemanager的实例
        String versionName = "";
        PackageManager packageManager = getContext().getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {

        }
        return versionName;

    }


    private void initFragments() {
        HomeFragment homeFragment = new HomeFragment();
        OrderPresenter orderFragment = new OrderPresenter();
        MessageFragment messageFragment = new MessageFragment();
        MineFragment mineFragment = new MineFragment();

        fragments.clear();
        fragments.add(homeFragment);
        fragments.add(orderFragment);
        fragments.add(messageFragment);
        fragments.add(mineFragment);

        resetTabs();
        updateTabSelection();

        FragmentUtils.add(fragmentManager, fragments, R.id.container, new String[]{"homeFragment", "orderFragment", "messageFragment", "mineFragment"}, currentIndex);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        getContext().initStatusBar();

        EventBus.getDefault().register(this);

        compositeDisposable = new CompositeDisposable();

        Drawable drawHome = getContext().getResources().getDrawable(R.drawable.tab_home);
        drawHome.setBounds(0, 0, 50, 50);
        tvHome.setCompoundDrawables(null, drawHome, null, null);

        Drawable drawOrder = getContext().getResources().getDrawable(R.drawable.tab_order);
        drawOrder.setBounds(0, 0, 50, 50);
        tvOrder.setCompoundDrawables(null, drawOrder, null, null);

        Drawable drawMessage = getContext().getResources().getDrawable(R.drawable.tab_message);
        drawMessage.setBounds(0, 0, 50, 50);
        tvMessage.setCompoundDrawables(null, drawMessage, null, null);

        Drawable drawMine = getContext().getResources().getDrawable(R.drawable.tab_mine);
        drawMine.setBounds(0, 0, 50, 50);
        tvMine.setCompoundDrawables(null, drawMine, null, null);

        tvHome.setSelected(true);

        fragmentManager = getContext().getSupportFragmentManager();
        initFragments();
        setListeners();
        presenter.loadMessageCount();

        presenter.checkVersion(getVersionName(), "android_tajian_user");

        presenter.loadUserInfo();

        checkLocationPermission();

    }

    @Override
    public BaseView getView() {
        return this.asView();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.loadUserInfo();
        PreferenceUtils.put(getContext(), "badgeCount", 0);
        BadgeUtil.setBadgeCount(0, getContext(), null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }

    public void resetTabs() {
        tvHome.setSelected(false);
        tvOrder.setSelected(false);
        tvMessage.setSelected(false);
        tvMine.setSelected(false);
    }


    public void startLocation() {
        if (null == locationHelper) {
            locationHelper = new LocationHelper(getContext());
        }
        locationHelper.initClient();
        locationHelper.startLocation();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude, AMapLocation aMapLocation, boolean isSucdess, String address) {
                JsonObject jsonObject = new JsonObject();
                if (isSucdess) {
                    Log.e("--->", "longitude" + longitude + "\nlatitude" + latitude + "\nisSucdess" + isSucdess + "\naddress" + address);
                    Log.e("--->", aMapLocation.getProvince() + "\n" + aMapLocation.getCity() + "\n" + aMapLocation.getDistrict());

                    jsonObject.addProperty("longitude", longitude);
                    jsonObject.addProperty("latitude", latitude);
                    jsonObject.addProperty("prov", aMapLocation.getProvince());
                    jsonObject.addProperty("city", aMapLocation.getCity());
                    jsonObject.addProperty("area", aMapLocation.getDistrict());
                    jsonObject.addProperty("address", aMapLocation.getAddress());
                    reportAddress(jsonObject);
                }
                locationHelper.stopLocation();
            }
        });
    }


    public void checkLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(getContext());
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        }
    }

    public void setListeners() {
        tvHome.setOnClickListener(view -> {
            resetTabs();
            tvHome.setSelected(true);
            currentIndex = 0;
            FragmentUtils.showHide(0, fragments);
        });

        tvOrder.setOnClickListener(view -> switchTab(0));

        tvMessage.setOnClickListener(view -> switchTab(1));

        tvMine.setOnClickListener(view -> switchTab(2));

        ivRentCar.setOnClickListener(v -> {
            if (SpUtil.getToken() == null) {
                AuthFlowUtils.restartLogin(getContext());
            } else {
                if (SpUtil.getUser().getIs_break_faith() == 1) {
                    ToastUtil.showToast(getContext().getString(R.string.break_faith_service_tips));
                    return;
                }
                AuthFlowUtils.openCustomerService(getContext());
            }
        });
    }

    public void updateTabSelection() {
        switch (currentIndex) {
            case 0:
                tvHome.setSelected(true);
                break;
            case 1:
                tvOrder.setSelected(true);
                break;
            case 2:
                tvMessage.setSelected(true);
                break;
            case 3:
                tvMine.setSelected(true);
                break;
        }
    }

    public void showHomeTab() {
        resetTabs();
        tvHome.setSelected(true);
        FragmentUtils.showHide(0, fragments);
    }

    public void showMessageTab() {
        resetTabs();
        tvMessage.setSelected(true);
        currentIndex = 2;
        FragmentUtils.showHide(2, fragments);
    }

    public void showMineTab() {
        resetTabs();
        tvMine.setSelected(true);
        currentIndex = 3;
        FragmentUtils.showHide(3, fragments);
    }

    public void showOrderTab() {
        if (SpUtil.getUser().getAuditing_state() == 1) {
            resetTabs();
            tvOrder.setSelected(true);
            currentIndex = 1;
            FragmentUtils.showHide(1, fragments);
        } else {
            AuthFlowUtils.checkAuditingForRent((Context) getContext());
        }
    }

    @Override
    public void showUser(User user) {
        if (user.getCustomer_count() > 0) {
            ivNewHandle.setVisibility(View.VISIBLE);
        } else {
            ivNewHandle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessageCount(int messageCount) {
        if (messageCount == 0) {
            ivNewMessage.setVisibility(View.GONE);
        } else {
            ivNewMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        if (message.getMessage().equals("receiveNewMessage") || (message.getMessage().equals("watchMessage"))) {
            presenter.loadMessageCount();
        } else if (message.getMessage().equals("logout")) {
            showHomeTab();
        }
    }

    @Override
    public void showVersion(Version version) {
        if (version.isState()) {
            updateDialog = new UpdateDialog(getContext()) {
                @Override
                public void onConfirm() {
                    downloadApk(version);
                }
            };
            updateDialog.show();
            updateDialog.setTitleText(getContext().getString(R.string.version_update_title, version.getVersion()));
            updateDialog.setContentText(version.getContent());
            if (version.getType().equals("1")) {
                updateDialog.setCancelVisibility(View.GONE);
            } else {
                updateDialog.setCancelVisibility(View.VISIBLE);
            }
        }

    }

    private void downloadApk(Version version) {
        LoadingDialog.getInstance().show(getContext(), "0%");
        RxPermissions rxPermissions = new RxPermissions(getContext());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    GetRequest<File> request = OkGo.<File>get(version.getUrl());
                    request.tag(this);
                    request.execute(new FileCallback() {
                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            LoadingDialog.getInstance().dismiss(getContext());
                            if ("1".equals(version.getType())) {
                                ToastUtil.showToast(getContext().getResources().getString(R.string.download_failed));
                                updateDialog.show();
                            } else {
                                ToastUtil.showToast(getContext().getResources().getString(R.string.download_failed));
                            }
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            LoadingDialog.getInstance().dismiss(getContext());
                            installApk(response.body());
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            int currentProgress = (int) ((float) progress.currentSize / progress.totalSize * 100);
                            LoadingDialog.getInstance().setMessage(currentProgress + "%");
                        }
                    });

                } else {
                    LoadingDialog.getInstance().dismiss(getContext());
                    ToastUtil.showToast("读写权限被禁用无法下载更新包");
                    if ("1".equals(version.getType())) {
                        updateDialog.show();
                    }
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

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("name", "");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        String packageName = getContext().getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getContext(), packageName + ".fileprovider", file);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getContext(), packageName + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

    }

    // 先重新获取用户信息，成功后再切换标签
    public void switchTab(int currentIndex) {
        Observable<User> observable = RetrofitManager.getApiService().getUserInfo(SpUtil.getToken())
                .compose(ResponseTransformer.<User>handleResult())
                .compose(RxSchedulers.getInstance().<User>applySchedulers());
        BaseResourceObserver<User> disposable = new BaseResourceObserver<User>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(User response) {
                switch (currentIndex) {
                    case 0:
                        showOrderTab();
                        break;
                    case 1:
                        showMessageTab();
                        break;
                    case 2:
                        showMineTab();
                        break;
                }
            }
        };
        observable.subscribeWith(disposable);
        compositeDisposable.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public MainViewContract asView() {
        return this;
    }

    public void reportAddress(JsonObject addressInfo) {
        HtmlTextFetcher.fetchDescription(result -> {
            System.out.println("==========ip========" + result);
            JsonObject obj = new JsonObject();
            addressInfo.addProperty("ip", result);
            addressInfo.addProperty("userFrom", 2);
            obj.add("addressInfo", addressInfo);
            System.out.println("=================" + obj.toString() + "=================");
            presenter.updateAddress(obj);
        });
    }
}
