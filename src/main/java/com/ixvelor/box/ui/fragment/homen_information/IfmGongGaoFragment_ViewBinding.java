/*
 * Connects the announcement fragment's list, refresh layout and no-data text fields to the views
 * with matching ids under the given root, and clears them again on unbind.
 */
package com.ixvelor.box.ui.fragment.homen_information;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IfmGongGaoFragment_ViewBinding implements Unbinder {
  private IfmGongGaoFragment target;

  public IfmGongGaoFragment_ViewBinding(IfmGongGaoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each lookup fails at once if the id is missing or the view is not of the stated type, for
    // example if the refresh layout changes class.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    IfmGongGaoFragment target = this.target;
    // Unbinding works once, because target is cleared before the fields; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.layoutNoData = null;
  }
}
