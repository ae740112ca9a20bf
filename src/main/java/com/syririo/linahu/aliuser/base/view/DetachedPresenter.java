/*
 * Presenter with no Context: getContext returns null, and getRootView passes that null to
 * LayoutInflater.from.
 */
package com.syririo.linahu.aliuser.base.view;

import com.syririo.linahu.aliuser.base.BaseView;

public abstract class DetachedPresenter<V extends BaseView> extends BasePresenter {

    protected DetachedPresenter() {
        super(null);
    }
}
