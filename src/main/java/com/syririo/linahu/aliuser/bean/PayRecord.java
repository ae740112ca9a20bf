/*
 * Describes payment progress for one order: total, paid and surplus amounts, tax, express fee, an
 * invoice flag and a list of instalment entries. Each entry carries an amount, a state code and
 * three time strings, and turns its state into a status label. Nothing here checks that pay_money
 * plus surplus_money equals total_money or that the entries add up; values are stored as given.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

public class PayRecord {

    private double total_money;
    private double pay_money;
    private int order_code;
    private double surplus_money;

    public double getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(double tax_amount) {
        this.tax_amount = tax_amount;
    }

    public double getExpress_fee() {
        return express_fee;
    }

    public void setExpress_fee(double express_fee) {
        this.express_fee = express_fee;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    private double tax_amount;
    private double express_fee;
    private int is_invoice;


    /**
     * Null until setList is called, and getList hands back this same list object.
     */
    private List<ListBean> list;

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public double getPay_money() {
        return pay_money;
    }

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
    }

    public int getOrder_code() {
        return order_code;
    }

    public void setOrder_code(int order_code) {
        this.order_code = order_code;
    }

    public double getSurplus_money() {
        return surplus_money;
    }

    public void setSurplus_money(double surplus_money) {
        this.surplus_money = surplus_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be created without a PayRecord instance.
     */
    public static class ListBean {
        /**
         * showPay is a plain flag kept apart from state. getStatusDesc does not read it, so an
         * entry marked paid can still have it set to true.
         */
        private boolean showPay;

        /**
         * Maps state to a label: 1 gives 已付 (paid) and 2 gives 逾期 (overdue). Any other value,
         * including the default 0, keeps 待付 (awaiting payment). Unlike the signed-order variant
         * there is no case for -1, so -1 shows as awaiting payment here.
         */
        public String getStatusDesc() {

            String desc = "待付";

            int state = this.state;

            switch (state) {

                case 2:

                    desc = "逾期";

                    break;

                case 1:

                    desc = "已付";

                    break;
            }

            return desc;
        }

        public boolean isShowPay() {
            return showPay;
        }

        public void setShowPay(boolean showPay) {
            this.showPay = showPay;
        }

        private int Id;
        private double money;
        private int state;
        private String begin_time;
        private String end_time;
        private String last_time;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }
    }
}
