/*
 * Holds one invoice record as plain fields with getters and setters, like BillDetail but with long
 * identifiers, extra state and tax fields, and a list of order ids. No getter computes, defaults
 * or validates anything, so unset numbers read as 0 or 0.0, and unset strings and the list read as
 * null. Related amounts such as tax_money_paid and tax_money_unpaid stay independent of each other
 * and of invoice_amount.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

public class BillDetailNew {

    /**
     * Id and create_user are longs here, unlike BillDetail's int fields, so values from this class
     * may not fit BillDetail's setters without a cast.
     */
    private long Id;
    private int type;
    private String user_num;
    /**
     * state, advance_state, order_state, co_type and invoice_type are bare int codes, and nothing
     * here limits which numbers they can take.
     */
    private int state;
    private int advance_state;
    private String invoice_title;
    private String address;
    private String mobile;
    private int co_type;
    private String email;
    private String content;
    private String photo;
    private String prove;
    /**
     * is_billing and is_mailing are int codes compared as numbers, not booleans; both read 0 until
     * set.
     */
    private int is_billing;
    /**
     * create_time and update_time are unparsed strings, and nothing here orders them or keeps
     * update_time later than create_time.
     */
    private String create_time;
    private String express_number;
    private double invoice_amount;
    private long create_user;
    private double express_fee;
    private String name;
    private int is_mailing;
    private String express_company;
    private String bank_account;
    private String bank_name;
    private String co_phone;
    private String co_address;
    private double no_tax_amount;
    private int order_state;
    /**
     * tax_included, no_tax_amount and tax_amount are stored separately, so setting one does not
     * recompute the others.
     */
    private double tax_included;
    private String co_name;
    /**
     * tax_money_paid and tax_money_unpaid are neither summed nor checked against invoice_amount;
     * for example, setting invoice_amount to 100.0 and tax_money_paid to 30.0 leaves
     * tax_money_unpaid at 0.0 until it is set.
     */
    private double tax_money_paid;
    private double tax_money_unpaid;
    private String invoice_no;
    private int invoice_type;
    private String update_time;
    /**
     * tax_point is a plain double with no range check, so it is stored exactly as given.
     */
    private double tax_point;
    private double tax_amount;

    /**
     * The three fields after the blank line sit apart from the invoice data: isCheck starts false,
     * is_advance_invoice is an int code that reads 0 until set, and orderIds is null until
     * setOrderIds is called.
     */
    private boolean isCheck;
    private int is_advance_invoice;
    private List<Long> orderIds;

    public String getAddress() {
        return address;
    }

    public int getAdvance_state() {
        return advance_state;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCo_address() {
        return co_address;
    }

    public String getCo_name() {
        return co_name;
    }

    public String getCo_phone() {
        return co_phone;
    }

    public int getCo_type() {
        return co_type;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getCreate_user() {
        return create_user;
    }

    public String getEmail() {
        return email;
    }

    public String getExpress_company() {
        return express_company;
    }

    public double getExpress_fee() {
        return express_fee;
    }

    public String getExpress_number() {
        return express_number;
    }

    public long getId() {
        return Id;
    }

    public double getInvoice_amount() {
        return invoice_amount;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public int getIs_advance_invoice() {
        return is_advance_invoice;
    }

    public int getIs_billing() {
        return is_billing;
    }

    public int getIs_mailing() {
        return is_mailing;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public double getNo_tax_amount() {
        return no_tax_amount;
    }

    /**
     * Returns the same list object that setOrderIds stored, not a copy, so changes made through it
     * are visible in this bean; it returns null if the list was never set.
     */
    public List<Long> getOrderIds() {
        return orderIds;
    }

    public int getOrder_state() {
        return order_state;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProve() {
        return prove;
    }

    public int getState() {
        return state;
    }

    public double getTax_amount() {
        return tax_amount;
    }

    public double getTax_included() {
        return tax_included;
    }

    public double getTax_money_paid() {
        return tax_money_paid;
    }

    public double getTax_money_unpaid() {
        return tax_money_unpaid;
    }

    public double getTax_point() {
        return tax_point;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_num() {
        return user_num;
    }

    /**
     * Reads the isCheck flag, whose only writer is setCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvance_state(int advance_state) {
        this.advance_state = advance_state;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCo_address(String co_address) {
        this.co_address = co_address;
    }

    public void setCo_name(String co_name) {
        this.co_name = co_name;
    }

    public void setCo_phone(String co_phone) {
        this.co_phone = co_phone;
    }

    public void setCo_type(int co_type) {
        this.co_type = co_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public void setExpress_fee(double express_fee) {
        this.express_fee = express_fee;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    /**
     * Takes a long, so ids beyond the int range are kept whole here, unlike BillDetail.setId.
     */
    public void setId(long id) {
        Id = id;
    }

    public void setInvoice_amount(double invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    /**
     * Stores is_advance_invoice as given; no setter here keeps it consistent with advance_state.
     */
    public void setIs_advance_invoice(int is_advance_invoice) {
        this.is_advance_invoice = is_advance_invoice;
    }

    public void setIs_billing(int is_billing) {
        this.is_billing = is_billing;
    }

    public void setIs_mailing(int is_mailing) {
        this.is_mailing = is_mailing;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo_tax_amount(double no_tax_amount) {
        this.no_tax_amount = no_tax_amount;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * through getOrderIds; passing null clears it.
     */
    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProve(String prove) {
        this.prove = prove;
    }

    /**
     * Writes state as given; nothing ties it to advance_state or order_state.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setTax_amount(double tax_amount) {
        this.tax_amount = tax_amount;
    }

    public void setTax_included(double tax_included) {
        this.tax_included = tax_included;
    }

    public void setTax_money_paid(double tax_money_paid) {
        this.tax_money_paid = tax_money_paid;
    }

    public void setTax_money_unpaid(double tax_money_unpaid) {
        this.tax_money_unpaid = tax_money_unpaid;
    }

    public void setTax_point(double tax_point) {
        this.tax_point = tax_point;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }
}
