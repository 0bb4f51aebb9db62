/*
 * Binds the single description TextView of a GameDetJieshaoRecyAdapter row to the holder's
 * textJieshao field, and clears that field again on unbind.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class GameDetJieshaoRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetJieshaoRecyAdapter.SYViewHolder target;

  public GameDetJieshaoRecyAdapter$SYViewHolder_ViewBinding(GameDetJieshaoRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // The lookup is required, so a layout without text_jieshao fails here with the field name in
    // the message; target is nulled in unbind, so a second unbind throws.
    target.textJieshao = Utils.findRequiredViewAsType(source, R.id.text_jieshao, "field 'textJieshao'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetJieshaoRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textJieshao = null;
  }
}
