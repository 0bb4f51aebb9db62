/*
 * Wires the dot image, time view and server-name view of an open-server row into the holder's
 * fields, and clears all three on unbind.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GameDetOpenRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetOpenRecyAdapter.SYViewHolder target;

  public GameDetOpenRecyAdapter$SYViewHolder_ViewBinding(GameDetOpenRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    // img_dian is cast to NiceImageView, so the layout must declare that view type there or the
    // required lookup fails.
    target.imgDian = Utils.findRequiredViewAsType(source, R.id.img_dian, "field 'imgDian'", NiceImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetOpenRecyAdapter.SYViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDian = null;
    target.tvTime = null;
    target.tvServer = null;
  }
}
