/*
 * Login screen with two ViewPager pages, password login at index 0 and code login at index 1,
 * under two tab labels. Tapping a tab moves the pager, and the page listener moves the highlight
 * when the user swipes. Both paths call resetTabs before selecting one label, so exactly one tab
 * stays highlighted. initView registers the activity on the default EventBus, onDestroy
 * unregisters it, and a safeLoginSuccess event closes the screen. Each call to finish plays the
 * slide-out animations.
 */
package com.syririo.linahu.aliuser.module.login;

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
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.login.fragment.LoginByPwdFragment;
import com.syririo.linahu.aliuser.module.login.fragment.LoginByYZCodeFragment;
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivitySimple {
    FragmentManager fragmentManager;
    LoginPagerAdapter pagerAdapter;
    @BindView(R.id.tv_pwd) TextView tvPwd;
    @BindView(R.id.tv_yzCode) TextView tvYZCode;
    @BindView(R.id.mViewPager) ViewPager mViewPager;
    String tag = "LoginActivity";
    /**
     * Filled by createFragments. Its order is the page order given to LoginPagerAdapter.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so these animations replace the default exit transition.
        overridePendingTransition(
                R.anim.anim_enter_from_left,R.anim.anim_exit_from_right
        );
    }

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(
                getWindow().getDecorView());
        toolBar.setBackListener(v -> {finish();});
        toolBar.setTitle("登录");
        // Pairs with unregister in onDestroy. Without this registration onEvent is never
        // delivered.
        EventBus.getDefault().register(this);
        // Page 0 is shown first, so its tab starts highlighted to match.
        tvPwd.setSelected(true);
        fragmentManager = getSupportFragmentManager();
        createFragments();
        // The adapter is built after createFragments so it receives the filled list.
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);
        setupViewPager();

        // A tab click clears both labels, selects its own and switches the page. onPageSelected
        // then applies the same highlight again.
        tvPwd.setOnClickListener(v -> {
            resetTabs();
            tvPwd.setSelected(true);
            mViewPager.setCurrentItem(0);
        });
        tvYZCode.setOnClickListener(v -> {
            resetTabs();
            tvYZCode.setSelected(true);
            mViewPager.setCurrentItem(1);
        });
    }

    /**
     * 重置tab
     */
    public void resetTabs() {
        tvPwd.setSelected(false);
        tvYZCode.setSelected(false);
    }

    /**
     * 创建fragments
     */
    public void createFragments() {
        LoginByYZCodeFragment loginByYZCodeFragment = new LoginByYZCodeFragment();
        LoginByPwdFragment loginByPwdFragment = new LoginByPwdFragment();
        // List order sets the page index: 0 is the password fragment, 1 the code-login fragment.
        fragments.add(loginByPwdFragment);
        fragments.add(loginByYZCodeFragment);
    }

    /**
     * 配置viewpager
     */
    public void setupViewPager() {
        // The listener is attached before the adapter and the first page are set.
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();

    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(
                int position, float positionOffset, int positionOffsetPixels
        ) {
        }


        @Override
        public void onPageSelected(int position) {
            Log.d(tag, "onPageSelected");
            System.out.println(position + "===========");
            // Any position other than 0 selects the code tab, which fits the two-page list.
            if (position == 0) {
                resetTabs();
                tvPwd.setSelected(true);

            } else {
                resetTabs();
                tvYZCode.setSelected(true);
            }
        }


        @Override
        public void onPageScrollStateChanged(int state) {
            Log.d(tag, "onPageScrollStateChanged");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so finish is allowed here. Events with any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getTag().equals("safeLoginSuccess")) {
            finish();
        }
    }

}
