/*
 * Pairs a tool name with its price as a double. Both values are read-only.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Price of a tool in a price detail.
 */
public class ToolsPrice {

    private String name;
    private double toolsPrice;

    public String getName() {
        return name;
    }

    public double getToolsPrice() {
        return toolsPrice;
    }
}
