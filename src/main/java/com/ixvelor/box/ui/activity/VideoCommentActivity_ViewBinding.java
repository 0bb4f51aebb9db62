/*
 * Wires VideoCommentActivity's layout views into its fields and routes taps on the close button,
 * the comment button and the layout_other area to the activity's onViewClicked. The two-argument
 * constructor finds each required view by id, casts it to the field's type and attaches a
 * debouncing click listener. It also keeps each clickable view in a field of its own so that
 * unbind can detach that view's listener. unbind nulls every bound field and listener, and a
 * second call throws IllegalStateException.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoCommentActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released,
   * which is how unbind detects a repeat call.
   */
  private VideoCommentActivity target;

  /**
   * Held only so unbind can remove the close button's click listener; the next two fields do the
   * same for btn_comment and layout_other.
   */
  private View view7f080076;

  private View view7f080077;

  private View view7f0801be;

  public VideoCommentActivity_ViewBinding(VideoCommentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCommentActivity_ViewBinding(final VideoCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvCommentSize = Utils.findRequiredViewAsType(source, R.id.tv_comment_size, "field 'tvCommentSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_colse, "field 'btnColse' and method 'onViewClicked'");
    target.btnColse = Utils.castView(view, R.id.btn_colse, "field 'btnColse'", ImageView.class);
    view7f080076 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap reaches
    // onViewClicked once; all three listeners share that one handler, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", RelativeLayout.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_other, "field 'layoutOther' and method 'onViewClicked'");
    target.layoutOther = Utils.castView(view, R.id.layout_other, "field 'layoutOther'", RelativeLayout.class);
    view7f0801be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoCommentActivity target = this.target;
    // Enforces single use: the target is cleared before the fields, so a second unbind fails here
    // instead of touching detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentSize = null;
    target.btnColse = null;
    target.btnComment = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.layoutOther = null;
    target.layoutNoData = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity after unbinding.
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
  }
}
