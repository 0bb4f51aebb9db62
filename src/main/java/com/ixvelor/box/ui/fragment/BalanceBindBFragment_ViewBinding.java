/*
 * Assigns recycler_view and tv_error to the fragment's fields from the given root view. It throws
 * if either view is missing or has the wrong type. Its unbind nulls both fields and may run only
 * once.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class BalanceBindBFragment_ViewBinding implements Unbinder {
  private BalanceBindBFragment target;

  public BalanceBindBFragment_ViewBinding(BalanceBindBFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceBindBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws instead of silently passing.
    this.target = null;

    target.recyclerView = null;
    target.tvError = null;
  }
}
