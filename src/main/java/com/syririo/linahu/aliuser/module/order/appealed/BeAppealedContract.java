/*
 * Calls the presenter makes on the appeal list screen: show data, empty, error and loading states,
 * end refreshing, store the page count, and hand over request subscriptions for the view to
 * dispose.
 */
package com.syririo.linahu.aliuser.module.order.appealed;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Appeal;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface BeAppealedContract extends BaseView {

    /**
     * 显示空数据
     */
    void showEmpty();

    /**
     * 显示请求错误
     */
    void showError();

    /**
     * 刷新数据
     */
    void showAppeals(List<Appeal> appeals);

    /**
     * 隐藏刷新
     */
    void hideRefresh();


    /**
     * 设置总页数
     */
    void setTotalPage(int totalPage);


    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 添加Disposables
     */
    void addDisposable(Disposable disposable);

}
