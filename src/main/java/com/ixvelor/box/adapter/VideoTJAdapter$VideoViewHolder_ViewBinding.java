/*
 * Binds the twenty-six views of one VideoTJAdapter video row to the holder's fields and clears
 * them again on unbind. ButterKnife.bind in the VideoViewHolder constructor finds this class by
 * the holder's binary name and calls this constructor. The holder then relies on every field being
 * set, because it attaches the video player to videoView and styles imgIcon right after the bind.
 * Each lookup checks both that the id exists in the inflated item_video_tj layout and that the
 * view has the stated class.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoTJAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private VideoTJAdapter.VideoViewHolder target;

    @UiThread
    public VideoTJAdapter$VideoViewHolder_ViewBinding(VideoTJAdapter.VideoViewHolder target, View source) {
        // The target is kept only so unbind can null the same holder's fields later.
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another class. A mismatch between this list and the layout therefore fails when
        // the row is first created, not later when it is bound.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
        target.danmuView = Utils.findRequiredViewAsType(source, R.id.danmuView, "field 'danmuView'", BarrageView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
        target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        // viewLine is fetched without a class check, matching its plain View field type.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
        target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
        target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
        target.layoutGameItem = Utils.findRequiredViewAsType(source, R.id.layout_game_item, "field 'layoutGameItem'", LinearLayout.class);
        target.imgDz = Utils.findRequiredViewAsType(source, R.id.img_dz, "field 'imgDz'", ImageView.class);
        target.btnDz = Utils.findRequiredViewAsType(source, R.id.btn_dz, "field 'btnDz'", LinearLayout.class);
        target.btnPl = Utils.findRequiredViewAsType(source, R.id.btn_pl, "field 'btnPl'", LinearLayout.class);
        target.btnFx = Utils.findRequiredViewAsType(source, R.id.btn_fx, "field 'btnFx'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.tvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tvPlNum'", TextView.class);
        target.tvDZNum = Utils.findRequiredViewAsType(source, R.id.tv_dz_num, "field 'tvDZNum'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.imgLoding = Utils.findRequiredViewAsType(source, R.id.img_loding, "field 'imgLoding'", ImageView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        // The player view is bound last. The holder's constructor then hands it to the TXVodPlayer
        // as the surface to render into.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTJAdapter.VideoViewHolder target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a failure partway through still counts as
        // unbound.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, including the
        // player view.
        target.imgCover = null;
        target.btnStart = null;
        target.danmuView = null;
        target.imgIcon = null;
        target.btnDown = null;
        target.tvName = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.viewLine = null;
        target.tvServer = null;
        target.tvTime = null;
        target.lable1 = null;
        target.lable2 = null;
        target.lable3 = null;
        target.layoutGameItem = null;
        target.imgDz = null;
        target.btnDz = null;
        target.btnPl = null;
        target.btnFx = null;
        target.rootView = null;
        target.tvPlNum = null;
        target.tvDZNum = null;
        target.tvError = null;
        target.imgLoding = null;
        target.layoutVideo = null;
        target.videoView = null;
    }
}
