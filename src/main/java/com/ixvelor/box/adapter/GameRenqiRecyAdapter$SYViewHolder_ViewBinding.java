/*
 * Connects each field of the game row holder to the view with the matching id in the inflated
 * layout, and checks each view against the field's type. ButterKnife.bind in the holder's
 * constructor creates this binding. Unbind undoes it and works only once per binding object.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GameRenqiRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameRenqiRecyAdapter.SYViewHolder target;

  public GameRenqiRecyAdapter$SYViewHolder_ViewBinding(GameRenqiRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so the layout must contain
    // all thirteen ids bound below.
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
    // viewLine is declared as a plain View, so this lookup needs no type check or cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layout_game_item = Utils.findRequiredViewAsType(source, R.id.layout_game_item, "field 'layout_game_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameRenqiRecyAdapter.SYViewHolder target = this.target;
    // Setting target to null before clearing the fields makes any later unbind call throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order.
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
