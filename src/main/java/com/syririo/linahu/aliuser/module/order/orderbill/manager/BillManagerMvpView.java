/*
 * Empty view contract for the bill manager screen; everything comes from BaseView.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager;

import com.syririo.linahu.aliuser.base.BaseView;

interface BillManagerMvpView extends BaseView {

}
