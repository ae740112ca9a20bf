/*
 * Shows a two-tab job market screen: a view pager holds an employ fragment at index 0 and a
 * job-wanted fragment at index 1, with two text tabs above it. onCreate sets the layout and binds
 * the views before initView, which builds the toolbar, the fragment list and the adapter, and then
 * the pager. Tab clicks and page swipes both reset the two tabs and select the one matching the
 * page, so the highlight follows either input.
 */
package com.syririo.linahu.aliuser.module.employ.home;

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
import com.syririo.linahu.aliuser.module.employ.home.fragment.employ.EmployFragment;
import com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted.JobWantedFragment;
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

public class JobCentreActivity extends BaseActivitySimple {
    private String tag = "JobCentreActivity";

    @BindView(R.id.tv_employ)
    TextView tvEmploy;
    @BindView(R.id.tv_jobWanted)
    TextView tvJobWanted;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    FragmentManager fragmentManager;
    List<Fragment> fragments = new ArrayList<>();
    LoginPagerAdapter pagerAdapter;

    public void initView() {
        ToolBarHelper.ToolBar tb = ToolBarHelper.createToolBar(getWindow().getDecorView());
        tb.setBackListener(v -> {
            finish();
        });
        tb.setTitle("人才市场");
        // The employ tab starts selected, matching the page 0 set in setupViewPager.
        tvEmploy.setSelected(true);

        fragmentManager = getSupportFragmentManager();
        initFragments();
        // initFragments must run first, because the adapter receives the list it fills.
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);
        setupViewPager();

        tvEmploy.setOnClickListener(v -> {
            resetTabs();
            tvEmploy.setSelected(true);
            mViewPager.setCurrentItem(0);
        });
        tvJobWanted.setOnClickListener(v -> {
            resetTabs();
            tvJobWanted.setSelected(true);
            mViewPager.setCurrentItem(1);
        });
    }

    public void resetTabs() {
        tvEmploy.setSelected(false);
        tvJobWanted.setSelected(false);
    }

    /**
     * Each call appends both fragments again. The order here fixes the indices 0 and 1 that the
     * tabs and the page listener rely on.
     */
    public void initFragments() {
        Fragment employFragment = new EmployFragment();
        Fragment jobWantedFragment = new JobWantedFragment();
        fragments.add(employFragment);
        fragments.add(jobWantedFragment);
    }

    public void setupViewPager() {
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(tag, "onPageSelected");
            System.out.println(position + "===========");
            // Any position other than 0 selects the job-wanted tab.
            if (position == 0) {
                resetTabs();
                tvEmploy.setSelected(true);
            } else {
                resetTabs();
                tvJobWanted.setSelected(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(tag, "onPageScrollStateChanged");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employ_job_centre);
        // Binding must come before initView, which uses the tab and pager fields immediately.
        ButterKnife.bind(this);
        initView();
    }
}
