/*
 * Shows two bill pages in a ViewPager, the advance bill fragment at index 0 and the paid bill
 * fragment at index 1, with two tab labels above it. Tabs and pager stay in step both ways: a tab
 * tap clears both tabs, selects itself and moves the pager, and a swipe reaches
 * PageChangeListener, which does the same for the tab. onCreate inflates the layout and binds the
 * views before initView, which every later step relies on. The record icon opens the invoice list
 * and the back icon finishes the screen.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.module.order.orderbill.list.InvoiceListActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.advance.AdvanceBillFragment;
import com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.paid.PaidBillDelegate;

import java.util.ArrayList;
import java.util.List;

public class BillManagerActivity extends BaseActivitySimple {

    private String tag = "RedPacketActivity";


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRecord)
    ImageView ivRecord;
    @BindView(R.id.tvAdvanceBill)
    TextView tvAdvanceBill;
    @BindView(R.id.tvPaidBill)
    TextView tvPaidBill;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    List<Fragment> fragments = new ArrayList<>();
    LoginPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;

    /**
     * Order matters: the fragments must be in the list before the adapter is built from it, and
     * the adapter must exist before setupViewPager attaches it.
     */
    public void initView() {
        tvAdvanceBill.setSelected(true);
        fragmentManager = getSupportFragmentManager();
        addFragments();
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);
        setupViewPager();
        setClickListeners();
    }

    /**
     * Clears both tabs so that exactly one is selected once the caller selects the new one.
     */
    public void resetTabs() {
        tvAdvanceBill.setSelected(false);
        tvPaidBill.setSelected(false);
    }

    /**
     * The add order fixes the page indices that the tab handlers and onPageSelected rely on.
     */
    public void addFragments() {
        AdvanceBillFragment advanceBillFragment = new AdvanceBillFragment();
        PaidBillDelegate paidBillDelegate = new PaidBillDelegate();
        fragments.add(advanceBillFragment);
        fragments.add(paidBillDelegate);
    }

    public void setupViewPager() {
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        // Page 0 matches the advance tab selected in initView, so the screen opens with tab and
        // page in step.
        mViewPager.setCurrentItem(0);
    }

    public void setClickListeners() {
        ivBack.setOnClickListener(view -> finish());

        ivRecord.setOnClickListener(view -> com.blankj.utilcode.util.ActivityUtils.startActivity(InvoiceListActivity.class));

        tvAdvanceBill.setOnClickListener(view -> {
            resetTabs();
            tvAdvanceBill.setSelected(true);
            mViewPager.setCurrentItem(0);
        });

        tvPaidBill.setOnClickListener(view -> {
            resetTabs();
            tvPaidBill.setSelected(true);
            mViewPager.setCurrentItem(1);
        });
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            Log.d(tag, "onPageScrollStateChanged");
        }

        /**
         * Any position other than 0 or 1 leaves the tabs as they are.
         */
        @Override
        public void onPageSelected(int position) {
            Log.d(tag, "onPageSelected");
            System.out.println(position + "===========");
            if (position == 0) {
                resetTabs();
                tvAdvanceBill.setSelected(true);
            } else if (position == 1) {
                resetTabs();
                tvPaidBill.setSelected(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_manager);
        ButterKnife.bind(this);
        initView();
    }
}
