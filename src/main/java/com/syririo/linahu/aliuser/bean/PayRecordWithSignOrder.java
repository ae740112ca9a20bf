/*
 * Describes payments for an order tied to a signed original document: identifiers, order code,
 * totals, penalties, an overall state and a list of stage entries. The top-level amounts are ints
 * while each stage keeps its amounts as doubles, and the bean links the two only by holding the
 * list. Each stage entry turns its state into a status label and carries a showPay flag that no
 * method here reads. All setters store values as given, without checks.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

public class PayRecordWithSignOrder {

    /**
     * original_id is a String here, not a number, so comparisons must use equals rather than ==.
     */
    private String original_id;
    private String original_number;
    private int order_code;
    private int total_money;
    private int pay_money;
    private int surplus_money;
    private int liquidated_damages;
    private int liquidated_damages_live;
    /**
     * The top-level state has no label method; only stage entries map their state through
     * getStatusDesc.
     */
    private int state;
    private String create_time;
    /**
     * Null until setList is called, and getList returns this same reference.
     */
    private List<ListBean> list;

    public String getOriginal_id() {
        return original_id;
    }

    public void setOriginal_id(String original_id) {
        this.original_id = original_id;
    }

    public String getOriginal_number() {
        return original_number;
    }

    public void setOriginal_number(String original_number) {
        this.original_number = original_number;
    }

    public int getOrder_code() {
        return order_code;
    }

    public void setOrder_code(int order_code) {
        this.order_code = order_code;
    }

    public int getTotal_money() {
        return total_money;
    }

    public void setTotal_money(int total_money) {
        this.total_money = total_money;
    }

    public int getPay_money() {
        return pay_money;
    }

    public void setPay_money(int pay_money) {
        this.pay_money = pay_money;
    }

    public int getSurplus_money() {
        return surplus_money;
    }

    public void setSurplus_money(int surplus_money) {
        this.surplus_money = surplus_money;
    }

    public int getLiquidated_damages() {
        return liquidated_damages;
    }

    public void setLiquidated_damages(int liquidated_damages) {
        this.liquidated_damages = liquidated_damages;
    }

    public int getLiquidated_damages_live() {
        return liquidated_damages_live;
    }

    public void setLiquidated_damages_live(int liquidated_damages_live) {
        this.liquidated_damages_live = liquidated_damages_live;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One stage of the payment plan, declared static so it can be built on its own.
     */
    public static class ListBean {
        /**
         * Kept apart from state and never read by getStatusDesc.
         */
        private boolean showPay;

        /**
         * Maps state to a label: 1 gives 已付 (paid), 2 gives 逾期 (overdue) and -1 gives 失效 (void).
         * Any other value, including the default 0, keeps 待付 (awaiting payment). For example,
         * state 3 matches no case and returns the starting label.
         */
        public String getStatusDesc() {

            String desc = "待付";

            switch (state) {

                case 2:

                    desc = "逾期";

                    // Each break stops the match from falling through; removing this one would
                    // turn overdue entries into paid ones.
                    break;

                case 1:

                    desc = "已付";

                    break;

                // This case is extra compared with PayRecord.ListBean, where entries with state -1
                // show as awaiting payment instead.
                case -1:

                    desc = "失效";

                    break;
            }

            return desc;
        }

        /**
         * id and order_id are long, unlike the int Id in PayRecord.ListBean, so values from one
         * cannot be assumed to fit the other.
         */
        private long id;
        private String number;
        private int create_user;
        private String create_time;
        private double money;
        /**
         * stage_number is stored as given. The class does not check it against the entry's
         * position in the list or for duplicates.
         */
        private int stage_number;
        private String begin_time;
        private String end_time;
        private String last_time;
        /**
         * agent_bonus and the two penalty amounts are stored independently; none is derived from
         * money or from the others.
         */
        private double agent_bonus;
        private double liquidated_damages;
        private double liquidated_damages_live;
        private int state;
        /**
         * price_diff and original_money sit beside money with no rule linking them. Nothing here
         * checks that money equals original_money plus price_diff.
         */
        private double price_diff;
        private double original_money;
        private long order_id;
        private String payment_date_actual;

        public boolean isShowPay() {
            return showPay;
        }

        public void setShowPay(boolean showPay) {
            this.showPay = showPay;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getCreate_user() {
            return create_user;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getStage_number() {
            return stage_number;
        }

        public void setStage_number(int stage_number) {
            this.stage_number = stage_number;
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

        public double getAgent_bonus() {
            return agent_bonus;
        }

        public void setAgent_bonus(double agent_bonus) {
            this.agent_bonus = agent_bonus;
        }

        public double getLiquidated_damages() {
            return liquidated_damages;
        }

        public void setLiquidated_damages(double liquidated_damages) {
            this.liquidated_damages = liquidated_damages;
        }

        public double getLiquidated_damages_live() {
            return liquidated_damages_live;
        }

        public void setLiquidated_damages_live(double liquidated_damages_live) {
            this.liquidated_damages_live = liquidated_damages_live;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getPrice_diff() {
            return price_diff;
        }

        public void setPrice_diff(double price_diff) {
            this.price_diff = price_diff;
        }

        public double getOriginal_money() {
            return original_money;
        }

        public void setOriginal_money(double original_money) {
            this.original_money = original_money;
        }

        public long getOrder_id() {
            return order_id;
        }

        public void setOrder_id(long order_id) {
            this.order_id = order_id;
        }

        /**
         * Returns the raw string, which can be null, whereas OrderTotal.getPayment_date_actual
         * turns null into an empty string.
         */
        public String getPayment_date_actual() {
            return payment_date_actual;
        }

        public void setPayment_date_actual(String payment_date_actual) {
            this.payment_date_actual = payment_date_actual;
        }
    }
}
