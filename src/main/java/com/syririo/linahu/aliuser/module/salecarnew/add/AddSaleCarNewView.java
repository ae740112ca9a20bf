/*
 * Drives a sell-vehicle form screen: it binds the input widgets, fills choices from pickers and
 * text fields, checks them and sends one JSON request through SaleCarNewPresenter. The presenter
 * answers through the SaleCarNewView callbacks here, which show picker data, the stored record
 * when editing, and upload results. Submitting is a chain joined by the shared requestParams
 * field: local photos are compressed and uploaded first, their URLs are merged in
 * showUploadedImages, then a local video is compressed and uploaded with the same parameters.
 * Photos or a video that are already URLs skip their upload step. Form state lives in plain fields
 * (ids, sale mode, instalment flag, addresses) that pickers and showCarDetail set and submit
 * reads.
 */
package com.syririo.linahu.aliuser.module.salecarnew.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.address.AddressPicker;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BrandWithSaleCar;
import com.syririo.linahu.aliuser.bean.SaleCarDetailNew;
import com.syririo.linahu.aliuser.bean.TonnageModelWithSaleCar;
import com.syririo.linahu.aliuser.bean.VehicleType;
import com.syririo.linahu.aliuser.bean.other.DownPayment;
import com.syririo.linahu.aliuser.event.DataEvent;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.certificate.certificate.adapter.PhotoGridAdapter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.util.ImagePickerUtil;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.FileSizeUtils;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.vincent.videocompressor.VideoCompress;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the screen's view holder and as the SaleCarNewView contract the presenter talks to,
 * so every callback below runs against the same field state that submit reads.
 */
public class AddSaleCarNewView extends ActivityPresenter implements SaleCarNewView {

