/*
 * Fills the eight view fields of the video holder, from the root layout down to the barrage view,
 * by id lookups on the item view, and nulls each of them on unbind. Each lookup throws if its id
 * is missing or its view is of another type, so the layout the video holder is inflated from must
 * hold all eight.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.easybarrage.BarrageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class GameDetPicRecyAdapter$videoViewHolder_ViewBinding implements Unbinder {
  private GameDetPicRecyAdapter.videoViewHolder target;

  public GameDetPicRecyAdapter$videoViewHolder_ViewBinding(GameDetPicRecyAdapter.videoViewHolder target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    // videoView must be set here before the holder's constructor goes on, because the holder
    // attaches its TXVodPlayer to it right after binding.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgLoding = Utils.findRequiredViewAsType(source, R.id.img_loding, "field 'imgLoding'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.danmuView = Utils.findRequiredViewAsType(source, R.id.danmuView, "field 'danmuView'", BarrageView.class);
  }

  @Override
  public void unbind() {
    GameDetPicRecyAdapter.videoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets only the first unbind through; later calls throw.
    this.target = null;

    target.rootView = null;
    target.layoutVideo = null;
    target.videoView = null;
    target.imgCover = null;
    target.imgLoding = null;
    target.btnStart = null;
    target.tvError = null;
    target.danmuView = null;
  }
}
