/*
 * Empty view contract: it extends BaseView and adds no methods of its own.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjjlazy;

import com.syririo.linahu.aliuser.base.BaseView;

interface WJJRentCarLazyContract extends BaseView {
}
