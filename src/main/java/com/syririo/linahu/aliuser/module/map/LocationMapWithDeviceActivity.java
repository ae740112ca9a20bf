/*
 * Shows a vehicle's reported location on an AMap map and offers driving navigation from there to
 * device coordinates passed in by the caller. onCreate binds views and starts the MapView, then
 * initView reads the intent payload and requests the address; the response flows through
 * showAddress into the latitude, longitude and addressDescription fields and then onto the map as
 * a marker and a camera move. The navigation icon opens SelectMapDialog, whose callback hands
 * those fields plus the device fields to one of three methods that each build a route URI for an
 * external map app. The MapView and the request subscription are tied to the activity lifecycle.
 */
package com.syririo.linahu.aliuser.module.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.EquipmentAddress;
import com.syririo.linahu.aliuser.module.map.dialog.SelectMapDialog;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.CompositeDisposable;

public class LocationMapWithDeviceActivity extends BaseActivitySimple {
    /**
     * Server-reported position used as the route start; it stays 0.0 and null until showAddress
     * runs, so a navigation tap before the response sends those defaults.
     */
    double latitude;//纬度
    double longitude;//经度
    String addressDescription;
    private CompositeDisposable compositeDisposable;
    /**
     * Route destination taken from the intent; it is only filled when type is 0 and otherwise
     * stays 0.0 and null.
     */
    double deviceLatitude;//设备的纬度
    double deviceLongitude;//设备的经度
    String deviceAddress;
    AMap aMap;
    //地图展示视图
    @BindView(R.id.map)
    MapView mapView;
    //返回键
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNavigation)
    ImageView ivNavigation;
    /**
     * Created in initView; the navigation icon's click handler reads this field only when the icon
     * is tapped.
     */
    SelectMapDialog mapDialog;
    @BindView(R.id.tvAddress)
    TextView tvAddress;


    CameraUpdate cameraUpdate;
    /**
     * Intent payload holding type, vehicleId and, for type 0, latitude, longitude and address.
     */
    JsonObject params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initView, because loadAddress adds its subscription to it.
        compositeDisposable = new CompositeDisposable();
        setContentView(R.layout.activity_map_with_device);
        // Binding has to come first, since mapView is a bound field and is used on the next line.
        ButterKnife.bind(this);
        // The MapView gets its onCreate with the saved state before initView asks it for the AMap
        // controller.
        mapView.onCreate(savedInstanceState);
        initView();
        setClickListeners();
    }

    public void setClickListeners() {
        ivBack.setOnClickListener(v -> finish());
        ivNavigation.setOnClickListener(v -> {
            mapDialog.show();
        });
    }

    public void initView() {
        //初始化地图控制器对象
        aMap = mapView.getMap();
        //获取地址信息
        params = IntentHelper.from(this).get(JsonObject.class);
        // Type 0 means the caller supplied device coordinates; any other value leaves them unset
        // and hides the navigation icon.
        int type = params.get("type").getAsInt();
        if (type == 0) {
            deviceLatitude = params.get("latitude").getAsDouble();
            deviceLongitude = params.get("longitude").getAsDouble();
            deviceAddress = params.get("address").getAsString();
        }
        ivNavigation.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // vehicleId is read for every type, so the payload must always carry it.
        loadAddress(params.get("vehicleId").getAsInt());

        //选择地图的对话框
        mapDialog = new SelectMapDialog(this);
        // The dialog passes the tapped row, so the row id picks the app; each branch reads the
        // fields at tap time, not when the listener was set.
        mapDialog.setListener(v -> {
            switch (v.getId()) {
                //百度地图
                case R.id.llBaiDu:
                    navigateWithBaidu(latitude, longitude, deviceLatitude, deviceLongitude, addressDescription, deviceAddress);
                    break;
                //高德地图
                case R.id.llGaoDe:
                    navigateWithAmap(latitude, longitude, deviceLatitude, deviceLongitude, addressDescription, deviceAddress);
                    break;
                //腾讯地图
                case R.id.llTencent:
                    navigateWithTencent(latitude, longitude, deviceLatitude, deviceLongitude, addressDescription, deviceAddress);
                    break;
            }
        });
    }

    /**
     * Shows the spinner, requests the address with the stored token and the given id, unwraps the
     * response, applies the thread schedulers, and keeps the subscription so onDestroy can cancel
     * it.
     */
    public void loadAddress(int id) {
        showLoading();
        compositeDisposable.add(RetrofitManager.getApiService().getEquipmentAddress(SpUtil.getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<EquipmentAddress>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the spinner is
                        // hidden so it does not stay on screen after a failure.
                        super.onError(e);
                        hideLoading();
                    }

                    @Override
                    public void onNext(EquipmentAddress equipmentAddress) {
                        hideLoading();
                        showAddress(equipmentAddress);
                    }
                }));
    }

    /**
     * Stores the server position in the fields the navigation methods read later, shows the text,
     * then draws it.
     */
    public void showAddress(EquipmentAddress data) {
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        addressDescription = data.getAddressDescription();
        tvAddress.setText(addressDescription);
        //地图加点
        showLocationOnMap();
    }

    /**
     * 在地图上面显示地址，并进行标记
     */
    public void showLocationOnMap() {
        Log.e("Shunxu", "开始绘图");
        LatLng location = new LatLng(latitude, longitude);
        // Log.e throws on a null message, so the description is passed through String.valueOf.
        Log.e("地址", String.valueOf(addressDescription));
        // Each call adds a new marker and leaves any earlier ones on the map.
        aMap.addMarker(new MarkerOptions().position(location));

        // 使用静态工厂方法构建CameraUpdate对象
        cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(location,
                        17f,// 设置地图级别
                        0, 30));// 倾斜角度, 旋转角度
        //移动地图到指定点
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The map is resumed in onPostResume rather than onResume, after the activity has finished
        // resuming.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁地图
        mapView.onDestroy();
        // Null when initView failed before creating the dialog.
        if (mapDialog != null) {
            mapDialog.dismiss();
        }
        // Cancels a pending address request so its callbacks do not touch views after destroy.
        compositeDisposable.dispose();
    }

    /**
     * Sends the server address as the start (sname, slat, slon) and the device as the destination
     * (dname, dlat, dlon); setPackage limits the intent to the checked app.
     */
    private void navigateWithAmap(double lat, double lng, double deviceLatitude, double deviceLongitude, String addressDescription, String deviceAddress) {
        if (isAppInstalled(this, "com.autonavi.minimap")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse
                    ("androidamap://route?sourceApplication="
                            + R.string.app_name
                            + "&sname=" + addressDescription
                            + "&slat=" + lat
                            + "&slon=" + lng
                            + "&dlat=" + deviceLatitude
                            + "&dlon=" + deviceLongitude
                            + "&dname=" + deviceAddress
                            + "&dev=0&m=0&t=0"));
            startActivity(intent);
        } else {
            ToastUtil.showToast("高德地图未安装");
        }
    }

    private void navigateWithTencent(double lat, double lng, double deviceLatitude, double deviceLongitude, String addressDescription, String deviceAddress) {
        // Only this package is checked, but the intent has no package set, so any app that handles
        // the qqmap scheme can open it.
        if (isAppInstalled(this, "com.tencent.map")) {
            StringBuffer buffer = new StringBuffer("qqmap://map/routeplan?type=drive&from=" + addressDescription + "&fromcoord=" + lat + "," + lng + "&to=" + deviceAddress + "&tocoord=" + deviceLatitude + "," + deviceLongitude + "&policy=1&referer=myapp");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(buffer.toString()));
            startActivity(intent);
        } else {
            ToastUtil.showToast("腾讯地图未安装");
        }
    }

    private void navigateWithBaidu(double lat, double lng, double deviceLatitude, double deviceLongitude, String addressDescription, String deviceAddress) {
        if (isAppInstalled(this, "com.baidu.BaiduMap")) {
            // The origin and destination each combine a name and a latlng pair separated by a
            // pipe, with the start from the server and the end from the device.
            StringBuffer buffer = new StringBuffer("baidumap://map/direction?origin=name:" + addressDescription + "|latlng:" + lat + "," + lng + "&destination=name:" + deviceAddress + "|latlng:" + deviceLatitude + "," + deviceLongitude + "&mode=driving&sy=3&index=0&target=1");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(buffer.toString()));
            startActivity(intent);
        } else {
            ToastUtil.showToast("百度地图未安装");
        }
    }

    /**
     * getPackageInfo throws when the package is absent; the catch leaves packageInfo null, so the
     * result is false. The uri argument is a package name.
     */
    public boolean isAppInstalled(Context context, String uri) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(uri, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

}
