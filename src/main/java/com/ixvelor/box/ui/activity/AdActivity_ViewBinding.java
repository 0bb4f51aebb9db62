/*
 * Connects AdActivity's views from the layout by looking up img and btn_jump. Clicks on img are
 * routed to onViewClicked through a debouncing listener, and unbind() later detaches both views
 * and the listener.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  /**
   * Kept so that unbind can remove the click listener from the image view.
   */
  private View view7f080147;

  public AdActivity_ViewBinding(AdActivity target) {
    // When given only an activity, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);
  }

  @Override
  public void unbind() {
    AdActivity target = this.target;
    // Unbinding twice is an error, because target is cleared on the first call and a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btnJump = null;

    view7f080147.setOnClickListener(null);
    view7f080147 = null;
  }
}
