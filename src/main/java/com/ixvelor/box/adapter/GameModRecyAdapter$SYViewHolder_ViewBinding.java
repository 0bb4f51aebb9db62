/*
 * Binds the three views of a mod tile (icon, label and the tile's LinearLayout) into
 * GameModRecyAdapter.SYViewHolder and nulls them again on unbind.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class GameModRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameModRecyAdapter.SYViewHolder target;

  public GameModRecyAdapter$SYViewHolder_ViewBinding(GameModRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_mod, "field 'imgIcon'", ImageView.class);
    target.tvMOD = Utils.findRequiredViewAsType(source, R.id.tv_mod, "field 'tvMOD'", TextView.class);
    // itemMOD must resolve here because onCreateViewHolder reads its layout params right after the
    // holder is built.
    target.itemMOD = Utils.findRequiredViewAsType(source, R.id.item_linearlayout_mod, "field 'itemMOD'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameModRecyAdapter.SYViewHolder target = this.target;
    // A second unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvMOD = null;
    target.itemMOD = null;
  }
}
