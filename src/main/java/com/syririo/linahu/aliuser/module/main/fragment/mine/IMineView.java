/*
 * View contract for the mine screen; it adds no methods to BaseView.
 */
package com.syririo.linahu.aliuser.module.main.fragment.mine;

import com.syririo.linahu.aliuser.base.BaseView;

interface IMineView extends BaseView {
}
