/*
 * Finds the three views of HomeVideoDZFragment in the inflated layout by id and assigns them to
 * its fields, then nulls them again on unbind. The constructor fails if an id is absent or of the
 * wrong type. Unbind can run once; clearing target makes a second call throw
 * IllegalStateException.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeVideoDZFragment_ViewBinding implements Unbinder {
  private HomeVideoDZFragment target;

  public HomeVideoDZFragment_ViewBinding(HomeVideoDZFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeVideoDZFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerview = null;
    target.layoutNoData = null;
  }
}
