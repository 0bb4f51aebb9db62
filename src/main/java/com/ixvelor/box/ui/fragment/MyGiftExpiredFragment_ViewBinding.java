/*
 * Connects the expired-gift fragment's three view fields to the views with matching ids under the
 * given root, and clears those fields again on unbind.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class MyGiftExpiredFragment_ViewBinding implements Unbinder {
  private MyGiftExpiredFragment target;

  public MyGiftExpiredFragment_ViewBinding(MyGiftExpiredFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so a layout change surfaces here rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGiftExpiredFragment target = this.target;
    // Unbinding works once, because target is cleared before the fields; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.recyclerView = null;
    target.tvError = null;
    target.btnClear = null;
  }
}
