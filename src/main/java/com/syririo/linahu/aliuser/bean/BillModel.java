/*
 * Holds an invoice profile with company, bank, contact and postal fields, and can join the postal
 * parts into one address line. prov, city, area and remark read as empty strings instead of null,
 * and getAddressDetail builds its result from those getters, so null parts drop out of the joined
 * line.
 */
package com.syririo.linahu.aliuser.bean;

public class BillModel {

    private long Id;
    private String user_num;
    private int state;
    private String invoice_title;
    private String address;
    private String mobile;
    private String email;
    private String content;
    private String prove;
    private String create_time;
    private String co_name;
    private String bank_account;
    private String bank_name;
    private String co_phone;
    private String co_address;
    /**
     * is_default is a boxed Integer and can be null, unlike the int fields, so unboxing a null
     * from getIs_default into an int throws NullPointerException.
     */
    private Integer is_default;
    private int type;
    private String prov;
    private String city;
    private String area;
    private int create_user;
    private String remark;
    private String name;

    public String getAddress() {
        return address;
    }

    /**
     * Joins province, city, area and address with no separator: prov "A", city null, area "C" and
     * address "D" give "ACD". The address has no null default, so a null address appends the text
     * "null", giving "ACnull".
     */
    public String getAddressDetail() {

        return getProv() + getCity() + getArea() + getAddress();
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCity() {
        return city == null ? "" : city;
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

    /**
     * create_user is an int and reads 0 when unset, like state and type.
     */
    public int getCreate_user() {
        return create_user;
    }

    public String getEmail() {
        return email;
    }

    public long getId() {
        return Id;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProv() {
        return prov == null ? "" : prov;
    }

    /**
     * Unlike prov, prove has no null default and returns null when unset.
     */
    public String getProve() {
        return prove;
    }

    /**
     * Maps both null and the literal text "null" to an empty string, so a stored "null" never
     * reaches the caller; any other value, including blanks, is returned unchanged.
     */
    public String getRemark() {
        return remark == null || remark.equals("null") ? "" : remark;
    }

    public int getState() {
        return state;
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

    public void setArea(String area) {
        this.area = area;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCity(String city) {
        this.city = city;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores prov as given; a null stored here still reads back as "" through getProv.
     */
    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setProve(String prove) {
        this.prove = prove;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }
}
