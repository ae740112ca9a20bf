package com.syririo.linahu.aliuser.view.callback;

/**
 * ViewPagerLayoutManager 的翻页回调
 */
public interface ActionCallback {

    /**
     * 第一页已布局好
     */
    void onAction();

    /**
     * 有一页被移出屏幕；isNext 为 true 表示向下一页方向滑动
     */
    void onFlagChanged(boolean isNext, int position);

    /**
     * 停在了某一页；isBottom 表示这是最后一页
     */
    void onIndexToggled(int position, boolean isBottom);
}
