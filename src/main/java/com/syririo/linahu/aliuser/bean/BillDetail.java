/*
 * Represents one invoice record: its title, company details, contact and mailing data, courier
 * details and several tax and amount figures, each a plain field with a getter and setter. Nothing
 * is computed or defaulted, so the amounts are stored independently, and the code that fills them
 * must keep related figures, such as the tax-included and tax-free totals, consistent.
 */
package com.syririo.linahu.aliuser.bean;

public class BillDetail {

    /**
     * Id is an int here, while BillDetailNew uses long for Id and create_user, so values copied
     * from there must fit the int range up to 2147483647.
     */
    private int Id;
    private int type;
    private String original_number;
    /**
     * original_order_id is an int here but a long in BillAccount, so passing a long needs an
     * explicit cast, which drops the high bits of values above 2147483647.
     */
    private int original_order_id;
    private String user_num;
    private String invoice_title;
    private String address;
    private String mobile;
    private String email;
    private String content;
    private String photo;
    /**
     * tax_amount, invoice_amount, express_fee, no_tax_amount and tax_included are doubles that
     * read as 0.0 until set, and no setter checks their sign or range.
     */
    private double tax_amount;
    /**
     * is_billing, deleted and is_mailing are int codes rather than booleans, so callers compare
     * them against numbers; each reads 0 until set.
     */
    private int is_billing;
    /**
     * create_time and order_create_time are kept as unparsed strings, in whatever format the
     * setter received.
     */
    private String create_time;
    private String express_number;
    private int deleted;
    private double invoice_amount;
    private int create_user;
    private double express_fee;
    private String name;
    private int is_mailing;
    private String express_company;
    /**
     * bank_account through co_address are returned as stored, null included, with none of the
     * null-to-empty defaults that some other beans here apply.
     */
    private String bank_account;
    private String bank_name;
    private String co_phone;
    private String co_address;
    private double no_tax_amount;
    private String order_create_time;
    private double tax_included;
    private String co_name;

    public String getAddress() {
        return address;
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

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public int getDeleted() {
        return deleted;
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

    /**
     * Returns the capitalised Id field; setId writes it without this because its parameter name
     * differs from the field in case.
     */
    public int getId() {
        return Id;
    }

    public double getInvoice_amount() {
        return invoice_amount;
    }

    public String getInvoice_title() {
        return invoice_title;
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

    public String getOrder_create_time() {
        return order_create_time;
    }

    public String getOriginal_number() {
        return original_number;
    }

    public int getOriginal_order_id() {
        return original_order_id;
    }

    public String getPhoto() {
        return photo;
    }

    public double getTax_amount() {
        return tax_amount;
    }

    /**
     * Returns the stored value; it is never recomputed from no_tax_amount plus tax_amount.
     */
    public double getTax_included() {
        return tax_included;
    }

    public int getType() {
        return type;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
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

    public void setId(int id) {
        Id = id;
    }

    public void setInvoice_amount(double invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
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

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public void setOriginal_number(String original_number) {
        this.original_number = original_number;
    }

    /**
     * Accepts only an int, so a long taken from BillAccount.getOriginal_order_id must be cast
     * first.
     */
    public void setOriginal_order_id(int original_order_id) {
        this.original_order_id = original_order_id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTax_amount(double tax_amount) {
        this.tax_amount = tax_amount;
    }

    public void setTax_included(double tax_included) {
        this.tax_included = tax_included;
    }

    /**
     * type is a bare int code, and this class defines no constants for it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }
}
