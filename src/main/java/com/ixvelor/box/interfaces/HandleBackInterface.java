/*
 * Implemented by components that take part in back-press handling.
 */
package com.ixvelor.box.interfaces;

public interface HandleBackInterface {

    //Activity中的点击回退事件

    boolean onBackPressed();
}
