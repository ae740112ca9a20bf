/*
 * Shows one car for sale: it reads the car id and an origin flag from the launching intent, asks
 * the presenter to load the car and renders it in showCar. The origin decides whether the owner's
 * shelf button and phone number or a call row appear. Confirm dialogs send the id to the
 * presenter, whose success path calls reloadData.
 */
package com.syririo.linahu.aliuser.module.salecar.detail;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.other.Image;
import com.syririo.linahu.aliuser.bean.SaleCar;
import com.syririo.linahu.aliuser.module.salecar.detail.photo.ImageGridAdapter;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.view.MyGridView;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SaleCarDetailView extends ActivityPresenter<SaleCarDetailMvpView>
        implements SaleCarDetailMvpView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPriceUnit)
    TextView tvPrice;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvCarDetail)
    TextView tvCarDetail;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.gv_car_picture)
    MyGridView gv_car_picture;
    @BindView(R.id.btnPullOffShelves)
    Button btnPullOffShelves;
    @BindView(R.id.llMobile)
    LinearLayout llMobile;
    @BindView(R.id.llCall)
    LinearLayout llCall;

    ImageGridAdapter photoAdapter;

    SaleCar car;
    int carId;
    String from;
    /**
     * Collects each subscription passed to addDisposable; it is created in onViewsBound before the
     * first load, because loadCar calls addDisposable at once.
     */
    CompositeDisposable disposables;
    ConfirmDialog offShelvesDialog;
    ConfirmDialog onShelvesDialog;
    SaleCarDetailPresenter presenter;

    public SaleCarDetailView(Activity context, SaleCarDetailPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("车辆详情");
        toolBar.setBackListener(v -> goBack());
        JsonObject json = IntentHelper.from(getContext()).get(JsonObject.class);
        // The intent's JsonObject must carry a numeric "id" and a string "from"; a missing key
        // makes get return null and the call throws.
        carId = json.get("id").getAsInt();
        from = json.get("from").getAsString();
        photoAdapter = new ImageGridAdapter(getContext());
        gv_car_picture.setAdapter(photoAdapter);


        // Loads with refresh true so the loading layout shows first; the click handlers set up
        // next read car, which is set only when showCar runs.
        presenter.loadCar(true, carId);
        initDialogs();
        bindListeners();
    }

    @Override
    public SaleCarDetailMvpView getView() {
        // The view itself implements SaleCarDetailMvpView, so it serves as its own MVP view.
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Disposes every subscription collected so far; an RxJava CompositeDisposable that has
        // been disposed also disposes anything added to it later.
        disposables.dispose();
    }

    public void goBack() {
        getContext().finish();
    }

    public void initDialogs() {
        // Both dialogs post the same body, e.g. carId 42 gives {"id":42}; only the presenter
        // method they call differs.
        offShelvesDialog = new ConfirmDialog(getContext(), "确定", false);
        offShelvesDialog.setTitle("确定要下架此车吗?");
        offShelvesDialog.setOnConfirmListener(v -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", carId);
            presenter.pullOffShelves(json);
        });

        onShelvesDialog = new ConfirmDialog(getContext(), "确定", false);
        onShelvesDialog.setTitle("确定要上架此车吗?");
        onShelvesDialog.setOnConfirmListener(v -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", carId);
            presenter.putOnShelves(json);
        });
    }

    @Override
    public void showCar(SaleCar car) {
        this.car = car;
        tvTitle.setText(car.getTitle());
        // Price is formatted by AppUtils.formatTwoDecimals and suffixed with 万; type 0 shows the
        // used-car label, any other value the new-car label.
        tvPrice.setText(AppUtils.formatTwoDecimals(car.getPrice()) + "万");
        tvMobile.setText(car.getPhone_num());
        tvCarDetail.setText(car.getDetails());
        tvCarType.setText(car.getType() == 0 ? "二手车" : "新车");
        List<String> photos = car.getPhotos();
        List<Image> images = new ArrayList<>();
        // Each photo URL is wrapped in an Image, and the resulting list replaces the adapter's
        // data.
        for (int i = 0; i < photos.size(); i++) {
            images.add(new Image(photos.get(i)));
        }
        photoAdapter.setImages(images);

        // "mine" shows the shelf button, labelled take-off when state is 0 and put-on otherwise,
        // plus the phone number; any other origin hides both and shows the call row.
        if (from.equals("mine")) {
            btnPullOffShelves.setVisibility(View.VISIBLE);
            btnPullOffShelves.setText(car.getState() == 0 ? "下架此车" : "上架此车");
            llCall.setVisibility(View.GONE);
            llMobile.setVisibility(View.VISIBLE);
        } else {

            btnPullOffShelves.setVisibility(View.GONE);
            llMobile.setVisibility(View.GONE);
            llCall.setVisibility(View.VISIBLE);
        }

    }


    public void bindListeners() {
        btnPullOffShelves.setOnClickListener(view -> {
            // State 0 opens the take-off dialog, matching the label set in showCar; any other
            // state opens the put-on dialog.
            if (car.getState() == 0) {
                offShelvesDialog.show();
            } else {
                onShelvesDialog.show();
            }
        });

        gv_car_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> imgs = new ArrayList<>();
                // Opens the image viewer at the tapped position over the car's photo URLs.
                AuthFlowUtils.showImagesFrom(getContext(), position, car.getPhotos(), "null", false);
            }
        });

        llCall.setOnClickListener(view -> {
            CallPhoneDialog dialog = new CallPhoneDialog(getContext());
            dialog.setPhoneNumber(car.getPhone_num());
            dialog.show();
        });
    }


    @Override
    public void reloadData() {
        // Passing refresh false skips the presenter's showContent call, so the current layout
        // stays while the data refreshes.
        presenter.loadCar(false, carId);
    }

    @Override
    public void showLoading() {
        // Switches to the status view's content layout; the presenter calls this when a car
        // arrives.
        multiple_status_view.showContent();
    }

    @Override
    public void showError() {
        // Shows the no-network layout, used for error code 1002.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showEmpty() {
        // Shows the status view's error layout, used for any other failure.
        multiple_status_view.showError();
    }

    @Override
    public void hideProgress() {
        // Closes the hosting activity's progress dialog, which showProgress opens before each
        // shelf request.
        getContext().hideProgressDialog();
    }

    @Override
    public void showProgress() {
        getContext().showProgressDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showContent() {
        // Shows the status view's loading layout; loadCar calls this when refresh is true.
        multiple_status_view.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_car_detail;
    }
}
