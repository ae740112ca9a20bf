/*
 * Builds the transfer record screen. Once views are bound it sets up the toolbar, reads an id from
 * the launching intent and asks the presenter for that order's records. showRecords turns the
 * returned records into an AndroidTreeView, with each record's children nested beneath it. Each
 * node's adapter sends cancel taps back to presenter.cancelTransfer. Presenter subscriptions are
 * collected in a CompositeDisposable created in onViewsBound.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.record;

import android.app.Activity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.TransferOrderRecord;
import com.syririo.linahu.aliuser.module.order.transferorder.record.adapter.TransferRecordAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TransferOrderRecordView extends ActivityPresenter<TransferOrderRecordViewContract> implements TransferOrderRecordViewContract {


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.llList)
    LinearLayout llList;

    private CompositeDisposable compositeDisposable;

    /**
     * Read from the intent in onViewsBound and reused as the order id on every reload.
     */
    long userId;

    private TransferOrderRecordPresenter presenter;

    public TransferOrderRecordView(Activity context, TransferOrderRecordPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("转发记录");
        toolBar.setOnBackClickListener(view -> getContext().finish());
        // Created before loadRecords runs, because the presenter calls addDisposable during that
        // call.
        compositeDisposable = new CompositeDisposable();
        userId = IntentHelper.from(getContext()).get(Long.class);
        presenter.loadRecords(true,userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_order_record;
    }

    public void showEmptyView() {
        multiple_status_view.showEmpty();
    }

    @Override
    public void showNoNetworkView() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showErrorView() {
        multiple_status_view.showError();
    }

    @Override
    public void refreshData() {
        // Passes false, so the reload skips the loading view and the status view keeps its current
        // state until results arrive.
        presenter.loadRecords(false,userId);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void showLoadingView() {
        multiple_status_view.showLoading();
    }

    public void showContentView() {
        multiple_status_view.showContent();
    }

    @Override
    public TransferOrderRecordViewContract getView() {
        return this;
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void showProgress() {
        getContext().showLoading();
    }

    @Override
    public void hideProgress() {
        getContext().hideLoading();
    }

    @Override
    public void showRecords(List<TransferOrderRecord> list) {
        // An empty list shows the empty state and returns before any tree is built, leaving llList
        // as it was.
        if (list.size() == 0){
            showEmptyView();
            return;
        }else {
            showContentView();
        }
        TreeNode root = TreeNode.root();
        addRecordNodes(root,list);

        AndroidTreeView treeView = new AndroidTreeView(getContext(),root);
        treeView.setDefaultAnimation(true);
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        treeView.setUse2dScroll(true);
        // The previous tree is removed first, so a reload after a cancel replaces it instead of
        // stacking a second one.
        llList.removeAllViews();
        llList.addView(treeView.getView());
    }

    /**
     * Recurses depth first. Each record gets its own adapter with a cancel listener, becomes a
     * child of parent, and then has its non-empty child list added beneath it. A record with one
     * child that itself has a child yields three levels of nodes.
     */
    public void addRecordNodes(TreeNode parent,List<TransferOrderRecord> data){
        for (TransferOrderRecord datum : data) {
            TransferRecordAdapter nodeAdapter = new TransferRecordAdapter(getContext());
            nodeAdapter.setListener(new TransferRecordAdapter.CancelTransferClickListener() {
                @Override
                public void onCancelClick(long transferId) {
                    presenter.cancelTransfer(transferId);
                }
            });
            TreeNode firtNode = new TreeNode(datum);
            firtNode.setViewHolder(nodeAdapter);
            parent.addChild(firtNode);
            if (datum.getChild() != null && datum.getChild().size() > 0){
                addRecordNodes(firtNode,datum.getChild());
            }
        }
    }


}
