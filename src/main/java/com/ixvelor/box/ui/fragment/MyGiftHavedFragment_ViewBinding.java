/*
 * Connects the received-gift fragment's list and error-text fields to the views with matching ids
 * under the given root, and clears them again on unbind.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class MyGiftHavedFragment_ViewBinding implements Unbinder {
  private MyGiftHavedFragment target;

  public MyGiftHavedFragment_ViewBinding(MyGiftHavedFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGiftHavedFragment target = this.target;
    // Unbinding works once, because target is cleared before the fields; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvError = null;
  }
}
