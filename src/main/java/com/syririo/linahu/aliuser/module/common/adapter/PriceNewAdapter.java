/*
 * Lists one card per price row of an order, and each card sums every vehicle's charges for that
 * row. setPrice must be called before rows bind, because bindData reads the shared Price for its
 * vehicle list, vehicle count and hire type. For each row the holder walks the vehicles, adds up
 * totals and down payments, and builds the breakdown lines. It then hands those lines to a nested
 * list driven by its own PriceDetailAdapter.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.Price;
import com.syririo.linahu.aliuser.bean.PriceDetail;
import com.syririo.linahu.aliuser.bean.PriceDetailWithShow;
import com.syririo.linahu.aliuser.bean.ToolsPrice;
import com.syririo.linahu.aliuser.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceNewAdapter extends BaseRecyclerAdapter<PriceDetail, PriceNewAdapter.PriceNewAdapterViewHolder> {

    /**
     * Shared order data that every holder reads through its adapter reference; it stays null until
     * setPrice is called.
     */
    private Price price;

    public void setPrice(Price price) {
        this.price = price;
    }

    @Override
    protected PriceNewAdapterViewHolder createViewHolder(ViewGroup parent) {
        PriceNewAdapterViewHolder holder = new PriceNewAdapterViewHolder(parent, this);
        return holder;
    }


    /**
     * 车辆租赁费用
     */
    public static final class PriceNewAdapterViewHolder extends RecyclerItemPresenter<PriceDetail> {
        @BindView(R.id.tv_hire_date)
        TextView tvHireDate;
        @BindView(R.id.tv_hire_time)
        TextView tvHireTime;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.rcv_price_detail)
        RecyclerView rcv_price_detail;
        @BindView(R.id.tv_down_payment)
        TextView tvDownPayment;
        @BindView(R.id.group_down_payment)
        Group groupDownPayment;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        /**
         * Back reference used to reach the adapter's price while binding.
         */
        PriceNewAdapter adapter;

        public PriceNewAdapterViewHolder(ViewGroup viewGroup,PriceNewAdapter adapter) {
            super(viewGroup);
            this.adapter=adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_price_fragment_new;
        }

        @Override
        public void bindData(PriceDetail priceDetail, int position) {
            tvHireDate.setText(priceDetail.getHire_date());
            if (priceDetail.getHire_time() != null) {
                tvHireTime.setVisibility(View.VISIBLE);
                tvHireTime.setText(priceDetail.getHire_time());
            } else {
                tvHireTime.setVisibility(View.GONE);
            }
            List<FreightInfo> freightInfos = adapter.price.getFreightInfoList();

            List<PriceDetailWithShow> priceDetailWithShows = new ArrayList<>();
            double totalMoney = 0.00;//总价格
            double downMoney = 0.00;//首付金额
            double downMoney2 = 0.00;//首付金额（含运费）

            // Example for row 0 with two vehicles: one has total 1000, down payment 300 and
            // freight 200 not waived; the other has total 800, down payment 200 and freight
            // waived. This gives totalMoney 2000, downMoney 500 and downMoney2 700.
            for (int i = 0; i < freightInfos.size(); i++) {

                FreightInfo freightInfo = freightInfos.get(i);
                PriceDetail detail = freightInfo.getPrice_detail().getPrices().get(position);
                // Freight is added only on the first row and only when it is not waived, matching
                // the listed freight line.
                double freight = (position == 0 && freightInfo.getNo_freight() == 0) ? freightInfo.getFreight_money() : 0;
                totalMoney = totalMoney + detail.getTotal_money() + freight;
                downMoney2 = downMoney2 + detail.getDown_payment() + freight;
                // downMoney leaves freight out and only decides whether the down payment line
                // shows. downMoney2 includes freight and is the figure displayed.
                downMoney = downMoney + detail.getDown_payment();

                // The rent line opens each vehicle's group, and showLine 1 marks the group's last
                // line. Each later line added for the same vehicle takes the mark itself and
                // clears it on the earlier ones.
                PriceDetailWithShow clMoney = new PriceDetailWithShow(freightInfo.getLicense_plate(), "租赁费用", detail.getHire_describe(), detail.getActual_money(), 0);
                clMoney.setShowLine(1);
                priceDetailWithShows.add(clMoney);


                PriceDetailWithShow jbfy = null;
                PriceDetailWithShow zhfy = null;
                PriceDetailWithShow yf = null;


                // Zero amounts add no line.
                if (detail.getOvertime_money() != 0) {
                    jbfy = new PriceDetailWithShow(freightInfo.getLicense_plate(), "加班费", detail.getOvertime_describe(), detail.getOvertime_money(), 0);
                    jbfy.setShowLine(1);
                    clMoney.setShowLine(0);
                    priceDetailWithShows.add(jbfy);
                }

                if (detail.getCommander_money() != 0) {
                    zhfy = new PriceDetailWithShow(freightInfo.getLicense_plate(), "指挥工费", null, detail.getCommander_money(), 0);
                    zhfy.setShowLine(1);
                    if (jbfy != null) {
                        jbfy.setShowLine(0);
                    }
                    clMoney.setShowLine(0);
                    priceDetailWithShows.add(zhfy);
                }

                // Freight is listed only on the first row and only when no_freight is 0, the same
                // rows on which the totals above include it.
                if (position == 0 && freightInfo.getNo_freight() == 0) {
                    yf = new PriceDetailWithShow(freightInfo.getLicense_plate(), "运费", "超出距离：" + AppUtils.formatTwoDecimals(freightInfo.getOverstep_distance()) + "km", freightInfo.getFreight_money(), 0);
                    yf.setShowLine(1);
                    if (jbfy != null) {
                        jbfy.setShowLine(0);
                    }
                    if (zhfy != null) {
                        zhfy.setShowLine(0);
                    }
                    clMoney.setShowLine(0);
                    priceDetailWithShows.add(yf);
                }

                // Charges shared across vehicles are listed once, after the last vehicle. They
                // come from that vehicle's detail at this position, carry the vehicle count, and
                // do not enter the totals above.
                if (i == freightInfos.size() - 1) {
                    if (detail.getSuperlift_money() != 0) {
                        priceDetailWithShows.add(new PriceDetailWithShow("超起费", null, detail.getSuperlift_money(), adapter.price.getVehicleNum()));
                    }
                    if (detail.getTakuang_money() != 0) {
                        priceDetailWithShows.add(new PriceDetailWithShow("塔况费", null, detail.getTakuang_money(), adapter.price.getVehicleNum()));
                    }

                    if (detail.getEntry_exit_money() != 0) {
                        priceDetailWithShows.add(new PriceDetailWithShow("进出场费", null, detail.getEntry_exit_money(), adapter.price.getVehicleNum()));
                    }

                    if (detail.getDriver_money() != 0) {
                        priceDetailWithShows.add(new PriceDetailWithShow("驾驶员费", null, detail.getDriver_money(), adapter.price.getVehicleNum()));
                    }

                    if (detail.getSection_money() != 0) {
                        priceDetailWithShows.add(new PriceDetailWithShow("预埋节费", null, detail.getSection_money(), adapter.price.getVehicleNum()));
                    }

                    if(detail.getToolsPrices() != null){
                        for(ToolsPrice toolsPrice:detail.getToolsPrices()){
                            // Tools priced at zero or less are left out.
                            if(toolsPrice.getToolsPrice()>0){
                                priceDetailWithShows.add(new PriceDetailWithShow(toolsPrice.getName(), null, toolsPrice.getToolsPrice(),adapter.price.getVehicleNum()));
                            }
                        }
                    }
                }
            }

            // A new nested adapter is built on every bind, so a recycled card never keeps a
            // previous row's lines. Nested scrolling is turned off for the inner list.
            PriceDetailAdapter priceDetailAdapter=new PriceDetailAdapter();
            priceDetailAdapter.setFreightInfos(freightInfos);
            rcv_price_detail.setLayoutManager(new LinearLayoutManager(getContext()));
            rcv_price_detail.setNestedScrollingEnabled(false);
            rcv_price_detail.setAdapter(priceDetailAdapter);
            priceDetailAdapter.setItems(priceDetailWithShows);

            tvTotalMoney.setText("¥" + AppUtils.formatTwoDecimals(totalMoney));

            // The down payment group shows only when the sum without freight is above zero, though
            // its text shows the sum with freight.
            groupDownPayment.setVisibility(downMoney > 0 ? View.VISIBLE:View.GONE);
            tvDownPayment.setText("¥" + AppUtils.formatTwoDecimals(downMoney2));

            // The description shows only for hire type 1.
            tvDesc.setVisibility(adapter.price.getHireType()==1?View.VISIBLE:View.GONE);

        }
    }

}
