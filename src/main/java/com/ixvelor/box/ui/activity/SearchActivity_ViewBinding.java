/*
 * Connects SearchActivity's view fields and its cancel click to the layout by id, using the
 * window's decor view as the search root by default. The cancel button is both stored on the
 * target and kept in a local field, because its click listener has to be removed again in unbind.
 * unbind nulls each field and the target and then detaches that listener; calling it twice throws
 * IllegalStateException.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnCancelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    // The description names both the field and the method because this one view serves both.
    // findRequiredView fails with that text if the id is absent, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops taps that follow another too quickly, so rapid repeat taps
    // do not reach onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.RecyclerViewGame = Utils.findRequiredViewAsType(source, R.id.RecyclerView_game, "field 'RecyclerViewGame'", RecyclerView.class);
    target.layoutGame = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'layoutGame'", LinearLayout.class);
    target.RecyclerViewGift = Utils.findRequiredViewAsType(source, R.id.RecyclerView_gift, "field 'RecyclerViewGift'", RecyclerView.class);
    target.layoutGift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layoutGift'", LinearLayout.class);
    target.RecyclerViewNews = Utils.findRequiredViewAsType(source, R.id.RecyclerView_news, "field 'RecyclerViewNews'", RecyclerView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.layoutHaveData = Utils.findRequiredViewAsType(source, R.id.layout_have_data, "field 'layoutHaveData'", LinearLayout.class);
    target.RecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.RecyclerView_hot, "field 'RecyclerViewHot'", RecyclerView.class);
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.btnCancel = null;
    target.RecyclerViewGame = null;
    target.layoutGame = null;
    target.RecyclerViewGift = null;
    target.layoutGift = null;
    target.RecyclerViewNews = null;
    target.layoutNews = null;
    target.layoutHaveData = null;
    target.RecyclerViewHot = null;
    target.layoutHot = null;

    // The listener is cleared through the locally kept view, since target.btnCancel is already
    // null at this point.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
