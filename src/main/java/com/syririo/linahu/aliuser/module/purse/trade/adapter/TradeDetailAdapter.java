/*
 * Shows trades as list rows and routes taps from them. Each row shows the description, the time
 * and a signed amount. A tap on the row opens a detail screen chosen from the trade's type and
 * state. A tap on delete hands the trade id to the listener registered on the adapter. Each holder
 * keeps a reference to its adapter, so its click handlers read the listener when the tap happens,
 * not when the row is bound.
 */
package com.syririo.linahu.aliuser.module.purse.trade.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Trade;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithAllyAmountActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithCommissionActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithDetailActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithTaxActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithWithdrawInPublicActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithWithdrawPublicFailActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;

/**
 * 交易明细行：说明、时间、金额（tr_type 1 为收入）；点击按交易类型打开详情，删除按钮把交易 id 交给监听
 */
public class TradeDetailAdapter extends BaseRecyclerAdapter<Trade, TradeDetailAdapter.TradeDetailAdapterViewHolder> {

    /**
     * Read only inside the delete click handler, so it can be set after rows are bound. It must be
     * set before any delete tap, because the handler calls it directly.
     */
    OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    protected TradeDetailAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Each holder gets this adapter so its delete handler can reach deleteListener later.
        return new TradeDetailAdapterViewHolder(parent, this);
    }

    /**
     * 详情页按类型区分：3 提现（state 2 为失败），8 佣金，10 税费，11 联盟金，其余用通用详情
     */
    static Class<? extends Activity> detailActivity(Trade trade) {
        // Worked cases: type 3 with state 2 gives the fail screen, and type 3 with any other state
        // gives the other type-3 screen. Type 5, which has no case, falls through to the general
        // detail screen.
        switch (trade.getType()) {
            case 3:
                return trade.getState() == 2 ? TradeDetailWithWithdrawPublicFailActivity.class : TradeDetailWithWithdrawInPublicActivity.class;
            case 8:
                return TradeDetailWithCommissionActivity.class;
            case 10:
                return TradeDetailWithTaxActivity.class;
            case 11:
                return TradeDetailWithAllyAmountActivity.class;
            default:
                return TradeDetailWithDetailActivity.class;
        }
    }

    public static final class TradeDetailAdapterViewHolder extends RecyclerItemPresenter<Trade> {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        TradeDetailAdapter adapter;

        public TradeDetailAdapterViewHolder(ViewGroup parent, TradeDetailAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_trade_detail_row;
        }

        @Override
        public void bindData(Trade trade, int position) {
            tvDescribe.setText(trade.getDescribe());
            tvTime.setText(trade.getCreate_time());
            // Only tr_type 1 gets a plus sign and every other value gets a minus. For example,
            // tr_type 2 shows "-" followed by the money as formatted by formatTwoDecimals.
            tvMoney.setText((trade.getTr_type() == 1 ? "+" : "-") + AppUtils.formatTwoDecimals(trade.getMoney()));
            // The trade object goes to the next screen through IntentHelper.put2, and the target
            // class comes from detailActivity. To route a new type, add a case there.
            llContent.setOnClickListener(v -> IntentHelper.from(getContext())
                    .put2(trade)
                    .setTargetActivity(detailActivity(trade))
                    .start());
            // The adapter does not remove the row itself. It only reports the id, and the listener
            // must update the data.
            tvDelete.setOnClickListener(v -> adapter.deleteListener.onDelete(trade.getId()));
        }
    }

    /**
     * Receives the id of the trade whose delete button was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(int id);
    }
}
