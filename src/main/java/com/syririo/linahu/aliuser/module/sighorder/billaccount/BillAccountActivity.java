/*
 * Hosts a three-page ViewPager of bill-account lists and keeps a row of three tab labels in step
 * with it. Clicking a tab clears all tab selections, selects that tab and moves the pager to its
 * index. Swiping fires PageChangeListener, which selects the tab from the page index. Index 0 is
 * the unpaid list, 1 the public-payment list and 2 the paid list, so the order in which
 * initFragments adds fragments must match the indexes used by the click handlers and
 * onPageSelected.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount;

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
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied.BillAccountWithPaiedFragment;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.publicpayment.BillAccountWithPublicPaymentFragment;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.BillAccountWithUnPayFatherFragment;

import java.util.ArrayList;
import java.util.List;

public class BillAccountActivity extends BaseActivitySimple {
    private String tag = "BillAccountActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_unpay)
    TextView tvUnPay;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_public_payment)
    TextView tvPublicPayment;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    List<Fragment> fragments = new ArrayList<Fragment>();
    LoginPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_account);
        // Fields annotated with BindView are null until this bind call, so initView must run after
        // it.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        // Page 0 is shown first, so its tab starts selected.
        tvUnPay.setSelected(true);
        //fragment事务管理者对象
        fragmentManager = getSupportFragmentManager();
        // The fragment list is filled before the adapter is built from it, and the adapter is
        // built before initViewPager attaches it; running initViewPager first would attach a null
        // adapter.
        initFragments();

        //创建viewpager的适配器
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);

        initViewPager();

        tvUnPay.setOnClickListener(view -> {
            clearTabSelection();
            tvUnPay.setSelected(true);
            mViewPager.setCurrentItem(0);
        });
        tvPublicPayment.setOnClickListener(view -> {
            clearTabSelection();
            tvPublicPayment.setSelected(true);
            mViewPager.setCurrentItem(1);
        });
        tvPaid.setOnClickListener(view -> {
            clearTabSelection();
            tvPaid.setSelected(true);
            mViewPager.setCurrentItem(2);
        });
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Resets all three tabs so that only the one the caller selects next stays selected.
     */
    public void clearTabSelection() {
        tvUnPay.setSelected(false);
        tvPaid.setSelected(false);
        tvPublicPayment.setSelected(false);
    }

    public void initFragments() {
        //初始化fragment
        BillAccountWithUnPayFatherFragment fragment = new BillAccountWithUnPayFatherFragment();
        BillAccountWithPaiedFragment paiedFragment = new BillAccountWithPaiedFragment();
        BillAccountWithPublicPaymentFragment publicPaymentFragment=new BillAccountWithPublicPaymentFragment();
        // Added in pager order (0 unpaid, 1 public payment, 2 paid), even though the paid fragment
        // is created second.
        fragments.add(fragment);
        fragments.add(publicPaymentFragment);
        fragments.add(paiedFragment);

    }

    public void initViewPager() {
        //设置滑动切换监听
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        //设置适配器
        mViewPager.setAdapter(pagerAdapter);
        //默认展示第几页
        mViewPager.setCurrentItem(0);
    }


    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        /**
         * Mirrors the tab click handlers for swipes; any index other than 0 or 1 selects the paid
         * tab.
         */
        @Override
        public void onPageSelected(int i) {
            Log.d(tag, "onPageSelected");
            System.out.println(i + "===========");
            if (i == 0) {
                clearTabSelection();
                tvUnPay.setSelected(true);
            } else if (i == 1) {
                clearTabSelection();
                tvPublicPayment.setSelected(true);
            } else {
                clearTabSelection();
                tvPaid.setSelected(true);

            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            Log.d(tag, "onPageScrollStateChanged");

        }

    }

}
