/*
 * Shows an order's scheduled work times in a list and lets the user add or edit entries through
 * one shared AddWorkTimeDialog. onViewsBound reads the Order from the intent and starts the first
 * load, then wires the listeners and the dialog. The response stored by showWorkTimeInfo decides
 * whether editing and adding are offered, and its count is given to the dialog. The mode field
 * records whether the dialog was opened to add or to edit, and onSubmit reads it to choose the
 * presenter call.
 */
package com.syririo.linahu.aliuser.module.order.worktime;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.WorkTimeWithMonth;
import com.syririo.linahu.aliuser.bean.response.WorkTimeInfoResponse;
import com.syririo.linahu.aliuser.module.order.worktime.adapter.WorkTimeInfoWithMonthAdapter;
import com.syririo.linahu.aliuser.module.order.worktime.dialog.AddWorkTimeDialog;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class WorkTimeInfoWithMonthView extends ActivityPresenter implements WorkTimeInfoView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.rcv_work_time)
    RecyclerView rcv_work_time;

    @BindView(R.id.llTip)
    LinearLayout llTip;


    WorkTimeInfoPresenter presenter;

    WorkTimeInfoWithMonthAdapter adapter;

    /**
     * Latest load result. The add and edit handlers read its count, so they need a load to have
     * succeeded first.
     */
    WorkTimeInfoResponse workTimeInfo;

    CompositeDisposable disposables;

    Order order;

    String orderNumber;

    AddWorkTimeDialog addDialog;

    // 0 = adding a new work time, 1 = editing the selected one
    int mode = 0;

    /**
     * Entry chosen through the adapter's edit listener; its id is sent with the update.
     */
    WorkTimeWithMonth selectedWorkTime;

    public WorkTimeInfoWithMonthView(Activity context,WorkTimeInfoPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_time_info_with_month;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        disposables = new CompositeDisposable();
        order = IntentHelper.from(getContext()).get(Order.class);
        orderNumber = order.getOrder_number();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("作业时间安排");
        toolBar.setBackListener(v -> getContext().finish());
        adapter = new WorkTimeInfoWithMonthAdapter();
        rcv_work_time.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_work_time.setAdapter(adapter);
        presenter.loadWorkTimes(orderNumber);
        bindListeners();
        setupAddDialog();
    }

    public void setupAddDialog(){
        addDialog = new AddWorkTimeDialog(getContext());
        addDialog.setOrder(order);
        addDialog.setSubmitListener(new AddWorkTimeDialog.OnSubmitListener() {
            @Override
            public void onSubmit(JsonObject jsonObject) {
                // Mode 0 adds the order number to the dialog's JSON and creates an entry; mode 1
                // adds the selected entry's Id and updates it.
                if(mode == 0){
                    jsonObject.addProperty("order_number", order.getOrder_number());
                    presenter.addWorkTime(jsonObject);
                }else{
                    jsonObject.addProperty("Id", selectedWorkTime.getId());
                    presenter.updateWorkTime(jsonObject);
                }
            }
        });
    }

    public void bindListeners(){
        multiple_status_view.setOnRetryClickListener(v ->{
            presenter.loadWorkTimes(orderNumber);
        });

        tvAdd.setOnClickListener(v ->{
            // The page mode and the dialog mode are set together so the dialog's display and the
            // submit branch agree, and a null work time clears any entry left from an earlier
            // edit.
            mode = 0;
            addDialog.setMode(0);
            addDialog.setRemainingEdits(workTimeInfo.getCount());
            addDialog.setWorkTime(null);
            addDialog.show();
        });

        adapter.setEditListener(workTime ->{
            mode = 1;
            addDialog.setMode(1);
            addDialog.setRemainingEdits(workTimeInfo.getCount());
            // Stored before the dialog is shown, so the later submit sends this entry's id.
            selectedWorkTime = workTime;
            addDialog.setWorkTime(workTime);
            addDialog.show();
        });
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void reload() {
        presenter.loadWorkTimes(orderNumber);
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoadingStatus() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showWorkTimeInfo(WorkTimeInfoResponse workTimeInfo) {
        this.workTimeInfo = workTimeInfo;
        // The state drives both the adapter's edit mode and the page. The add action shows only
        // when state is 1 and count is above 0, so state 1 with count 0 hides it but still shows
        // the tip.
        adapter.setEditMode(workTimeInfo.getState());
        adapter.setData(workTimeInfo.getList());
        tvCount.setText(workTimeInfo.getCount() + "");
        if(workTimeInfo.getState() == 1 && workTimeInfo.getCount() > 0){
            tvAdd.setVisibility(View.VISIBLE);
        }else{
            tvAdd.setVisibility(View.GONE);
        }
        llTip.setVisibility(workTimeInfo.getState() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        // Reached when the presenter gets error code 1002, and it displays the status view's
        // no-network layout.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void onStop2() {
        super.onStop2();
        // Cancels pending requests and closes the dialog if it was created, so the dialog does not
        // stay open after the page stops.
        disposables.dispose();
        if(addDialog != null){
            addDialog.dismiss();
        }

    }


    @Override
    public BaseView getView() {
        return asScreen();
    }

    public WorkTimeInfoView asScreen() {
        return this;
    }
}
