/*
 * Hosts two child pages in a ViewPager with two text tabs whose selected state follows the current
 * page. onCreateView inflates the layout and binds views through ButterKnife. initView then builds
 * the child fragment list, wraps it in a LoginPagerAdapter on the child fragment manager, and
 * wires up the pager and the tab clicks. A tab click moves the pager, and a swipe comes back
 * through PageChangeListener, which reselects the matching tab. Either way, one tab is left
 * selected through resetTabs. Page 0 pairs with tvInvoice and page 1 with tvOrder.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.invoice.BillAccountWithUnPayInvoiceFragment;

import java.util.ArrayList;
import java.util.List;

public class BillAccountWithUnPayFatherFragment extends Fragment {
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    LoginPagerAdapter pagerAdapter;
    /**
     * Page order is fixed by this list: index 0 is the invoice fragment and index 1 the unpaid
     * fragment. Both the tab click handlers and onPageSelected hard-code those two indices.
     */
    List<Fragment> fragments=new ArrayList<>();
    FragmentManager childManager;
    public void  initFragments(){
        // Clearing first keeps the list at two pages if onCreateView, and so initView, runs again
        // for a new view of the same fragment.
        fragments.clear();
        BillAccountWithUnPayInvoiceFragment billAccountWithUnPayInvoiceFragment=new BillAccountWithUnPayInvoiceFragment();
        BillAccountUnPayFragment billAccountUnPayFragment=new BillAccountUnPayFragment();
        fragments.add(billAccountWithUnPayInvoiceFragment);
        fragments.add(billAccountUnPayFragment);
    }
    public void setupViewPager(){
        mViewPager.addOnPageChangeListener( new PageChangeListener());
        // pagerAdapter must already exist here; initView assigns it just before calling this
        // method.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }
    public void initView(){
        tvInvoice.setSelected(true);
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        childManager = getChildFragmentManager();
        initFragments();
        pagerAdapter = new LoginPagerAdapter(childManager, fragments);
        setupViewPager();



        tvInvoice.setOnClickListener(v -> {
            resetTabs();
            tvInvoice.setSelected(true);
            mViewPager.setCurrentItem(0);
        });
        tvOrder.setOnClickListener(v -> {
            resetTabs();
            tvOrder.setSelected(true);
            mViewPager.setCurrentItem(1);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_invoice_father_with_unpay,container,false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }
    public void resetTabs(){
        tvInvoice.setSelected(false);
        tvOrder.setSelected(false);
    }


    class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d("BillAccountWithUnPay","onPageScrollStateChanged");
        }

        @Override
        public void onPageSelected(int position) {
            Log.d("BillAccountWithUnPay","onPageSelected");
            System.out.println(position+"===========");
            if(position==0){
                resetTabs();
                tvInvoice.setSelected(true);
            }else if(position==1){
                resetTabs();
                tvOrder.setSelected(true);
            }
        }
    }

}
