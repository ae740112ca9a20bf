/*
 * Runs the bound-vehicle list screen on ActivityPresenter. It shows the vehicles from
 * BindVehiclePresenter in a paged RecyclerView inside a SmartRefreshLayout, and offers a filter
 * panel for owner name and a start and end date. The listeners and the view callbacks share page,
 * totalPage and the three filter strings. Each request sends the current filters; page 1 replaces
 * the list and any later page appends to it. Retry, pull-to-refresh and submit restart at page 1.
 * Load-more moves to the next page only while totalPage is larger, and every request's disposable
 * goes into compositeDisposable.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.vehicle;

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
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BindVehicle;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineBindVehicleView extends ActivityPresenter implements BindVehicleListView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_vehicle)
    RecyclerView rcv_vehicle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_end_date)
    EditText etEndDate;
    @BindView(R.id.cl_filter)
    ConstraintLayout cl_filter;
    @BindView(R.id.v_space)
    View v_space;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * This is the 1-based page of the latest request. showVehicles reads it to choose between
     * replacing and appending rows.
     */
    int page = 1;
    /**
     * These filters go with every request. They change only when submit is pressed, so typing in
     * the panel without submitting leaves later requests unchanged.
     */
    String userName = "";
    String startDate = "";
    String endDate = "";
    MineBindVehicleAdapter adapter;
    /**
     * Holds the page count from the last successful response. It stays 0 until one arrives, so a
     * load-more before then reports no more data.
     */
    int totalPage;
    DatePicker startDatePicker;
    DatePicker endDatePicker;
    private BindVehiclePresenter presenter;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public MineBindVehicleView(Activity context,BindVehiclePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Runs after each page is applied: an adapter with no rows shows the empty state, otherwise
     * the content.
     */
    private void updateEmptyStatus() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("我推荐的车辆");
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setTextWithListener("筛选", view1 -> cl_filter.setVisibility(View.VISIBLE));
        // Created before requestData because the presenter calls addDisposable during
        // fetchVehicles, and that method adds to this container.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        // 初始化列表adapter
        adapter = new MineBindVehicleAdapter();
        rcv_vehicle.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_vehicle.setAdapter(adapter);
        // The first load starts before the date pickers exist, which works because the pickers are
        // only used from click listeners that initListeners sets up later.
        requestData(true);
        startDatePicker = new DatePicker(getContext());
        endDatePicker = new DatePicker(getContext());
        setupDatePicker(startDatePicker, etStartDate);
        setupDatePicker(endDatePicker, etEndDate);
        initListeners();
    }

    /**
     * The screen is its own BindVehicleListView, and getView returns it through this method.
     */
    public BindVehicleListView asBindVehicleView() {
        return this;
    }

    @Override
    public BaseView getView() {
        return asBindVehicleView();
    }


    @Override
    public int getLayoutId() {
        return  R.layout.activity_mine_bind_vehicle;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(v -> requestData(true));
        // Load-more asks for the next page only while totalPage > page. For example, with
        // totalPage 3 and page 3 it marks no more data instead of requesting page 4. The request
        // passes showAnim false, so the list stays on screen.
        refresh_layout.setOnLoadMoreListener(refreshlayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            if (totalPage > page) {
                page++;
                presenter.fetchVehicles(false,page,20,userName,startDate,endDate);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();

            }
        });
        // Pull-to-refresh reloads page 1 with the current filters and without the loading state.
        refresh_layout.setOnRefreshListener(refreshlayout -> {
            requestData(false);
        });
        v_space.setOnClickListener(view -> cl_filter.setVisibility(View.GONE));
        etStartDate.setOnClickListener(v -> startDatePicker.show());
        etEndDate.setOnClickListener(v -> endDatePicker.show());
        // Reset empties only the input fields. The stored filters and the list stay as they are
        // until submit is pressed.
        tvReset.setOnClickListener(v -> {
            etUserName.setText("");
            etStartDate.setText("");
            etEndDate.setText("");
        });
        tvSubmit.setOnClickListener(v -> {
            userName = etUserName.getText().toString().trim();
            startDate = etStartDate.getText().toString().trim();
            endDate = etEndDate.getText().toString().trim();
            // A range needs both ends: a start date without an end date, or the reverse, shows a
            // toast and sends no request.
            if (!startDate.isEmpty() && endDate.isEmpty()) {
                ToastUtils.showShort("请选择结束日期");
                return;
            }
            if (startDate.isEmpty() && !endDate.isEmpty()) {
                ToastUtils.showShort("请选择开始日期");
                return;
            }
            KeyboardUtils.hideSoftInput(getContext());
            cl_filter.setVisibility(View.GONE);
            // A valid submit closes the panel, returns to page 1 and clears the no-more-data flag,
            // so load-more works again for the new filter.
            page = 1;
            refresh_layout.setNoMoreData(false);
            presenter.fetchVehicles(true,page,20,userName,startDate,endDate);
        });
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Both indicators are ended because the failed request may have come from refresh or from
     * load-more.
     */
    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    /**
     * Restarts paging at page 1 with the current filters. Only the showAnim path clears the
     * no-more-data flag, while load-more is re-enabled either way.
     */
    public void requestData(boolean showAnim) {
        page = 1;
        if (showAnim) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.fetchVehicles(showAnim,page,20,userName,startDate,endDate);
    }

    @Override
    public void showVehicles(List<BindVehicle> vehicles) {

        // Page 1 replaces the adapter data and any later page appends. For example, after
        // load-more sets page to 2, up to 20 new rows go below the first 20.
        if (page == 1) {
            adapter.replaceData(vehicles);
        } else {
            adapter.addData(vehicles);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyStatus();

    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable observer) {
        compositeDisposable.add(observer);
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
     * Sets a picker to the range 1971-01-01 to 2100-12-31, starting on today's date. A pick is
     * written into the field that view identifies, once the ordering check below passes.
     */
    public void setupDatePicker(DatePicker picker, View view) {
        picker.setAnimationStyle(R.style.DatePickerStyle);
        picker.setUseWeight(true);
        picker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0f));
        picker.setRangeEnd(2100, 12, 31);
        picker.setRangeStart(1971, 1, 1);
        picker.setSelectedItem(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDayOfMonth());
        picker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(picker, getContext());

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked date is built as year-month-day and parsed back with yyyy-MM-dd. When
                // the end field is filled, the pick is dropped with a toast if
                // DateUtil.daysBetween(start, end) is zero or less, so choosing the same day for
                // both ends is rejected too.
                if (view.getId() == R.id.et_start_date) {
                    String date = year + "-" + month + "-" + day;
                    if (!etEndDate.getText().toString().trim().isEmpty()) {
                        Date endDate = DateUtil.parseDate("yyyy-MM-dd", etEndDate.getText().toString().trim());
                        Date startDate = DateUtil.parseDate("yyyy-MM-dd", date);
                        if (DateUtil.daysBetween(startDate, endDate) <= 0) {
                            ToastUtil.showToast("结束时间不能小于开始时间");
                            return;
                        }
                        etStartDate.setText(date);
                    } else {
                        etStartDate.setText(date);
                    }
                } else if (view.getId() == R.id.et_end_date) {
                    String date = year + "-" + month + "-" + day;
                    // The end pick runs the same check against the start field. If the start field
                    // is empty, the end date is written with no check.
                    if (!etStartDate.getText().toString().trim().isEmpty()) {
                        Date endDate = DateUtil.parseDate("yyyy-MM-dd", date);
                        Date startDate = DateUtil.parseDate("yyyy-MM-dd", etStartDate.getText().toString());
                        if (DateUtil.daysBetween(startDate, endDate) <= 0) {
                            ToastUtil.showToast("结束时间不能小于开始时间");
                            return;
                        }
                    }
                    etEndDate.setText(date);
                }

            }
        });
    }


}
