/*
 * Binds GameRecommendFragment's views by id from its inflated layout into the fragment's
 * package-visible fields, and wires three "more" buttons to the fragment's onViewClicked. Each
 * lookup fails at bind time if its id is missing or the view has a different type. The three
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after it clears every fragment field. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class GameRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GameRecommendFragment target;

  /**
   * Kept apart from target.btnRenqiMore because unbind nulls the fragment's field before it
   * removes the listener.
   */
  private View renqiMoreClickView;

  private View newGameMoreClickView;

  private View newsMoreClickView;

  public GameRecommendFragment_ViewBinding(final GameRecommendFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view before it is cast and stored.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.gameSmartRefresh = Utils.findRequiredViewAsType(source, R.id.game_SmartRefresh, "field 'gameSmartRefresh'", SmartRefreshLayout.class);
    target.LinearLayoutMOD = Utils.findRequiredViewAsType(source, R.id.linearlayout_mod, "field 'LinearLayoutMOD'", LinearLayout.class);
    target.RecyclerViewMOD = Utils.findRequiredViewAsType(source, R.id.recyclerView_mod, "field 'RecyclerViewMOD'", RecyclerView.class);
    target.parentLayoutMOD = Utils.findRequiredViewAsType(source, R.id.parent_layout_mod, "field 'parentLayoutMOD'", RelativeLayout.class);
    // An untyped lookup, since the line view is stored as a plain View.
    target.mainLineMOD = Utils.findRequiredView(source, R.id.main_line_mod, "field 'mainLineMOD'");
    target.RecyclerViewTuijian = Utils.findRequiredViewAsType(source, R.id.RecyclerView_tuijian, "field 'RecyclerViewTuijian'", RecyclerView.class);
    // The description names both the field and the handler, so the error for a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.btn_renqi_more, "field 'btnRenqiMore' and method 'onViewClicked'");
    // castView checks that the view found above is a RelativeLayout before it is assigned.
    target.btnRenqiMore = Utils.castView(view, R.id.btn_renqi_more, "field 'btnRenqiMore'", RelativeLayout.class);
    renqiMoreClickView = view;
    // ButterKnife's debouncing listener ignores a click that comes before its pending re-enable
    // has run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share one handler, which receives the clicked view and so can tell
        // them apart by id.
        target.onViewClicked(v);
      }
    });
    target.RecyclerViewRenqi = Utils.findRequiredViewAsType(source, R.id.RecyclerView_renqi, "field 'RecyclerViewRenqi'", RecyclerView.class);
    target.parentLayoutRenqi = Utils.findRequiredViewAsType(source, R.id.parent_layout_renqi, "field 'parentLayoutRenqi'", RelativeLayout.class);
    target.mainLineRenqi = Utils.findRequiredView(source, R.id.main_line_renqi, "field 'mainLineRenqi'");
    // Wired the same way as the first "more" button: typed field, saved view for unbind, debounced
    // click.
    view = Utils.findRequiredView(source, R.id.btn_newGame_more, "field 'btnNewGameMore' and method 'onViewClicked'");
    target.btnNewGameMore = Utils.castView(view, R.id.btn_newGame_more, "field 'btnNewGameMore'", RelativeLayout.class);
    newGameMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.RecyclerViewNewGame = Utils.findRequiredViewAsType(source, R.id.RecyclerView_newGame, "field 'RecyclerViewNewGame'", RecyclerView.class);
    // The third and last clickable view, saved in newsMoreClickView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_news_more, "field 'btnNewsMore' and method 'onViewClicked'");
    target.btnNewsMore = Utils.castView(view, R.id.btn_news_more, "field 'btnNewsMore'", RelativeLayout.class);
    newsMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.RecyclerViewNews = Utils.findRequiredViewAsType(source, R.id.RecyclerView_news, "field 'RecyclerViewNews'", RecyclerView.class);
    target.layoutNoTuijian = Utils.findRequiredViewAsType(source, R.id.layout_no_tuijian, "field 'layoutNoTuijian'", TextView.class);
    target.layoutNoRenqi = Utils.findRequiredViewAsType(source, R.id.layout_no_renqi, "field 'layoutNoRenqi'", TextView.class);
    target.layoutNoNewGame = Utils.findRequiredViewAsType(source, R.id.layout_no_newGame, "field 'layoutNoNewGame'", TextView.class);
    target.layoutNoGongGao = Utils.findRequiredViewAsType(source, R.id.layout_no_gongGao, "field 'layoutNoGongGao'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.layoutLately = Utils.findRequiredViewAsType(source, R.id.layout_lately, "field 'layoutLately'", LinearLayout.class);
    target.layoutTuijian = Utils.findRequiredViewAsType(source, R.id.layout_tuijian, "field 'layoutTuijian'", LinearLayout.class);
    target.recyclerViewLately = Utils.findRequiredViewAsType(source, R.id.recyclerView_lately, "field 'recyclerViewLately'", RecyclerView.class);
    target.llHomeStoreMarquee = Utils.findRequiredViewAsType(source, R.id.ll_home_store_marquee, "field 'llHomeStoreMarquee'", LinearLayout.class);
    target.itemGameBannerId = Utils.findRequiredViewAsType(source, R.id.item_game_banner_id, "field 'itemGameBannerId'", LinearLayout.class);
    // Both banner images are the project's NiceImageView, so the type check is against that class
    // rather than ImageView.
    target.itemImgBanner = Utils.findRequiredViewAsType(source, R.id.item_img_banner, "field 'itemImgBanner'", NiceImageView.class);
    target.itemGameBannerId2 = Utils.findRequiredViewAsType(source, R.id.item_game_banner_id2, "field 'itemGameBannerId2'", LinearLayout.class);
    target.itemImgBanner2 = Utils.findRequiredViewAsType(source, R.id.item_img_banner2, "field 'itemImgBanner2'", NiceImageView.class);
    target.layoutH5Recommend = Utils.findRequiredViewAsType(source, R.id.layout_h5_recommend, "field 'layoutH5Recommend'", LinearLayout.class);
    target.recyclerH5Recommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_h5_recommend, "field 'recyclerH5Recommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a second call fails at the check above
    // instead of running again.
    this.target = null;

    // Nulling each field stops the fragment from holding views of a layout that is being torn
    // down.
    target.scrollView = null;
    target.homeBanner = null;
    target.gameSmartRefresh = null;
    target.LinearLayoutMOD = null;
    target.RecyclerViewMOD = null;
    target.parentLayoutMOD = null;
    target.mainLineMOD = null;
    target.RecyclerViewTuijian = null;
    target.btnRenqiMore = null;
    target.RecyclerViewRenqi = null;
    target.parentLayoutRenqi = null;
    target.mainLineRenqi = null;
    target.btnNewGameMore = null;
    target.RecyclerViewNewGame = null;
    target.btnNewsMore = null;
    target.RecyclerViewNews = null;
    target.layoutNoTuijian = null;
    target.layoutNoRenqi = null;
    target.layoutNoNewGame = null;
    target.layoutNoGongGao = null;
    target.marqueeView = null;
    target.layoutLately = null;
    target.layoutTuijian = null;
    target.recyclerViewLately = null;
    target.llHomeStoreMarquee = null;
    target.itemGameBannerId = null;
    target.itemImgBanner = null;
    target.itemGameBannerId2 = null;
    target.itemImgBanner2 = null;
    target.layoutH5Recommend = null;
    target.recyclerH5Recommend = null;

    // The listeners are removed through the saved views because the fragment's fields were just
    // cleared; each call drops an anonymous listener that still refers to target.
    renqiMoreClickView.setOnClickListener(null);
    renqiMoreClickView = null;
    newGameMoreClickView.setOnClickListener(null);
    newGameMoreClickView = null;
    newsMoreClickView.setOnClickListener(null);
    newsMoreClickView = null;
  }
}
