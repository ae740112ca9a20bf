/*
 * Shows the user's message categories as a list inside a status container with pull-to-refresh,
 * and forwards user actions to MessagePresenter. Once the views are bound it registers for
 * EventBus events, creates the disposable set, starts the first load, and installs the adapter and
 * listeners. Pull-to-refresh and the matching EventBus messages reload quietly, while the retry
 * button reloads with the loading state shown. showMessages turns one MessageResponse into a fixed
 * list of categories. Tapping a row opens MessageListActivity with that row's type number.
 */
package com.syririo.linahu.aliuser.module.main.fragment.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.UserMessage;
import com.syririo.linahu.aliuser.bean.response.MessageResponse;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.message.MessageListActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageView extends FragmentPresenter implements MessageViewContract {
    /**
     * Created in onViewsBound. Both showMessages and the item-click listener depend on it being
     * set.
     */
    private UserMessageAdapter adapter;
    MessagePresenter presenter;
    /**
     * Receives each request subscription from the presenter through addDisposable.
     */
    CompositeDisposable disposables;
    @BindView(R.id.rcvMessage)
    RecyclerView rcvMessage;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    public MessageView(Context context, MessagePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        EventBus.getDefault().register(this);
        ToolBarHelper.createToolBar(getRootView()).setTitle("我的消息");
        // This must be created before loadMessages runs, because the presenter calls addDisposable
        // inside that same call. Swapping the two lines would make addDisposable add to a null
        // set.
        disposables = new CompositeDisposable();
        BaseActivity activity = (BaseActivity)getContext();
        // The adapter is assigned just after this call, and showMessages needs it. This order
        // therefore relies on the response arriving after these lines have run.
        presenter.loadMessages(true);
        adapter = new UserMessageAdapter();
        rcvMessage.setAdapter(adapter);
        initListeners();
    }

    @Override
    public BaseView getView() {
        return asView();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
        }
    }


    public void initListeners() {
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passing false skips the loading state, so the current list stays visible under
                // the refresh header.
                presenter.loadMessages(false);
            }
        });
        multiple_status_view.setOnRetryClickListener(view -> {
            // Retry passes true, so the status view switches back to loading while the request
            // runs.
            presenter.loadMessages(true);
        });

        // The tapped row's type number becomes the argument to openMessageList; tapping the first
        // row passes 6.
        adapter.setOnItemClickListener((adapter, view, position) ->
            openMessageList(((UserMessage) adapter.getItem(position)).getType())
        );
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
    }

    public void openMessageList(int messageType) {
        // Puts messageType into the intent with put2, then starts MessageListActivity.
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.put2(messageType);
        intentHelper.setTargetActivity(MessageListActivity.class);
        intentHelper.start();
    }

    @Override
    public void finishRefreshing() {
        // Ends both a load-more and a refresh, so whichever animation is running stops.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only these three message texts trigger a reload; any other text is ignored. The reload
        // passes false, so the list stays on screen while it runs.
        if (event.getMessage().equals("refresh") || event.getMessage().equals("receiveNewMessage") || event.getMessage().equals("watchMessage")) {
            presenter.loadMessages(false);
        }
    }


    @Override
    public void showMessages(MessageResponse messageResponse) {

        // Builds twelve rows in a fixed display order. Each row pairs an icon, a title, the count
        // and latest message from the response, and a type number for the click handler. The type
        // numbers do not follow the display order: the first row carries 6 and the second carries
        // 1.
        List<UserMessage> messageTypes = new ArrayList<>();
        messageTypes.add(new UserMessage(R.drawable.ic_message_notice,
            "平台公告",
            messageResponse.getNoticeMessageCount(),
            messageResponse.getNoticeMessage(),
            6));

        messageTypes.add(new UserMessage(R.drawable.ic_message_platform,
            "平台消息",
            messageResponse.getPlatformMessageCount(),
            messageResponse.getPlatformMessage(),
            1));

        messageTypes.add(new UserMessage(R.drawable.ic_message_info,
            "资料消息",
            messageResponse.getInfoMessageCount(),
            messageResponse.getInfoMessage(),
            7));

        messageTypes.add(new UserMessage(R.drawable.ic_message_order,
            "订单消息",
            messageResponse.getOrderMessageeCount(),
            messageResponse.getOrderMessage(),
            3));
        messageTypes.add(new UserMessage(R.drawable.ic_message_refund,
            "退款消息",
            messageResponse.getRefundMessageCount(),
            messageResponse.getRefundMessage(),
            4));

        messageTypes.add(new UserMessage(R.drawable.ic_message_hire,
            "租赁到期",
            messageResponse.getHireMessageCount(),
            messageResponse.getHireMessage(),
            5));

        messageTypes.add(new UserMessage(R.drawable.ic_message_invoice,
            "发票消息",
            messageResponse.getInvoiceMessageCount(),
            messageResponse.getInvoiceMessage(),
            8));

        messageTypes.add(new UserMessage(R.drawable.ic_message_wallet,
            "钱包消息",
            messageResponse.getWalletMessageCount(),
            messageResponse.getWalletMessage(),
            9));

        messageTypes.add(new UserMessage(R.drawable.ic_message_pay,
            "付款消息",
            messageResponse.getPayMessageCount(),
            messageResponse.getPayMessage(),
            10));

        messageTypes.add(new UserMessage(R.drawable.ic_message_overdue,
            "逾期消息",
            messageResponse.getDelayMessageCount(),
            messageResponse.getDelayMessage(),
            11));

        messageTypes.add(new UserMessage(R.drawable.ic_message_repayment,
            "还款消息",
            messageResponse.getPaymentMessageCount(),
            messageResponse.getPaymentMessage(),
            12));

        messageTypes.add(new UserMessage(R.drawable.ic_message_sign_order,
            "签单消息",
            messageResponse.getSignOrderMessageCount(),
            messageResponse.getSignOrderMessage(),
            15));

        // replaceData swaps out the whole list, so every reload shows exactly these twelve rows
        // instead of appending to the old ones.
        adapter.replaceData(messageTypes);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Collects every request subscription so they can be disposed of together.
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * getView returns this through asView, exposing the view as its contract type.
     */
    public MessageViewContract asView() {
        return this;
    }
}
