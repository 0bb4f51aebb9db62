/*
 * Fills the view fields of a SYViewHolder from its inflated row layout and clears them again on
 * unbind. The constructor runs from ButterKnife.bind in the holder's constructor. It looks up each
 * field's id under the source view, checks the view's class and writes it into the holder, so
 * every field is set before the holder touches any of them. unbind first drops the holder
 * reference and then sets each field back to null, so neither object keeps the row's views; it may
 * run only once per binding.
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

public class GameXinYouRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameXinYouRecyAdapter.SYViewHolder target;

  @UiThread
  public GameXinYouRecyAdapter$SYViewHolder_ViewBinding(GameXinYouRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field, using the description string, when the
    // id is not found under source or the view is not of the requested class; on success no field
    // is left null.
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
    // viewLine is declared as a plain View, so it is fetched without a class check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layout_game_item = Utils.findRequiredViewAsType(source, R.id.layout_game_item, "field 'layout_game_item'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    // The holder's constructor attaches its TXVodPlayer to videoView right after binding, so this
    // field must already be set by then.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgLoding = Utils.findRequiredViewAsType(source, R.id.img_loding, "field 'imgLoding'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.danmuView = Utils.findRequiredViewAsType(source, R.id.danmuView, "field 'danmuView'", BarrageView.class);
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
    GameXinYouRecyAdapter.SYViewHolder target = this.target;
    // Stops a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the holder once
    // unbind returns.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order, so a new bound field
    // needs a line in both places.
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
