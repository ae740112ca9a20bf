/*
 * Hosts two complaint lists in a ViewPager with two text tabs. tvToMe maps to page 0, the received
 * list, and tvMine maps to page 1, the sent list. Tab clicks move the pager, and page changes
 * update the tabs, so exactly one tab stays selected. initView needs a fixed order: the fragment
 * list is filled first, then the adapter is built from it, then the pager gets its listener,
 * adapter and starting page.
 */
package com.syririo.linahu.aliuser.module.complain.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.module.complain.list.fragment.accept.AcceptComplainFragment;
import com.syririo.linahu.aliuser.module.complain.list.fragment.send.SendComplainFragment;
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投诉
 */
public class MyComplainActivity extends BaseActivitySimple {

    /**
     * Log tag used by the page-change listener.
     */
    private String tag = "MyComplainActivity";

    @BindView(R.id.tv_toMe)
    TextView tvToMe;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * List order is page order: index 0 holds AcceptComplainFragment and index 1 holds
     * SendComplainFragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    LoginPagerAdapter pagerAdapter;

    FragmentManager fragmentManager;

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("我的投诉");
        // Preselected so the tabs match page 0, which initViewPager shows first.
        tvToMe.setSelected(true);

        fragmentManager = getSupportFragmentManager();

        // Must run before the adapter is created, because the adapter is built from this list.
        initFragments();

        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);

        initViewPager();
        tvToMe.setOnClickListener(v -> {
            resetTabs();
            tvToMe.setSelected(true);
            // setCurrentItem also triggers onPageSelected when the page changes, which repeats the
            // same reset-and-select.
            mViewPager.setCurrentItem(0);
        });

        tvMine.setOnClickListener(v -> {
            resetTabs();
            tvMine.setSelected(true);
            mViewPager.setCurrentItem(1);
        });
    }

    /**
     * Clears both tabs; every caller then selects exactly one.
     */
    public void resetTabs() {
        tvToMe.setSelected(false);
        tvMine.setSelected(false);
    }

    public void initFragments() {
        SendComplainFragment sendComplainFragment = new SendComplainFragment();
        AcceptComplainFragment acceptComplainFragment = new AcceptComplainFragment();
        // Add order, not creation order, sets the page index, so the accept list is page 0 to
        // match tvToMe.
        fragments.add(acceptComplainFragment);
        fragments.add(sendComplainFragment);
    }

    //viewpager初始化和监听
    public void initViewPager() {
        mViewPager.addOnPageChangeListener(new MyComplainActivity.PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    //viewpager页面滑动监听
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(tag, "onPageScrollStateChanged");
        }

        //页面滑动中的回调
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        //页面选择回调
        @Override
        public void onPageSelected(int position) {
            Log.d(tag, "onPageSelected");
            System.out.println(position + "===========");
            // Only two pages exist, so any position other than 0 selects tvMine.
            if (position == 0) {
                resetTabs();
                tvToMe.setSelected(true);
            } else {
                resetTabs();
                tvMine.setSelected(true);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_complain);
        ButterKnife.bind(this);
        initView();

    }
}
