/*
 * Renders the continue-order screen from the activity_continue_order layout. Once views are bound,
 * it adds a toolbar whose back button finishes the host activity and whose title is a fixed label.
 */
package com.syririo.linahu.aliuser.module.order.continueorder;

import android.app.Activity;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

public class ContinueOrderViewImpl extends ActivityPresenter implements ContinueOrderView {

    public ContinueOrderViewImpl(Activity context) {
        super(context);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(view -> getContext().finish());
        toolBar.setTitle("续单");

    }

    @Override
    public BaseView getView() {
        return getContractView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_continue_order;
    }

    /**
     * Returns this same object, so getView hands back the instance itself, typed as BaseView.
     */
    public ContinueOrderView getContractView() {
        return this;
    }
}
