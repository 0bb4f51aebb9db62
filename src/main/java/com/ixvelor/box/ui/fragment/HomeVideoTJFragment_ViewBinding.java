/*
 * Binds HomeVideoTJFragment's recyclerView and layoutNoData from the root view by id, and throws
 * if either is missing or has another type. unbind clears both fields and throws if it is called a
 * second time.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class HomeVideoTJFragment_ViewBinding implements Unbinder {
  private HomeVideoTJFragment target;

  public HomeVideoTJFragment_ViewBinding(HomeVideoTJFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeVideoTJFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
  }
}
