/*
 * Holds four values delivered together: count, hours, money and percent. No value is derived from
 * another inside this class.
 */
package com.syririo.linahu.aliuser.bean.response;

public class CancelTimeResponse {

    private int count;
    private int hours;
    private double money;
    /**
     * Kept as a String, so code that needs a number must parse it and handle text that is not
     * numeric.
     */
    private String percent;

    public int getCount() {
        return count;
    }

    public int getHours() {
        return hours;
    }

    public double getMoney() {
        return money;
    }

    public String getPercent() {
        return percent;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
