/*
 * Connects the recommended-game holder's icon, name, two type fields and label to their views by
 * id when constructed, and sets them to null on unbind.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GameTuijianRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameTuijianRecyAdapter.SYViewHolder target;

  public GameTuijianRecyAdapter$SYViewHolder_ViewBinding(GameTuijianRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, so the inflated layout must
    // contain all five ids.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
  }

  @Override
  public void unbind() {
    GameTuijianRecyAdapter.SYViewHolder target = this.target;
    // Only the first unbind succeeds, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvLable = null;
  }
}