    @BindView(R.id.etDownPayment)
    EditText etDownPayment;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.etCarBrand)
    EditText etCarBrand;
    @BindView(R.id.etVehicleType)
    EditText etVehicleType;
    @BindView(R.id.etCardTime)
    EditText etCardTime;
    @BindView(R.id.etFactoryTime)
    EditText etFactoryTime;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etEquipmentModel)
    EditText etEquipmentModel;
    @BindView(R.id.etVehicleRegisterAddress)
    EditText etVehicleRegisterAddress;
    @BindView(R.id.etParkAddress)
    EditText etParkAddress;
    @BindView(R.id.etContactPhone)
    EditText etContactPhone;
    @BindView(R.id.etUseDuration)
    EditText etUseDuration;
    @BindView(R.id.etVehicleTonnage)
    EditText etVehicleTonnage;

    /**
     * Comes from the launching intent; zero means a new listing, while any other value makes
     * onViewsBound load the stored record and makes submit send it as "Id".
     */
    int saleCarId;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.gv_sw)
    GridView gv_sw;
    /**
     * Holds at most 9 photos, the limit also passed to AuthFlowUtils.onImageItemClick.
     */
    PhotoGridAdapter imageAdapter;
    /**
     * Mixes local file paths and remote URLs; submit tells them apart by whether the string
     * contains "http".
     */
    List<String> photoPaths = new ArrayList<>();
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    /**
     * Zero means no type chosen yet; submit rejects zero, and the tonnage field refuses to open
     * until a type is set.
     */
    private int vehicleTypeId;
    /**
     * Zero means no brand chosen; choosing a new vehicle type resets it to zero so the brand must
     * be picked again.
     */
    private int brandId;
    /**
     * Either a local path from the video picker or a URL from a loaded record; submit uploads only
     * the first kind.
     */
    private String videoPath;
    @BindView(R.id.rg_car_type)
    RadioGroup rg_car_type;
    @BindView(R.id.rg_paymentbyinstalments)
    RadioGroup rg_paymentbyinstalments;
    /**
     * Collects the presenter's request subscriptions through addDisposable so onStart2 can cancel
     * them together.
     */
    CompositeDisposable compositeDisposable;
    private DatePicker factoryTimePicker, cardTimePicker;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    private SinglePicker<DownPayment> downPaymentPicker;
    private SinglePicker<VehicleType> vehicleTypePicker;
    private SinglePicker<BrandWithSaleCar> brandPicker;
    private SinglePicker<String> tonnagePicker;
    /**
     * 1 is set by rb_fs_car and 0 by rb_xz_car; only mode 0 needs plate time, both addresses and
     * the instalment choice.
     */
    private int saleType=1;
    @BindView(R.id.clIsPaymentByInstalments)
    ConstraintLayout clIsPaymentByInstalments;
    @BindView(R.id.clCardTime)
    ConstraintLayout clCardTime;
    @BindView(R.id.clVehicleRegisterAddress)
    ConstraintLayout clVehicleRegisterAddress;
    @BindView(R.id.clParkAddress)
    ConstraintLayout clParkAddress;
    @BindView(R.id.clDownPayment)
    ConstraintLayout clDownPayment;
    /**
     * 1 means instalments with a down payment, 0 means none; submit sends it as "by_stages" in
     * both sale modes.
     */
    private int byStages=1;
    private String nativeProvince;
    private String nativeCity;
    private String parkProvince;
    private String parkCity;
    /**
     * Percent value from the down-payment picker or a loaded record, such as 30 for the "30%"
     * entry, sent as "down_payment".
     */
    private int downPaymentPercent;
    private SaleCarNewPresenter presenter;
    /**
     * Built by submit and then read and extended by later async callbacks (image upload, video
     * compression), so it must exist before any of them runs.
     */
    JsonObject requestParams;

    public AddSaleCarNewView(Activity context, SaleCarNewPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Sets up the toolbar, EventBus, the photo grid and every picker, then binds listeners; in
     * edit mode it asks the presenter for the record last, so the form is ready for showCarDetail.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("我要卖车");
        toolBar.setBackListener(view -> getContext().finish());
        EventBus.getDefault().register(this);
        // The extra is read as Integer and null-checked first, because unboxing a missing value
        // into the int field would throw.
        if (IntentHelper.from(getContext()).get(Integer.class) != null) {
            saleCarId = IntentHelper.from(getContext()).get(Integer.class);
        }
        compositeDisposable = new CompositeDisposable();
        // Fits three tiles per row after 40dp of margins: on a 1080px screen where 40dp is 120px,
        // each side is (1080 - 120) / 3 = 320px; the video preview gets the same square size.
        int itemWidth = (ScreenUtils.getScreenWidth() - AppUtils.dpToPx(getContext(), 40.0F)) / 3;
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        ivVideo.setLayoutParams(imageParam);
        imageAdapter = new PhotoGridAdapter(getContext(), 9);
        gv_sw.setAdapter(imageAdapter);
        imageAdapter.setPhotos(photoPaths);
        // The pickers must exist before any field is tapped, because the click listeners call
        // show() on these fields.
        initDownPaymentPicker();
        initFactoryTimePicker();
        initCardTimePicker();
        bindListeners();

        if (saleCarId != 0) {
            presenter.loadCarDetail(false, saleCarId);
        }

    }

    /**
     * Returns this same object as the view contract, so presenter callbacks land on the methods
     * below.
     */
    @Override
    public BaseView getView() {
        return this.asViewContract();
    }


    /**
     * Undoes onViewsBound's setup: cancels every request added through addDisposable and stops
     * receiving DataEvent posts.
     */
    @Override
    public void onStart2() {
        super.onStart2();
        // A disposed CompositeDisposable in RxJava disposes any disposable added to it later at
        // once.
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Compresses the picked local video into a timestamp-named .mp4 under the "tajian_user" folder
     * of external storage, then either uploads it with requestParams or hands it to uploadVideo
     * for a second pass.
     */
    public void compressVideo() {
        // mkdir creates only the last folder level and its result is not checked; the output file
        // name uses the current millisecond time so repeated runs do not collide.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "tajian_user");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        String filename = System.currentTimeMillis() + ".mp4";
        File outputFile = new File(mediaStorageDir, filename);
        // The callbacks arrive later, so the loading state is shown in onStart and cleared here
        // only on failure; on success the presenter's upload takes over.
        VideoCompress.compressVideoLow(videoPath, outputFile.getPath(), new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                showLoading();
                Log.e("compress", "start");
            }

            @Override
            public void onSuccess() {
                Log.e("compress", "success");
                // The size helpers can throw; a caught exception is only printed, and no upload
                // starts then.
                try {
                    // still larger than 5 after the first pass: compress once more before uploading
                    if (FileSizeUtils.formatSize(FileSizeUtils.getFileSize(outputFile), 3) > 5) {
                        uploadVideo(outputFile.getPath());
                    } else {
                        presenter.uploadVideo(outputFile.getPath(), requestParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                hideLoading();
                Log.e("compress", "fail");
            }

            @Override
            public void onProgress(float progress) {
                Log.d("onProgress", progress + "");
            }
        });
    }

    /**
     * Wires every input to its picker or presenter request; the radio groups also show and hide
     * the rows that only sale mode 0 or instalments need.
     */
    public void bindListeners() {
        // Keeps saleType and row visibility in step; submit's checks depend on saleType, not on
        // which rows are visible.
        rg_car_type.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.rb_fs_car:
                    saleType=1;
                    clIsPaymentByInstalments.setVisibility(View.GONE);
                    clCardTime.setVisibility(View.GONE);
                    clVehicleRegisterAddress.setVisibility(View.GONE);
                    clParkAddress.setVisibility(View.GONE);

                    break;
                case R.id.rb_xz_car:
                    saleType=0;
                    clIsPaymentByInstalments.setVisibility(View.VISIBLE);
                    clCardTime.setVisibility(View.VISIBLE);
                    clVehicleRegisterAddress.setVisibility(View.VISIBLE);
                    clParkAddress.setVisibility(View.VISIBLE);

            }

        });

        // Choosing rb_no hides the down-payment row and drops the need for a down payment in mode
        // 0; rb_yes shows it again.
        rg_paymentbyinstalments.setOnCheckedChangeListener(((radioGroup, i) -> {
            switch (i){
                case R.id.rb_no:
                    byStages=0;
                    clDownPayment.setVisibility(View.GONE);
                    break;

                case R.id.rb_yes:
                    byStages=1;
                    clDownPayment.setVisibility(View.VISIBLE);
                    break;

            }

        }));

        etDownPayment.setOnClickListener(view -> downPaymentPicker.show());
        etFactoryTime.setOnClickListener(view -> factoryTimePicker.show());
        etCardTime.setOnClickListener(view -> cardTimePicker.show());
        // The tag "addSaleCarSWType" passed here is the one onEvent matches when the edited photo
        // list comes back, and 1 matches the request code handled in onActivityResult.
        gv_sw.setOnItemClickListener((adapterView, view, i, l) -> {
            AuthFlowUtils.onImageItemClick(getContext(), i, adapterView, photoPaths, 9, "addSaleCarSWType", 1);
        });
        // Request code 2 is the one onActivityResult reads the chosen video for.
        ivVideo.setOnClickListener(view -> {
            ImagePickerUtil.pickVideo(getContext(), 2);
        });

        // The 0 and 1 travel back as the index argument of showProvinces and decide whether the
        // registration or the parking address is set.
        etVehicleRegisterAddress.setOnClickListener(view -> presenter.loadProvinces(0));
        etParkAddress.setOnClickListener(view -> presenter.loadProvinces(1));

        // Only asks the presenter; the picker is built in showVehicleTypes once data arrives, and
        // the brand field works the same way through showBrands.
        etVehicleType.setOnClickListener(view -> {
            presenter.loadVehicleTypes();
        });
        etCarBrand.setOnClickListener(view -> {
            presenter.loadBrands();
        });

        // Tonnage options depend on the vehicle type, so the request carries vehicleTypeId and is
        // blocked while it is still zero.
        etVehicleTonnage.setOnClickListener(v -> {
            if (vehicleTypeId == 0) {
                ToastUtil.showToast("请先选择车辆类型");
                return;
            }
            presenter.loadTonnageModel(vehicleTypeId);
        });

        btnSubmit.setOnClickListener(view -> {
            submit();
        });
    }

    /**
     * Builds a year-month-day picker for the plate date, limited to 1970-01-01 through today and
     * opening on today; the chosen date is written as "year-month-day".
     */
    public void initCardTimePicker() {
        cardTimePicker = new DatePicker(getContext());
        cardTimePicker.setAnimationStyle(R.style.WheelLoading);
        cardTimePicker.setUseWeight(true);
        cardTimePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
        // The start uses 1-based months, and the end adds 1 to DateUtil.getMonth so both limits
        // are given in that same numbering.
        cardTimePicker.setRangeStart(1970, 1, 1);
        Calendar c = Calendar.getInstance();
        cardTimePicker.setRangeEnd(DateUtil.getYear(c), DateUtil.getMonth(c) + 1, DateUtil.getDayOfMonth(c));
        cardTimePicker.setSelectedItem(DateUtil.getYear(c), DateUtil.getMonth(c) + 1, DateUtil.getDayOfMonth(c));
        cardTimePicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(cardTimePicker, getContext());
        cardTimePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                etCardTime.setText(year + "-" + month + "-" + day);
            }
        });
    }

    /**
     * Offers nine fixed choices from 10% to 90% in steps of 10; picking index 2 stores percent 30
     * and shows "30%".
     */
    public void initDownPaymentPicker() {
        List<DownPayment> downPayments = new ArrayList<>();
        downPayments.add(new DownPayment("10%", 10));
        downPayments.add(new DownPayment("20%", 20));
        downPayments.add(new DownPayment("30%", 30));
        downPayments.add(new DownPayment("40%", 40));
        downPayments.add(new DownPayment("50%", 50));
        downPayments.add(new DownPayment("60%", 60));
        downPayments.add(new DownPayment("70%", 70));
        downPayments.add(new DownPayment("80%", 80));
        downPayments.add(new DownPayment("90%", 90));
        downPaymentPicker = new SinglePicker(getContext(), downPayments);
        WindowStyleUtils.applyStyle(downPaymentPicker, getContext());
        // Reads from the captured list by index, so the stored percent and the shown text always
        // come from the same entry.
        downPaymentPicker.setOnItemPickListener((index, item) -> {
            downPaymentPercent = downPayments.get(index).getPercent();
            etDownPayment.setText(downPayments.get(index).getDesc());
        });


    }

    /**
     * Builds a year-and-month picker for the factory date, from January 1970 to the current month;
     * the OnYearMonthPickListener delivers only year and month, written as "year-month".
     */
    public void initFactoryTimePicker() {
        factoryTimePicker = new DatePicker(getContext(), 1);
        factoryTimePicker.setAnimationStyle(R.style.WheelLoading);
        factoryTimePicker.setUseWeight(true);
        factoryTimePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
        factoryTimePicker.setRangeStart(1970, 1);
        Calendar c = Calendar.getInstance();
        factoryTimePicker.setRangeEnd(DateUtil.getYear(c), DateUtil.getMonth(c) + 1);
        factoryTimePicker.setSelectedItem(DateUtil.getYear(c), DateUtil.getMonth(c) + 1);
        factoryTimePicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(factoryTimePicker, getContext());
        factoryTimePicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                etFactoryTime.setText(year + "-" + month);
            }
        });
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast; only when
     * all pass does it build requestParams and start the upload chain.
     */
    public void submit() {

        String price = etPrice.getText().toString().trim();
        if (price.isEmpty()) {
            ToastUtil.showToast("请输入价格");
            return;
        }
        String downpayment=etDownPayment.getText().toString().trim();
        // A down payment is required in mode 1, and in mode 0 only when instalments are chosen;
        // the text field is tested because downPaymentPercent has no unset marker.
        if(saleType==0){

            if(byStages==1){
                if(downpayment.isEmpty()){
                    ToastUtil.showToast("请输入分期付款首付比例");
                    return;
                }
            }



        }else{
            if(downpayment.isEmpty()) {
                ToastUtil.showToast("请输入分期付款首付比例");
                return;
            }
        }
        if (vehicleTypeId == 0) {
            ToastUtil.showToast("请选择车辆类型");
            return;
        }
        if (brandId == 0) {
            ToastUtil.showToast("请选择车辆品牌");
            return;
        }
        String equipmentModel = etEquipmentModel.getText().toString().trim();
        if (equipmentModel.isEmpty()) {
            ToastUtil.showToast("请输入设备型号");
            return;
        }
        String vehicleTonnage = etVehicleTonnage.getText().toString().trim();
        if (vehicleTonnage.isEmpty()) {
            ToastUtil.showToast("请选择吨位/型号");
            return;
        }


        String factoryTime = etFactoryTime.getText().toString().trim();
        if (factoryTime.isEmpty()) {
            ToastUtil.showToast("请选择出厂时间");
            return;
        }
        // Plate time and both addresses are required only in mode 0, where their rows are visible;
        // the address checks test the city fields, which the address picker sets together with the
        // province.
        String cardTime = etCardTime.getText().toString().trim();
        if (saleType == 0 && cardTime.isEmpty()) {
            ToastUtil.showToast("请选择上牌时间");
            return;
        }
        if(saleType==0&&nativeCity==null){
            ToastUtil.showToast("请选择车辆户籍地址");
            return;
        }
        if(saleType==0&&parkCity==null){
            ToastUtil.showToast("请选择车辆停放地址");
            return;
        }

        // Values that cannot be parsed as an int, including numbers too large for int, get the
        // same toast as the limit; 9999999 passes and 10000000 is refused.
        String useDuration = etUseDuration.getText().toString().trim();
        if (useDuration.isEmpty()) {
            ToastUtil.showToast("请输入表显小时数");
            return;
        }else {
            try{
                int hour=Integer.parseInt(useDuration);
                if(hour>=10000000){
                    ToastUtil.showToast("表显示小时数不能大于等于10000000");
                    return;
                }
            }catch (Exception e){
                ToastUtil.showToast("表显示小时数不能大于等于10000000");
                return;
            }
        }
        String phone = etContactPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtil.showToast("请输入咨询电话");
            return;
        }
        // RegexUtils.isMobileExact requires the whole string to match a mobile-number pattern, so
        // spaces or extra digits fail.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        String message = etMessage.getText().toString().trim();
        if (photoPaths.size() == 0) {
            ToastUtil.showToast("请选择设备实拍图片");
            return;
        }
        if (videoPath == null) {
            ToastUtil.showToast("请上传车辆视频");
            return;
        }

         // Replaces any earlier request object, so a new submit starts from empty parameters.
         requestParams = new JsonObject();
        if (saleCarId != 0) {
            requestParams.addProperty("Id", saleCarId);
        }
        requestParams.addProperty("type", saleType);
        requestParams.addProperty("price", price);
        // Mode 0 adds the plate date and both addresses, and down_payment only with instalments;
        // mode 1 always sends down_payment.
        if (saleType == 0){
            if(byStages==1){
                requestParams.addProperty("down_payment", downPaymentPercent);
            }
            requestParams.addProperty("license_plate_time", cardTime);
            requestParams.addProperty("park_province", parkProvince);
            requestParams.addProperty("park_city",parkCity);
            requestParams.addProperty("native_province",nativeProvince);
            requestParams.addProperty("native_city", nativeCity);
        } else{
            requestParams.addProperty("down_payment",downPaymentPercent);
        }
        requestParams.addProperty("brand", brandId);
        requestParams.addProperty("vehicle_type", vehicleTypeId);
        requestParams.addProperty("model", equipmentModel);
        requestParams.addProperty("tonnage_model", vehicleTonnage);
        // Adds a day to the year-month text so the server gets a full date: "2019-07" becomes
        // "2019-07-01".
        requestParams.addProperty("out_factory_time", factoryTime + "-01");
        requestParams.addProperty("hours", useDuration);
        requestParams.addProperty("phone_num", phone);
        requestParams.addProperty("details", message);
        requestParams.addProperty("by_stages",byStages);

        // photos that are already URLs are sent as they are, local ones are uploaded first
        List<String> needUpLoadPhotos = new ArrayList<>();
        // Collects the remote photo URLs; they go into "photos" now, and the uploaded ones are
        // appended later in showUploadedImages.
        List<String> needSaveToServerPhoto = new ArrayList<>();
        for (String path : photoPaths) {
            if (path.contains("http")) {
                needSaveToServerPhoto.add(path);
            } else {
                needUpLoadPhotos.add(path);
            }

        }
        // Gson turns the list into a JSON string that JsonParser reads back as a JsonArray, which
        // requestParams.add accepts.
        if (!needSaveToServerPhoto.isEmpty()) {
            String jsonArray = new Gson().toJson(needSaveToServerPhoto);
            JsonArray array = new JsonParser().parse(jsonArray).getAsJsonArray();
            requestParams.add("photos", array);
        }

        // The loading dialog opened here is closed by hideLoading or by finishing the screen once
        // the request chain is done.
        getContext().showLoadingDialog();
        // With local photos the video step waits until showUploadedImages runs; without them it
        // starts here directly.
        if (needUpLoadPhotos.size() > 0) {
            ImageCompressor.compress(getContext(), needUpLoadPhotos, new ImageCompressor.FilesCallback() {
                @Override
                public void onSuccess(List<File> files) {
                    List<MultipartBody.Part> parts = AppUtils.buildImageParts(files, null);
                    presenter.uploadImages(parts);
                }
            });

        } else {
            // A URL means the video came from a loaded record, so its stored URL and cover are
            // sent again with no upload.
            if (videoPath.contains("http")) {
                requestParams.addProperty("video", videoPath);
                requestParams.addProperty("cover",coverUrl);
                presenter.submitCar(requestParams);
            } else {
                compressVideo();
            }
        }
    }

    /**
     * Cover image URL of a video loaded by showCarDetail, sent with the video URL when no new
     * video was picked.
     */
    private String coverUrl;

    /**
     * Runs on the main thread because it updates the photo grid; every DataEvent is parsed as a
     * string list before its tag is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataEvent event) {
        JsonElement jsonObject = event.getData();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> datas = new Gson().fromJson(jsonObject.toString(), type);
        // Only events with the tag set in bindListeners replace the photo list; other DataEvent
        // posts are ignored.
        if (event.getTag().equals("addSaleCarSWType")) {
            AuthFlowUtils.replaceAdapterList(photoPaths, datas, imageAdapter);
        }

    }

    @Override
    public void showDetailNotFound() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    /**
     * Builds a new brand picker from each response; an empty list shows a toast and opens nothing.
     */
    @Override
    public void showBrands(List<BrandWithSaleCar> brands) {
        if (brands.isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }
        brandPicker = new SinglePicker(getContext(), brands);
        WindowStyleUtils.applyStyle(brandPicker, getContext());
        // Uses the index into the same list to store the brand id and show its name.
        brandPicker.setOnItemPickListener((index, item) -> {
            brandId = brands.get(index).getId();
            etCarBrand.setText(brands.get(index).getBrand_name());
        });
        brandPicker.show();

    }

    /**
     * Runs a second compression pass on a file already compressed once by compressVideo and
     * uploads the result, again with a new timestamp-named file in the same folder.
     */
    public void uploadVideo(String videoPath) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "tajian_user");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        String filename = System.currentTimeMillis() + ".mp4";
        File outputFile = new File(mediaStorageDir, filename);

        VideoCompress.compressVideoLow(videoPath, outputFile.getPath(), new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                showLoading();
                Log.e("compress", "start");
            }

            // Unlike compressVideo there is no further size check here, so this second pass always
            // goes on to the upload.
            @Override
            public void onSuccess() {
                presenter.uploadVideo(outputFile.getPath(), requestParams);
            }

            @Override
            public void onFail() {
                hideLoading();
                Log.e("compress", "fail");
            }

            @Override
            public void onProgress(float progress) {
                Log.d("onProgress", progress + "");
            }
        });
    }

    /**
     * Closes the screen, then posts "AddSaleCarSuccess" so other EventBus listeners can react to
     * the new or changed listing.
     */
    @Override
    public void onSubmitSuccess() {
        getContext().finish();
        EventBus.getDefault().post(new MessageEvent("AddSaleCarSuccess"));
    }

    /**
     * Builds the vehicle-type picker from each response; an empty list shows a toast instead.
     */
    @Override
    public void showVehicleTypes(List<VehicleType> vehicleTypeList) {
        if (vehicleTypeList.isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }
        vehicleTypePicker = new SinglePicker(getContext(), vehicleTypeList);
        WindowStyleUtils.applyStyle(vehicleTypePicker, getContext());
        vehicleTypePicker.setOnItemPickListener((index, item) -> {
            vehicleTypeId = vehicleTypeList.get(index).getId();
            etVehicleType.setText(vehicleTypeList.get(index).getType_name());
            // Brand and tonnage were chosen for the old type, so both are cleared; brandId back to
            // zero forces submit to ask for a brand again.
            etCarBrand.setText("");
            brandId = 0;
            etVehicleTonnage.setText("");
        });
        vehicleTypePicker.show();


    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showDetailFailed() {
        multiple_status_view.showError();
    }

    /**
     * Continues the submit chain once the presenter has uploaded the local photos: the new URLs
     * are added after any existing remote ones, then the video step runs as in submit.
     */
    @Override
    public void showUploadedImages(List<String> urls) {
        String json = new Gson().toJson(urls);
        JsonArray pathArray = new JsonParser().parse(json).getAsJsonArray();
        JsonArray totalArray=new JsonArray();

        // Keeps the URLs submit already stored: photoPaths [url1, local1] gives "photos" [url1,
        // newUrl].
        if(requestParams.has("photos")){
            totalArray=requestParams.get("photos").getAsJsonArray();
        }
        totalArray.addAll(pathArray);
        requestParams.add("photos", totalArray);
        if (videoPath.contains("http")) {
            requestParams.addProperty("video", videoPath);
            requestParams.addProperty("cover",coverUrl);
            presenter.submitCar(requestParams);
        } else {
            compressVideo();
        }
    }

    /**
     * Fills the form from a stored record in edit mode: the state fields are set first, so submit
     * reads them even if the user changes nothing.
     */
    @Override
    public void showCarDetail(SaleCarDetailNew saleCarDetail) {
        saleType=saleCarDetail.getType();
        byStages=saleCarDetail.getBy_stages();
        vehicleTypeId=saleCarDetail.getVehicle_type();
        brandId=saleCarDetail.getBrand();
        nativeCity=saleCarDetail.getNative_city();
        nativeProvince=saleCarDetail.getNative_province();
        parkProvince=saleCarDetail.getPark_province();
        parkCity=saleCarDetail.getPark_city();
        downPaymentPercent=saleCarDetail.getDown_payment();
        // RadioGroup.check fires the change listener only when the checked id really changes, so
        // the rows are also shown or hidden explicitly below.
        rg_car_type.check(saleCarDetail.getType()==0?R.id.rb_xz_car:R.id.rb_fs_car);
        rg_paymentbyinstalments.check(saleCarDetail.getBy_stages()==0?R.id.rb_no:R.id.rb_yes);
        clIsPaymentByInstalments.setVisibility(saleCarDetail.getType()==0?View.VISIBLE:View.GONE);
        clCardTime.setVisibility(saleCarDetail.getType()==0?View.VISIBLE:View.GONE);
        clVehicleRegisterAddress.setVisibility(saleCarDetail.getType()==0?View.VISIBLE:View.GONE);
        clParkAddress.setVisibility(saleCarDetail.getType()==0?View.VISIBLE:View.GONE);
        etPrice.setText(saleCarDetail.getPrice()+"");
        // The picker is not told about the loaded value; the text is rebuilt from the percent, so
        // 30 shows as "30%".
        etDownPayment.setText(saleCarDetail.getDown_payment()+"%");
        etVehicleType.setText(AuthFlowUtils.getVehicleTypeName(saleCarDetail.getVehicle_type()));
        etCarBrand.setText(saleCarDetail.getBrand_name());
        etVehicleTonnage.setText(saleCarDetail.getTonnage_model());
        etEquipmentModel.setText(saleCarDetail.getModel());
        etFactoryTime.setText(saleCarDetail.getOut_factory_time());
        etCardTime.setText(saleCarDetail.getLicense_plate_time());
        etVehicleRegisterAddress.setText(saleCarDetail.getNative_province()+saleCarDetail.getNative_city());
        etParkAddress.setText(saleCarDetail.getPark_province()+saleCarDetail.getPark_city());
        etUseDuration.setText(saleCarDetail.getHours()+"");
        etContactPhone.setText(saleCarDetail.getPhone_num());
        etMessage.setText(saleCarDetail.getDetails());
        // The record's list becomes photoPaths itself, so later edits go into that list; an empty
        // list keeps the existing one.
        if (saleCarDetail.getPhoto().size() > 0) {
            photoPaths=saleCarDetail.getPhoto();
            imageAdapter.setPhotos(saleCarDetail.getPhoto());
        }
        // The video is stored as a URL, so submit will resend it with the stored cover instead of
        // uploading it again.
        if(saleCarDetail.getVideo()!=null&&!saleCarDetail.getVideo().isEmpty()){
            videoPath=saleCarDetail.getVideo();
            coverUrl=saleCarDetail.getCover();
            GlideUtils.loadUrlCenterCrop(getContext(),saleCarDetail.getVideo(),ivVideo);
        }
    }

    @Override
    public void hideDetailLoading() {
        multiple_status_view.showContent();
    }

    /**
     * Each request the presenter starts is added here so onStart2 can cancel them all at once.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Tonnage options come as plain strings; the chosen one is written into the text field, which
     * is what submit sends as "tonnage_model".
     */
    @Override
    public void showTonnageModel(TonnageModelWithSaleCar tonnageModelWithSaleCar) {
        if (tonnageModelWithSaleCar.getTonnage_model().isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }
        tonnagePicker = new SinglePicker(getContext(), tonnageModelWithSaleCar.getTonnage_model());
        WindowStyleUtils.applyStyle(tonnagePicker, getContext());
        tonnagePicker.setOnItemPickListener((index, item) -> etVehicleTonnage.setText(tonnageModelWithSaleCar.getTonnage_model().get(index)));
        tonnagePicker.show();
    }

    /**
     * Request code 1 appends photos chosen with Matisse to the grid; request code 2 takes the
     * first item chosen with PictureSelector as the video and shows it in the preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(photoPaths, Matisse.obtainPathResult(data), imageAdapter);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            videoPath = mediaList.get(0).getPath();
            GlideUtils.loadUrlCenterCrop(getContext(), videoPath, ivVideo);
        }
    }

    /**
     * Opens one address picker for either field: index 0 sets the registration address and 1 sets
     * the parking address, matching the calls in bindListeners.
     */
    @Override
    public void showProvinces(ArrayList<Province> provinceList, int index) {
            AddressPicker addressPicker = new AddressPicker(getContext(), provinceList);
            addressPicker.setUseWeight(true);
            addressPicker.show();
            addressPicker.setOnAddressSelectedListener(new AddressPicker.OnAddressSelectedListener() {

                public void onAddressSelected(Province pro, City city, County county) {

                    // The field shows province and city joined with no separator, while the
                    // province and city are also kept apart for the request.
                    if(index==0){
                        etVehicleRegisterAddress.setText(pro.getAreaName() + city.getAreaName());
                        nativeProvince=pro.getAreaName();
                        nativeCity=city.getAreaName();
                    }else{
                        etParkAddress.setText(pro.getAreaName()+ city.getAreaName());
                        parkCity=city.getAreaName();
                        parkProvince=pro.getAreaName();
                    }
                }
            });

    }

    @Override
    public void showDetailLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_sale_car_new;
    }

    /**
     * Returns this object typed as the contract; getView hands it out through this method.
     */
    public SaleCarNewView asViewContract() {
        return AddSaleCarNewView.this;
    }


}
