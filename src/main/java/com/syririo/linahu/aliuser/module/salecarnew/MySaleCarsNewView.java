/*
 * Screen listing the user's own sale cars. It has three drop-down filters (car type, audit state,
 * listed or unlisted), rows with a delete action, and a button to add a listing. onViewsBound
 * wires everything and loads page 1 right away. Filter choices, retry, pull-to-refresh, a
 * successful delete and an EventBus "AddSaleCarSuccess" message all go through loadData, which
 * resets to page 1 with the current filter codes. Load-more raises page and requests the next 20
 * rows while totalPage allows. The presenter answers through setTotalPage, showList, finishRefresh
 * and the status methods.
 */
package com.syririo.linahu.aliuser.module.salecarnew;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.SaleCarNew;
import com.syririo.linahu.aliuser.bean.other.SingleSelect;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.adapter.SingleSelectAdapter;
import com.syririo.linahu.aliuser.module.salecarnew.adapter.SaleCarsNewAdapter;
import com.syririo.linahu.aliuser.module.salecarnew.add.AddSaleCarNewActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySaleCarsNewView extends ActivityPresenter implements MySaleCarsNewIView {
    SaleCarsNewAdapter adapter;
    MySaleCarsNewPresenter presenter;
    /**
     * Filter options in display order. Each SingleSelect pairs a label with the code sent to the
     * presenter, and the position an adapter reports indexes these lists directly.
     */
    private List<SingleSelect> auditStates = new ArrayList<>();
    private List<SingleSelect> carTypes = new ArrayList<>();
    private List<SingleSelect> upDownStates = new ArrayList<>();

    /**
     * Created in initFilterData; bindEvents registers listeners on them, so they must exist by
     * then.
     */
    SingleSelectAdapter auditStateAdapter;
    SingleSelectAdapter carTypeAdapter;
    SingleSelectAdapter upDownAdapter;


    /**
     * Current filter codes, where -1 means no filter. They survive refreshes and page loads until
     * another option is picked.
     */
    private int carType = -1;
    private int auditState = -1;
    private int upDown = -1;
    @BindView(R.id.llCarType)
    LinearLayout llCarType;
    @BindView(R.id.llAuditState)
    LinearLayout llAuditState;
    @BindView(R.id.llUpDown)
    LinearLayout llUpDown;


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_sale_car)
    RecyclerView rcv_sale_car;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvAddSaleCar)
    TextView tvAddSaleCar;

    @BindView(R.id.rcv_audit_state)
    RecyclerView rcv_audit_state;
    @BindView(R.id.rcv_car_type)
    RecyclerView rcv_car_type;
    @BindView(R.id.rcv_up_down)
    RecyclerView rcv_up_down;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;

    /**
     * Total pages from the last response. It is 0 before any response, which makes load-more
     * report no more data.
     */
    int totalPage;
    /**
     * Page of the latest request; showList replaces rows when it is 1 and appends otherwise.
     */
    int page = 1;

    io.reactivex.disposables.CompositeDisposable disposables;

    public MySaleCarsNewView(Activity context, MySaleCarsNewPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registered here and unregistered in onDestroy, so onEvent receives messages only while
        // the screen exists.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("我卖的车");
        toolBar.setBackListener(view -> {
            getContext().finish();
        });
        // Must exist before loadData below, because requestList passes each new subscription to
        // addDisposable before it returns.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        rcv_sale_car.setLayoutManager(new LinearLayoutManager(getContext()));
        // Handles swipe gestures on SwipeItemLayout rows.
        rcv_sale_car.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(getContext()));
        rcv_audit_state.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_car_type.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_up_down.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SaleCarsNewAdapter();
        adapter.setMine(true);
        rcv_sale_car.setAdapter(adapter);
        // Order matters: the filter adapters are built before bindEvents attaches listeners to
        // them. The first load starts right here, so page 1 is requested even if no filter is
        // touched.
        initFilterData();
        loadData(true);
        bindEvents();
    }

    @Override
    public MySaleCarsNewIView getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and disposing stop EventBus deliveries and pending network callbacks from
        // reaching this destroyed screen's views.
        EventBus.getDefault().unregister(this);
        disposables.dispose();

    }



    /**
     * Hides the llSelect overlay and all three option lists.
     */
    public void hideFilterPanels() {
        llSelect.setVisibility(View.GONE);
        rcv_car_type.setVisibility(View.GONE);
        rcv_audit_state.setVisibility(View.GONE);
        rcv_up_down.setVisibility(View.GONE);
    }

    public void initFilterData() {
        // Each list starts with a -1 entry, which the presenter leaves out of the request. Other
        // codes are sent as they are; for example, picking the third audit option sends
        // auditState=1.
        carTypes.add(new SingleSelect("全部", -1));
        carTypes.add(new SingleSelect("新车", 1));
        carTypes.add(new SingleSelect("二手车", 0));
        upDownStates.add(new SingleSelect("全部", -1));
        upDownStates.add(new SingleSelect("上架", 1));
        upDownStates.add(new SingleSelect("下架", 0));
        auditStates.add(new SingleSelect("全部", -1));
        auditStates.add(new SingleSelect("待审核", 0));
        auditStates.add(new SingleSelect("审核通过", 1));
        auditStates.add(new SingleSelect("审核不通过", 2));
        carTypeAdapter = new SingleSelectAdapter();
        auditStateAdapter = new SingleSelectAdapter();
        upDownAdapter = new SingleSelectAdapter();
        carTypeAdapter.setData(carTypes);
        auditStateAdapter.setData(auditStates);
        upDownAdapter.setData(upDownStates);
        rcv_audit_state.setAdapter(auditStateAdapter);
        rcv_car_type.setAdapter(carTypeAdapter);
        rcv_up_down.setAdapter(upDownAdapter);
    }

    public void bindEvents() {
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });

        // Example with totalPage 4: at page 1 it requests page 2 with the current filters, and at
        // page 4 the footer shows no more data. page is raised before the reply so that showList
        // appends, and finishRefresh lowers it again if the request fails.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            if (totalPage > page) {
                page += 1;
                presenter.requestList(false, page, 20, auditState, carType, upDown);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
        // Opens the add screen; onEvent reloads this list when an AddSaleCarSuccess message
        // arrives.
        tvAddSaleCar.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(AddSaleCarNewActivity.class);
            intentHelper.start();
        });
        adapter.setDeleteListener(position -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定",false);
            confirmDialog.setTitle("确定要删除该条记录吗");
            confirmDialog.setOnDialogClickListener(view -> {
                // Only the tv_sure button sends the delete; any other click in the dialog sends
                // nothing.
                if(view.getId()==R.id.tv_sure){
                    JsonObject jsonObject = new JsonObject();
                    // The adapter hands over the row's sale-car id, which is sent as the id value.
                    jsonObject.addProperty("id",position);
                    presenter.deleteSaleCar(jsonObject);
                }
            });
            confirmDialog.show();
        });
        // Tapping the overlay closes whichever option list is open and leaves the filters
        // unchanged.
        llSelect.setOnClickListener(view -> {
            hideFilterPanels();
        });
        // Each header first hides every panel, then shows the overlay with its own list, so only
        // one list is open at a time.
        llCarType.setOnClickListener(view -> {
            hideFilterPanels();
            llSelect.setVisibility(View.VISIBLE);
            rcv_car_type.setVisibility(View.VISIBLE);
        });
        llAuditState.setOnClickListener(view -> {
            hideFilterPanels();
            llSelect.setVisibility(View.VISIBLE);
            rcv_audit_state.setVisibility(View.VISIBLE);
        });
        llUpDown.setOnClickListener(view -> {
            hideFilterPanels();
            llSelect.setVisibility(View.VISIBLE);
            rcv_up_down.setVisibility(View.VISIBLE);
        });
        // Picking an option closes the panel, stores the option's code and reloads page 1 with the
        // loading state. The three listeners differ only in which filter they set.
        carTypeAdapter.setOnSelectListener(new SingleSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                hideFilterPanels();
                carType = carTypes.get(position).getCode();
                loadData(true);
            }
        });
        auditStateAdapter.setOnSelectListener(new SingleSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                hideFilterPanels();
                auditState = auditStates.get(position).getCode();
                loadData(true);
            }
        });
        upDownAdapter.setOnSelectListener(new SingleSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                hideFilterPanels();
                upDown = upDownStates.get(position).getCode();
                loadData(true);
            }
        });
    }

    /**
     * Runs on the main thread, so it can touch views, and it ignores every other message. The
     * reload keeps the current filters and skips the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("AddSaleCarSuccess")) {
            loadData(false);
        }
    }
    @Override
    public void showDeleteLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void hideDeleteLoading() {
        getContext().dismissLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        // Steps page back after a failed request so that load-more retries the same page. For
        // example, if page 3 fails, page becomes 2 and the next load-more asks for 3 again. On
        // page 1 nothing changes.
        if (page > 1) page--;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showContent() {
        // Reached for errors other than code 1002. It shows the status view's error state, whose
        // retry button reloads page 1.
        multiple_status_view.showError();
    }

    @Override
    public void refreshList() {
        loadData(false);
    }


    public void loadData(boolean showLoading) {
        // Clears the no-more-data footer and re-enables load-more on every call, since new filters
        // may yield more pages than the last result.
        page = 1;
        refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.requestList(showLoading, page, 20, auditState, carType, upDown);
    }

    @Override
    public void showList(List<SaleCarNew> list) {
        // Page 1 replaces the rows, which drops a deleted listing after a refresh, and later pages
        // append. Both spinners stop because either may have started the request. The empty or
        // content state is then chosen from the row count.
        if (page == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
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
        return R.layout.activity_sale_car_new;
    }
}
