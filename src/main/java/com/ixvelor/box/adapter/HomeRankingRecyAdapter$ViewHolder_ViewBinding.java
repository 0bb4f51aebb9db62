/*
 * Fills the view fields of a HomeRankingRecyAdapter.ViewHolder from an item_game_ranking row and
 * clears them again on release. The constructor finds each view by id inside source, and unbind
 * nulls every field and the holder link. Unbind may be called only once after construction.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class HomeRankingRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRankingRecyAdapter.ViewHolder target;

  @UiThread
  public HomeRankingRecyAdapter$ViewHolder_ViewBinding(HomeRankingRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name,
    // so the holder is never left partly filled.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvRacking = Utils.findRequiredViewAsType(source, R.id.tv_racking, "field 'tvRacking'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvDownHint = Utils.findRequiredViewAsType(source, R.id.tv_down_hint, "field 'tvDownHint'", TextView.class);
    // The two divider fields are plain Views and need no cast.
    target.shu1 = Utils.findRequiredView(source, R.id.view_shu_1, "field 'shu1'");
    target.shu2 = Utils.findRequiredView(source, R.id.view_shu_2, "field 'shu2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankingRecyAdapter.ViewHolder target = this.target;
    // The first call nulls the holder link, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvRacking = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPlayNum = null;
    target.tvSize = null;
    target.tvMsg = null;
    target.tvDownHint = null;
    target.shu1 = null;
    target.shu2 = null;
  }
}
