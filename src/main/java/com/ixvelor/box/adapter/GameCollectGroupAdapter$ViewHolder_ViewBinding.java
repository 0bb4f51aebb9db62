/*
 * Binds the date label and the nested grid of a favorites group row to
 * GameCollectGroupAdapter.ViewHolder, and nulls them on unbind.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class GameCollectGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameCollectGroupAdapter.ViewHolder target;

  public GameCollectGroupAdapter$ViewHolder_ViewBinding(GameCollectGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The nested RecyclerView must exist under recyclerView_group, or binding throws when the row
    // is created.
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView_group, "field 'recyclerViewGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameCollectGroupAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.recyclerViewGroup = null;
  }
}
