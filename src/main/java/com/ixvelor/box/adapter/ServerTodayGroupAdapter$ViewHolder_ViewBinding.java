/*
 * Connects a ServerTodayGroupAdapter.ViewHolder's date label and nested RecyclerView to their
 * views, and clears them again. The nested list is looked up under the id recyclerView but stored
 * in recyclerViewGroup. Utils.findRequiredViewAsType fails if either view is missing or is not of
 * the given class. unbind nulls both fields and drops the target.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class ServerTodayGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerTodayGroupAdapter.ViewHolder target;

  public ServerTodayGroupAdapter$ViewHolder_ViewBinding(ServerTodayGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServerTodayGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.recyclerViewGroup = null;
  }
}
