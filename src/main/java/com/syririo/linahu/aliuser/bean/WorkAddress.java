package com.syririo.linahu.aliuser.bean;

/**
 * An address of getHistoryAddress; no caller in the sources reads it.
 */
public class WorkAddress {
}
