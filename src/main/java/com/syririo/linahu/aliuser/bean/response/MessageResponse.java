/*
 * Bundles notification data for fourteen categories in one response, keeping a Message object and
 * an integer count for each. The two halves of each pair are separate fields with separate
 * setters, so nothing here keeps a count in step with its Message. A count can be non-zero while
 * the Message is null, or the reverse. The getters are ordered alphabetically rather than in field
 * order.
 */
package com.syririo.linahu.aliuser.bean.response;

import com.syririo.linahu.aliuser.bean.Message;

public class MessageResponse {

    /**
     * Object fields start null, so any category whose Message is never set returns null from its
     * getter, and callers must check before reading it.
     */
    private Message signOrderMessage;//- 连我签单通知   - 签单通知
    private Message hireMessage;// - 招工招聘信息
    private Message orderMessage;//- 订单通知通知
    private Message delayMessage;//- 超时通知
    private Message infoMessage;//- 信息通知
    private Message platformMessage;//- 平台活动通知
    private Message noticeMessage;//- 平台公告通知
    private Message allyMessage;//- 我的盟友的上下级关系
    private Message settlementMessage;//- 结算通知
    private Message invoiceMessage;//- 开发票通知
    private Message walletMessage;//- 钱包收支提醒
    private Message paymentMessage;//- 我的钱包收支信息
    private Message refundMessage;//- 钱包退款信息
    /**
     * payMessage is the last Message field. The count block that follows lists the same categories
     * in the same order, which makes pairing by position easy to check.
     */
    private Message payMessage;//- 兑付通知

    /**
     * Int counts start at 0, so an unset category reads as 0 rather than null.
     */
    private int signOrderMessageCount;  //连我签单通知   - 签单通知
    private int hireMessageCount;   //招工招聘信息
    /**
     * The field name carries a doubled e, and its getter and setter repeat that exact spelling, so
     * code must use getOrderMessageeCount and setOrderMessageeCount.
     */
    private int orderMessageeCount;   //订单通知通知
    private int delayMessageCount; //超时通知
    private int infoMessageCount; //信息通知
    private int platformMessageCount; //平台活动通知
    private int noticeMessageCount; //  平台公告通知
    private int allyMessageCount; //  我的盟友的上下级关系
    private int settlementMessageCount; //  结算通知
    private int invoiceMessageCount; //开发票通知
    private int walletMessageCount; //钱包收支提醒
    private int paymentMessageCount; //我的钱包收支信息
    private int refundMessageCount; //钱包退款信息
    private int payMessageCount; //兑付通知


    /**
     * The getters from here on return the stored references and values directly, without copying
     * or defaulting.
     */
    public Message getAllyMessage() {
        return allyMessage;
    }

    public int getAllyMessageCount() {
        return allyMessageCount;
    }

    public Message getDelayMessage() {
        return delayMessage;
    }

    public int getDelayMessageCount() {
        return delayMessageCount;
    }

    public Message getHireMessage() {
        return hireMessage;
    }

    public int getHireMessageCount() {
        return hireMessageCount;
    }

    public Message getInfoMessage() {
        return infoMessage;
    }

    public int getInfoMessageCount() {
        return infoMessageCount;
    }

    public Message getInvoiceMessage() {
        return invoiceMessage;
    }

    public int getInvoiceMessageCount() {
        return invoiceMessageCount;
    }

    public Message getNoticeMessage() {
        return noticeMessage;
    }

    public int getNoticeMessageCount() {
        return noticeMessageCount;
    }

    public Message getOrderMessage() {
        return orderMessage;
    }

    public int getOrderMessageeCount() {
        return orderMessageeCount;
    }

    /**
     * payMessage and paymentMessage are distinct fields with distinct counts. Swapping them in a
     * caller would show one category's data under the other.
     */
    public Message getPayMessage() {
        return payMessage;
    }

    public int getPayMessageCount() {
        return payMessageCount;
    }

    public Message getPaymentMessage() {
        return paymentMessage;
    }

    public int getPaymentMessageCount() {
        return paymentMessageCount;
    }

