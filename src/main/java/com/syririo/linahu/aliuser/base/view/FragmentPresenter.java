/*
 * Presenter driven by a Fragment. The fragment is set from outside, and onCreateView inflates the
 * layout against the given container and binds it. Empty hooks mirror the fragment lifecycle
 * callbacks for subclasses to override.
 */
package com.syririo.linahu.aliuser.base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syririo.linahu.aliuser.base.BaseView;

public abstract class FragmentPresenter<V extends BaseView> extends BasePresenter{

    /**
     * Null until setFragment is called.
     */
    protected Fragment fragment;

    public FragmentPresenter(Context context) {
        super(context);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, container only supplies layout params and the view is not added
        // to it. rootView is set before initViews, so getRootView returns this view rather than
        // inflating another.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
    }

    public abstract V getView();

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    public void onRestart() {

    }

    public void onDestroyView() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onAttach(Context context) {

    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

}
