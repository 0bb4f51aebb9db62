/*
 * Binds HomeServerTodayFragment's recycler view, refresh layout and no-data text to views in its
 * layout, and clears them on unbind.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeServerTodayFragment_ViewBinding implements Unbinder {
  private HomeServerTodayFragment target;

  public HomeServerTodayFragment_ViewBinding(HomeServerTodayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the field name in its message, if the id is not in the
    // layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeServerTodayFragment target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds these views after unbinding.
    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvNoData = null;
  }
}
