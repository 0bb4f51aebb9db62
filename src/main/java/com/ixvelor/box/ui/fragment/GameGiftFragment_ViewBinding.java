/*
 * ButterKnife binding for GameGiftFragment: the constructor finds the expandable list, refresh
 * layout and placeholder text by id and stores them in the fragment's fields. It fails if an id is
 * missing or has the wrong type. unbind nulls those fields and the target, so calling it twice
 * throws IllegalStateException.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GameGiftFragment_ViewBinding implements Unbinder {
  private GameGiftFragment target;

  public GameGiftFragment_ViewBinding(GameGiftFragment target, View source) {
    this.target = target;

    target.homeGiftList = Utils.findRequiredViewAsType(source, R.id.home_gift_list, "field 'homeGiftList'", ExpandableListView.class);
    target.sfLayout = Utils.findRequiredViewAsType(source, R.id.sf_layout, "field 'sfLayout'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GameGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGiftList = null;
    target.sfLayout = null;
    target.layoutNoData = null;
  }
}
