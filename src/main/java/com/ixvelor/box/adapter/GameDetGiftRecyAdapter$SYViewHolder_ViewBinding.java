/*
 * Binds the gift name, claim button, percentage text, details button and summary text of a gift
 * row to GameDetGiftRecyAdapter.SYViewHolder when ButterKnife.bind runs in its constructor, and
 * clears them on unbind.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class GameDetGiftRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetGiftRecyAdapter.SYViewHolder target;

  public GameDetGiftRecyAdapter$SYViewHolder_ViewBinding(GameDetGiftRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // All five ids must exist in item_game_det_gift as TextViews, or the lookup throws when the
    // row is created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnLingqu = Utils.findRequiredViewAsType(source, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnShuoming = Utils.findRequiredViewAsType(source, R.id.btn_shuoming, "field 'btnShuoming'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetGiftRecyAdapter.SYViewHolder target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btnLingqu = null;
    target.tvNum = null;
    target.btnShuoming = null;
    target.tvJieshao = null;
  }
}
