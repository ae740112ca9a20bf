/*
 * Declares fragment fields for two TextViews, a ViewPager and two ImageViews, marked for
 * ButterKnife binding; OrderFragment_ViewBinding assigns each one by its resource id.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;

public class OrderFragment extends Fragment {
    @BindView(R.id.tv_immediately_order)
    TextView tvImmediatelyOrder;
    @BindView(R.id.tv_sign_order)
    TextView tvSignOrder;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_more)
    ImageView ivMore;
}
