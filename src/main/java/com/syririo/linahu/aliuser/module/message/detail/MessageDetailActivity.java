/*
 * Shows one message's time and text, and lets the user delete it or open the order it refers to.
 * initView reads the Message from the intent through IntentHelper. It also builds the toolbar, the
 * delete confirmation dialog and the order link. Confirming the dialog sends a delete request
 * whose subscription is held in a CompositeDisposable that onDestroy disposes. On success the
 * screen shows a toast, posts a MessageEvent and closes.
 */
package com.syririo.linahu.aliuser.module.message.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Message;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.orderdetail.OrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailActivity extends BaseActivitySimple {

    @BindView(R.id.tvCreatedOn)
    TextView tvCreatedOn;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvToDetail)
    TextView tvToDetail;

    Message message;

    ConfirmDialog confirmDialog;

    /**
     * Created in initView and disposed in onDestroy, so a delete still in flight is cancelled when
     * the screen closes.
     */
    CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // All setup happens after ButterKnife has filled the view fields that initView writes to.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void initView() {
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("消息详情");
        toolBar.setBackListener(view -> finish());
        // The dialog is assigned further down, but this handler reads the field only when the
        // button is tapped, and by then initView has finished.
        toolBar.setTextWithListener("删除", view ->{
            confirmDialog.show();
        });
        // The message must be present in the intent, since every later step dereferences it.
        message=IntentHelper.from(this).get(Message.class);
        tvCreatedOn.setText(message.getCreate_time());
        tvContent.setText(message.getContent());

        confirmDialog = new ConfirmDialog(this, "确定", false);
        confirmDialog.setTitle("确定要删除该条的消息吗？");
        confirmDialog.setOnViewClickListener(view ->{
            // Only the confirm button deletes; any other click the dialog reports is ignored.
            if(view.getId() == R.id.tv_sure){
                deleteMessage(message.getId());
            }
        });

        // The order link is offered only when the message names an order type.
        tvToDetail.setVisibility(message.getOrder_type()==null?View.GONE:View.VISIBLE);
        tvToDetail.setOnClickListener(view ->{

            // Any nonzero flag counts as deleted, and no screen is opened.
            if (message.getOrder_deleted() != 0){
                ToastUtil.showToast("该订单已删除");
                return;
            }

            // Pay type 0 routes by order type: "1" opens TotalOrderDetailActivity and anything
            // else opens OrderDetailActivity, both with order_id. Any other pay type opens
            // SignOrderDetailActivity with original_order_id. The ids are strings, so a
            // non-numeric value throws NumberFormatException.
            if (message.getOrder_pay_type() == 0) {
                if (message.getOrder_type().equals("1")){
                    IntentHelper helper = IntentHelper.from(this);
                    helper.put2(Long.parseLong(message.getOrder_id()));
                    helper.setTargetActivity(TotalOrderDetailActivity.class);
                    helper.start();
                }else {
                    IntentHelper helper = IntentHelper.from(this);
                    helper.put2(Long.parseLong(message.getOrder_id()));
                    helper.setTargetActivity(OrderDetailActivity.class);
                    helper.start();
                }
            } else {
                IntentHelper helper = IntentHelper.from(this);
                helper.put2(Long.valueOf(message.getOriginal_order_id()));
                helper.setTargetActivity(SignOrderDetailActivity.class);
                helper.start();
            }

        });

    }

    /**
     * 删除消息
     */
    public void deleteMessage(int id) {
        // Builds the body {"id":[id]}, so the endpoint takes an array even for one message.
        JsonObject params = new JsonObject();
        JsonArray messageIds = new JsonArray();
        messageIds.add(id);
        params.add("id",messageIds);
        showLoading();
        // Messages of type 6 use their own delete endpoint; every other type uses deleteMessage,
        // with the same token and body.
        Disposable disposable = (message.getType()==6 ?
                RetrofitManager.getApiService()
                        .deleteTypeSixMessage(SpUtil.getToken(), params) :
                RetrofitManager.getApiService()
                        .deleteMessage(SpUtil.getToken(), params))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        ToastUtil.showToast("删除成功");
                        // Subscribers of MessageEvent on the default EventBus learn of the
                        // deletion before this screen finishes.
                        EventBus.getDefault().post(new MessageEvent("deleteMessageSuccess"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseResourceObserver's own onError runs first, then the loading
                        // indicator is dismissed; the screen stays open.
                        super.onError(e);
                        hideLoading();
                    }
                });
        disposables.add(disposable);
    }

}
