/*
 * Groups the figures for one pricing result: tax point, tax money, express fee, a FreightInfo in
 * vehiclle and a Price in priceDetail. taxMoney is stored as delivered and is not recomputed from
 * taxPoint, so the two agree only if the source sends them that way.
 */
package com.syririo.linahu.aliuser.bean.response;

import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.Price;

public class ContinueRentAndOverTimeResponse {

    private double taxPoint;
    private double taxMoney;
    private FreightInfo vehiclle;
    private double expressFee;
    /**
     * Package-private unlike the other fields, so same-package code can reach it directly.
     */
    Price priceDetail;

    public double getExpressFee() {
        return expressFee;
    }

    public Price getPriceDetail() {
        return priceDetail;
    }

    public double getTaxMoney() {
        return taxMoney;
    }

    public double getTaxPoint() {
        return taxPoint;
    }

    public FreightInfo getVehiclle() {
        return vehiclle;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public void setPriceDetail(Price priceDetail) {
        this.priceDetail = priceDetail;
    }

    public void setTaxMoney(double taxMoney) {
        this.taxMoney = taxMoney;
    }

    public void setTaxPoint(double taxPoint) {
        this.taxPoint = taxPoint;
    }

    public void setVehiclle(FreightInfo vehiclle) {
        this.vehiclle = vehiclle;
    }
}
