/*
 * Fills the banner holder's imgBanner field with the NiceImageView found under item_img_banner in
 * the row view, and on unbind drops that reference again.
 */
package com.ixvelor.box.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GameH5RenqiRecyAdapter$SYViewHolder2_ViewBinding implements Unbinder {
  private GameH5RenqiRecyAdapter.SYViewHolder2 target;

  public GameH5RenqiRecyAdapter$SYViewHolder2_ViewBinding(GameH5RenqiRecyAdapter.SYViewHolder2 target,
      View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.item_img_banner, "field 'imgBanner'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    GameH5RenqiRecyAdapter.SYViewHolder2 target = this.target;
    // Target is nulled right after this check, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
  }
}
