/*
 * Holds one order total as a mutable bean: state and audit flags, invoice settings, transfer and
 * signing details, instalment interest and penalty figures, plus nested lists of Order, Leader and
 * OrderDetail. Nearly every member is a plain getter or setter that stores or returns the field as
 * given, with no validation and no link between related fields. The only computation is in
 * getMakeUpUserTypeDesc, which turns the make_up_user_type code into a label, and in four string
 * getters that turn a null field into an empty string. Lists are kept by reference, so a caller
 * holding one shares it with the bean.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

public class OrderTotal {

    /**
     * The capitalised name is kept as is. setId writes it through the unqualified name Id, which
     * does not clash with the lowercase parameter id. It reads 0 until set.
     */
    private long Id;
    private int state;
    /**
     * Flag fields such as this one are plain ints. An instance never given a value reads 0, and
     * nothing here limits them to 0 or 1.
     */
    private int is_payment_audit;
    private int make_up_user_type;
    private int is_transfer_order;
    private int original_type;
    private int is_sign;
    private int is_invoice;
    private int invoice;
    private int invoice_type;
    private String invoice_co_name;
    private double express_fee;
    private double money;
    private String user_name;
    private int is_advance_invoice;
    private int is_handle;
    private int advance_state;

    public long getTransfer_id() {
        return transfer_id;
    }

    public void setTransfer_id(long transfer_id) {
        this.transfer_id = transfer_id;
    }

    /**
     * Throughout this class, fields are declared after some of their accessors. Java resolves them
     * wherever they are declared, so moving a declaration has no effect on behaviour.
     */
    private long transfer_id;

    /**
     * Stored as supplied. It is not computed from money, total_money_actual or the orders list, so
     * callers must set it themselves.
     */
    public double getTotal_pay_money_with_sign_order() {
        return total_pay_money_with_sign_order;
    }

    public void setTotal_pay_money_with_sign_order(double total_pay_money_with_sign_order) {
        this.total_pay_money_with_sign_order = total_pay_money_with_sign_order;
    }

    private double total_pay_money_with_sign_order;


    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * The single leader name and mobile are separate from contactsUsers, and setting one does not
     * change the other.
     */
    private String leader_name;
    private String leader_mobile;

    public String getLeader_mobile() {
        return leader_mobile;
    }

    public void setLeader_mobile(String leader_mobile) {
        this.leader_mobile = leader_mobile;
    }

    public String getLeader_name() {
        return leader_name;
    }

    public void setLeader_name(String leader_name) {
        this.leader_name = leader_name;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIs_payment_audit() {
        return is_payment_audit;
    }

    public void setIs_payment_audit(int is_payment_audit) {
        this.is_payment_audit = is_payment_audit;
    }

    public int getMake_up_user_type() {
        return make_up_user_type;
    }

    public void setMake_up_user_type(int make_up_user_type) {
        this.make_up_user_type = make_up_user_type;
    }

    /**
     * Maps make_up_user_type to a display label: 1 gives 车主 (vehicle owner) and 2 gives 驾驶员
     * (driver). Every other value, including the default 0 of an unset field, gives 用车单位
     * (vehicle-using unit). For example, a value of 3 matches neither case and returns the
     * starting label.
     */
    public String getMakeUpUserTypeDesc() {

        // The starting value is the fallback, because the switch has no default branch.
        String desc = "用车单位";

        switch (make_up_user_type) {

            case 1:

                desc = "车主";

                // Without this break, case 1 would fall through into case 2 and a vehicle owner
                // would be labelled as driver.
                break;

            case 2:

                desc = "驾驶员";

                break;
        }

        return desc;
    }

    public int getIs_transfer_order() {
        return is_transfer_order;
    }

    public void setIs_transfer_order(int is_transfer_order) {
        this.is_transfer_order = is_transfer_order;
    }

    public int getOriginal_type() {
        return original_type;
    }

    public void setOriginal_type(int original_type) {
        this.original_type = original_type;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_co_name() {
        return invoice_co_name;
    }

    public void setInvoice_co_name(String invoice_co_name) {
        this.invoice_co_name = invoice_co_name;
    }

    public double getExpress_fee() {
        return express_fee;
    }

    public void setExpress_fee(double express_fee) {
        this.express_fee = express_fee;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getIs_advance_invoice() {
        return is_advance_invoice;
    }

    public void setIs_advance_invoice(int is_advance_invoice) {
        this.is_advance_invoice = is_advance_invoice;
    }

    public int getIs_handle() {
        return is_handle;
    }

    public void setIs_handle(int is_handle) {
        this.is_handle = is_handle;
    }

    public int getAdvance_state() {
        return advance_state;
    }

    public void setAdvance_state(int advance_state) {
        this.advance_state = advance_state;
    }

    private String make_up_user_name;
    private String make_up_user_mobile;

    public String getMake_up_user_mobile() {
        return make_up_user_mobile;
    }

    public void setMake_up_user_mobile(String make_up_user_mobile) {
        this.make_up_user_mobile = make_up_user_mobile;
    }

    public String getTransfer_user_mobile() {
        return transfer_user_mobile;
    }

    public void setTransfer_user_mobile(String transfer_user_mobile) {
        this.transfer_user_mobile = transfer_user_mobile;
    }

    private String transfer_user_mobile;

    /**
     * Returns the stored list itself, or null if it was never set. Edits made through the returned
     * list change this bean.
     */
    public List<String> getTransfer_sign_image_urls() {
        return transfer_sign_image_urls;
    }

    public void setTransfer_sign_image_urls(List<String> transfer_sign_image_urls) {
        this.transfer_sign_image_urls = transfer_sign_image_urls;
    }

    private List<String> transfer_sign_image_urls;

    public String getMake_up_user_name() {
        return make_up_user_name;
    }

    public void setMake_up_user_name(String make_up_user_name) {
        this.make_up_user_name = make_up_user_name;
    }

    public String getTransfer_user_name() {
        return transfer_user_name;
    }

    public void setTransfer_user_name(String transfer_user_name) {
        this.transfer_user_name = transfer_user_name;
    }

    private String transfer_user_name;

    public double getTotal_money_actual() {
        return total_money_actual;
    }

    public void setTotal_money_actual(double total_money_actual) {
        this.total_money_actual = total_money_actual;
    }

    private double total_money_actual;

    public double getTotal_coupon_amount() {
        return total_coupon_amount;
    }

    public void setTotal_coupon_amount(double total_coupon_amount) {
        this.total_coupon_amount = total_coupon_amount;
    }

    /**
     * order_pay_type and pay_type, declared further down, are independent ints, and nothing here
     * keeps them in step.
     */
    public int getOrder_pay_type() {
        return order_pay_type;
    }

    public void setOrder_pay_type(int order_pay_type) {
        this.order_pay_type = order_pay_type;
    }

    public double getTotal_amount_by_stages() {
        return total_amount_by_stages;
    }

    public void setTotal_amount_by_stages(double total_amount_by_stages) {
        this.total_amount_by_stages = total_amount_by_stages;
    }

    public double getDown_payment() {
        return down_payment;
    }

    public void setDown_payment(double down_payment) {
        this.down_payment = down_payment;
    }

    /**
     * Returns an empty string instead of null, so display or concatenation code needs no null
     * check. To callers, an unset time and a time explicitly set to null look the same.
     */
    public String getSign_order_time() {

        return sign_order_time == null ? "" : sign_order_time;
    }

    public void setSign_order_time(String sign_order_time) {
        this.sign_order_time = sign_order_time;
    }

    public String getSign_image_url() {
        return sign_image_url;
    }

    public void setSign_image_url(String sign_image_url) {
        this.sign_image_url = sign_image_url;
    }

    /**
     * Unlike the sign time getter, this one returns null when unset, so callers must check before
     * using the value.
     */
    public String getTransfer_order_time() {
        return transfer_order_time;
    }

    public void setTransfer_order_time(String transfer_order_time) {
        this.transfer_order_time = transfer_order_time;
    }

    /**
     * Returns the live list, not a copy. orders and order_details are separate lists, and the bean
     * does not keep them consistent with each other.
     */
    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    private double total_coupon_amount;
    private int order_pay_type;
    private double total_amount_by_stages;
    private double down_payment;
    private String sign_order_time;//签订订单的时间
    private String sign_image_url;//签订订单的图片
    private String transfer_order_time;//录入打款单的时间
    private List<Order> orders;

    public double getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(double tax_amount) {
        this.tax_amount = tax_amount;
    }

    public int getOrder_create_type() {
        return order_create_type;
    }

    public void setOrder_create_type(int order_create_type) {
        this.order_create_type = order_create_type;
    }

    private double tax_amount;
    private int order_create_type;//订单生成方式

    public int getPayment_days() {
        return payment_days;
    }

    public void setPayment_days(int payment_days) {
        this.payment_days = payment_days;
    }

    /**
     * Returns the stored value only. This class does not derive it from liquidated_damages_ratio
     * or overdue_days.
     */
    public double getLiquidated_damages_live() {
        return liquidated_damages_live;
    }

    public void setLiquidated_damages_live(double liquidated_damages_live) {
        this.liquidated_damages_live = liquidated_damages_live;
    }

    /**
     * Null becomes an empty string, matching the getters for the actual payment date, sign time
     * and ID card photo. payment_date_lastest is not handled this way.
     */
    public String getPayment_date_plan() {

        return payment_date_plan == null ? "" : payment_date_plan;
    }

    public void setPayment_date_plan(String payment_date_plan) {
        this.payment_date_plan = payment_date_plan;
    }

    public String getPayment_date_actual() {
        return payment_date_actual == null ? "" : payment_date_actual;
    }

    public void setPayment_date_actual(String payment_date_actual) {
        this.payment_date_actual = payment_date_actual;
    }

    /**
     * Returns the raw field, so the result can be null.
     */
    public String getPayment_date_lastest() {
        return payment_date_lastest;
    }

    public void setPayment_date_lastest(String payment_date_lastest) {
        this.payment_date_lastest = payment_date_lastest;
    }

    public int getInterest_free_days() {
        return interest_free_days;
    }

    public void setInterest_free_days(int interest_free_days) {
        this.interest_free_days = interest_free_days;
    }

    public int getOverdue_days() {
        return overdue_days;
    }

    public void setOverdue_days(int overdue_days) {
        this.overdue_days = overdue_days;
    }

    //分期付款 还款计划总数
    private int payment_days;

    //分期付款 还款计划实际付款日期
    private String payment_date_actual;

    //分期付款 分期还款计划款项最后一次支付时间
    private String payment_date_lastest;

    //分期付款 免息天数
    private int interest_free_days;

    //分期付款 逾期天数
    private int overdue_days;

    //分期付款 还款计划计划付款日期
    private String payment_date_plan;

    private double liquidated_damages_live;//当期违约金计算值

    public double getLiquidated_damages_ratio() {
        return liquidated_damages_ratio;
    }

    public void setLiquidated_damages_ratio(double liquidated_damages_ratio) {
        this.liquidated_damages_ratio = liquidated_damages_ratio;
    }

    /**
     * Like the other ratios, this is a plain stored value. This class never multiplies it by
     * overdue_days or any amount, so interest and interest_live change only through their setters.
     */
    public double getDaily_interest_ratio() {
        return daily_interest_ratio;
    }

    public void setDaily_interest_ratio(double daily_interest_ratio) {
        this.daily_interest_ratio = daily_interest_ratio;
    }

    private double liquidated_damages_ratio;//违约金计算比例

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getInterest_live() {
        return interest_live;
    }

    public void setInterest_live(double interest_live) {
        this.interest_live = interest_live;
    }

    /**
     * liquidated_damages and liquidated_damages_live are two separate stored values, and neither
     * setter updates the other.
     */
    public double getLiquidated_damages() {
        return liquidated_damages;
    }

    public void setLiquidated_damages(double liquidated_damages) {
        this.liquidated_damages = liquidated_damages;
    }

    private double interest;//分期付款利息

    private double daily_interest_ratio;//分期付款日利息计算比例
    private double interest_live;//当期分期付款利息计算值
    private double liquidated_damages;//分期付款违约金
    private int pay_type;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Times in this class are stored as strings in whatever form the caller supplies, with no
     * parsing or format check here.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    private String create_time;
    private String pay_time;

    /**
     * Returns the stored list reference, which is null until setContactsUsers is called.
     */
    public List<Leader> getContactsUsers() {
        return contactsUsers;
    }

    public void setContactsUsers(List<Leader> contactsUsers) {
        this.contactsUsers = contactsUsers;
    }

    private List<Leader> contactsUsers;

    public String getOriginal_number() {
        return original_number;
    }

    public void setOriginal_number(String original_number) {
        this.original_number = original_number;
    }

    /**
     * Null is replaced with an empty string, so callers can test for a missing photo with isEmpty
     * rather than a null check.
     */
    public String getIdcard_photo() {

        return idcard_photo == null ? "" : idcard_photo;
    }

    public void setIdcard_photo(String idcard_photo) {
        this.idcard_photo = idcard_photo;
    }

    private String original_number;
    private String idcard_photo;

    /**
     * Payer name and mobile are independent of user_name, the leader fields and the make-up and
     * transfer user fields. No getter falls back from one to another.
     */
    private String pay_user_mobile;

    public String getPay_user_name() {
        return pay_user_name;
    }

    public void setPay_user_name(String pay_user_name) {
        this.pay_user_name = pay_user_name;
    }

    public String getPay_user_mobile() {
        return pay_user_mobile;
    }

    public void setPay_user_mobile(String pay_user_mobile) {
        this.pay_user_mobile = pay_user_mobile;
    }

    private String pay_user_name;
    /**
     * Holds the detail list set by the caller. It is independent of orders and of
     * transfer_sign_image_urls.
     */
    private List<OrderDetail> order_details;

    public List<OrderDetail> getOrder_details() {
        return order_details;
    }

    public void setOrder_details(List<OrderDetail> order_details) {
        this.order_details = order_details;
    }


}
