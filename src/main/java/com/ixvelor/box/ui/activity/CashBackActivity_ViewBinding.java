/*
 * Binds CashBackActivity's views by resource id under a given root view and sends back-button
 * clicks to `target.onViewClicked()`. `unbind()` reverses the binding: it nulls every bound field
 * and detaches the click listener.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvelor.box.R;

public class CashBackActivity_ViewBinding implements Unbinder {
  private CashBackActivity target;
  private View viewSource;

  public CashBackActivity_ViewBinding(final CashBackActivity target) {
    // The one-argument constructor searches from the activity window's decor view, so the content
    // view must already be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CashBackActivity_ViewBinding(final CashBackActivity target, View source) {
    this.target = target;

    View viewSource;
    target
        .lineview = butterknife.internal.Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    // `btn_back` is looked up once as a plain View because it feeds both the `btnBack` field and
    // the click listener; the cast to LinearLayout then fails if the layout declares a different
    // type.
    viewSource = butterknife.internal.Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = butterknife.internal.Utils.castView(viewSource, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    // The back button is kept in a field so `unbind` can remove its listener later.
    this.viewSource = viewSource;
    // The debouncing listener forwards accepted clicks to `doClick`, which calls `onViewClicked`
    // with no argument.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listFanli = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list_fanli, "field 'listFanli'", RecyclerView.class);
    target.listZhekou = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list_zhekou, "field 'listZhekou'", RecyclerView.class);
    target.tvZhekou = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.layoutBangding = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_bangding, "field 'layoutBangding'", LinearLayout.class);
    target.layoutNoData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.layoutFanLi = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_fanli, "field 'layoutFanLi'", LinearLayout.class);
    target.layoutCCZhekou = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_CCzhekou, "field 'layoutCCZhekou'", LinearLayout.class);
    target.layoutBBZhekou = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_BBzhekou, "field 'layoutBBZhekou'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashBackActivity target = this.target;
    // `unbind` may run only once; a second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineview = null;
    target.btnBack = null;
    target.listFanli = null;
    target.listZhekou = null;
    target.tvZhekou = null;
    target.layoutBangding = null;
    target.layoutNoData = null;
    target.layoutFanLi = null;
    target.layoutCCZhekou = null;
    target.layoutBBZhekou = null;

    // Clearing the listener drops the anonymous class's reference to `target`, so the button no
    // longer holds the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
