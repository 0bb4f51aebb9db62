/*
 * Looks up the label and title TextViews of a news row, assigns them to the holder's fields, and
 * drops both references on unbind.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class GameDetNewsRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetNewsRecyAdapter.SYViewHolder target;

  public GameDetNewsRecyAdapter$SYViewHolder_ViewBinding(GameDetNewsRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking tv_lable or tv_title fails at binding time
    // rather than at first use.
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetNewsRecyAdapter.SYViewHolder target = this.target;
    // Nulling target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLable = null;
    target.tvTitle = null;
  }
}
