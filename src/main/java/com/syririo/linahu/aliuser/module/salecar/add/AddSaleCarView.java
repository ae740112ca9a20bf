package com.syririo.linahu.aliuser.module.salecar.add;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.event.DataEvent;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.certificate.certificate.adapter.PhotoGridAdapter;
import com.syririo.linahu.aliuser.network.MultipartHelper;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View half of the add-sale-car screen. onViewsBound creates the subscription container, registers
 * on EventBus, builds the toolbar and listeners, fills in the saved user's mobile number and sets
 * up a nine-slot photo grid backed by selectedPhotos. Photos arrive two ways: picker results with
 * request code 1 are appended, and a DataEvent tagged "addSaleCarSWType" replaces the list.
 * submitForm checks the fields, builds the JSON, shows loading, compresses the photos and hands
 * multipart parts to the presenter. onStart2 disposes tracked requests and unregisters from
 * EventBus.
 */
public class AddSaleCarView extends ActivityPresenter implements AddSaleCarMvpView {

    @BindView(R.id.rg_car_type)
    RadioGroup rg_car_type;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_message)
    EditText etMessage;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    PhotoGridAdapter imageAdapter;

    @BindView(R.id.gv_sw)
    GridView gv_sw;

    /**
     * Local paths of the chosen photos. The grid adapter is given this list, and the AuthFlowUtils
     * helpers change it together with the adapter.
     */
    List<String> selectedPhotos = new ArrayList<>();
    /**
     * Defaults to second-hand (0, as the lists and the newer form read it), matching the mapping
     * in the radio listener.
     */
    int carType = 0;

    AddSaleCarPresenter presenter;

    /**
     * Created in onViewsBound, so addDisposable can only be called after the views are bound.
     */
    CompositeDisposable disposables;


    public AddSaleCarView(Activity context, AddSaleCarPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        disposables = new CompositeDisposable();

        // This registration is undone in onStart2, and onEvent receives events only in between.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getRootView());
        bar.setTitle("我要卖车");
        bar.setBackListener(v -> getContext().finish());

        setupListeners();
        // Requires SpUtil.getUser() to return a user here. The user can still edit the prefilled
        // number.
        etMobile.setText(SpUtil.getUser().getMobile());
        // Nine is the photo limit, and the same limit is passed to onImageItemClick below.
        imageAdapter = new PhotoGridAdapter(getContext(), 9);
        gv_sw.setAdapter(imageAdapter);
        imageAdapter.setPhotos(selectedPhotos);
    }

    public AddSaleCarMvpView getMvpView() {
        return this;
    }

    @Override
    public BaseView getView() {
        return (BaseView) getMvpView();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void setupListeners() {

        rg_car_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than the two known buttons leaves carType as it was.
                if (checkedId == R.id.rb_second_hand) {
                    carType = 0;
                } else if (checkedId == R.id.rb_new) {
                    carType = 1;
                }
            }
        });

        gv_sw.setOnItemClickListener((parent, view, position, id) -> {
            // The "addSaleCarSWType" tag must match the check in onEvent, and the 1 must match the
            // request code tested in onActivityResult. Otherwise returned photos are ignored.
            AuthFlowUtils.onImageItemClick(getContext(), position, parent, selectedPhotos, 9, "addSaleCarSWType", 1);
        });

        btnSubmit.setOnClickListener(v -> submitForm());
    }

    public void submitForm() {
        // Checks stop at the first failure, in the order title, price, mobile, photos, details,
        // each with its own toast. Nothing is sent until all five pass.
        String title = etTitle.getText().toString().trim();
        if (title.isEmpty()) {
            ToastUtil.showToast("请输入标题");
            return;
        }

        String price = etPrice.getText().toString().trim();
        if (price.isEmpty()) {
            ToastUtil.showToast("请输入价格");
            return;
        }

        String phoneNum = etMobile.getText().toString().trim();
        if (phoneNum.isEmpty()) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }

        if (selectedPhotos.size() == 0) {
            ToastUtil.showToast("请选择设备实拍图片");
            return;
        }

        String details = etMessage.getText().toString().trim();
        if (details.isEmpty()) {
            ToastUtil.showToast("请输入详情");
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("title", title);
        // The price goes out as the trimmed text the user typed, without being parsed into a
        // number.
        params.addProperty("price", price);
        params.addProperty("phone_num", phoneNum);
        params.addProperty("details", details);
        params.addProperty("type", carType);

        // Loading is shown before compression begins and is cleared only by the presenter calling
        // hideLoading.
        getContext().showLoading();
        // Compress the selected photos before uploading them
        ImageCompressor.compress(getContext(), selectedPhotos, new ImageCompressor.FilesCallback() {
            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> photos = MultipartHelper.createMultipartParts(files, null);
                // Runs after compression finishes, so the presenter gets parts built from the
                // compressed files and not from the original paths.
                presenter.submitSaleCar(photos, params);
            }
        });
    }

    @Override
    public void hideLoading() {
        getContext().hideLoading();
    }

    @Override
    public void onSubmitSuccess() {
        // Closes the screen first, then posts the AddSaleCarSuccess message for any EventBus
        // subscriber.
        getContext().finish();
        EventBus.getDefault().post(new MessageEvent("AddSaleCarSuccess"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_sale_car;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataEvent event) {
        JsonElement json = event.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // Expects the event data to be a JSON array of path strings, such as ["a.jpg","b.jpg"],
        // which becomes a two-element list.
        List<String> paths = new Gson().fromJson(json.toString(), type);

        // Only events with this screen's tag replace the selection. Events with other tags are
        // parsed and then dropped.
        if (event.getType().equals("addSaleCarSWType")) {
            AuthFlowUtils.replaceAdapterList(selectedPhotos, paths, imageAdapter);
        }

    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one passed to onImageItemClick. Cancelled picks are skipped
        // by the RESULT_OK test.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(selectedPhotos, Matisse.obtainPathResult(data), imageAdapter);
        }
    }
}
