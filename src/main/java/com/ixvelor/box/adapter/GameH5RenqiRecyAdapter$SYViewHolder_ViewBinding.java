/*
 * Looks up the thirteen views of a game row by id inside the inflated row and stores each in the
 * matching field of GameH5RenqiRecyAdapter.SYViewHolder. Unbind nulls those fields so the holder
 * no longer references the views. The holder's constructor reaches this lookup through
 * ButterKnife.bind, so the fields can only be used after that call.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GameH5RenqiRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameH5RenqiRecyAdapter.SYViewHolder target;

  public GameH5RenqiRecyAdapter$SYViewHolder_ViewBinding(GameH5RenqiRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view there is not of the
    // requested class, so a layout change shows up when the holder is built rather than later on
    // bind.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeGameType = Utils.findRequiredViewAsType(source, R.id.tv_type_game_type, "field 'tvTypeGameType'", TextView.class);
    target.tvTypeGameSize = Utils.findRequiredViewAsType(source, R.id.tv_type_game_size, "field 'tvTypeGameSize'", TextView.class);
    target.tvTypeGameDowNum = Utils.findRequiredViewAsType(source, R.id.tv_type_dow_num, "field 'tvTypeGameDowNum'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
    target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
    target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
    // viewLine needs no cast: the adapter only switches its visibility.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layout_game_item = Utils.findRequiredViewAsType(source, R.id.layout_game_item, "field 'layout_game_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameH5RenqiRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a repeated unbind fails at the check above
    // instead of running twice.
    this.target = null;

    target.imgIcon = null;
    target.btnDown = null;
    target.tvName = null;
    target.tvTypeGameType = null;
    target.tvTypeGameSize = null;
    target.tvTypeGameDowNum = null;
    target.tvServer = null;
    target.tvTime = null;
    target.lable1 = null;
    target.lable2 = null;
    target.lable3 = null;
    target.viewLine = null;
    target.layout_game_item = null;
  }
}
