package com.syririo.linahu.aliuser.base;

/**
 * MVP 中的视图
 */
public interface BaseView {
}
