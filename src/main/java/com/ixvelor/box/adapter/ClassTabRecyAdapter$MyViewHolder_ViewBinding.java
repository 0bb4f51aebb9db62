/*
 * Fills and later clears the three view fields of one category tab holder. The constructor looks
 * up the line, name and background views by id, and unbind sets them back to null.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class ClassTabRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassTabRecyAdapter.MyViewHolder target;

  @UiThread
  public ClassTabRecyAdapter$MyViewHolder_ViewBinding(ClassTabRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The line is declared as plain View, so only the id's presence is checked; the other two
    // lookups also check the class.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassTabRecyAdapter.MyViewHolder target = this.target;
    // A repeated unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvName = null;
    target.layoutBg = null;
  }
}
