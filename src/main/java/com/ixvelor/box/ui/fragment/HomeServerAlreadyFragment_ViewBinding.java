/*
 * Binds HomeServerAlreadyFragment's recycler view, refresh layout and no-data text to views in its
 * layout, and releases them on unbind.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeServerAlreadyFragment_ViewBinding implements Unbinder {
  private HomeServerAlreadyFragment target;

  public HomeServerAlreadyFragment_ViewBinding(HomeServerAlreadyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when the id is missing or
    // the view is of the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeServerAlreadyFragment target = this.target;
    // Binding can be cleared once only; a repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvNoData = null;
  }
}
