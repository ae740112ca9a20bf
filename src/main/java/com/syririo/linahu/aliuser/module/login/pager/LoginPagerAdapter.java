/*
 * Serves a view pager one page per element of a caller-supplied fragment list, in list order.
 */
package com.syririo.linahu.aliuser.module.login.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginPagerAdapter extends FragmentPagerAdapter {
    /**
     * The empty default is replaced by the constructor argument, which may be null.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public LoginPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager asks getItem for nothing.
        return fragments!=null? fragments.size():0;
    }

    @Override
    public Fragment getItem(int position) {

        // The position indexes the caller's list directly, because the constructor stores the list
        // itself rather than a copy.
        return fragments.get(position);
    }
}
