/*
 * Fills the fragment's two view fields from the inflated layout and clears them again on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and names the field in
 * the message.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class HomeMallFragment_ViewBinding implements Unbinder {
  private HomeMallFragment target;

  public HomeMallFragment_ViewBinding(HomeMallFragment target, View source) {
    this.target = target;

    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeMallFragment target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLine = null;
    target.webview = null;
  }
}
