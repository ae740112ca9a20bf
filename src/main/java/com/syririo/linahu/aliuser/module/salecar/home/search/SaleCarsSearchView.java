/*
 * Sale-car search screen. Tapping search with a keyword resets to page 1 and asks the presenter
 * for 20 results. Pull-to-refresh repeats page 1, and load-more fetches the next page while pages
 * remain. The presenter answers through setTotalPage, showList and the status methods, and
 * showList replaces or appends rows depending on the current page. Nothing loads before the first
 * search, and onViewsBound must run before any request because it creates the disposable
 * container.
 */
package com.syririo.linahu.aliuser.module.salecar.home.search;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.SaleCar;
import com.syririo.linahu.aliuser.module.salecar.home.list.adapter.SaleCarsAdapter;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SaleCarsSearchView extends ActivityPresenter implements SaleCarsSearchIView {
    SaleCarsAdapter adapter;
    SaleCarsSearchPresenter presenter;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_sale_car)
    RecyclerView rcv_sale_car;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etTitle)
    EditText etTitle;
    /**
     * Total pages from the last response. It stays 0 until a response arrives, so load-more
     * reports no more data before any search succeeds.
     */
    int totalPage;
    /**
     * Page of the latest request; when it is 1, the next showList replaces the list instead of
     * appending to it.
     */
    int page = 1;
    /**
     * Trimmed text of the last accepted search. Refresh and load-more reuse it even after the
     * input field has been edited.
     */
    String keyword;

    io.reactivex.disposables.CompositeDisposable disposables;

    public SaleCarsSearchView(Activity context, SaleCarsSearchPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * After each result, shows the empty state when the adapter has no rows and the list
     * otherwise.
     */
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
        // Created here, not in the constructor, so addDisposable and onDestroy both depend on
        // onViewsBound having run.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        rcv_sale_car.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SaleCarsAdapter();
        rcv_sale_car.setAdapter(adapter);
        bindEvents();
    }

    @Override
    public SaleCarsSearchIView getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_car_search;
    }
    public void bindEvents() {
        ivBack.setOnClickListener(view -> {
            getContext().finish();
        });
        tvSearch.setOnClickListener(view -> {
            keyword = etTitle.getText().toString().trim();
            // An empty or whitespace-only entry only shows a toast and sends no request.
            if (keyword.isEmpty()) {
                ToastUtil.showToast("请输入搜索条件");
                return;
            }
            loadData(true);
        });
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example with totalPage 3: at page 1 it requests page 2, at page 2 it requests page
            // 3, and at page 3 the footer is marked as having no more data. page is raised before
            // the reply arrives, so showList appends.
            if (totalPage > page) {
                page += 1;
                presenter.requestSearch(false, page, 20, keyword);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
    }

    @Override
    public void finishRefresh() {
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


    public void loadData(boolean showLoading) {
        // Resets to page 1 so that showList replaces the rows. The no-more-data footer is cleared
        // only for a load that shows the loading state, while load-more is re-enabled every time.
        page = 1;
        if (showLoading)
            refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.requestSearch(showLoading, page, 20, keyword);
    }

    @Override
    public void showList(List<SaleCar> list) {
        // Page 1 replaces the previous search's rows and later pages append. Both spinners are
        // stopped, because either one may have started the request.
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
}
