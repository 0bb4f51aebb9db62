/*
 * Finds ReceiveDJQActivity's back button, list and no-data view by id, sends back clicks to the
 * no-argument onViewClicked, and undoes this in unbind. The one-argument constructor searches the
 * window's decor view. Lookups fail if an id is missing or the view has the wrong type.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class ReceiveDJQActivity_ViewBinding implements Unbinder {
  private ReceiveDJQActivity target;

  private View btnBackView;

  public ReceiveDJQActivity_ViewBinding(ReceiveDJQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveDJQActivity_ViewBinding(final ReceiveDJQActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackView = view;
    // The debounced listener ignores a click that follows too closely on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveDJQActivity target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recyview = null;
    target.layoutNoData = null;

    // Detaching the listener releases the activity that the anonymous listener captured.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
