/*
 * Assigns the tab list, the game list, the no-data text and the refresh layout to the fragment's
 * fields from the given root view. Each lookup throws if its view is missing or has the wrong
 * type. unbind clears the fields and may run only once.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GameClassFragment_ViewBinding implements Unbinder {
  private GameClassFragment target;

  public GameClassFragment_ViewBinding(GameClassFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so a mismatched layout fails at bind time rather
    // than at first use.
    target.recyclerviewTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerviewTab'", RecyclerView.class);
    target.recyclerviewGame = Utils.findRequiredViewAsType(source, R.id.recyclerview_game, "field 'recyclerviewGame'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw.
    this.target = null;

    target.recyclerviewTab = null;
    target.recyclerviewGame = null;
    target.layoutNoData = null;
    target.smartRefresh = null;
  }
}
