/*
 * Declares the actions on the user's posted-jobs list: paged loading with an optional full-screen
 * loading state, and deleting one entry by id.
 */
package com.syririo.linahu.aliuser.module.employ.employ;

import com.syririo.linahu.aliuser.base.BasePresenter;

/**
 * 分页从 1 开始，每页 rows 条
 */
interface EmploymentPresenter extends BasePresenter<EmploymentView> {
    void loadEmployments(boolean showLoadingView, int page, int rows);

    void deleteEmployment(int id);
}
