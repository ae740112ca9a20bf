/*
 * Form for creating or editing a store: name, phone, description, a map-picked address, an
 * optional address detail and a photo grid. When the intent carries a Store, its values prefill
 * the fields and addressParams; otherwise the phone defaults to the signed-in user's mobile
 * number. submit validates the form and builds a JSON body. It then sends the body directly, or
 * first compresses the local photos and uploads them as multipart parts. Gallery picks arrive
 * through onActivityResult and photo-list edits arrive as a DataEvent over EventBus, while a
 * successful save closes the screen and posts a MessageEvent.
 */
package com.syririo.linahu.aliuser.module.store.my.add;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Store;
import com.syririo.linahu.aliuser.event.DataEvent;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.certificate.certificate.adapter.PhotoGridAdapter;
import com.syririo.linahu.aliuser.module.map.AddressMapActivity;
import com.syririo.linahu.aliuser.network.MultipartHelper;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditStoreView extends ActivityPresenter<EditStoreUi> implements
        EditStoreUi {

    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.gv_sw)
    GridView gv_sw;

    /**
     * The store being edited, or null when creating one; when it is null, submit leaves out the
     * Id.
     */
    Store store;

    /**
     * Holds both remote URLs and local file paths. The adapter shows this same list, so any code
     * that replaces the field also passes the new list to setPhotos.
     */
    List<String> photoPaths = new ArrayList<>();
    PhotoGridAdapter imageAdapter;
    EditStorePresenter presenter;

    public EditStoreView(Activity context, EditStorePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registering lets onEvent receive photo-list changes.
        EventBus.getDefault().register(this);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("编辑店铺信息");
        toolBar.setBackListener(view -> getContext().finish());
        initListeners();
        store = IntentHelper.from(getContext()).get(Store.class);
        imageAdapter = new PhotoGridAdapter(getContext(), 9);
        gv_sw.setAdapter(imageAdapter);
        imageAdapter.setPhotos(photoPaths);
        // Without a token no user is read. For an existing store, fillStoreData then overwrites
        // this phone with the store's own number.
        if (SpUtil.getToken() != null)
            etPhone.setText(SpUtil.getUser().getMobile());
        fillStoreData();
    }

    io.reactivex.disposables.CompositeDisposable compositeDisposable;


    @Override
    public void onStart2() {
        super.onStart2();
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
    }


    public void initListeners() {
        gv_sw.setOnItemClickListener((parent, view, position, id) ->
                AuthFlowUtils.onImageItemClick(getContext(), position, parent, photoPaths, 9, "addStoreSWType", 1));
        llMap.setOnClickListener(v -> {
            IntentHelper intenHelper = IntentHelper.from(getContext());
            intenHelper.setTargetActivity(AddressMapActivity.class);
            // Request code 99. onActivityResult reads the map screen's answer when its result code
            // is 99.
            intenHelper.startForResult(99);
        });
        btnSubmit.setOnClickListener(v -> submit());
    }

    //填充店铺信息
    public void fillStoreData() {
        if (store != null) {
            etStoreName.setText(store.getName());
            etPhone.setText("" + store.getPhone_num());
            etMessage.setText(store.getDescribe());
            // The visible address joins province, city, area and address with no separators.
            tvAddress.setText(store.getProvince() + store.getCity() + store.getArea() + store.getAddress());
            etAddressDetail.setText(store.getLocation());

            // Uses the same keys the map screen returns (prov, city, dist, longitude, latitude,
            // getTitle), so submit reads either source the same way.
            addressParams = new JsonObject();
            addressParams.addProperty("prov", store.getProvince());
            addressParams.addProperty("city", store.getCity());
            addressParams.addProperty("dist", store.getArea());
            addressParams.addProperty("longitude", store.getLongitude());
            addressParams.addProperty("latitude", store.getLatitude());
            addressParams.addProperty("getTitle", store.getAddress());

            // This replaces the list object, so the adapter is pointed at the new list.
            photoPaths = store.getPhotos();
            imageAdapter.setPhotos(photoPaths);
        }
    }

    /**
     * Stays null until a store is loaded or an address is picked, and submit refuses to go on
     * while it is null.
     */
    JsonObject addressParams;

    /**
     * Checks the fields in order and stops at the first failure with a toast: name, phone,
     * address, at least one photo, then description. The address detail is optional and is sent
     * even when empty.
     */
    public void submit() {
        String storeName = etStoreName.getText().toString().trim();
        if (storeName.isEmpty()) {
            ToastUtil.showToast("请输入店铺名称");
            return;
        }
        String phoneNum = etPhone.getText().toString().trim();
        if (phoneNum.isEmpty()) {
            ToastUtil.showToast("请输入联系方式");
            return;
        }
        if (addressParams == null) {
            ToastUtil.showToast("请选择作业地址");
            return;
        }
        if (photoPaths.size() == 0) {
            ToastUtil.showToast("请选择商品实拍图片");
            return;
        }
        String describe = etMessage.getText().toString().trim();
        if (describe.isEmpty()) {
            ToastUtil.showToast("请输入店铺描述");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("name", storeName);
        params.addProperty("phone_num", phoneNum);
        params.addProperty("describe", describe);
        params.addProperty("province", addressParams.get("prov").getAsString());
        params.addProperty("city", addressParams.get("city").getAsString());
        params.addProperty("area", addressParams.get("dist").getAsString());
        // Coordinates are copied as strings, whatever JSON type they had in addressParams.
        params.addProperty("longitude", addressParams.get("longitude").getAsString());
        params.addProperty("latitude", addressParams.get("latitude").getAsString());
        params.addProperty("address", addressParams.get("getTitle").getAsString());
        params.addProperty("location", etAddressDetail.getText().toString().trim());
        if (store != null) {
            params.addProperty("Id", store.getId());
        }
        getContext().showLoadingDialog();
        // Remote photos are sent as URLs, local ones are compressed and uploaded
        List<String> list = new ArrayList<>();
        JsonArray array = new JsonArray();
        for (String s : photoPaths) {
            // Any path containing "http" counts as remote. For example, one server URL and two
            // gallery paths produce a photos array with one entry and two files to compress.
            if (s.contains("http")) {
                array.add(s);
            } else
                list.add(s);
        }
        // The photos key is omitted entirely when every image is local.
        if (array.size() > 0) {
            params.add("photos", array);
        }
        if (list.size() > 0) {
            ImageCompressor.compress(getContext(), list, new ImageCompressor.FilesCallback() {
                @Override
                public void onSuccess(List<File> files) {
                    // The callback captures params, so the request is sent only after compression
                    // finishes.
                    List<MultipartBody.Part> parts = MultipartHelper.createMultipartParts(files, null);
                    presenter.saveStoreWithImages(parts, params);
                }
            });
        } else {
            // With no local images the body goes out as JSON only. false is passed because the
            // loading dialog is already showing.
            presenter.saveStore(false, params);
        }
    }

    @Override
    public void addSubscription(io.reactivex.disposables.Disposable subscription) {
        compositeDisposable.add(subscription);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks are appended to the current list rather than replacing it.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(photoPaths, Matisse.obtainPathResult(data), imageAdapter);
        }
        // This is checked on the result code alone, whatever the request code was. The JSON must
        // hold the keys that submit reads, and its getTitle value becomes the shown address.
        if (resultCode == 99) {
            String json = data.getExtras().getString("addressInfo");
            addressParams = new JsonParser().parse(json).getAsJsonObject();
            System.out.println(addressParams.toString());
            String address = addressParams.get("getTitle").getAsString();
            tvAddress.setText(address);
        }
    }

    @Override
    public EditStoreUi getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_store_layout;
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void onSaveSuccess() {
        // Closes the screen, then broadcasts EditJStoreSuccess to EventBus subscribers.
        getContext().finish();
        EventBus.getDefault().post(new MessageEvent("EditJStoreSuccess"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataEvent event) {
        // Every DataEvent's data is parsed as a list of strings before its type is checked. Only
        // the addStoreSWType event replaces the photo list and refreshes the adapter.
        JsonElement dataList = event.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> stringList = new Gson().fromJson(dataList.toString(), type);
        if (event.getType().equals("addStoreSWType")) {
            AuthFlowUtils.replaceAdapterList(photoPaths, stringList, imageAdapter);

        }

    }

}
