/*
 * Connects a ServerTodayChildAdapter.ViewHolder's four view fields to views under one item layout,
 * and clears them again. Each lookup uses Utils.findRequiredViewAsType, which fails when the id is
 * missing or the view is not of the given class. unbind nulls all four fields and drops the
 * target.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class ServerTodayChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerTodayChildAdapter.ViewHolder target;

  public ServerTodayChildAdapter$ViewHolder_ViewBinding(ServerTodayChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgGameIcon = Utils.findRequiredViewAsType(source, R.id.img_game_icon, "field 'imgGameIcon'", NiceImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerTodayChildAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGameIcon = null;
    target.tvGameName = null;
    target.tvGameType = null;
    target.tvServerName = null;
  }
}
