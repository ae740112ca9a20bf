/*
 * Lists price entries as rows, each showing a hire date, an optional hire time, a down payment and
 * a nested list of cost lines. The Price passed to setPrice is shared by all rows: each holder
 * keeps a reference to the adapter and reads vehicle count, hire type, vehicle type and freight
 * from it while binding. bind collects one PriceDetailWithShow per cost, adds freight on the first
 * row only, appends a closing sum line and hands the list to a new PriceDetailAdapter.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import com.syririo.linahu.aliuser.R;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syririo.linahu.aliuser.base.BaseAdapter;
import com.syririo.linahu.aliuser.base.viewholder.BaseViewHolder;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.Price;
import com.syririo.linahu.aliuser.bean.PriceDetail;
import com.syririo.linahu.aliuser.bean.PriceDetailWithShow;
import com.syririo.linahu.aliuser.bean.ToolsPrice;
import com.syririo.linahu.aliuser.util.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

public class PriceAdapter extends BaseAdapter<PriceDetail, PriceAdapter.PriceAdapterViewHolder> {

  public static final class PriceAdapterViewHolder extends BaseViewHolder<PriceDetail> {

    RecyclerView rcv_price_detail;

    TextView tvTotalAmount;

    TextView tvDownPayment;

    Group groupDownPayment;

    TextView tvHireDate;

    TextView tvHireTime;
    /**
     * Back-reference to the owning adapter, used only to read its private price field.
     */
    PriceAdapter adapter;

    public PriceAdapterViewHolder(ViewGroup parent, PriceAdapter priceAdapter) {
      super(parent);
      adapter = priceAdapter;
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_price;
    }

    @Override
    public void bind(PriceDetail detail, int position) {
      tvHireDate.setText(detail.getHire_date());
      // The time view is hidden when the entry has no hire time and made visible again otherwise,
      // since RecyclerView reuses holders across rows.
      if (detail.getHire_time() != null) {
        tvHireTime.setVisibility(View.VISIBLE);
        tvHireTime.setText(detail.getHire_time());
      } else {
        tvHireTime.setVisibility(View.GONE);
      }
      // The down payment group shows only for a positive per-unit down payment, but the amount
      // text is still written at the end of bind either way.
      groupDownPayment.setVisibility(
          detail.getDown_payment() > 0 ? View.VISIBLE : View.GONE);
      tvTotalAmount.setText("合计:￥" + MoneyFormat.format(detail.getTotal_money()));
      List<PriceDetailWithShow> priceDetailWithShowList = new ArrayList<>();
      adapter.price.getHireType();
      // The rental fee line is always first, and every cost line except freight and the sum passes
      // the vehicle count as its last argument.
      priceDetailWithShowList.add(new PriceDetailWithShow("租赁费用",
          detail.getHire_describe(), detail.getActual_money(), adapter.price.getVehicleNum()));

      // Only zero amounts are skipped, so a negative amount still gets a line.
      if (detail.getOvertime_money() != 0) {
        priceDetailWithShowList.add(new PriceDetailWithShow("加班费", detail.getOvertime_describe(),
            detail.getOvertime_money(), adapter.price.getVehicleNum()));
      }
      if (detail.getSuperlift_money() != 0) {
        priceDetailWithShowList.add(
            new PriceDetailWithShow("超起费", null, detail.getSuperlift_money(),
                adapter.price.getVehicleNum()));
      }
      if (detail.getTakuang_money() != 0) {
        priceDetailWithShowList.add(new PriceDetailWithShow("塔况费", null,
            detail.getTakuang_money(), adapter.price.getVehicleNum()));
      }
      if (detail.getCommander_money() != 0) {
        priceDetailWithShowList.add(new PriceDetailWithShow("指挥工费",
            null, detail.getCommander_money(), adapter.price.getVehicleNum()));
      }
      if (detail.getEntry_exit_money() != 0) {
        priceDetailWithShowList.add(new PriceDetailWithShow("进出场费",
            null, detail.getEntry_exit_money(), adapter.price.getVehicleNum()));
      }
      if (detail.getDriver_money() != 0) {
        priceDetailWithShowList.add(new PriceDetailWithShow("驾驶员费",
            null, detail.getDriver_money(), adapter.price.getVehicleNum()));
      }

      if (detail.getSection_money() != 0) {
        priceDetailWithShowList.add(new PriceDetailWithShow("预埋节费",
            null, detail.getSection_money(), adapter.price.getVehicleNum()));
      }

      // A null tool list adds nothing, and a tool is listed only when its price is above zero.
      if (detail.getToolsPrices() != null) {
        for (ToolsPrice toolsPrice : detail.getToolsPrices()) {
          if (toolsPrice.getToolsPrice() > 0) {
            priceDetailWithShowList.add(
                new PriceDetailWithShow(toolsPrice.getName(), null, toolsPrice.getToolsPrice(),
                    adapter.price.getVehicleNum()));
          }
        }
      }
      // Per-unit amounts are scaled by vehicle count, so a total of 1000 and a down payment of 200
      // with 3 vehicles give 3000 and 600.
      double totalAmount = detail.getTotal_money() * adapter.price.getVehicleNum();
      double curDownPayment =
          detail.getDown_payment() * adapter.price.getVehicleNum();

      // Freight is listed only once, under the first price item
      if (position == 0) {
        if (adapter.price.getFreightInfoList() != null) {
          // Vehicle type 1 labels each freight line with the real distance, and any other type
          // shows the overstep distance instead.
          if (adapter.price.getVehicleType() == 1) {

            for (int i = 0; i < adapter.price.getFreightInfoList().size(); i++) {
              FreightInfo freightInfo = adapter.price.getFreightInfoList().get(i);
              priceDetailWithShowList.add(
                  new PriceDetailWithShow("车辆" + (i + 1) + "运费",
                      "距离：" + MoneyFormat.format(freightInfo.getReal_distance()) + "km",
                      freightInfo.getFreight_money(), 0)
              );
              // Each vehicle's freight is added unscaled to both sums: freights of 150 and 50 turn
              // 3000 and 600 into 3200 and 800.
              totalAmount += freightInfo.getFreight_money();
              curDownPayment += freightInfo.getFreight_money();
            }
          } else {
            for (int i = 0; i < adapter.price.getFreightInfoList().size(); i++) {
              FreightInfo freightInfo = adapter.price.getFreightInfoList().get(i);
              priceDetailWithShowList.add(
                  new PriceDetailWithShow("车辆" + (i + 1) + "运费",
                      "超出距离：" + MoneyFormat.format(freightInfo.getOverstep_distance()) + "km",
                      freightInfo.getFreight_money(), 0)
              );
              totalAmount += freightInfo.getFreight_money();
              curDownPayment += freightInfo.getFreight_money();
            }
          }
        }
      }

      // The closing line carries the row total including any freight, with 0 in place of the
      // vehicle count and the hire type as an extra argument.
      priceDetailWithShowList
          .add(new PriceDetailWithShow("合计", null, totalAmount
              , 0,
              adapter.price.getHireType()));

      // A new inner adapter and layout manager are made on every bind, and nested scrolling is
      // turned off so the inner list moves with the outer one.
      PriceDetailAdapter priceDetailAdapter = new PriceDetailAdapter();
      rcv_price_detail.setLayoutManager(new LinearLayoutManager(getContext()));
      rcv_price_detail.setNestedScrollingEnabled(false);
      rcv_price_detail.setAdapter(priceDetailAdapter);
      priceDetailAdapter.setData(priceDetailWithShowList);
      tvDownPayment.setText("¥" + MoneyFormat.format(curDownPayment));
    }
  }


  @Override
  protected PriceAdapterViewHolder createViewHolder(ViewGroup parent) {
    // Passing this lets each holder read the adapter's price.
    return new PriceAdapterViewHolder(parent, this);
  }

  /**
   * Must be called before any row binds, because bind dereferences price. A new value reaches only
   * rows bound afterwards, since nothing here refreshes them.
   */
  public void setPrice(Price price) {
    this.price = price;
  }

  private Price price;
}
