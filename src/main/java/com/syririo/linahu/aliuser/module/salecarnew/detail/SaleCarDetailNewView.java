/*
 * Shows one car listing's details together with the seller or owner actions for it. When the views
 * are bound, it reads the car id and a FROM flag from the intent and asks the presenter to load
 * the detail. The presenter then calls showDetail, which fills every field and stores the detail
 * for the click handlers. FROM 1 shows the contact-seller row, while FROM 0 enables the shelf and
 * resubmit controls according to the audit state. Shelf changes go from a confirm dialog to the
 * presenter, which calls reload on success, and an EventBus message after a resubmission also
 * triggers a reload.
 */
package com.syririo.linahu.aliuser.module.salecarnew.detail;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.other.Image;
import com.syririo.linahu.aliuser.bean.SaleCarDetailNew;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.adapter.ImageGridAdapter;
import com.syririo.linahu.aliuser.module.salecarnew.add.AddSaleCarNewActivity;
import com.syririo.linahu.aliuser.module.video.play.PlayVideoSingleActivity;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.view.MyGridView;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleCarDetailNewView extends ActivityPresenter<SaleCarDetailView> implements SaleCarDetailView {

    /**
     * Presenter passed in by the activity; every detail load and shelf request goes through it.
     */
    SaleCarDetailPresenter presenter;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    // 基本信息
    @BindView(R.id.tv_vehicle_info)
    TextView tvVehicleInfo;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_down_payment)
    TextView tvDownPayment;

    // 规格参数
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_equipment_model)
    TextView tvEquipmentModel;
    @BindView(R.id.tv_tonnage_model)
    TextView tvTonnageModel;
    @BindView(R.id.tv_factory_time)
    TextView tvFactoryTime;
    // 发布时间
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;

    //旧车信息
    @BindView(R.id.tv_use_duration)
    TextView tvUseDuration;
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;
    @BindView(R.id.tv_register_address)
    TextView tvRegisterAddress;
    @BindView(R.id.tv_park_address)
    TextView tvParkAddress;
    //详情描述
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    //联系人
    @BindView(R.id.tv_contract_phone)
    TextView tvContractPhone;

    // 视频封面
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    //车辆图片地址
    @BindView(R.id.gv_car_picture)
    MyGridView gvCarPicture;

    @BindView(R.id.btn_operate_car)
    Button btnOperateCar;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.ll_old_car_info)
    LinearLayout llOldCarInfo;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.btn_re_submit)
    Button btnReSubmit;

    /**
     * Collects each request observer the presenter hands over through addDisposable, so they can
     * be disposed together.
     */
    CompositeDisposable disposables;
    /**
     * Latest loaded detail; only showDetail sets it, and the click handlers read it for state,
     * photos, phone, cover and video.
     */
    SaleCarDetailNew saleCarDetail;

    /**
     * Listing id read from the intent's "id" key; it is sent with detail, shelf and resubmit
     * requests.
     */
    int carId;
    ImageGridAdapter photoAdapter;
    ConfirmDialog onShelfDialog;
    ConfirmDialog offShelfDialog;
    /**
     * Intent "FROM" value: 1 shows the contact row, and 0 lets showDetail reveal the owner
     * controls.
     */
    int from;

    public SaleCarDetailNewView(Activity activity,SaleCarDetailPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // disposables must exist before loadDetail runs at the end of this method, because the
        // presenter passes its observer straight to addDisposable.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("车辆详情");
        toolBar.setBackListener(v -> {
            finishView();
        });
        // The starting screen passes a JsonObject holding "id" and "FROM", and both are read as
        // ints.
        JsonObject intentData = IntentHelper.from(getContext()).get(JsonObject.class);
        carId = intentData.get("id").getAsInt();
        from = intentData.get("FROM").getAsInt();
        if (from == 1) {
            llConsult.setVisibility(View.VISIBLE);
        } else {
            llConsult.setVisibility(View.GONE);
        }
        photoAdapter = new ImageGridAdapter(getContext(), 60);

        gvCarPicture.setAdapter(photoAdapter);
        // Passing true makes the presenter switch the page to its loading state first; later
        // reloads pass false.
        presenter.loadDetail(true, carId);
        initDialogs();
        initListeners();
    }

    @Override
    public SaleCarDetailView getView() {
        return this;
    }

    public void finishView() {
        getContext().finish();
    }

    /**
     * Builds the two confirmation dialogs once; each confirmed click sends a JsonObject with "id"
     * set to carId to the matching presenter call.
     */
    public void initDialogs() {
        offShelfDialog = new ConfirmDialog(getContext(), "确定", false);
        offShelfDialog.setTitle("确定要下架此车吗?");
        offShelfDialog.setListener(v -> {
            JsonObject params = new JsonObject();
            params.addProperty("id", carId);
            presenter.offShelf( params);
        });
        onShelfDialog = new ConfirmDialog(getContext(), "确定", false);
        onShelfDialog.setTitle("确定要上架此车吗?");
        onShelfDialog.setListener(v -> {
            JsonObject params = new JsonObject();
            params.addProperty("id", carId);
            presenter.onShelf(params);
        });
    }

    @Override
    public void showDetail(SaleCarDetailNew detail) {
        saleCarDetail = detail;
        // The headline joins the brand name, the model and the vehicle type's display name with no
        // separators.
        tvVehicleInfo.setText(detail.getBrand_name() + detail.getModel() + AuthFlowUtils.getVehicleTypeName(detail.getVehicle_type()));
        // Type 1 is a new car and any other value shows as used; the used-car section below is
        // hidden only for type 1.
        tvCarType.setText(detail.getType() == 1 ? "新车" : "二手车");
        tvPrice.setText(AppUtils.formatNumber(detail.getPrice()));
        // The down payment appears only when by_stages is 1, as the formatted first payment
        // followed by 万; otherwise the no-installments text is shown.
        tvDownPayment.setText(detail.getBy_stages() == 1 ? "首付" + AppUtils.formatNumber(detail.getFirst_payment()) + "万" : "不支持分期付款");
        tvBrand.setText(detail.getBrand_name());
        tvEquipmentModel.setText(detail.getModel());
        tvTonnageModel.setText(detail.getTonnage_model());
        //出厂时间
        tvFactoryTime.setText(detail.getOut_factory_time());
        tvPublishTime.setText(detail.getCreate_time());
        //二手车信息
        tvUseDuration.setText(detail.getHours() + "");
        llOldCarInfo.setVisibility(detail.getType() == 1 ? View.GONE : View.VISIBLE);

        tvCardTime.setText(detail.getLicense_plate_time());
        tvRegisterAddress.setText(detail.getNative_province() + "-" + detail.getNative_city());
        tvParkAddress.setText(detail.getPark_province() + "-" + detail.getPark_city());
        //详情描述
        tvDesc.setText(detail.getDetails() == null||detail.getDetails().equals("null") ? "无" : detail.getDetails());
        //联系人
        tvContractPhone.setText(detail.getPhone_num() + "(" + detail.getUser_name() + ")");
        //视频封面和车辆图片
        GlideUtils.loadUrlCenterCrop(getContext(), detail.getCover(), ivVideoCover);
        // Each photo URL is wrapped in an Image for the grid adapter, and the list order is kept.
        List<String> images = detail.getPhoto();
        ArrayList<Image> imgs = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            imgs.add(new Image(images.get(i)));
        }
        photoAdapter.setImages(imgs);
        //0 已下架  1 已上架
        btnOperateCar.setText(detail.getState() == 0 ? "上架此车" : "下架此车");
        // Example: with from 0 and audit_state 1 the shelf button shows; with audit_state 2 the
        // refusal reason and resubmit button show instead; with from 1 all three stay hidden
        // whatever the audit state.
        btnOperateCar.setVisibility(from == 0 && detail.getAudit_state() == 1 ? View.VISIBLE : View.GONE);
        llRefuseReason.setVisibility(from == 0 && detail.getAudit_state() == 2 ? View.VISIBLE : View.GONE);
        tvReason.setText(detail.getRefuse_reason());
        btnReSubmit.setVisibility(from == 0 && detail.getAudit_state() == 2 ? View.VISIBLE : View.GONE);
    }


    /**
     * The click handlers read saleCarDetail at click time, so after a reload they act on the
     * newest detail.
     */
    public void initListeners() {
        //下架或上架
        btnOperateCar.setOnClickListener(v -> {
            // State 1 means listed, so the off-shelf dialog opens; any other state gets the
            // on-shelf dialog, which matches the button text set in showDetail.
            if (saleCarDetail.getState() == 1) {
                offShelfDialog.show();
            } else {
                onShelfDialog.show();
            }
        });
        //图片点击
        gvCarPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Image> banners = new ArrayList<Image>();
                // Opens an image viewer at the tapped position over the detail's photo URL list.
                AuthFlowUtils.showImagesFrom(getContext(), position, saleCarDetail.getPhoto(),"null",false);

            }
        });
        //联系卖家
        llConsult.setOnClickListener(v -> {
            // A new dialog is built on each tap and given the seller's phone number.
            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
            callPhoneDialog.setPhoneNumber(saleCarDetail.getPhone_num());
            callPhoneDialog.show();
        });

        // Tapping the cover starts the single-video player and passes it the cover and video path
        // in a JsonObject.
        ivVideoCover.setOnClickListener(v -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cover", saleCarDetail.getCover());
            jsonObject.addProperty("path", saleCarDetail.getVideo());
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(jsonObject);
            intentHelper.setTargetActivity(PlayVideoSingleActivity.class);
            intentHelper.start();
        });

        // Opens the add-listing screen with only the car id; the button is visible only when
        // audit_state is 2.
        btnReSubmit.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(carId);
            intentHelper.setTargetActivity(AddSaleCarNewActivity.class);
            intentHelper.start();
        });
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    /**
     * Runs on the main thread: an "AddSaleCarSuccess" message reloads this detail without the
     * loading state, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        //重新提交成功后刷新
        if (event.getMessage().equals("AddSaleCarSuccess")) {
            presenter.loadDetail(false, carId);
        }
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * The presenter calls this after a successful shelf change; the detail reloads in place
     * without the full-page loading state.
     */
    @Override
    public void reload() {
        presenter.loadDetail(false, carId);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }


    @Override
    public void hideProgress() {
        getContext().dismissLoadingDialog();
    }

    /**
     * The activity's loading dialog brackets the shelf requests and is separate from the page
     * status view used for detail loads.
     */
    @Override
    public void showProgress() {
        getContext().showLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_car_detail_new;
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }


    @Override
    public void onStart2() {
        super.onStart2();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }


}
