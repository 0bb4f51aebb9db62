/*
 * Binds the time text, picture and message text of one news row into an SYViewHolder. Each lookup
 * throws if its id is missing or the view is of the wrong type. unbind clears the references and
 * may run only once.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class NewsRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private NewsRecyAdapter.SYViewHolder target;

  public NewsRecyAdapter$SYViewHolder_ViewBinding(NewsRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRecyAdapter.SYViewHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imgIcon = null;
    target.tvMsg = null;
  }
}
