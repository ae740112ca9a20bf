/*
 * Declares what the sale-car form screen must offer the presenter: a general loading state and a
 * separate one for loading a car's detail, outcome callbacks for the detail, uploads and
 * submission, and display methods for the fetched lists. It also offers addDisposable, which
 * receives each in-flight observer so the screen can dispose it.
 */
package com.syririo.linahu.aliuser.module.salecarnew.add;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BrandWithSaleCar;
import com.syririo.linahu.aliuser.bean.SaleCarDetailNew;
import com.syririo.linahu.aliuser.bean.TonnageModelWithSaleCar;
import com.syririo.linahu.aliuser.bean.VehicleType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

interface SaleCarNewView extends BaseView{

    void showLoading();
    void hideLoading();

    /**
     * Kept apart from showLoading so that loading the car detail can have its own spinner and its
     * own failed and not-found states.
     */
    void showDetailLoading();
    void hideDetailLoading();

    void showDetailFailed();
    void showDetailNotFound();

    void showCarDetail(SaleCarDetailNew saleCarDetail);

    /**
     * The presenter passes each subscribed observer here. The screen is responsible for disposing
     * them, for example when it closes.
     */
    void addDisposable(Disposable coreDisposable);

    void showUploadedImages(List<String> imageUrls);
    void onSubmitSuccess();

    /**
     * addressId is passed back exactly as given to loadProvinces, so the screen can match the
     * result to the request that asked for it.
     */
    void showProvinces(ArrayList<Province> provinces, int addressId);
    void showVehicleTypes(List<VehicleType> types);
    void showBrands(List<BrandWithSaleCar> brands);
    void showTonnageModel(TonnageModelWithSaleCar model);

}
