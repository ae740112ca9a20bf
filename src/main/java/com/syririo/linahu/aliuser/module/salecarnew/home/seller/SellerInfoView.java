/*
 * Seller information screen view: shows a seller's name, phone and listing count above a paged,
 * filterable list of vehicles. Choices from two inline option lists and from a filter dialog
 * update saleType, year, vehicleType and tonnageModel. Each change calls loadData, which restarts
 * at page 1 and asks the presenter for 20 items. The presenter calls back into setTotalPage,
 * showSellerInfo or the error methods, and the list is replaced or extended depending on the
 * current page. Each request's subscription is collected in compositeDisposable, which onDestroy
 * disposes.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.SaleCarNew;
import com.syririo.linahu.aliuser.bean.SellerInfo;
import com.syririo.linahu.aliuser.bean.other.SingleSelect;
import com.syririo.linahu.aliuser.module.common.adapter.SingleSelectAdapter;
import com.syririo.linahu.aliuser.module.salecarnew.adapter.SaleCarsNewAdapter;
import com.syririo.linahu.aliuser.module.salecarnew.home.seller.dialog.NavHeaderWithSellInfoDialog;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 卖家信息
 */
public class SellerInfoView extends ActivityPresenter implements SellerInfoViewContract {

    /**
     * Header fields, filled only from the first successful response.
     */
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_sale_vehicle_count)
    TextView tvSaleVehicleCount;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.ll_vehicle_type_and_tonnage_model)
    LinearLayout llVehicleTypeAndTonnageModel;
    @BindView(R.id.tv_vehicle_type_and_tonnage_model)
    TextView tvVehicleTypeAndTonnageModel;
    @BindView(R.id.ll_new_or_old)
    LinearLayout llNewOrOld;
    @BindView(R.id.tv_new_or_old)
    TextView tvNewOrOld;
    @BindView(R.id.ll_factory_time)
    LinearLayout llFactoryTime;
    @BindView(R.id.tv_factory_time)
    TextView tvFactoryTime;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_sale_car)
    RecyclerView rcv_sale_car;
    /**
     * Created in onViewsBound before the first request, because the presenter adds each
     * subscription here.
     */
    CompositeDisposable compositeDisposable;
    @BindView(R.id.rcv_new_or_old)
    RecyclerView rcv_new_or_old;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rcv_factory_time)
    RecyclerView rcv_factory_time;
    //筛选弹窗
    NavHeaderWithSellInfoDialog filterDialog;

    /**
     * Both option adapters are built in initFilterData and must exist before setListeners
     * registers their selection callbacks.
     */
    SingleSelectAdapter newOrOldAdapter;
    SingleSelectAdapter factoryTimeAdapter;
    SaleCarsNewAdapter saleCarAdapter;
    /**
     * The indexes of these option lists match the adapter rows, so a selected position maps
     * straight to its code.
     */
    List<SingleSelect> newOrOldOptions = new ArrayList<>();
    List<SingleSelect> factoryTimeOptions = new ArrayList<>();
    /**
     * 1-based page of the last request; loadData resets it to 1 and load-more increments it.
     */
    int page = 1;
    int totalPage;
    /**
     * -1 in these filters means no filter; the presenter sends it as an empty value.
     */
    int saleType = -1;
    int vehicleType = -1;
    int year = -1;
    String tonnageModel = "";
    int sellerId;
    /**
     * Counts successful responses; the header text is written only while this is 0.
     */
    int loadCount = 0;
    SellerInfoPresenterContract presenter;

    public SellerInfoView(Activity context, SellerInfoPresenterContract presenter) {
        super(context);
       this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_info;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("卖家信息");
        toolBar.setBackListener(v->getContext().finish());
        compositeDisposable = new CompositeDisposable();
        sellerId = IntentHelper.from(getContext()).get(Integer.class);
        initFilterData();

        filterDialog = new NavHeaderWithSellInfoDialog(getContext());
        // Confirming the dialog replaces both vehicle filters, closes the dialog and reloads from
        // page 1 with the loading state.
        filterDialog.setListener((vehicleType, tonnageModel) -> {
            this.vehicleType = vehicleType;
            this.tonnageModel = tonnageModel;
            filterDialog.dismiss();
            loadData(true);
        });
        rcv_sale_car.setLayoutManager(new LinearLayoutManager(getContext()));
        saleCarAdapter = new SaleCarsNewAdapter();
        saleCarAdapter.setMine(false);
        rcv_sale_car.setAdapter(saleCarAdapter);
        loadData(true);
        setListeners();
    }

    /**
     * Shows the empty state when the list has no rows after a response, and the content otherwise.
     */
    private void updateStatusView() {
        if (saleCarAdapter.getItemCount() == 0)
            multiple_status_view.showEmpty();
        else
            multiple_status_view.showContent();
    }

    /**
     * Collapses the overlay and both option lists, so opening one list first hides the other.
     */
    public void hideFilterViews() {
        llSelect.setVisibility(View.GONE);
        rcv_new_or_old.setVisibility(View.GONE);
        rcv_factory_time.setVisibility(View.GONE);
    }

    @Override
    public SellerInfoViewContract getView() {
        return this;
    }

    /**
     * Disposing cancels pending requests, so their callbacks stop reaching this view after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        if (filterDialog != null)
            filterDialog.dismiss();
    }

    /**
     * Codes: -1 means no filter; new-or-old uses 1 and 0, and factory time uses 0 to 3 for the age
     * ranges in the labels. This must run before setListeners.
     */
    public void initFilterData() {

        newOrOldOptions.add(new SingleSelect("全部", -1));
        newOrOldOptions.add(new SingleSelect("新车", 1));
        newOrOldOptions.add(new SingleSelect("二手车", 0));


        factoryTimeOptions.add(new SingleSelect("不限", -1));
        factoryTimeOptions.add(new SingleSelect("1年以下", 0));
        factoryTimeOptions.add(new SingleSelect("1(含)-2年", 1));
        factoryTimeOptions.add(new SingleSelect("2(含)-3年", 2));
        factoryTimeOptions.add(new SingleSelect("3年以上", 3));

        newOrOldAdapter = new SingleSelectAdapter();
        factoryTimeAdapter = new SingleSelectAdapter();
        rcv_new_or_old.setAdapter(newOrOldAdapter);
        rcv_factory_time.setAdapter(factoryTimeAdapter);

        newOrOldAdapter.setData(newOrOldOptions);
        factoryTimeAdapter.setData(factoryTimeOptions);
    }

    public void setListeners() {

        // Tapping the overlay container closes any open option list without changing a filter.
        llSelect.setOnClickListener(v -> hideFilterViews());
        llNewOrOld.setOnClickListener(v -> {
            hideFilterViews();
            llSelect.setVisibility(View.VISIBLE);
            rcv_new_or_old.setVisibility(View.VISIBLE);
        });
        llFactoryTime.setOnClickListener(v -> {
            hideFilterViews();
            llSelect.setVisibility(View.VISIBLE);
            rcv_factory_time.setVisibility(View.VISIBLE);
        });
        llVehicleTypeAndTonnageModel.setOnClickListener(v -> {
            filterDialog.show();
        });
        // Selecting a row stores its code and reloads; e.g. position 2 of newOrOldOptions gives
        // saleType 0, which is sent as type "0".
        newOrOldAdapter.setOnSelectListener(new SingleSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                hideFilterViews();
                saleType = newOrOldOptions.get(position).getCode();
                loadData(true);
            }
        });
        factoryTimeAdapter.setOnSelectListener(new SingleSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                hideFilterViews();
                year = factoryTimeOptions.get(position).getCode();
                loadData(true);
            }
        });
        multiple_status_view.setOnRetryClickListener(view -> {
            loadData(true);
        });

        // Load-more keeps the current filters and asks for the next page while one exists; e.g.
        // with totalPage 3, pages 1 and 2 fetch the next page, and page 3 marks no more data. It
        // calls the presenter directly, so page is not reset.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+page);
                    if (totalPage > page) {
                        page++;
                        presenter.requestSellerInfo(false, page, 20, saleType, vehicleType, year, tonnageModel, sellerId);
                    } else
                        refreshLayout.finishLoadMoreWithNoMoreData();
                }
        );
        // Pull-to-refresh reloads page 1 without the loading state and without clearing a
        // no-more-data mark.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
    }


    /**
     * Called by the presenter on error to stop whichever indicator is running.
     */
    @Override
    public void finishRefreshing() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Restarts at page 1 with the current filters. The footer's no-more-data mark is cleared only
     * when showLoading is true, while load-more is re-enabled every time.
     */
    public void loadData(boolean showLoading) {
        page = 1;
        if(showLoading)
            refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.requestSellerInfo(showLoading, page, 20, saleType, vehicleType, year, tonnageModel, sellerId);
    }


    /**
     * Sets the header only on the first response. The list is replaced when page is 1 and appended
     * otherwise, using page at delivery time; e.g. after a load-more to page 2 the items are added
     * at the end. It then stops both indicators and picks the empty or content state.
     */
    @Override
    public void showSellerInfo(SellerInfo sellerInfo) {
        if (loadCount == 0) {
            tvBrandName.setText(sellerInfo.getUser_name());
            tvContactPhone.setText(sellerInfo.getPhone_num() + "(" + sellerInfo.getContact_user() + ")");
            tvSaleVehicleCount.setText(sellerInfo.getCount() + "");
        }
        List<SaleCarNew> list=sellerInfo.getList().getList();
        if (page == 1)
            saleCarAdapter.setData(list);
        else
            saleCarAdapter.addData(list);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
        loadCount++;
    }

    @Override
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    /**
     * Read by the load-more listener to decide whether another page exists.
     */
    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
