/*
 * Lets the user pick an address on an AMap 2D map and hands it back to the caller as a JSON
 * string. onCreate binds the views, sets up the map and geocoder, then asks for coarse location
 * permission. A grant starts a one-shot location fix. That fix centres the map, places a marker,
 * fills addressData and starts a nearby POI search. After that, camera moves reverse-geocode the
 * new centre and search again, while list clicks, filter tabs and the search screen's result
 * overwrite addressData and search again. The shared state is currentLatLng (search centre), city
 * (search region), query (latest search) and addressData (the result).
 */
package com.syririo.linahu.aliuser.module.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.other.Address;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.SettingsUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddressMapActivity extends BaseActivitySimple
        implements AMapLocationListener, LocationSource, PoiSearch.OnPoiSearchListener,
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Backs mapList; each finished POI search hands it a new item list through setItems.
     */
    private com.syririo.linahu.aliuser.module.map.f.PoiAdapter adapter;
    /**
     * List whose positions the item click listener indexes, so it must be the same list last given
     * to the adapter.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    @BindView(R.id.allAddress) TextView allAddress;
    @BindView(R.id.btnSearch) ImageView btnSearch;
    @BindView(R.id.eat) TextView eat;
    @BindView(R.id.leisure) TextView leisure;
    @BindView(R.id.mapList) ListView mapList;
    @BindView(R.id.mapView) MapView mapView;
    @BindView(R.id.trip) TextView trip;
    @BindView(R.id.tvCurrentAddress) TextView tvCurrentAddress;
    @BindView(R.id.tvCurrentAddressDetail) TextView tvCurrentAddressDetail;
    @BindView(R.id.llInfo) LinearLayout llInfo;
    @BindView(R.id.tvSet) TextView tvSet;
    @BindView(R.id.llLocationFail) LinearLayout llLocationFail;
    @BindView(R.id.tvRetry) TextView tvRetry;
    /**
     * The launching intent, reused as the result intent, so the caller's own extras travel back
     * next to addressInfo.
     */
    private Intent intent;
    /**
     * Set to this in onCreate; used for permissions, settings, the search screen and the result.
     */
    private Activity hostActivity;
    private String logTag = "AddressMap2Activity";
    private AMap aMap;
    private AMapLocationClient locationClient;
    /**
     * Given by the map through activate; onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener locationChangedListener;
    private String markerId = "";
    private GeocodeSearch geocodeSearch;
    private PoiResult poiResult;
    /**
     * Created on the first successful fix and only moved on later fixes.
     */
    private Marker centerMarker;
    /**
     * Centre of every keyword-less POI search, so it must be set before searchPoi runs; it is set
     * by a fix, a finished camera move, a search-screen tip and a list click.
     */
    private LatLng currentLatLng;
    /**
     * Latest POI query; onPoiSearched applies only replies whose query equals it.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiItem selectedPoi;
    /**
     * Reset to 0 by every search, so only the first page is ever requested.
     */
    private int pageNum;
    /**
     * Chooses which filter type a list click reruns.
     */
    private int selectedTab = 0;// 0:allAddress 1:eat 2:leisure 3:trip
    /**
     * Result payload with keys prov, city, dist, getSnippet, address, getTitle, latitude and
     * longitude. addProperty replaces a key's value, so the latest source wins. Confirm needs prov
     * to be present.
     */
    JsonObject addressData = new JsonObject();
    /**
     * Search region for POI queries, overwritten by a fix, a POI id lookup and each reverse
     * geocode.
     */
    private String city;
    /**
     * Set only from a location fix and passed on to the search screen.
     */
    private String locationCity = "";

    /**
     * The aMap null check configures the map only once, while geocodeSearch is rebuilt on every
     * call. setLocationSource(this) plus setMyLocationEnabled(true) make the map call activate and
     * deactivate here.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location));
            myLocationStyle.strokeColor(Color.BLACK);
            // Alpha 100 of 255 gives a see-through blue accuracy circle.
            myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
            myLocationStyle.strokeWidth(1.0f);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            aMap.setOnCameraChangeListener(this);
        }
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Shows the loading state, which onLocationChanged hides. The client is built once and reused,
     * and onceLocation makes each start deliver a single fix.
     */
    private void startLocation() {
        showLoading();
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this.getApplicationContext());
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } else {
            locationClient.startLocation();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
    }

    /**
     * Destroys and drops the client, so the next startLocation builds a new one.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    /**
     * Tabs, the search button, settings and retry all dispatch through ClickListener by view id.
     * allAddress starts selected to match the default search.
     */
    public void initView() {
        allAddress.setOnClickListener(new ClickListener());
        eat.setOnClickListener(new ClickListener());
        leisure.setOnClickListener(new ClickListener());
        trip.setOnClickListener(new ClickListener());
        allAddress.setSelected(true);

        mapList.setOnItemClickListener(new ItemClickListener());
        adapter = new com.syririo.linahu.aliuser.module.map.f.PoiAdapter(this, poiItems);
        mapList.setAdapter(adapter);
        btnSearch.setOnClickListener(new ClickListener());

        tvSet.setOnClickListener(new ClickListener());
        tvRetry.setOnClickListener(new ClickListener());
    }

    public void clearTabSelection() {
        allAddress.setSelected(false);
        eat.setSelected(false);
        leisure.setSelected(false);
        trip.setSelected(false);
    }

    /**
     * Only coarse location is requested. A grant shows the info panel and starts locating. A
     * denial shows the failure panel, whose tvSet opens settings and whose tvRetry calls this
     * method again.
     */
    public void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(hostActivity);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            llInfo.setVisibility(View.VISIBLE);
                            llLocationFail.setVisibility(View.GONE);
                            startLocation();
                        } else {
                            llInfo.setVisibility(View.GONE);
                            llLocationFail.setVisibility(View.VISIBLE);
                            ToastUtil.showToast("位置权限被禁用，请在设置中打开权限再使用");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked here. MapSearchActivity is opened with request code 1,
        // and the chosen Tip comes back in the ExtraTip extra.
        if (resultCode == 1) {
            showLoading();
            Tip tip = data.getParcelableExtra("ExtraTip");
            currentLatLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
            // Zoom 17 matches the zoom used after a location fix.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17));
            String poiid = tip.getPoiID();
            // A search with no query, used only to look up one POI by id; onPoiItemSearched
            // receives the reply.
            PoiSearch search = new PoiSearch(AddressMapActivity.this, null);
            search.setOnPoiSearchListener(AddressMapActivity.this);
            search.searchPOIIdAsyn(poiid);
        }
    }

    @Override
    public void onCameraChange(CameraPosition arg0) {
    }

    /**
     * Each finished camera change makes the map centre the new currentLatLng and reverse-geocodes
     * it. onRegeocodeSearched then refreshes city and reruns the POI search.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition arg0) {
        System.out.println("in onCameraChangeFinish");
        currentLatLng = arg0.target;
        Log.d("ActMap", "拖动地图 Finish changeCenterMarker 经度" + currentLatLng.longitude + "   纬度：" + currentLatLng.latitude);
        LatLonPoint latLonPoint = new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude);
        // 200 is the search radius in metres around the point, in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_map);
        ButterKnife.bind(this);
        intent = getIntent();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("选择地址");
        toolBar.setBackListener(v -> finish());
        // Confirm returns only once addressData has prov, that is after a successful fix, POI id
        // lookup or list click. It then sends addressInfo with result code 99. hostActivity is
        // read inside the lambda, so it is assigned before any tap can happen.
        toolBar.setTextWithListener("确定", v -> {
            if (addressData.has("prov")) {
                Bundle extras = new Bundle();
                extras.putString("addressInfo", addressData.toString());
                intent.putExtras(extras);
                hostActivity.setResult(99, intent);
                hostActivity.finish();
            } else
                ToastUtil.showToast("请选择地址");
        });

        hostActivity = this;
        mapView = findViewById(R.id.mapView);
        // The map view must get the saved state before initMap calls getMap. The permission
        // request runs last because a grant starts locating, which uses the map and views set up
        // just above.
        mapView.onCreate(savedInstanceState);
        initView();
        initMap();
        requestLocationPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.e(logTag, "onLocationChanged======");
        // A null listener means the map has not activated this source, and a null fix carries no
        // data; in both cases only the loading state is hidden.
        if (locationChangedListener == null || amapLocation == null) {
            hideLoading();
            return;
        }
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Error code 0 means success; the fix is forwarded so the map draws the
                // my-location dot.
                locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (centerMarker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(currentLatLng);
                    centerMarker = aMap.addMarker(markerOptions);

                    centerMarker.setDraggable(true);
                    centerMarker.setIcon(BitmapDescriptorFactory.defaultMarker(30));
                    centerMarker.setZIndex(Integer.MAX_VALUE);
                    // Pins the marker at the map view's pixel centre; for example, a 1080×1500
                    // view puts it at (540, 750).
                    centerMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
                    markerId = centerMarker.getId();
                    System.out.println("mId=" + markerId);
                } else {
                    Log.e(logTag, "已经添加过了，修改位置即可");
                    centerMarker.setPosition(currentLatLng);
                }

                // Animates over 1000 ms to zoom 17; when it finishes, onCameraChangeFinish
                // searches again.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17), 1000, null);

                city = amapLocation.getCity();
                locationCity = amapLocation.getCity();
                // Drops the province, city and district from the front of the full address, each only
                // where the address starts with it (a municipality repeats its province as city).
                String address = amapLocation.getAddress() == null ? "" : amapLocation.getAddress();
                // Order matters because each part is removed only from the current front. For
                // example, "ProvCityDistRoad 5" with parts Prov, City and Dist becomes "Road 5".
                // If the district does not directly follow the city, it stays in place.
                for (String part : new String[]{amapLocation.getProvince(), amapLocation.getCity(), amapLocation.getDistrict()}) {
                    if (part != null && !part.isEmpty() && address.startsWith(part)) {
                        address = address.substring(part.length());
                    }
                }
                tvCurrentAddress.setText(amapLocation.getPoiName());
                tvCurrentAddressDetail.setText(address);
                System.out.println(amapLocation.getProvince() + "==" + amapLocation.getCity() + "==" + amapLocation.getDistrict());

                addressData.addProperty("prov", amapLocation.getProvince());
                addressData.addProperty("city", amapLocation.getCity());
                addressData.addProperty("dist", amapLocation.getDistrict());
                // getSnippet keeps the full address, while address keeps the trimmed one.
                addressData.addProperty("getSnippet", amapLocation.getAddress());
                addressData.addProperty("address", address);
                addressData.addProperty("getTitle", amapLocation.getPoiName());
                addressData.addProperty("latitude", amapLocation.getLatitude());
                addressData.addProperty("longitude", amapLocation.getLongitude());

                searchPoi("", "");

                // The constructor takes longitude first, then latitude.
                Address address1 = new Address(amapLocation.getLongitude(), amapLocation.getLatitude());
                SpUtil.setAddress(address1);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                llInfo.setVisibility(View.GONE);
                llLocationFail.setVisibility(View.VISIBLE);

                // On failure the fixed pair (116.40, 39.90) is stored in the same longitude,
                // latitude order.
                SpUtil.setAddress(new Address(116.40, 39.90));
            }
        }
        // Reached on both success and failure, closing the loading started in startLocation.
        hideLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        hideLoading();
        if (i == 1000) {
            tvCurrentAddress.setText(poiItem.getTitle());
            tvCurrentAddressDetail.setText(poiItem.getSnippet());
            city = poiItem.getCityName();

            addressData.addProperty("prov", poiItem.getProvinceName());
            addressData.addProperty("city", poiItem.getCityName());
            addressData.addProperty("dist", poiItem.getAdName());
            addressData.addProperty("getSnippet", poiItem.getSnippet());
            addressData.addProperty("address", poiItem.getSnippet());
            addressData.addProperty("getTitle", poiItem.getTitle());
            addressData.addProperty("latitude", poiItem.getLatLonPoint().getLatitude());
            addressData.addProperty("longitude", poiItem.getLatLonPoint().getLongitude());

            searchPoi("", "");
        } else {
            ToastUtil.showToast(i + "");
        }
    }

    /**
     * A failed or empty search clears the list and hands it to the adapter, leaving its data empty.
     * Results are applied only if their query equals the latest one, which drops replies from
     * searches that were superseded.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {
                    this.poiResult = poiResult;
                    // getPois gives a new list object, which becomes both poiItems and the
                    // adapter's items.
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    this.poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    if (poiItems != null && poiItems.size() > 0) {
                        for (PoiItem p : poiItems) {
                            System.out.println(p.getTitle() + "--" + p.getAdName() + "--" + p.getDirection() + "--" + p.describeContents() + "--" + p.getSnippet() + "--" + p.getLatLonPoint());
                        }
                        // Index -1 clears any highlighted row, and setSelection(0) scrolls back to
                        // the top.
                        adapter.setSelectedIndex(-1);
                        adapter.setItems(poiItems);
                        mapList.setSelection(0);
                    } else {
                        poiItems.clear();
                        adapter.setItems(poiItems);
                        Log.e(logTag, "没结果");
                    }
                }
            } else {
                poiItems.clear();
                adapter.setItems(poiItems);
                Log.e(logTag, "没结果");
            }
        } else {
            poiItems.clear();
            adapter.setItems(poiItems);
            Log.e(logTag, "" + i);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        System.out.println("in onRegeocodeSearched");

        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                city = regeocodeResult.getRegeocodeAddress().getCity();
                System.out.println("---city---" + city);
            } else {
                Log.e(logTag, "没有结果==============");
            }
        } else {
            Log.e(logTag, "" + i);
        }
        searchPoi("", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * An empty type highlights the allAddress tab and uses the four default categories. An empty
     * keyword bounds the search to a 2000 m circle around currentLatLng; a keyword search gets no
     * bound. currentLatLng is read, so it must be set before this runs.
     */
    protected void searchPoi(String keyword, String type) {
        System.out.println(city + "==========city");
        pageNum = 0;
        if (type.isEmpty()) {
            clearTabSelection();
            allAddress.setSelected(true);
            type = "商务住宅|生活服务|购物服务|餐饮服务";
        }
        if (keyword.isEmpty()) {
            query = new PoiSearch.Query("", type, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        } else {
            query = new PoiSearch.Query(keyword, type, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        }
        // At most 20 items per page, and only page 0 is requested.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);// 设置查询页码
        poiSearch = new PoiSearch(this, query);
        if (keyword.isEmpty()) {
            LatLonPoint latLonPoint = new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude);
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 2000, true));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Each filter tab records selectedTab, moves the highlight and searches its fixed category
     * around the current centre. The search button opens MapSearchActivity with request code 1 and
     * the located city, and onActivityResult handles its reply.
     */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.allAddress) {
                selectedTab = 0;
                clearTabSelection();
                allAddress.setSelected(true);
                searchPoi("", "");

            } else if (i == R.id.eat) {
                selectedTab = 1;
                clearTabSelection();
                eat.setSelected(true);
                searchPoi("", "商务写字楼");
            } else if (i == R.id.leisure) {
                selectedTab = 2;
                clearTabSelection();
                leisure.setSelected(true);
                searchPoi("", "住宅区");
            } else if (i == R.id.trip) {
                selectedTab = 3;
                clearTabSelection();
                trip.setSelected(true);
                searchPoi("", "学校");
            } else if (i == R.id.btnSearch) {
                System.out.println("=====ivSearch======");
                Intent intent = new Intent(hostActivity, MapSearchActivity.class);
                Bundle extras = new Bundle();
                extras.putString("locationCity", locationCity);
                intent.putExtras(extras);
                startActivityForResult(intent, 1);
            } else if (i == R.id.tvSet) {
                SettingsUtil.openSettings(hostActivity);
            } else if (i == R.id.tvRetry) {
                requestLocationPermission();
            }
        }
    }

    /**
     * position indexes poiItems, which must match the adapter's rows. The chosen POI replaces
     * addressData and centres the map. The current tab's search then reruns around it, which
     * replaces poiItems.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.d("in mOnItemClickListener", position + "");
            selectedPoi = poiItems.get(position);
            tvCurrentAddress.setText(selectedPoi.getTitle());
            tvCurrentAddressDetail.setText(selectedPoi.getSnippet());
            adapter.setSelectedIndex(-1);
            adapter.notifyDataSetChanged();

            addressData.addProperty("prov", selectedPoi.getProvinceName());
            addressData.addProperty("city", selectedPoi.getCityName());
            addressData.addProperty("dist", selectedPoi.getAdName());
            addressData.addProperty("address", selectedPoi.getSnippet());
            addressData.addProperty("getSnippet", selectedPoi.getSnippet());
            addressData.addProperty("getTitle", selectedPoi.getTitle());
            addressData.addProperty("latitude", selectedPoi.getLatLonPoint().getLatitude());
            addressData.addProperty("longitude", selectedPoi.getLatLonPoint().getLongitude());

            currentLatLng = new LatLng(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17));

            if (selectedTab == 0) {
                searchPoi("", "");
            } else if (selectedTab == 1) {
                searchPoi("", "商务写字楼");
            } else if (selectedTab == 2) {
                searchPoi("", "住宅区");
            } else if (selectedTab == 3) {
                searchPoi("", "学校");
            }
        }
    }
}
