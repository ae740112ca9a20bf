/*
 * Shows a rent-car screen made of a tab row over a four-page ViewPager, with one fragment per tab.
 * Once the layout from getLayoutId is bound, onViewsBound sets up the toolbar, builds the fragment
 * list and links tabs and pager both ways. A tab click moves the pager to that index, and every
 * page change calls selectTab to restyle the row. Tab order and fragment order must therefore stay
 * aligned.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.ldd.RentCarPageFragment;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.qcd.QcdRentCarFragment;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.td.TDRentCarMvpHost;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjj.WJJRentCarMvpHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 租车的四个分类：标签与页面一一对应
 */
public class RentCarView extends ActivityPresenter<RentCarView> implements BaseView {
    /**
     * selectTab casts every child to TextView, and child i is tied to page i, so every child must
     * be a TextView and the children must follow the fragment order.
     */
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    public RentCarView(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_car_tabs;
    }

    @Override
    public RentCarView getView() {
        return this;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("租车");
        toolBar.setBackListener(v -> getContext().finish());
        // 顺序与布局中的标签一致
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new QcdRentCarFragment());
        fragments.add(new RentCarPageFragment());
        fragments.add(new WJJRentCarMvpHelper());
        fragments.add(new TDRentCarMvpHost());
        // With four fragments the limit is 3, so every page stays created while another is shown,
        // and switching tabs does not rebuild a fragment.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Keeps the highlight in step when the user swipes instead of tapping a tab.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        mViewPager.setAdapter(new LoginPagerAdapter(getContext().getSupportFragmentManager(), fragments));
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            // A per-iteration copy of i, because the lambda can only capture an effectively final
            // variable.
            int position = i;
            llTabs.getChildAt(i).setOnClickListener(v -> mViewPager.setCurrentItem(position));
        }
        // Highlights tab 0 directly to match the pager's starting page, since no page change has
        // run the listener yet.
        selectTab(0);
    }

    /**
     * Marks only the tab at position as selected and gives it the highlight color, and every other
     * tab gets the plain color. A position outside 0..count-1 leaves all tabs unselected.
     */
    public void selectTab(int position) {
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            TextView tab = (TextView) llTabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? 0xFFFF8C1A : 0xFF333333);
        }
    }
}
