/*
 * Holds one message's fields as read-only values, except checked, which only setChecked changes
 * and isChecked reads.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * A user message; checked is local selection state.
 */
public class Message {

    private int Id;
    private int type;
    private String content;
    private String create_time;
    /**
     * Order ids are kept as strings here, unlike the int message Id.
     */
    private String order_id;
    private String original_order_id;
    private String order_type;
    private int order_pay_type;
    private int order_deleted;
    /**
     * Starts false on a new instance.
     */
    private boolean checked;

    public int getId() {
        return Id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOriginal_order_id() {
        return original_order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public int getOrder_pay_type() {
        return order_pay_type;
    }

    public int getOrder_deleted() {
        return order_deleted;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
