/*
 * Binds the fragment's list, no-data text and refresh layout to its package-visible fields by view
 * id, failing when any id is missing or has another type. unbind nulls those fields and may run
 * once per binding.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeModPagerFragment_ViewBinding implements Unbinder {
  private HomeModPagerFragment target;

  public HomeModPagerFragment_ViewBinding(HomeModPagerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeModPagerFragment target = this.target;
    // A second unbind throws, since the first one nulls target before clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
    target.smartRefresh = null;
  }
}
