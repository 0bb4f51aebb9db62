/*
 * Binds HomeVideoFragment's views from a root view by id, casting each to the type its field
 * expects, and routes clicks on three layouts through debouncing listeners to the fragment's
 * onViewClicked. The constructor has to run before the fragment touches any of these fields.
 * unbind undoes it once: it clears the fields, detaches the listeners and drops the references
 * kept for that purpose.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class HomeVideoFragment_ViewBinding implements Unbinder {
  private HomeVideoFragment target;

  /**
   * Holds the view for R.id.btn_tuijian so unbind can remove its listener without looking it up
   * again. The next two fields do the same for R.id.btn_zan and R.id.btn_tanmu.
   */
  private View view7f0800c7;

  private View view7f0800d7;

  private View view7f0800c1;

  /**
   * Each findRequired or castView call throws if the id is absent or the view has another type,
   * and the quoted text names the field in that error.
   */
  public HomeVideoFragment_ViewBinding(final HomeVideoFragment target, View source) {
    this.target = target;

    View view;
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.lineTuijian = Utils.findRequiredViewAsType(source, R.id.line_tuijian, "field 'lineTuijian'", ImageView.class);
    // The clickable view is looked up once without a type, so the same reference serves both the
    // typed field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuijian' and method 'onViewClicked'");
    target.btnTuijian = Utils.castView(view, R.id.btn_tuijian, "field 'btnTuijian'", LinearLayout.class);
    view7f0800c7 = view;
    // All three listeners call the same onViewClicked, which can tell them apart only by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.lineZan = Utils.findRequiredViewAsType(source, R.id.line_zan, "field 'lineZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_zan, "field 'btnZan' and method 'onViewClicked'");
    target.btnZan = Utils.castView(view, R.id.btn_zan, "field 'btnZan'", LinearLayout.class);
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDanmu = Utils.findRequiredViewAsType(source, R.id.img_danmu, "field 'imgDanmu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tanmu, "field 'btnTanmu' and method 'onViewClicked'");
    target.btnTanmu = Utils.castView(view, R.id.btn_tanmu, "field 'btnTanmu'", RelativeLayout.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeVideoFragment target = this.target;
    // After the first call, target is null, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLine = null;
    target.viewPager = null;
    target.tvTuijian = null;
    target.lineTuijian = null;
    target.btnTuijian = null;
    target.tvZan = null;
    target.lineZan = null;
    target.btnZan = null;
    target.imgDanmu = null;
    target.btnTanmu = null;

    // Removing the listeners stops these views from keeping the anonymous listeners alive, and
    // with them the fragment they capture.
    view7f0800c7.setOnClickListener(null);
    view7f0800c7 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
  }
}