    public Message getPlatformMessage() {
        return platformMessage;
    }

    public int getPlatformMessageCount() {
        return platformMessageCount;
    }

    public Message getRefundMessage() {
        return refundMessage;
    }

    public int getRefundMessageCount() {
        return refundMessageCount;
    }

    public Message getSettlementMessage() {
        return settlementMessage;
    }

    public int getSettlementMessageCount() {
        return settlementMessageCount;
    }

    public Message getSignOrderMessage() {
        return signOrderMessage;
    }

    public int getSignOrderMessageCount() {
        return signOrderMessageCount;
    }

    public Message getWalletMessage() {
        return walletMessage;
    }

    public int getWalletMessageCount() {
        return walletMessageCount;
    }

    /**
     * The setters follow in the same alphabetical order. Each replaces only its own field, so
     * updating a category means calling both its Message setter and its count setter.
     */
    public void setAllyMessage(Message allyMessage) {
        this.allyMessage = allyMessage;
    }

    public void setAllyMessageCount(int allyMessageCount) {
        this.allyMessageCount = allyMessageCount;
    }

    public void setDelayMessage(Message delayMessage) {
        this.delayMessage = delayMessage;
    }

    public void setDelayMessageCount(int delayMessageCount) {
        this.delayMessageCount = delayMessageCount;
    }

    public void setHireMessage(Message hireMessage) {
        this.hireMessage = hireMessage;
    }

    public void setHireMessageCount(int hireMessageCount) {
        this.hireMessageCount = hireMessageCount;
    }

    public void setInfoMessage(Message infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setInfoMessageCount(int infoMessageCount) {
        this.infoMessageCount = infoMessageCount;
    }

    public void setInvoiceMessage(Message invoiceMessage) {
        this.invoiceMessage = invoiceMessage;
    }

    public void setInvoiceMessageCount(int invoiceMessageCount) {
        this.invoiceMessageCount = invoiceMessageCount;
    }

    public void setNoticeMessage(Message noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public void setNoticeMessageCount(int noticeMessageCount) {
        this.noticeMessageCount = noticeMessageCount;
    }

    public void setOrderMessage(Message orderMessage) {
        this.orderMessage = orderMessage;
    }

    /**
     * Same doubled-e spelling as the field; no method named setOrderMessageCount exists here.
     */
    public void setOrderMessageeCount(int orderMessageeCount) {
        this.orderMessageeCount = orderMessageeCount;
    }

    public void setPayMessage(Message payMessage) {
        this.payMessage = payMessage;
    }

    public void setPayMessageCount(int payMessageCount) {
        this.payMessageCount = payMessageCount;
    }

    public void setPaymentMessage(Message paymentMessage) {
        this.paymentMessage = paymentMessage;
    }

    public void setPaymentMessageCount(int paymentMessageCount) {
        this.paymentMessageCount = paymentMessageCount;
    }

    public void setPlatformMessage(Message platformMessage) {
        this.platformMessage = platformMessage;
    }

    public void setPlatformMessageCount(int platformMessageCount) {
        this.platformMessageCount = platformMessageCount;
    }

    public void setRefundMessage(Message refundMessage) {
        this.refundMessage = refundMessage;
    }

    public void setRefundMessageCount(int refundMessageCount) {
        this.refundMessageCount = refundMessageCount;
    }

    public void setSettlementMessage(Message settlementMessage) {
        this.settlementMessage = settlementMessage;
    }

    public void setSettlementMessageCount(int settlementMessageCount) {
        this.settlementMessageCount = settlementMessageCount;
    }

    public void setSignOrderMessage(Message signOrderMessage) {
        this.signOrderMessage = signOrderMessage;
    }

    public void setSignOrderMessageCount(int signOrderMessageCount) {
        this.signOrderMessageCount = signOrderMessageCount;
    }

    public void setWalletMessage(Message walletMessage) {
        this.walletMessage = walletMessage;
    }

    /**
     * Like every count setter, it accepts any int, including negative values, with no check.
     */
    public void setWalletMessageCount(int walletMessageCount) {
        this.walletMessageCount = walletMessageCount;
    }
}
