/*
 * Binds the banner holder's imgBanner field to the item_img_banner view when constructed, and sets
 * it back to null on unbind.
 */
package com.ixvelor.box.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GameRenqiRecyAdapter$SYViewHolder2_ViewBinding implements Unbinder {
  private GameRenqiRecyAdapter.SYViewHolder2 target;

  public GameRenqiRecyAdapter$SYViewHolder2_ViewBinding(GameRenqiRecyAdapter.SYViewHolder2 target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a NiceImageView.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.item_img_banner, "field 'imgBanner'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    GameRenqiRecyAdapter.SYViewHolder2 target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
  }
}
