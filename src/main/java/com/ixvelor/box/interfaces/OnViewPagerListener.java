/*
 * Page lifecycle callbacks from a pager: initialisation, release and selection of pages.
 */
package com.ixvelor.box.interfaces;

public interface OnViewPagerListener {

    //初始化完成
    void onInitComplete(int position, boolean isShotVideo);

    //释放
    void onPageRelease(boolean isNext, int position);

    //选中
    void onPageSelected(int position, boolean isBottom);
}
