// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util), not served: the members this app calls.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public final class FragmentUtils {

    /** Adds all fragments to the container under their tags, showing only the one at showIndex. */
    public static void add(FragmentManager fm, List<Fragment> adds, int containerId, String[] tags, int showIndex) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < adds.size(); i++) {
            Fragment fragment = adds.get(i);
            if (!fragment.isAdded()) transaction.add(containerId, fragment, tags[i]);
            if (i == showIndex) transaction.show(fragment);
            else transaction.hide(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /** Shows the fragment at showIndex and hides the others (all added to one FragmentManager). */
    public static void showHide(int showIndex, List<Fragment> fragments) {
        FragmentManager fm = fragments.get(showIndex).getFragmentManager();
        if (fm == null) return;
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == showIndex) transaction.show(fragments.get(i));
            else transaction.hide(fragments.get(i));
        }
        transaction.commitAllowingStateLoss();
    }
}
