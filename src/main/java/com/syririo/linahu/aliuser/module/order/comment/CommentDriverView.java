/*
 * Drives the order comment screen. It reads the order details passed in the launching intent, asks
 * the presenter to load comment entries, shows them in a list, and sends the evaluations back when
 * submit is pressed. As the CommentView, it receives presenter calls that switch the
 * MultipleStatusView state, toggle the activity's loading dialog, fill the adapter and finish the
 * screen. Network subscriptions are collected in one composite, which is disposed in onDestroy.
 */
package com.syririo.linahu.aliuser.module.order.comment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.DriverInfoWithComment;
import com.syririo.linahu.aliuser.module.order.comment.adapter.CommentAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class CommentDriverView extends ActivityPresenter implements CommentView {

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.rcv_comment)
    RecyclerView rcv_comment;

    CommentAdapter commentAdapter;

    /**
     * Created in onViewsBound before loadComments runs, so addDisposable always has a target.
     */
    io.reactivex.disposables.CompositeDisposable rxDisposable;

    CommentPresenter presenter;


    JsonObject params;

    public CommentDriverView(Activity context,CommentPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        rxDisposable = new io.reactivex.disposables.CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setTitle("评价");


        // The intent must carry a JsonObject with numeric type and orderId, plus driverId when
        // type is 1; a missing key fails at the get calls below.
        params = IntentHelper.from(getContext()).get(JsonObject.class);

        commentAdapter = new CommentAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rcv_comment.setLayoutManager(llm);
        rcv_comment.setAdapter(commentAdapter);

        int type = params.get("type").getAsInt();

        HashMap<String,Long> param = new HashMap<>();
        param.put("orderId",params.get("orderId").getAsLong());
        // Example: {type:1, orderId:5, driverId:9} sends orderId 5 and driverId 9, while any other
        // type sends only orderId 5.
        if (type == 1){
            param.put("driverId",params.get("driverId").getAsLong());
        }

        presenter.loadComments(param);

        setSubmitListener();

    }

    @Override
    public CommentView getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request handed over through addDisposable, so no result reaches this view
        // after it is destroyed.
        rxDisposable.dispose();
    }


    public void setSubmitListener(){

        // Reads the adapter's list at tap time rather than at setup, so the body reflects whatever
        // the adapter holds when submit is pressed.
        btnSubmit.setOnClickListener(v -> {

            JsonObject rootParam = new JsonObject();

            JsonArray jArray = new JsonArray();

            List<DriverInfoWithComment> list = commentAdapter.getData();

            for (DriverInfoWithComment driverInfoWithComment:list){

                JsonObject jObject = new JsonObject();

                jObject.addProperty("Id",driverInfoWithComment.getId());
                jObject.addProperty("evaluate",driverInfoWithComment.getEvaluate());

                jArray.add(jObject);
            }

            // Body shape is {"data":[{"Id":..,"evaluate":..}, ...]} with one element per list
            // entry; an empty list still submits an empty data array.
            rootParam.add("data",jArray);

            presenter.submitComment(rootParam);

        });

    }



    @Override
    public void close() {
        getContext().finish();
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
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
    public void showStatusContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showComments(List<DriverInfoWithComment> list) {
        commentAdapter.setData(list);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        rxDisposable.add(disposable);
    }

    @Override
    public void showContent() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_driver;
    }
}
