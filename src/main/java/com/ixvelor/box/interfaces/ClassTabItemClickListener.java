/*
 * Callback invoked with the position of a clicked class tab item.
 */
package com.ixvelor.box.interfaces;

public interface ClassTabItemClickListener {

    void onItemClick(int position);

}
