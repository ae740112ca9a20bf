/*
 * Holds two int counts, handled and not handled, each defaulting to 0; the class only stores and
 * returns them and computes nothing from them, such as a total.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Describe: 已处理消息数量和未处理出现数量的实体类
 */
public class TransferOrderCount {
    private int noHandleCount;
    private int handleCount;

    public int getHandleCount() {
        return handleCount;
    }

    public int getNoHandleCount() {
        return noHandleCount;
    }

    public void setHandleCount(int handleCount) {
        this.handleCount = handleCount;
    }

    public void setNoHandleCount(int noHandleCount) {
        this.noHandleCount = noHandleCount;
    }
}
