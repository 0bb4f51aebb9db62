/*
 * Binds the seven views of one activity-news row into an SYViewHolder: the indicator icon, time,
 * picture, message text and three line views that the adapter toggles by position. Each lookup
 * throws if its id is missing or the view is of the wrong type. unbind clears every reference and
 * may run only once.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class NewsHuoDongRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private NewsHuoDongRecyAdapter.SYViewHolder target;

  public NewsHuoDongRecyAdapter$SYViewHolder_ViewBinding(
      NewsHuoDongRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    target.indicatorIcon = Utils.findRequiredViewAsType(source, R.id.indicator_icon, "field 'indicatorIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The three line views are found as plain Views, without a type check.
    target.Line1 = Utils.findRequiredView(source, R.id.line_1, "field 'Line1'");
    target.Line2 = Utils.findRequiredView(source, R.id.line_2, "field 'Line2'");
    target.Line3 = Utils.findRequiredView(source, R.id.line_3, "field 'Line3'");
  }

  @Override
  public void unbind() {
    NewsHuoDongRecyAdapter.SYViewHolder target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorIcon = null;
    target.tvTime = null;
    target.imgIcon = null;
    target.tvMsg = null;
    target.Line1 = null;
    target.Line2 = null;
    target.Line3 = null;
  }
}
