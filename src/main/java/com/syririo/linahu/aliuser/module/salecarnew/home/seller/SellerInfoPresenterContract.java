/*
 * Presenter contract for the seller screen: it requests one page of a seller's listings.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface SellerInfoPresenterContract extends BasePresenter<SellerInfoViewContract>{

    /**
     * The impl sends each -1 filter as an empty string.
     */
    void requestSellerInfo(boolean showLoading, int page, int pageSize, int saleType, int vehicleType, int year, String tonnageModel,int sellerId);
}
