/*
 * Binds VideoDZDetActivity's imgTop, btnBack, imgDanmu, btnTanmu and recyclerView fields to their
 * layout views. Taps on btn_back and btn_tanmu are routed through debouncing listeners to the
 * activity's onViewClicked. The two clickable views are also kept in fields so that unbind can
 * clear their listeners. unbind nulls every bound field and throws IllegalStateException on a
 * second call.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class VideoDZDetActivity_ViewBinding implements Unbinder {

  private VideoDZDetActivity target;

  /**
   * Kept only so unbind can remove btn_back's listener; the next field does the same for
   * btn_tanmu.
   */
  private View view7f08006a;

  private View view7f0800c1;

  public VideoDZDetActivity_ViewBinding(VideoDZDetActivity target) {
    // Uses the window's decor view as the search root, so this only succeeds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDZDetActivity_ViewBinding(final VideoDZDetActivity target, View source) {
    this.target = target;

    View view;
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view7f08006a = view;
    // Both listeners call the same onViewClicked, which switches on the tapped view's id to finish
    // the activity or toggle danmu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgDanmu = Utils.findRequiredViewAsType(source, R.id.img_danmu, "field 'imgDanmu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tanmu, "field 'btnTanmu' and method 'onViewClicked'");
    target.btnTanmu = Utils.castView(view, R.id.btn_tanmu, "field 'btnTanmu'", RelativeLayout.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout id is the lowercase recyclerview, unlike the camel-case field name it fills.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoDZDetActivity target = this.target;
    // Clearing the target first makes a repeat unbind fail immediately instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop = null;
    target.btnBack = null;
    target.imgDanmu = null;
    target.btnTanmu = null;
    target.recyclerView = null;

    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
  }
}
