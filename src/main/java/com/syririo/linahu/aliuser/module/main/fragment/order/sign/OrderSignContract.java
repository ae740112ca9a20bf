/*
 * Declares an empty view contract that only inherits from BaseView.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.sign;

import com.syririo.linahu.aliuser.base.BaseView;

interface OrderSignContract extends BaseView {

}
