/*
 * Looks up the NiceImageView with id img_heng in a holder's item view, stores it in imgHeng, and
 * nulls that field again on unbind; a missing or mistyped view makes the lookup throw.
 */
package com.ixvelor.box.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GameDetPicRecyAdapter$hengViewHolder_ViewBinding implements Unbinder {
  private GameDetPicRecyAdapter.hengViewHolder target;

  public GameDetPicRecyAdapter$hengViewHolder_ViewBinding(GameDetPicRecyAdapter.hengViewHolder target,
      View source) {
    this.target = target;

    target.imgHeng = Utils.findRequiredViewAsType(source, R.id.img_heng, "field 'imgHeng'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    GameDetPicRecyAdapter.hengViewHolder target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeng = null;
  }
}
