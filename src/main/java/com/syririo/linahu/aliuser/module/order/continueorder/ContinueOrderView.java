/*
 * Continue-order view contract; it adds no methods to BaseView.
 */
package com.syririo.linahu.aliuser.module.order.continueorder;

import com.syririo.linahu.aliuser.base.BaseView;

interface ContinueOrderView extends BaseView {
}
