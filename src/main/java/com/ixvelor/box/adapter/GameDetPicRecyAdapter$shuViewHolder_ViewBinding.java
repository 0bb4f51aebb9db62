/*
 * Looks up the NiceImageView with id img_shu in a holder's item view, stores it in imgShu, and
 * nulls that field again on unbind; a missing or mistyped view makes the lookup throw.
 */
package com.ixvelor.box.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GameDetPicRecyAdapter$shuViewHolder_ViewBinding implements Unbinder {
  private GameDetPicRecyAdapter.shuViewHolder target;

  public GameDetPicRecyAdapter$shuViewHolder_ViewBinding(GameDetPicRecyAdapter.shuViewHolder target,
      View source) {
    this.target = target;

    target.imgShu = Utils.findRequiredViewAsType(source, R.id.img_shu, "field 'imgShu'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    GameDetPicRecyAdapter.shuViewHolder target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShu = null;
  }
}
