/*
 * Lists, going by method names, the requests the sign-order detail view can make of its presenter:
 * fetching detail and payment records, saving, cancelling, deleting, signing, paying, uploading a
 * sign image and asking for leader info. Of the twelve methods, six take an order id as a long and
 * five take a Gson JsonObject body.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.signorder;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.OrderDetail;

public interface SignOrderDetailPresenter extends BasePresenter<SignOrderDetailViewContract> {
    void fetchOrderDetail(long id);

    void fetchPaymentRecord(String originalNo, long id);

    void saveOrderDetail(String orderNo, OrderDetail orderDetail);

    void updateSignStatus(boolean isSuccess, long id);

    void cancelOrder(long id);

    void submitSignRequest(JsonObject jsonObject);

    void onSignResultReceived(int resultCode, long id);

    void deleteOrder(long id);

    void requestPayment(JsonObject jsonObject);

    void confirmSignOrder(JsonObject jsonObject);

    void uploadSignImage(JsonObject jsonObject);

    void requestLeaderInfo(JsonObject jsonObject);
}
