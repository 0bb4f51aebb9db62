/*
 * Connects the views of one item_home_mod row to the fields of a
 * HomeModFragmentRecyAdapter.SYViewHolder, and later lets them go. The constructor looks up each
 * view by id inside the given source view and stores it on the holder. Unbind clears those same
 * fields and drops the link to the holder. The constructor runs once before unbind, and unbind may
 * run only once: a second call finds no holder and throws.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.easybarrage.BarrageView;
import com.ixvelor.box.ui.view.NiceImageView;
import com.ixvelor.box.ui.view.PointSeekBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps the one holder it filled so that unbind can reach it later. Callers can release the
 * bindings through the Unbinder interface without knowing the holder type.
 */
public class HomeModFragmentRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which uses that null to detect a repeated
   * release.
   */
  private HomeModFragmentRecyAdapter.SYViewHolder target;

  @UiThread
  public HomeModFragmentRecyAdapter$SYViewHolder_ViewBinding(
      HomeModFragmentRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only inside source. It throws an exception whose message holds the
    // quoted field description when the id is absent or the view is not of the requested class, so
    // a layout missing any of these ids cannot leave a half-filled holder.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeGameType = Utils.findRequiredViewAsType(source, R.id.tv_type_game_type, "field 'tvTypeGameType'", TextView.class);
    target.tvTypeGameSize = Utils.findRequiredViewAsType(source, R.id.tv_type_game_size, "field 'tvTypeGameSize'", TextView.class);
    target.tvTypeGameDowNum = Utils.findRequiredViewAsType(source, R.id.tv_type_dow_num, "field 'tvTypeGameDowNum'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
    target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
    target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
    // viewLine is a plain View field, so it is looked up without a type check or cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layout_game_item = Utils.findRequiredViewAsType(source, R.id.layout_game_item, "field 'layout_game_item'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgLoding = Utils.findRequiredViewAsType(source, R.id.img_loding, "field 'imgLoding'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.danmuView = Utils.findRequiredViewAsType(source, R.id.danmuView, "field 'danmuView'", BarrageView.class);
    // The ids with the superplayer_ prefix go into fields whose names differ from the ids, so
    // renaming must follow the id and not the field name.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.superplayer_ll_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mIvPause = Utils.findRequiredViewAsType(source, R.id.superplayer_iv_pause, "field 'mIvPause'", ImageView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.superplayer_tv_current, "field 'mTvCurrent'", TextView.class);
    target.mSeekBarProgress = Utils.findRequiredViewAsType(source, R.id.superplayer_seekbar_progress, "field 'mSeekBarProgress'", PointSeekBar.class);
    target.mIvPlayNext = Utils.findRequiredViewAsType(source, R.id.superplayer_iv_play_next, "field 'mIvPlayNext'", ImageView.class);
    target.mIvFullScreen = Utils.findRequiredViewAsType(source, R.id.superplayer_iv_fullscreen, "field 'mIvFullScreen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeModFragmentRecyAdapter.SYViewHolder target = this.target;
    // A second call ends here, because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call throws above instead of clearing the fields again.
    this.target = null;

    // Nulling each view field lets the holder outlive its views without keeping them reachable.
    // This list mirrors the constructor, and any field added there needs a matching line here.
    target.imgIcon = null;
    target.btnDown = null;
    target.tvName = null;
    target.tvTypeGameType = null;
    target.tvTypeGameSize = null;
    target.tvTypeGameDowNum = null;
    target.tvServer = null;
    target.tvTime = null;
    target.lable1 = null;
    target.lable2 = null;
    target.lable3 = null;
    target.viewLine = null;
    target.layout_game_item = null;
    target.rootView = null;
    target.layoutVideo = null;
    target.videoView = null;
    target.imgCover = null;
    target.imgLoding = null;
    target.btnStart = null;
    target.tvError = null;
    target.danmuView = null;
    target.mLayoutBottom = null;
    target.mIvPause = null;
    target.mTvCurrent = null;
    target.mSeekBarProgress = null;
    target.mIvPlayNext = null;
    target.mIvFullScreen = null;
  }
}
