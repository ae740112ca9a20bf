/*
 * Hosts a three-page red packet screen in which a ViewPager holds the unreceived, received and
 * invalid fragments, and three text tabs mirror the current page through their selected state. Tab
 * clicks move the pager, and page changes reset the tabs and either hide the toolbar text or show
 * the edit label. Clicking the toolbar text flips an edit flag and posts the new mode as a message
 * string over EventBus for subscribers to act on. onCreate binds views before initView, because
 * initView reads the bound tabs and pager.
 */
package com.syririo.linahu.aliuser.module.order.redpacket;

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
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.module.order.redpacket.fragment.invalid.RedPacketInvalidFragment;
import com.syririo.linahu.aliuser.module.order.redpacket.fragment.received.RedPacketReceivedFragment;
import com.syririo.linahu.aliuser.module.order.redpacket.fragment.unreceive.UnReceiveFragment;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RedPacketActivity extends BaseActivitySimple {

    @BindView(R.id.tv_un_receive)
    TextView tvUnReceive;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private String TAG = "RedPacketActivity";
    //碎片的管理
    FragmentManager fragmentManager;
    //适配器
    LoginPagerAdapter pagerAdapter;

    /**
     * List order is the pager index: 0 unreceived, 1 received, 2 invalid. The tab listeners and
     * onPageSelected depend on these positions.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    ToolBarHelper.ToolBar toolBar;

    RedPacketInvalidFragment invalidFragment;

    /**
     * 0 means not editing and 1 means editing. Only the toolbar text listener flips it.
     */
    int editMode = 0;

    /**
     * Order matters here: initFragments fills the list the adapter is built from, and
     * initViewPager needs the adapter already created.
     */
    public void initView() {
        toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("红包管理");
        toolBar.setBackListener(v -> finish());
        toolBar.setTextListener(v -> {
            // Each click flips the mode. The label then names the action the next click will take.
            // The posted strings must match what subscribers compare against, as
            // RedPacketInvalidView does.
            if (editMode == 0) {
                toolBar.setText("取消");
                editMode = 1;
                EventBus.getDefault().post(new MessageEvent("redPacketEdit"));
            } else {
                toolBar.setText("编辑");
                editMode = 0;
                EventBus.getDefault().post(new MessageEvent("redPacketCancelEdit"));
            }
        });
        // Starts with the first tab selected to match page 0 set in initViewPager.
        tvUnReceive.setSelected(true);
        fragmentManager = getSupportFragmentManager();
        initFragments();
        pagerAdapter = new LoginPagerAdapter(fragmentManager, fragments);
        initViewPager();
        initTabListeners();
    }

    /**
     * Clears all three tabs so the caller can then select exactly one.
     */
    public void resetTabSelection() {
        tvUnReceive.setSelected(false);
        tvReceived.setSelected(false);
        tvInvalid.setSelected(false);
    }

    public void initFragments() {
        UnReceiveFragment unReceiveFragment = new UnReceiveFragment();
        RedPacketReceivedFragment redPacketReceivedFragment = new RedPacketReceivedFragment();
        // Only the invalid fragment is kept in a field; the other two are reachable only through
        // the list.
        invalidFragment = new RedPacketInvalidFragment();
        fragments.add(unReceiveFragment);
        fragments.add(redPacketReceivedFragment);
        fragments.add(invalidFragment);
    }

    public void initViewPager() {
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Each tab click selects its tab and moves the pager to that index. The first two pages hide
     * the toolbar text; the invalid page shows the edit label.
     */
    public void initTabListeners() {
        tvUnReceive.setOnClickListener(v -> {
            resetTabSelection();
            tvUnReceive.setSelected(true);
            mViewPager.setCurrentItem(0);
            toolBar.hideText();
        });
        tvReceived.setOnClickListener(v -> {
            resetTabSelection();
            tvReceived.setSelected(true);
            mViewPager.setCurrentItem(1);
            toolBar.hideText();
        });
        tvInvalid.setOnClickListener(v -> {
            tvInvalid.setSelected(true);
            mViewPager.setCurrentItem(2);
            toolBar.setText("编辑");
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Keeps the tabs and toolbar in step with the pager, including swipes. Index 0 or 1 hides the
     * toolbar text; any other index, here only 2, selects the invalid tab and shows the edit
     * label.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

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
            System.out.println(arg0 + "===========");
            if (arg0 == 0) {
                resetTabSelection();
                tvUnReceive.setSelected(true);
                toolBar.hideText();
            } else if (arg0 == 1) {
                resetTabSelection();
                tvReceived.setSelected(true);
                toolBar.hideText();
            } else {
                resetTabSelection();
                tvInvalid.setSelected(true);
                toolBar.setText("编辑");
            }
        }
    }
}
