/*
 * Gets a single location fix from the AMap location SDK and reports it through a LocationCallback.
 * Callers create the helper, call setCallback(), then init() or initClient() before start(),
 * because start and stop use the client created there. destroy() releases that client. On success
 * the coordinates are also written to the static longitude and latitude fields, which any code can
 * read as the last known position.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * @describe 高德定位工具
 */
public class LocationHelper {

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption clientOption = null;
    private LocationCallback callback = null;

    /**
     * Static, so every instance shares them. They hold the last successful fix and stay 0 until
     * one arrives.
     */
    public static double longitude;
    public static double latitude;


    private Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            StringBuilder sb = new StringBuilder();
            if (null != aMapLocation) {
                // In the AMap SDK, error code 0 means success. Only then are coordinates read and
                // the client stopped.
                if (aMapLocation.getErrorCode() == 0) {
                    longitude = aMapLocation.getLongitude();//获取经度
                    latitude = aMapLocation.getLatitude();//获取纬度
                    String district = aMapLocation.getDistrict();
                    // The district from the address lookup, which setNeedAddress enables, becomes
                    // the callback's message argument.
                    notifySuccess(longitude, latitude, true, aMapLocation, district);
                    // Stopping right after the first fix ends updates even if the client was set
                    // to repeat.
                    stopLocation();
                } else {
                    Log.e("---> 定位失败", sb.append("定位失败\n")
                            .append("错误码:" + aMapLocation.getErrorCode() + "\n")
                            .append("错误信息:" + aMapLocation.getErrorInfo() + "\n")
                            .append("错误描述:" + aMapLocation.getLocationDetail() + "\n").toString());
                    // A failure reports 0, 0 as coordinates and an empty message. The AMapLocation
                    // is still passed, so the callback can read its error code.
                    notifyFailure(false, aMapLocation);
                }
            } else {
                // On this path the AMapLocation passed to the callback is null.
                notifyFailure(false, aMapLocation);
            }
        }
    };

    private AMapLocationClientOption createOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // connectivity is checked each time an option is created. When online, high-accuracy mode
        // combines network and device positioning; when offline, only device sensors are used.
        if (NetworkUtils.isConnected()) {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        } else {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        }
        // The network timeout is 30000 ms. The 2000 ms interval matters only in continuous mode,
        // which setOnceLocation(true) turns off so that one fix is delivered.
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // setLocationProtocol is a static call, so it applies to every AMap client in the process,
        // not only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(true);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        return option;
    }

    public void initClient() {
        // Because an existing client is reused, calling initClient again rebuilds the options, for
        // example to pick up a new connectivity state.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
        }
        clientOption = createOption();
        locationClient.setLocationOption(clientOption);
        locationClient.setLocationListener(locationListener);
    }

    public void startLocation() {
        // initClient must run first; locationClient is null before it and after destroy().
        locationClient.startLocation();
    }

    public void stopLocation() {
        locationClient.stopLocation();
    }


    private void notifyFailure(boolean isCached, AMapLocation message) {
        if (callback != null) callback.onLocation(0, 0, message, false, "");
    }

    public void notifySuccess(double longitude, double latitude, boolean isCached, AMapLocation aMapLocation, String message) {
        if (callback != null) callback.onLocation(longitude, latitude, aMapLocation, true, message);
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void setLocationCallback(LocationCallback callback) {
        setCallback(callback);
    }

    public void init() {
        initClient();
    }

    public void start() {
        startLocation();
    }

    public void stop() {
        stopLocation();
    }

    /**
     * 回调接口
     */
    public interface LocationCallback {
        void onLocation(double longitude, double latitude, AMapLocation aMapLocation, boolean isSuccess, String message);
    }

    /**
     * 销毁
     */
    public void destroy() {
        // A second call does nothing because the client has been cleared. init() must run again
        // before start().
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
    }
}
