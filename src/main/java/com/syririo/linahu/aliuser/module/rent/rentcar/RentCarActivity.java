package com.syririo.linahu.aliuser.module.rent.rentcar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.ldd.RentCarPageFragment;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.qcd.QcdRentCarFragment;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.td.TDRentCarMvpHost;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjj.WJJRentCarMvpHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 租车：汽车吊、履带吊、挖掘机、塔吊四个分类，标签与页面一一对应
 */
public class RentCarActivity extends BaseActivitySimple {
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_car_tabs);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("租车");
        toolBar.setBackListener(v -> finish());
        // 顺序与布局中的标签一致
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new QcdRentCarFragment());
        fragments.add(new RentCarPageFragment());
        fragments.add(new WJJRentCarMvpHelper());
        fragments.add(new TDRentCarMvpHost());
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        mViewPager.setAdapter(new LoginPagerAdapter(getSupportFragmentManager(), fragments));
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            int position = i;
            llTabs.getChildAt(i).setOnClickListener(v -> mViewPager.setCurrentItem(position));
        }
        selectTab(0);
    }

    public void selectTab(int position) {
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            TextView tab = (TextView) llTabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? 0xFFFF8C1A : 0xFF333333);
        }
    }
}
