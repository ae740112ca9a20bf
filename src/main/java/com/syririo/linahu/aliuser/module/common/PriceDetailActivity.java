/*
 * Displays one Price read from the launching intent. Its vehicle type, tonnage model and vehicle
 * count go into text views, and its price list goes into a RecyclerView through PriceNewAdapter.
 */
package com.syririo.linahu.aliuser.module.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Price;
import com.syririo.linahu.aliuser.module.common.adapter.PriceNewAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

public class PriceDetailActivity extends BaseActivitySimple {


    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_tonnage_model)
    TextView tvTonnageModel;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rcv_price)
    RecyclerView rcv_price;
    PriceNewAdapter adapter;

    Price price;

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("价格明细");
        toolBar.setBackListener(v -> finish());
        // IntentHelper reads the Price from this activity's intent, and every line below
        // dereferences it, so the caller must supply one.
        price=IntentHelper.from(this).get(Price.class);
        tvCarType.setText(price.getVehicelTypeName());
        tvTonnageModel.setText(price.getTonnageModel());
        // Appending an empty string turns the count into text; a bare int passed to setText would
        // be taken as a string resource id.
        tvCount.setText(price.getVehicleNum()+"");
        adapter=new PriceNewAdapter();
        // The adapter receives the whole Price through setPrice as well as the row list that
        // setData gives it below.
        adapter.setPrice(price);
        rcv_price.setLayoutManager(new LinearLayoutManager(this));
        rcv_price.setAdapter(adapter);
        adapter.setData(price.getPrices());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);
        initView();
    }

}
