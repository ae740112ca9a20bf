package com.syririo.linahu.aliuser.bean;

/**
 * Answer of getUserLimitAmountInfo; no caller reads it.
 */
public class UserLimitAmount {
}
