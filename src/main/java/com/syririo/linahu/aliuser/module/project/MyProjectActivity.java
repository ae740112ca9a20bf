/*
 * Shows a two-tab screen whose tab labels and swipeable pages stay in step. onCreate inflates the
 * layout, binds the views and then calls initView, which builds both fragments, wraps them in a
 * pager adapter and wires the pager. A tab click clears both labels, marks its own label and moves
 * the pager. A swipe reaches onPageSelected, which applies the same labelling from the page index.
 * Page 0 is the send list and page 1 the accept list, as fixed by the order in initFragments.
 */
package com.syririo.linahu.aliuser.module.project;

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
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.module.project.fragment.accept.AcceptProjectFragment;
import com.syririo.linahu.aliuser.module.project.fragment.send.SendProjectMvpDelegate;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MyProjectActivity extends BaseActivitySimple {

    private String TAG = "MyProjectActivity";

    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.tv_accept)
    TextView tvAccept;

    /**
     * Pages follow insertion order, so index 0 must stay the send fragment and index 1 the accept
     * fragment, because the tab listeners and onPageSelected hard-code those indexes.
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.vp_list)
    ViewPager mViewPager;

    LoginPagerAdapter pagerAdapter;

    FragmentManager fragmentManager;

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("我的工程");

        // Marks the send label up front to match the pager's starting page 0.
        tvSend.setSelected(true);

        //fragment创建
        fragmentManager = this.getSupportFragmentManager();
        // Must run before the adapter is built, since the adapter is given this list.
        initFragments();
        pagerAdapter = new LoginPagerAdapter(fragmentManager,fragments);
        initViewPager();

        tvSend.setOnClickListener(v->{
            clearTabSelection();
            tvSend.setSelected(true);
            mViewPager.setCurrentItem(0);
        });

        tvAccept.setOnClickListener(v->{
            clearTabSelection();
            tvAccept.setSelected(true);
            mViewPager.setCurrentItem(1);
        });
    }

    public void clearTabSelection(){
        tvSend.setSelected(false);
        tvAccept.setSelected(false);
    }

    public void initFragments(){

        SendProjectMvpDelegate sendProjectFragment = new SendProjectMvpDelegate();
        AcceptProjectFragment acceptProjectFragment = new AcceptProjectFragment();
        fragments.add(sendProjectFragment);
        fragments.add(acceptProjectFragment);

    }

    public void initViewPager(){
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int arg0) {
            Log.d(TAG, "onPageScrollStateChanged");
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            Log.d(TAG, "onPageSelected");
            System.out.println(arg0+"===========");
            // Any index other than 0 counts as the accept tab, so a third page would also light up
            // the accept label.
            if(arg0==0){
                clearTabSelection();
                tvSend.setSelected(true);
            }else{
                clearTabSelection();
                tvAccept.setSelected(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        // Binding has to follow setContentView so the ids resolve, and precede initView, which
        // reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }
}
