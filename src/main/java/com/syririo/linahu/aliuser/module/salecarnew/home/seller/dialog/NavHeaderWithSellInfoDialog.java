/*
 * Shows a right-side filter panel with two lists: a fixed list of vehicle types and a tonnage list
 * loaded from the server. Clicking a vehicle type stores its id, highlights the row and reloads
 * tonnage models for that id, which replaces the second list and clears its highlight. Clicking a
 * tonnage row passes the stored type id and the chosen tonnage to the listener. onCreate must run
 * first, because it creates the disposable container, binds the views and then builds both
 * adapters.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.TonnageModelWithSaleCar;
import com.syririo.linahu.aliuser.bean.VehicleType;
import com.syririo.linahu.aliuser.module.salecarnew.home.seller.adapter.TonnageModelAdapter;
import com.syririo.linahu.aliuser.module.salecarnew.home.seller.adapter.VehicleTypeAdapter;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NavHeaderWithSellInfoDialog extends Dialog {
    /**
     * Called without a null check on every tonnage click, so it must be set before the user can
     * pick a tonnage.
     */
    OnFilterSelectedListener listener;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_vehicle_type)
    RecyclerView rcv_vehicle_type;
    @BindView(R.id.rcv_tonnage_model)
    RecyclerView rcv_tonnage_model;

    VehicleTypeAdapter vehicleTypeAdapter;
    TonnageModelAdapter tonnageModelAdapter;
    List<String> tonnageModels = new ArrayList<>();

    /**
     * -1 equals the id of the first fixed vehicle entry, which the vehicle adapter highlights by
     * default, so the two agree before any click.
     */
    private int selectedVehicleTypeId = -1;
    private String selectedTonnage;

    CompositeDisposable disposables;

    public NavHeaderWithSellInfoDialog(@NonNull Context context) {
        super(context);

    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void initViews() {
        vehicleTypeAdapter = new VehicleTypeAdapter(getContext());
        rcv_vehicle_type.setAdapter(vehicleTypeAdapter);

        tonnageModelAdapter = new TonnageModelAdapter(getContext());
        // Highlights index 0, which is the placeholder added just below and, at this point, the
        // only row.
        tonnageModelAdapter.setSelectedPosition(0);
        rcv_tonnage_model.setAdapter(tonnageModelAdapter);
        tonnageModels.add(0, "不限");
        tonnageModelAdapter.replaceData(tonnageModels);


        loadVehicleTypes();
        setItemClickListeners();
    }


    public void setItemClickListeners() {
        vehicleTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            vehicleTypeAdapter.setSelectedPosition(position);
            vehicleTypeAdapter.notifyDataSetChanged();
            // Clicking the first entry sets -1 again and still requests tonnage models with that
            // id.
            selectedVehicleTypeId = ((VehicleType) adapter.getItem(position)).getId();
            loadTonnageModels();
        });

        tonnageModelAdapter.setOnItemClickListener((adapter, view, position) -> {
            tonnageModelAdapter.setSelectedPosition(position);
            tonnageModelAdapter.notifyDataSetChanged();
            // Index 0 is the placeholder and maps to an empty string; for a list [placeholder,
            // "25"], a click on index 1 reports "25".
            selectedTonnage = position == 0 ? "" : (String) adapter.getItem(position);
            listener.onFilterSelected(selectedVehicleTypeId, selectedTonnage);
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before initViews, because each tonnage request adds its observer to this
        // container.
        disposables = new CompositeDisposable();

        applyFullScreenFlags(getWindow().getDecorView());

        setContentView(R.layout.dialog_nav_header_sell_info);
        // Binding must come before initViews, which uses the three bound views.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Makes the panel full height and content width, pins it to the right edge and gives it
        // the right-side animation style.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.DialogRightAnimator);
        window.setBackgroundDrawableResource(android.R.color.white);

        initViews();
    }


    /**
     * Fills the first list from a fixed local set, not from a request; each entry's id is the
     * value sent as the vehicle type filter.
     */
    public void loadVehicleTypes() {
        List<VehicleType> vehicleTypes = new ArrayList<>();
        vehicleTypes.add(new VehicleType(-1, "全部"));
        vehicleTypes.add(new VehicleType(1, "汽车吊"));
        vehicleTypes.add(new VehicleType(2, "履带吊"));
        vehicleTypes.add(new VehicleType(3, "挖机"));
        vehicleTypes.add(new VehicleType(8, "塔吊"));
        vehicleTypeAdapter.replaceData(vehicleTypes);
    }

    private void applyFullScreenFlags(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(0x00001000 | 0x00000400
                    | 0x00000200 | 0x00000100
                    | 0x00000004 | 0x00000002);
        }
    }

    public void loadTonnageModels() {
        // The loading view stays until onNext or onError switches it to content or to an error
        // state.
        multiple_status_view.showLoading();

        Observable<TonnageModelWithSaleCar> observable = RetrofitManager.getApiService()
                .getTonnageModel(SpUtil.getToken(), selectedVehicleTypeId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<TonnageModelWithSaleCar> observer = new BaseResourceObserver<TonnageModelWithSaleCar>() {
            @Override
            public void onNext(TonnageModelWithSaleCar data) {
                multiple_status_view.showContent();
                tonnageModels.clear();
                // The old list is cleared, then the field points at the response list, which gets
                // the placeholder inserted in place, so that list has to accept add.
                tonnageModels = data.getTonnage_model();
                tonnageModels.add(0, "不限");
                // -1 clears the highlight; selectedTonnage keeps its last value until another
                // tonnage row is clicked.
                tonnageModelAdapter.setSelectedPosition(-1);
                tonnageModelAdapter.replaceData(tonnageModels);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Code 1002 shows the no-network view and every other code shows the error view;
                // code 401 also restarts the login flow.
                switch (((ApiException) e).getCode()) {
                    case 1002:
                        multiple_status_view.showNoNetwork();
                        break;
                    default:
                        multiple_status_view.showError();
                }
                if (((ApiException) e).getCode() == 401)
                    AuthFlowUtils.restartAuthLogin();

            }
        };
        observable.subscribe(observer);
        // Needs onCreate to have run, since the composite is created there.
        disposables.add((Disposable) observer);
    }


    /**
     * Receives the vehicle type id, -1 for the first entry, and the tonnage string, which is empty
     * when the placeholder row is chosen.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(int vehicleTypeId, String selectedTonnage);
    }
}
