/*
 * Connects an IfmZiXunFragment to its layout. The constructor resolves the list, the refresh
 * container and the no-data text under the root view into the fragment's fields. unbind nulls
 * those fields again.
 */
package com.ixvelor.box.ui.fragment.homen_information;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IfmZiXunFragment_ViewBinding implements Unbinder {
  private IfmZiXunFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted field
   * name goes into the error.
   */
  public IfmZiXunFragment_ViewBinding(IfmZiXunFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    IfmZiXunFragment target = this.target;
    // After the first unbind target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.layoutNoData = null;
  }
}
