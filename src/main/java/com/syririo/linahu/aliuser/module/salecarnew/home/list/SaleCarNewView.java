/*
 * Runs the car sale list screen. Four tag rows pick the filters: vehicle type, new or used, age
 * and brand. Each filter is held in an int field, where -1 means no filter. A tag click stores the
 * new value and calls loadData, which resets pageNum to 1 and asks the presenter for the first
 * page of 20. The presenter answers through the contract methods: showSaleCars replaces the list
 * on page 1 and appends otherwise, setTotalPage feeds the load-more check, and finishRefreshing
 * ends the spinners after a failure. Every request is collected in compositeDisposable.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BrandWithSaleCar;
import com.syririo.linahu.aliuser.bean.SaleCarNew;
import com.syririo.linahu.aliuser.bean.VehicleType;
import com.syririo.linahu.aliuser.bean.other.FactoryTime;
import com.syririo.linahu.aliuser.bean.other.VehicleTypeWithNewOrOld;
import com.syririo.linahu.aliuser.module.salecarnew.adapter.SaleCarsNewAdapter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 新车
 */

public class SaleCarNewView extends ActivityPresenter implements SaleCarNewContract {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.TFVehicleType)
    TagFlowLayout TFVehicleType;
    @BindView(R.id.TFNewOrOld)
    TagFlowLayout TFNewOrOld;
    @BindView(R.id.TFFactoryTime)
    TagFlowLayout TFFactoryTime;
    @BindView(R.id.TFBrand)
    TagFlowLayout TFBrand;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_sale_car)
    RecyclerView rcv_sale_car;
    /**
     * Page count from the latest response, set through setTotalPage. Load-more compares it with
     * pageNum.
     */
    int totalPage;
    /**
     * The page most recently requested. loadData resets it to 1, load-more raises it, and
     * finishRefreshing lowers it after a failure.
     */
    int pageNum = 1;
    SaleCarsNewAdapter adapter;
    /**
     * Created in onViewsBound. It has to exist before the first presenter request, because
     * addDisposable adds to it.
     */
    CompositeDisposable compositeDisposable;
    SaleCarNewPresenter presenter;
    /**
     * All four filter fields start at -1, which the presenter sends as an empty parameter. A tag
     * click replaces the value with the id of the chosen entry.
     */
    int newOrOldType = -1;
    int vehicleTypeId = -1;
    int year = -1;
    int brandId = -1;


    public SaleCarNewView(Activity context, SaleCarNewPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Called after each page is shown. If a first page comes back with no cars, the adapter is
     * empty and the empty state appears instead of a blank list.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    /**
     * The order matters. compositeDisposable and the adapter must exist before loadData and
     * loadBrands, since their callbacks call addDisposable and showSaleCars.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("买车市场");
        toolBar.setBackListener(v -> getContext().finish());
        compositeDisposable = new CompositeDisposable();
        initVehicleTypeFilter();
        initNewOrOldFilter();
        initFactoryTimeFilter();
        rcv_sale_car.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SaleCarsNewAdapter();
        adapter.setCompact(true);
        adapter.setMine(false);
        rcv_sale_car.setAdapter(adapter);
        loadData(true);
        initRefreshListeners();
        presenter.loadBrands();
    }

    @Override
    public BaseView getView() {
        return getContractView();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        compositeDisposable.dispose();
    }

    /**
     * Wires three triggers. Retry on the status view reloads with the loading state, pull-down
     * refresh reloads quietly, and pull-up asks for the next page.
     */
    public void initRefreshListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(layout -> {
            Log.e("totalPage=", totalPage + "----" + pageNum);
            // Example: with totalPage 3 and pageNum 2, page 3 is requested. With pageNum 3, the
            // layout is told there is no more data.
            if (totalPage > pageNum) {
                // pageNum is incremented before the request; finishRefreshing steps it back if
                // the request fails.
                pageNum += 1;
                presenter.requestSaleCars(false, pageNum, 20, newOrOldType, vehicleTypeId, year, brandId);
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });
        // Passing false keeps the list on screen and leaves the no-more-data flag as it is.
        refresh_layout.setOnRefreshListener(layout -> loadData(false));
    }

    /**
     * The age row maps each tag to a year code (-1, 0, 1, 2, 3), which is sent as the year
     * parameter.
     */
    public void initFactoryTimeFilter() {
        List<FactoryTime> factoryTimeList = new ArrayList<>();
        factoryTimeList.add(new FactoryTime(-1, "全部"));
        factoryTimeList.add(new FactoryTime(0, "一年以内"));
        factoryTimeList.add(new FactoryTime(1, "1(含)-2年"));
        factoryTimeList.add(new FactoryTime(2, "2(含)-3年"));
        factoryTimeList.add(new FactoryTime(3, "3年以上"));
        TFFactoryTime.setAdapter(new TagAdapter<FactoryTime>(factoryTimeList) {
            @Override
            public View getView(FlowLayout parent, int position, FactoryTime factoryTime) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lable, null);
                TextView tv = view.findViewById(R.id.tv_label);
                tv.setText(factoryTime.getDesc());
                // Only position 0 is drawn as selected. This matches the -1 default of the filter
                // field, so the first tag is highlighted before any click.
                if (position == 0) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
                return view;
            }
        });
        // Selection is kept by hand on each tv_label: the clicked tag is set and all the others
        // are cleared. The stored code then drives a reload from page 1.
        TFFactoryTime.setOnTagClickListener((view, position, parent) -> {
            view.findViewById(R.id.tv_label).setSelected(true);
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).findViewById(R.id.tv_label).setSelected(false);
                }
            }
            year = factoryTimeList.get(position).getYear();
            loadData(true);
            return true;
        });
    }

    /**
     * The new-or-used row maps its tags to type codes -1, 1 and 0. Its click handling follows the
     * same pattern as the age row.
     */
    public void initNewOrOldFilter() {
        List<VehicleTypeWithNewOrOld> typeWithNewOrOldList = new ArrayList<>();
        typeWithNewOrOldList.add(new VehicleTypeWithNewOrOld(-1, "全部"));
        typeWithNewOrOldList.add(new VehicleTypeWithNewOrOld(1, "新车"));
        typeWithNewOrOldList.add(new VehicleTypeWithNewOrOld(0, "二手车"));
        TFNewOrOld.setAdapter(new TagAdapter<VehicleTypeWithNewOrOld>(typeWithNewOrOldList) {
            @Override
            public View getView(FlowLayout parent, int position, VehicleTypeWithNewOrOld vehicleType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lable, null);
                TextView tv = view.findViewById(R.id.tv_label);
                tv.setText(vehicleType.getTypeName());
                if (position == 0) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
                return view;
            }
        });
        TFNewOrOld.setOnTagClickListener((view, position, parent) -> {
            view.findViewById(R.id.tv_label).setSelected(true);
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).findViewById(R.id.tv_label).setSelected(false);
                }
            }
            newOrOldType = typeWithNewOrOldList.get(position).getType();
            loadData(true);
            return true;
        });
    }

    /**
     * The vehicle type ids 1, 2, 3 and 8 are sent as vehicle_type. Tag positions index straight
     * into typeList, so the list order must match the tag order.
     */
    public void initVehicleTypeFilter() {
        List<VehicleType> typeList = new ArrayList<>();
        typeList.add(new VehicleType(-1, "全部"));
        typeList.add(new VehicleType(1, "汽车吊"));
        typeList.add(new VehicleType(2, "履带吊"));
        typeList.add(new VehicleType(3, "挖机"));
        typeList.add(new VehicleType(8, "塔吊"));
        TFVehicleType.setAdapter(new TagAdapter<VehicleType>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, VehicleType vehicleType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lable, null);
                TextView tv = view.findViewById(R.id.tv_label);
                tv.setText(vehicleType.getType_name());
                if (position == 0) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
                return view;
            }
        });
        TFVehicleType.setOnTagClickListener((view, position, parent) -> {
            view.findViewById(R.id.tv_label).setSelected(true);
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).findViewById(R.id.tv_label).setSelected(false);
                }
            }
            vehicleTypeId = typeList.get(position).getId();
            loadData(true);
            return true;
        });
    }

    @Override
    public void showContent() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideLoadingDialog() {
        getContext().dismissProgressDialog();
    }

    @Override
    public void showLoadingDialog() {
        getContext().showProgressDialog();
    }

    /**
     * Called from the presenter's error path. pageNum never drops below 1. Example: if page 3
     * fails, pageNum returns to 2, and the next pull-up requests page 3 again.
     */
    @Override
    public void finishRefreshing() {
        if (pageNum > 1) pageNum--;
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    /**
     * Inserts a -1 entry at index 0 of the received list itself. This makes tag positions line up
     * with the list indexes, so position 0 clears the brand filter and position n picks
     * brands.get(n).
     */
    @Override
    public void showBrands(List<BrandWithSaleCar> brands) {
        brands.add(0, new BrandWithSaleCar(-1, "全部"));
        TFBrand.setAdapter(new TagAdapter<BrandWithSaleCar>(brands) {
            @Override
            public View getView(FlowLayout parent, int position, BrandWithSaleCar brandWithSaleCar) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lable, null);
                TextView tv = view.findViewById(R.id.tv_label);
                tv.setText(brandWithSaleCar.getBrand_name());
                if (position == 0) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
                return view;
            }
        });
        TFBrand.setOnTagClickListener((view, position, parent) -> {
            view.findViewById(R.id.tv_label).setSelected(true);
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).findViewById(R.id.tv_label).setSelected(false);
                }
            }
            brandId = brands.get(position).getId();
            loadData(true);
            return true;
        });
    }

    /**
     * Every call restarts from page 1 with the current filters. When showLoading is true, the
     * no-more-data flag is also cleared, so paging works again after a filter change.
     */
    public void loadData(boolean showLoading) {
        pageNum = 1;
        if (showLoading) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.requestSaleCars(showLoading, pageNum, 20, newOrOldType, vehicleTypeId, year, brandId);
    }

    /**
     * pageNum decides whether the list is replaced or appended. Example: after a filter change
     * pageNum is 1, so the list is replaced. After a load-more to page 2, the cars are appended.
     */
    @Override
    public void showSaleCars(List<SaleCarNew> saleCars) {
        if (pageNum == 1) {
            adapter.replaceData(saleCars);
        } else {
            adapter.appendData(saleCars);
        }
        // Both spinners are finished because this one callback serves both the pull-down refresh
        // and the pull-up load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_car;
    }

    /**
     * Returns this screen object as the contract, and getView hands out the same object.
     */
    public SaleCarNewContract getContractView() {
        return this;
    }
}
