/*
 * Drives the appeal list screen: a paged, pull-to-refresh list of appeals with a filter panel for
 * owner name and appeal state. The view keeps the query state (page number, total pages, owner
 * name, state) and passes it to the presenter, which calls back through BeAppealedContract.
 * requestAppeals restarts from page 1. showAppeals replaces the list on page 1 and appends on
 * later pages. Filter edits only change fields until Submit, which closes the panel and reloads.
 */
package com.syririo.linahu.aliuser.module.order.appealed;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.classic.common.MultipleStatusView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Appeal;
import com.syririo.linahu.aliuser.bean.AppealState;
import com.syririo.linahu.aliuser.module.order.appealed.adapter.AppealAdapter;
import com.syririo.linahu.aliuser.module.order.appealed.adapter.AppealStateAdapter;
import com.syririo.linahu.aliuser.module.order.appealed.order.AppealOrderActivity;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BeAppealedView extends ActivityPresenter implements BeAppealedContract {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcvAppealed)
    RecyclerView rcvAppealed;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rcvState)
    RecyclerView rcvState;
    @BindView(R.id.cl_filter)
    ConstraintLayout cl_filter;

    @BindView(R.id.v_space)
    View v_space;


    CompositeDisposable disposables;
    AppealAdapter appealAdapter;

    AppealStateAdapter stateAdapter;


    private BeAppealedPresenter presenter;

    public BeAppealedView(Activity activity,BeAppealedPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    /**
     * The page currently shown: reset to 1 by every requestAppeals and raised by load-more.
     */
    int pageNum = 1;
    /**
     * Set from each response and 0 until the first one arrives, so load-more reports no more data
     * before then.
     */
    int totalPage;

    /**
     * Empty by default and updated only on Submit, after trimming.
     */
    String ownerName = "";
    /**
     * -1 matches the 全部 entry from getAppealStates, the one selected at start.
     */
    int appealState = -1;


    private void updateEmptyStatus(){
        // Runs after every showAppeals: an empty adapter shows the empty layout, and any rows show
        // the content.
        if(appealAdapter.getItemCount()==0){
            multiple_status_view.showEmpty();
        }else {
            multiple_status_view.showContent();
        }
    }


    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("被投诉");
        toolBar.setBackListener(view -> {
            getContext().finish();
        });
        toolBar.setTextWithListener("筛选", view -> {
            cl_filter.setVisibility(View.VISIBLE);
        });
        // Created before the first requestAppeals below, since the presenter hands its
        // subscription straight to addDisposable.
        disposables = new CompositeDisposable();

        appealAdapter = new AppealAdapter();
        rcvAppealed.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvAppealed.setAdapter(appealAdapter);



        stateAdapter = new AppealStateAdapter();
        // Three columns, with spacing of 8 between cells and none on the outer edges.
        rcvState.setLayoutManager(new GridLayoutManager(getContext(),3));
        rcvState.addItemDecoration( new GridSpacingItemDecoration(3, 8, false));
        rcvState.setAdapter(stateAdapter);
        // Seeded before any click listener is bound; index 0 must stay the all-states entry,
        // because Reset relies on it.
        stateAdapter.replaceData(getAppealStates());

        requestAppeals(true);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return asContract();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each entry pairs the state code sent to the server with its label; only -1 starts selected.
     */
    public  List<AppealState> getAppealStates(){
        List<AppealState> list = new ArrayList<>();
        list.add(new AppealState(-1, "全部",true));
        list.add(new AppealState(0, "待受理",false));
        list.add(new AppealState(1, "受理中",false));
        list.add(new AppealState(2, "已立案",false));
        list.add(new AppealState(3, "已撤销",false));
        list.add(new AppealState(4, "已拒绝",false));
        list.add(new AppealState(5, "已结案",false));
        return list;
    }


    public void bindListeners(){

        multiple_status_view.setOnRetryClickListener(v -> { requestAppeals(true);});

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+pageNum);
            // Example: with totalPage 3 and pageNum 1, load-more fetches page 2, then page 3; at
            // pageNum 3 the footer shows no more data.
            if (totalPage > pageNum) {
                pageNum++;
                // The page size is fixed at 20 here and in requestAppeals.
                presenter.loadAppeals(false, pageNum, 20, ownerName, appealState);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> {
            // Keeps the current filter and reloads page 1 without the full-screen loading view.
            requestAppeals(false);
        });

        stateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Choosing a state only records it and moves the highlight; no request is sent until
            // Submit.
            appealState = stateAdapter.getItem(position).getState();
            for(AppealState state : stateAdapter.getData()){state.setSelected(false);}
            stateAdapter.getItem(position).setSelected(true);
            stateAdapter.notifyDataSetChanged();
        });


        tvReset.setOnClickListener(view -> {
            // Clears the name box and resets appealState to the first entry, but ownerName keeps
            // its old value and no request is sent until Submit.
            etUserName.setText("");
            for(AppealState state : stateAdapter.getData()){state.setSelected(false);}
            stateAdapter.getItem(0).setSelected(true);
            appealState = stateAdapter.getItem(0).getState();
            stateAdapter.notifyDataSetChanged();
        });


        tvSubmit.setOnClickListener(view -> {
            // Trimmed, so a name made only of spaces searches with an empty owner name.
            ownerName = etUserName.getText().toString().trim();
            KeyboardUtils.hideSoftInput(getContext());
            cl_filter.setVisibility(View.GONE);
            requestAppeals(true);
        });


        // Tapping v_space closes the panel without applying the filter.
        v_space.setOnClickListener(view -> {
            cl_filter.setVisibility(View.GONE);
        });


        //进入订单详情
        appealAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.tv_order_list){
                IntentHelper helper = IntentHelper.from(getContext());
                // Only taps on the tv_order_list child open the order screen, which receives the
                // appeal's id as a Long.
                helper.put2(Long.valueOf(appealAdapter.getItem(position).getId()));
                helper.setTargetActivity(AppealOrderActivity.class);
                helper.start();
            }
        });

    }

    public BeAppealedContract asContract() {
        return this;
    }





    @Override
    public int getLayoutId() {
        return R.layout.activity_appealed;
    }

    @Override
    public void showEmpty() {
        // Reached for error code 1002 from the presenter, and shows the status view's no-network
        // layout.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideRefresh() {
        // Ends both spinners, since the failed request may have been a refresh or a load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }




    /**
     * 请求申诉列表
     */
    public void requestAppeals(boolean showLoading) {
        // Every new query restarts at page 1, so showAppeals replaces the list instead of
        // appending to it.
        pageNum=1;
        if(showLoading){
           // Only the path that shows loading clears the no-more-data footer; a pull refresh keeps
           // it. Both paths re-enable load-more.
           refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadAppeals(showLoading,pageNum,20,ownerName,appealState);
    }

    @Override
    public void showAppeals(List<Appeal> appeals){
        // Relies on pageNum being set before the request; for example, a load-more that raised
        // pageNum to 2 appends up to 20 rows.
        if(pageNum==1){
            appealAdapter.replaceData(appeals);
        }else {
            appealAdapter.addData(appeals);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyStatus();
    }

    @Override
    public void addDisposable(Disposable disposable) {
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
}
