/*
 * Callback invoked with the position of a clicked video item.
 */
package com.ixvelor.box.interfaces;

public interface VideoDZItemClickListener {

    void onItemClick(int position);

}
