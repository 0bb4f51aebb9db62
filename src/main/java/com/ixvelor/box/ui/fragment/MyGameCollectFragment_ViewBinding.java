/*
 * Links MyGameCollectFragment's view fields to the views with matching ids in the inflated layout.
 * It also routes clicks on the select-all and delete buttons to onViewClicked. The constructor
 * does all the binding. unbind undoes it once, nulling the fragment's fields and detaching both
 * click listeners through the button references kept here. A second unbind throws.
 */
package com.ixvelor.box.ui.fragment;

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

public class MyGameCollectFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null marks the bindings as cleared.
   */
  private MyGameCollectFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these two buttons.
   */
  private View btnSelectAllView;
  private View btnDeleteView;

  public MyGameCollectFragment_ViewBinding(final MyGameCollectFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup that fails when source holds no view with this id, or one of another type.
    target.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onViewClicked'");
    target.btnSelectAll = Utils.castView(view, R.id.btn_select_all, "field 'btnSelectAll'", LinearLayout.class);
    btnSelectAllView = view;
    // Rapid repeat clicks are filtered before they reach the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RelativeLayout.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGameCollectFragment target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGou = null;
    target.btnSelectAll = null;
    target.btnDelete = null;
    target.recyclerView = null;
    target.layoutNoData = null;

    // Detaching the listeners stops the buttons from holding a reference to the fragment.
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
