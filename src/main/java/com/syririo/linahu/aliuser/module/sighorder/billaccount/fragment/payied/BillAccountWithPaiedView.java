/*
 * Shows the paid bill-account list with pull-to-refresh, load-more paging and a year-month
 * payment-date filter. onViewsBound builds the adapter and date picker, issues the first load and
 * installs listeners. loadData always restarts from page 1, while load-more asks the presenter for
 * pageNum + 1 until totalPage is reached. The presenter answers through the
 * BillAccountWithPaiedMvpView methods, which replace or append rows depending on pageNum and
 * switch the MultipleStatusView between its states. pageNum, totalPage and paymentDate are shared
 * between the listeners and those callbacks.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DoublePicker;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

public class BillAccountWithPaiedView extends FragmentPresenter implements BillAccountWithPaiedMvpView {
    private BillAccountWithPaiedPresenter presenter;
    BillAccountWithPaiedAdapter adapter;
    BaseActivitySimple activity;
    CompositeDisposable disposable;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.rcv_bill_account)
    RecyclerView rcvBillAccount;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.ll_payment_date)
    LinearLayout llPaymentDate;
    @BindView(R.id.tv_payment_date)
    TextView tvPaymentDate;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    DoublePicker datePicker;
    int totalPage;
    /**
     * The 1-based page most recently requested; showBillAccounts uses it to choose between
     * replacing and appending rows.
     */
    int pageNum = 1;
    int currentYear, currentMonth;
    /**
     * Filter sent with every request; it stays empty until a month is picked and goes back to
     * empty on reset.
     */
    String paymentDate="";

    public BillAccountWithPaiedView(Context context, BillAccountWithPaiedPresenter presenter) {
        super(context);
        this.presenter=presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // The hosting context must be a BaseActivitySimple, or this cast throws.
        activity = (BaseActivitySimple) getContext();
        disposable = new CompositeDisposable();
        adapter = new BillAccountWithPaiedAdapter();
        rcvBillAccount.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvBillAccount.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        currentYear = DateUtil.getYear(calendar);
        currentMonth = DateUtil.getMonth(calendar) + 1;
        tvPaymentDate.setText("还款日期");
        initDatePicker();
        loadData(true);
        initListeners();
    }

    @Override
    public BaseView getView() {
        return getSelf();
    }

    @Override
    public void onStart() {
        super.onStart();
        disposable.dispose();
    }

    public void initDatePicker() {
        List<String> years = AppUtils.getDayList();
        List<String> months = AppUtils.getMonthList();
        datePicker = new DoublePicker(activity, years, months);
        datePicker.setCycleDisable(true);
        datePicker.setSecondLabel("年", "月");
        datePicker.setContentPadding(30, 10);
        datePicker.setSelectedIndex(years.indexOf(currentYear), months.indexOf(currentMonth));
        WindowStyleUtils.applyStyle(datePicker, getContext());
        datePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int year, int month) {
                tvPaymentDate.setText(years.get(year) + "年" + months.get(month)
                        + "月");
                paymentDate=years.get(year)+"-"+months.get(month);
                loadData(true);
            }
        });
    }

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(view -> {
            loadData(true);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageNum);
            // With totalPage 3, pageNum goes from 1 to 2 and then to 3. The next pull finds 3 > 3
            // false and marks that there is no more data.
            if (totalPage > pageNum) {
                pageNum += 1;
                // Passes false so the status view is not switched to loading while rows are shown;
                // the page size stays 20, as in loadData.
                presenter.loadBillAccounts(false, pageNum, 20,paymentDate);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });

        llPaymentDate.setOnClickListener(view -> {
            datePicker.show();
        });

        // The lambda's adapter parameter shadows the field, so this.adapter reads the clicked row,
        // whose original order id is passed to SignOrderDetailActivity.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.tv_see_details) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(this.adapter.getItem(position).getOriginal_order_id());
                intentHelper.setTargetActivity(SignOrderDetailActivity.class);
                intentHelper.start();
            }
        });
        tvReset.setOnClickListener(view -> {
            tvPaymentDate.setText("还款日期");
            paymentDate="";
            loadData(true);
        });
    }

    public BillAccountWithPaiedMvpView getSelf() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_account;
    }

    @Override
    public void finishRefresh() {
        // Called on failure: undoes the increment of a failed load-more so the next pull requests
        // the same page again, and page 1 stays 1. Both animations are ended because this method
        // cannot tell which gesture started the request.
        if (pageNum > 1) pageNum--;
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        // Reached for failure codes other than 1002.
        multiple_status_view.showError();
    }

    @Override
    public void showError() {
        // Reached for failure code 1002.
        multiple_status_view.showNoNetwork();
    }

    public void loadData(boolean needLoading) {
        // Every call restarts paging, so rows from a new filter or a refresh never mix with rows
        // from an earlier query.
        pageNum = 1;
        if (needLoading) {
            // Clears the no-more-data flag left by a previous query's last page, but only for
            // loads that show the loading state.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadBillAccounts(needLoading, pageNum, 20,paymentDate);
    }

    @Override
    public void showBillAccounts(List<BillAccount> billAccounts) {
        // Page 1 replaces the list, so a refresh or a new filter drops the old rows; later pages
        // append.
        if (pageNum == 1) {
            adapter.replaceData(billAccounts);
        } else {
            adapter.addData(billAccounts);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void bindDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    private void updateStatusView() {
        // Checks the whole adapter, not the latest page, so an empty later page keeps the earlier
        // rows and the content view.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
