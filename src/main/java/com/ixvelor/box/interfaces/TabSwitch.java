/*
 * Callback receiving the index of a newly selected tab.
 */
package com.ixvelor.box.interfaces;

public interface TabSwitch {

    void TabSelected(int index);

}
