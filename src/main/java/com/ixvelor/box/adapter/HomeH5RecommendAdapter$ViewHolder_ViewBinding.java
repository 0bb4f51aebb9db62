/*
 * Finds the recommended game's rounded icon, name and tag views in a source view and stores them
 * on a HomeH5RecommendAdapter.ViewHolder, and unbind clears those references again. A missing or
 * wrongly typed view makes the lookup fail, naming the field.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class HomeH5RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeH5RecommendAdapter.ViewHolder target;

  public HomeH5RecommendAdapter$ViewHolder_ViewBinding(HomeH5RecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeH5RecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeat unbind throws at the check above.
    this.target = null;

    target.imgIcon = null;
    target.tvGameName = null;
    target.tvTag = null;
  }
}
