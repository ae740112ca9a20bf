/*
 * Calls the view makes on its presenter: load one page of employments, optionally filtered by
 * area, or load the selectable areas.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.employ;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface EmployPresenter extends BasePresenter<EmployView2> {
    void loadEmployments(boolean showDialog, int page, int pageSize, String province, String city, String area);
    void loadAreas();


}
