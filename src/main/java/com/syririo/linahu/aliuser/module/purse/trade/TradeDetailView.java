/*
 * Drives the trade list screen, a paged RecyclerView of trades with income and payment totals
 * above it. The list is filtered by an all/income/expense tab and a year-month picker. Every
 * filter change, retry or pull-to-refresh goes through loadData, which resets pageNum to 1 and
 * asks the TradeListView presenter for 20 rows. Load-more bumps pageNum and requests the next page
 * while totalPage allows it. The contract callbacks feed results back: setTotalPage records the
 * page count, showTradeData replaces or appends rows depending on pageNum, and finishRefreshing
 * stops the indicators and steps pageNum back. tradeType, yearMonth and pageNum are the shared
 * state that every request reads.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DoublePicker;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.response.TradeResponse;
import com.syririo.linahu.aliuser.module.purse.trade.adapter.TradeDetailAdapter;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TradeDetailView extends ActivityPresenter implements com.syririo.linahu.aliuser.module.purse.trade.TradeDetailContractView {
    /**
     * Switches between the loading, content, empty, error and no-network states of the list area.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvIn)
    TextView tvIn;
    @BindView(R.id.tvOut)
    TextView tvOut;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.rcv_trade)
    RecyclerView rcv_trade;
    /**
     * The 1-based page last requested; every presenter call uses a fixed page size of 20.
     */
    int pageNum = 1;
    /**
     * Set through setTotalPage and compared with pageNum in the load-more listener.
     */
    int totalPage;
    /**
     * 0 for the tvAll tab, 1 for tvIn and 2 for tvOut; it is sent with every page request.
     */
    int tradeType = 0;
    /**
     * The year and two-digit month joined by "-", set in onViewsBound and again by the picker.
     */
    String yearMonth;
    TradeDetailAdapter adapter;
    /**
     * Every page request and delete request goes through this presenter, which the activity passes
     * in.
     */
    TradeListView presenter;
    /**
     * Created in onViewsBound, so subscriptions can only be added after views are bound.
     */
    CompositeDisposable disposables;

    /**
     * Decides the state from the adapter count after rows are applied, so a first page with no
     * rows shows the empty view.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) multiple_status_view.showEmpty();
        else multiple_status_view.showContent();
    }


    public TradeDetailView(Activity activity, TradeListView presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created before loadData(true) below, so any subscription added during that first request
        // has a container.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setTitle("交易明细");
        // Preselects the All tab to match the initial tradeType of 0.
        tvAll.setSelected(true);
        Calendar c = Calendar.getInstance();
        int year = DateUtil.getYear(c);
        // Shifts the value from DateUtil.getMonth by one before formatting; the same value feeds
        // both the query key and the label.
        int month = DateUtil.getMonth(c) + 1;
        yearMonth = year + "-" + DateUtil.formatTwoDigits(month);
        tvDate.setText(year + "年" + DateUtil.formatTwoDigits(month) + "月");
        // The picker has to exist before initListeners wires llDate to show it.
        initDatePicker();
        // The adapter is created before loadData and initListeners, which both use it.
        adapter = new TradeDetailAdapter();
        rcv_trade.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_trade.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(getContext()));
        rcv_trade.setAdapter(adapter);
        // The first load covers the current month and all types, with the loading indicator shown.
        loadData(true);
        initListeners();
    }

    /**
     * Returns 12 strings for months 1 to 12, so picker index i stands for month i+1.
     */
    public List<String> getMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 0; i <= 11; i++) {
            months.add(DateUtil.formatTwoDigits(i+1));
        }
        return months;
    }

    /**
     * Returns 30 consecutive years starting from last year; if the current year is Y, index 0 is
     * Y-1, index 1 is Y and index 29 is Y+28.
     */
    public List<String> getYears() {
        int year = DateUtil.getYear(Calendar.getInstance()) - 1;
        List<String> years = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            years.add(year + "");
            year++;
        }
        return years;
    }

    DoublePicker datePicker;

    public void initDatePicker() {
        // The year and month lists are built here, and onPicked rebuilds them to turn the chosen
        // indices back into text.
        datePicker = new DoublePicker(getContext(), getYears() , getMonths());
        datePicker.setCycleDisable(true);
        datePicker.setSecondLabel("年", "月");
        datePicker.setContentPadding(30, 10);
        // The wheels open on the first year (last year) and the first month, whatever label tvDate
        // shows.
        datePicker.setSelectedIndex(0, 0);
        WindowStyleUtils.applyStyle(datePicker, getContext());
        datePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int yearIndex, int monthIndex) {
                tvDate.setText(getYears().get(yearIndex) + "年" + getMonths().get(monthIndex) + "月");
                // The label and the query key are built from the same list entries, so they always
                // show the same year and month.
                yearMonth = getYears().get(yearIndex) + "-" + getMonths().get(monthIndex);
                // A new month reloads from page 1 with the loading indicator.
                loadData(true);
            }
        });
    }

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        // With totalPage 3: at pageNum 2 it requests page 3 without the loading screen; at pageNum
        // 3 it marks the list as having no more data.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageNum);
            if (totalPage > pageNum) {
                // Incremented before the request so that showTradeData sees pageNum > 1 and
                // appends the rows.
                pageNum++;
                presenter.onPageLoaded(false, pageNum, 20, tradeType, yearMonth);
            } else refreshLayout.finishLoadMoreWithNoMoreData();
        });
        // Pull-to-refresh reloads page 1 but skips the loading screen.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
        tvAll.setOnClickListener(v -> {
            // Tapping the tab that is already active does nothing, so no duplicate reload is sent.
            if (tradeType != 0) {
                resetTabs();
                tvAll.setSelected(true);
                tradeType = 0;
                loadData(true);
            }
        });
        tvIn.setOnClickListener(v -> {
            if (tradeType != 1) {
                resetTabs();
                tvIn.setSelected(true);
                tradeType = 1;
                loadData(true);
            }
        });
        tvOut.setOnClickListener(v -> {
            if (tradeType != 2) {
                resetTabs();
                tvOut.setSelected(true);
                tradeType = 2;
                loadData(true);
            }
        });
        llDate.setOnClickListener(v -> {
            datePicker.show();
        });
        // Each delete tap opens a confirmation dialog, and only the tv_sure button sends the
        // request.
        adapter.setOnDeleteListener(position -> {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
            dialog.setTitle("确定要删除该条记录吗");
            dialog.setConfirmListener(v -> {
                // confirm button of the dialog
                if (v.getId() == R.id.tv_sure) {
                    JsonObject jsonObject = new JsonObject();
                    // The adapter position is put under "id" and handed to
                    // presenter.onTradesLoaded.
                    jsonObject.addProperty("id", position);
                    presenter.onTradesLoaded(jsonObject);
                }
            });
            dialog.show();
        });
    }

    /**
     * Callers clear all three tabs first and then select one, so exactly one tab stays selected.
     */
    public void resetTabs() {
        tvAll.setSelected(false);
        tvIn.setSelected(false);
        tvOut.setSelected(false);
    }

    @Override
    public BaseView getView() {
        return getViewInterface();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_trade_detail;
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }

    /**
     * Every fresh load starts again at page 1. Only a load that shows the loading indicator clears
     * the no-more-data flag; pull-to-refresh leaves it as it is.
     */
    public void loadData(boolean shouldShowLoading) {
        pageNum = 1;
        if (shouldShowLoading) refresh_layout.setNoMoreData(false);
        // Load-more is turned back on for every fresh load.
        refresh_layout.setEnableLoadMore(true);
        presenter.onPageLoaded(shouldShowLoading, pageNum, 20, tradeType, yearMonth);
    }


    @Override
    public void finishRefreshing() {
        // Steps the page counter back, but never below 1: pageNum 3 becomes 2, so the next
        // load-more asks for page 3 again.
        if (pageNum > 1) pageNum--;
        // Both indicators are stopped, because the call can follow either a refresh or a
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoginPage() {
        getContext().showLoginPage();
    }

    @Override
    public void showLoading() {
        getContext().showLoading();
    }

    @Override
    public void showTradeData(TradeResponse response) {
        // Both totals are shown with a ￥ prefix through AppUtils.formatTwoDecimals.
        tvIncome.setText("￥" + AppUtils.formatTwoDecimals(response.getMoney().getIncomemoney()));
        tvPay.setText("￥" + AppUtils.formatTwoDecimals(response.getMoney().getPaymoney()));
        // Page 1 (a new filter or a refresh) replaces the list; later pages are appended.
        if (pageNum == 1) adapter.setData(response.getPage().getList());
        else adapter.addData(response.getPage().getList());
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Collected here so that all request subscriptions can be disposed together.
        disposables.add(disposable);
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
    }


    @Override
    public void showContent() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public TradeDetailContractView getViewInterface() {
        return this;
    }
}
