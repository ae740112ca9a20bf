/*
 * Shows the paged commission record list with a filter panel for user name and date range, plus
 * the total commission. The toolbar's filter action opens the panel and a tap on the spacer hides
 * it. Submitting checks the dates and stores them in the filter fields, which every later request
 * sends along: first load, retry, refresh and load more. Paging follows page and totalPage.
 * loadData resets to page 1, load-more asks for the next page while totalPage is higher, and
 * showRecords replaces or appends rows by page. Request subscriptions go into one
 * CompositeDisposable that onStart2 disposes.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.commission;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.CommissionRecord;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.List;

/**
 * 佣金记录
 */
public class CommissionRecordView extends ActivityPresenter implements CommissionRecordDisplay {
    @BindView(R.id.tv_total_commission)
    TextView tvTotalCommission;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    CommissionRecordAdapter adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_record)
    RecyclerView rcv_record;
    @BindView(R.id.cl_filter)
    ConstraintLayout cl_filter;
    @BindView(R.id.v_space)
    View v_space;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_end_date)
    EditText etEndDate;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private CommissionRecordPresenter presenter;
    private CompositeDisposable disposable;
    /**
     * Current 1-based page; loadData and submit reset it, and load-more raises it before each
     * request.
     */
    int page = 1;
    /**
     * Page count from the last response; 0 until then, so an early load-more reports no more data.
     */
    int totalPage;
    DatePicker startDatePicker;
    DatePicker endDatePicker;
    /**
     * Filters last taken by submit, not the live input text; empty strings until the first submit.
     * Reset only clears the inputs, so these stay in force until the next submit.
     */
    String filterUserName = "";
    String filterStartDate = "";
    String filterEndDate = "";

    public CommissionRecordView(Activity activity, CommissionRecordPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("佣金记录");
        toolBar.setBackListener(v -> {
            getContext().finish();
        });
        toolBar.setTextWithListener("筛选", (View v1) -> {
            cl_filter.setVisibility(View.VISIBLE);
        });
        disposable = new CompositeDisposable();
        adapter = new CommissionRecordAdapter();
        rcv_record.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_record.setAdapter(adapter);
        // The first page is requested before the pickers and listeners are set up, with all
        // filters still empty.
        loadData(true);
        startDatePicker = new DatePicker(getContext());
        endDatePicker = new DatePicker(getContext());
        setupDatePicker(startDatePicker, etStartDate);
        setupDatePicker(endDatePicker, etEndDate);
        bindListeners();
    }

    @Override
    public CommissionRecordDisplay getView() {
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposable.dispose();
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example: totalPage 4 and page 2 asks for page 3 with the stored filters; at page 4
            // the footer shows no more data.
            if (totalPage > page) {
                page++;
                presenter.requestData(false, page, 20, filterUserName, filterStartDate, filterEndDate);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh reloads page 1 with clear false and the stored filters.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));

        v_space.setOnClickListener(v -> cl_filter.setVisibility(View.GONE));
        etStartDate.setOnClickListener(v -> startDatePicker.show());
        etEndDate.setOnClickListener(v -> endDatePicker.show());

        // Reset empties the inputs only; the stored filters and the shown list stay until submit.
        tvReset.setOnClickListener(v -> {
            etUserName.setText("");
            etStartDate.setText("");
            etEndDate.setText("");
        });

        tvSubmit.setOnClickListener(v -> {
            filterUserName = etUserName.getText().toString().trim();
            filterStartDate = etStartDate.getText().toString().trim();
            filterEndDate = etEndDate.getText().toString().trim();
            // Dates must be both set or both empty; a start without an end, or the reverse, gets a
            // toast and no request is made.
            if (!filterStartDate.isEmpty() && filterEndDate.isEmpty()) {
                ToastUtils.showShort("请选择结束日期");
                return;
            }

            if (filterStartDate.isEmpty() && !filterEndDate.isEmpty()) {
                ToastUtils.showShort("请选择开始日期");
                return;
            }

            KeyboardUtils.hideSoftInput(getContext());
            cl_filter.setVisibility(View.GONE);

            // Submit restarts at page 1 and sends clear true, like a first load, with the new
            // filters.
            page = 1;
            // Like loadData, this clears the "no more data" state set on the refresh
            // layout.
            refresh_layout.setNoMoreData(false);
            presenter.requestData(true, page, 20, filterUserName, filterStartDate, filterEndDate);
        });
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void stopRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showTotalCommission(double totalCommission) {
        // Same ¥ prefix and two-decimal formatting as each row's amount.
        tvTotalCommission.setText("¥" + AppUtils.formatTwoDecimals(totalCommission));
    }

    public void loadData(boolean clear) {
        page = 1;
        // Unlike the lower user list, every reload here resets the no-more-data footer and
        // re-enables load more.
        refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.requestData(clear, page, 20, filterUserName, filterStartDate, filterEndDate);
    }

    @Override
    public void showRecords(List<CommissionRecord> records) {
        // page still holds the requested number, so page 1 (first load, refresh, submit) replaces
        // the rows and later pages append.
        if (page == 1) {
            adapter.replaceData(records);
        } else {
            adapter.addData(records);
        }

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        this.disposable.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Configures one picker and ties it to its date field. The view's id selects the branch, so
     * picks for any view other than etStartDate or etEndDate are dropped.
     */
    public void setupDatePicker(final DatePicker picker, final View view) {
        picker.setAnimationStyle(R.style.picker_anim);
        picker.setUseWeight(true);
        picker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10));
        // Picks are limited to this year span, and each picker opens on today's date from
        // DateUtil.
        picker.setRangeEnd(2100, 12, 31);
        picker.setRangeStart(1971, 1, 1);
        picker.setSelectedItem(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDayOfMonth());
        picker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(picker, getContext());
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String selectedYear, String selectedMonth, String selectedDay) {
                if (view.getId() == R.id.et_start_date) {
                    // The picked parts are joined with dashes and parsed back as yyyy-MM-dd to
                    // compare with the other field.
                    String startDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                    if (!etEndDate.getText().toString().trim().isEmpty()) {
                        Date endDate = DateUtil.parseDate("yyyy-MM-dd", etEndDate.getText().toString().trim());
                        Date selectedDate = DateUtil.parseDate("yyyy-MM-dd", startDate);
                        // A start pick is kept only when DateUtil.daysBetween from it to the
                        // current end is positive. Zero, as for equal days, or negative shows a
                        // toast and keeps the old start.
                        if (DateUtil.daysBetween(selectedDate, endDate) <= 0) {
                            ToastUtil.showToast("结束时间不能小于开始时间");
                        } else {
                            etStartDate.setText(startDate);
                        }
                    } else {
                        etStartDate.setText(startDate);
                    }

                } else if (view.getId() == R.id.et_end_date) {
                    String endDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                    // An end pick gets the same check against the current start; with no start
                    // set, it is accepted as is.
                    if (!etStartDate.getText().toString().trim().isEmpty()) {
                        Date selectedEndDate = DateUtil.parseDate("yyyy-MM-dd", endDate);
                        Date startDate = DateUtil.parseDate("yyyy-MM-dd", etStartDate.getText().toString());
                        if (DateUtil.daysBetween(startDate, selectedEndDate) <= 0) {
                            ToastUtil.showToast("结束时间不能小于开始时间");
                            return;
                        }
                    }

                    etEndDate.setText(endDate);
                }
            }
        });
    }

    private void updateStatusView() {
        // An empty first page, including a filter that matches nothing, shows the empty state.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_commission_record;
    }

}
