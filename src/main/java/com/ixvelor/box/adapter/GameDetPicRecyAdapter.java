/*
 * Feeds a RecyclerView with a game's screenshots and, when a video URL is given, a video player
 * item in front of them. With videoURL null, adapter position p shows objects[p]; otherwise
 * position 0 is the video and position p shows objects[p - 1], and getItemCount, getItemViewType
 * and onBindViewHolder all apply this same one-place shift. Screenshots with type 1 use the shu
 * layout and all others the heng layout. The holder bound at position 0 is kept in viewHolder so
 * that taps on screenshots can pause its player before ScreenshotsActivity is opened.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.GameDetBean;
import com.ixvelor.box.easybarrage.BarrageView;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.ScreenshotsActivity;
import com.ixvelor.box.ui.view.NiceImageView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.Serializable;
import java.util.List;

/**
 * Descr: 游戏详情的图片&视频
 */
public class GameDetPicRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder; any code other
     * than TYPE_SHU or TYPE_HENG inflates the video layout.
     */
    private static final int TYPE_VIDEO = 16;
    private static final int TYPE_HENG = 17;
    private static final int TYPE_SHU = 18;
    /**
     * Video holder last bound at position 0; shared with the screenshot click listeners, which
     * pause its player.
     */
    videoViewHolder viewHolder= null;
    private final List<GameDetBean.ScreenshotBean> objects;
    /**
     * A null videoURL selects the screenshots-only mode in every adapter method; any non-null
     * value, even an empty one, adds the leading video item.
     */
    private String videoURL;
    private String video_picture_url;
    private Activity activity;

    /**
     * The list is stored as given, not copied, so the index mapping follows whatever the caller's
     * list holds at bind time.
     */
    public GameDetPicRecyAdapter(List<GameDetBean.ScreenshotBean> objects, String videoURL, String video_picture_url, GameDetActivity gameDetActivity) {
        this.objects = objects;
        this.videoURL = videoURL;
        this.video_picture_url = video_picture_url;
        activity = gameDetActivity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == TYPE_SHU) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gamedet_pic_shu, viewGroup, false);
            return new shuViewHolder(view);
        } else if (viewType == TYPE_HENG) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gamedet_pic_heng, viewGroup, false);
            return new hengViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gamedet_video, viewGroup, false);
            return new videoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Screenshots-only mode: position is used directly as the list index.
        if (videoURL == null) {
            String url = objects.get(position).getUrl();
            if (getItemViewType(position)==TYPE_SHU) {
                GameDetPicRecyAdapter.shuViewHolder shuViewHolder = (GameDetPicRecyAdapter.shuViewHolder) holder;
                Glide.with(MCUtils.con).load(url).apply(GlideUtils.getInstance().getApply()).into(shuViewHolder.imgShu);
            }else {
                GameDetPicRecyAdapter.hengViewHolder hengViewHolder = (GameDetPicRecyAdapter.hengViewHolder) holder;
                Glide.with(MCUtils.con).load(url).apply(GlideUtils.getInstance().getApply()).into(hengViewHolder.imgHeng);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ScreenshotsActivity opens only when the list is non-empty and its first URL
                    // is non-empty; select_pos is the tapped index itself, e.g. position 2 opens
                    // objects[2].
                    if (objects.size() > 0 && !TextUtils.isEmpty(objects.get(0).getUrl())) {
                        Intent intent = new Intent(activity, ScreenshotsActivity.class);
                        intent.putExtra("list_bean", (Serializable) objects);
                        intent.putExtra("select_pos", position);
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            int itemViewType = getItemViewType(position);
            // Position 0 in video mode always has TYPE_VIDEO and so a videoViewHolder, which makes
            // the cast sound; the holder is remembered in viewHolder for the screenshot listeners
            // below.
            if (position==0) {
                viewHolder = (videoViewHolder) holder;
                //封面加载
                Glide.with(MCUtils.con).load(video_picture_url).into( viewHolder.imgCover);
                Glide.with(MCUtils.con).load(R.drawable.loadinggif).into(viewHolder.imgLoding);
                // Rebinding resets any error text left from an earlier failed play.
                viewHolder.tvError.setVisibility(View.GONE);
                // The listener reads viewHolder, not the bound holder, so events act on the holder
                // most recently bound at position 0.
                viewHolder.mVodPlayer.setVodListener(new ITXVodPlayListener() {
                    @Override
                    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                        switch (event) {
                            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN://视频播放开始
                                viewHolder.imgCover.animate().alpha(0).setDuration(200).start();
                                viewHolder.imgLoding.animate().alpha(0).setDuration(200).start();
                                break;
                            case TXLiveConstants.PLAY_EVT_PLAY_END://视频播放结束
                                // When play reaches its end the player is resumed rather than left
                                // stopped.
                                viewHolder.mVodPlayer.resume();
                                break;
                            // A reconnect warning while not playing is treated as an unplayable
                            // video: the error text is shown and the loader is hidden.
                            case TXLiveConstants.PLAY_WARNING_RECONNECT:
                                if (player.isPlaying()) break;
                                viewHolder.tvError.setText("该视频无法播放");
                                viewHolder.tvError.setVisibility(View.VISIBLE);
                                viewHolder.imgLoding.animate().alpha(0).start();
                                break;
                        }

                    }

                    @Override
                    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                    }
                });
                // Overrides the ADJUST_RESOLUTION mode set in the holder constructor, so the video
                // fills its view on every bind.
                viewHolder.mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                viewHolder.layoutVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the video area toggles play: pausing clears CAN_PLAY_VIDEO,
                        // hides the loader and shows the start button; starting sets the flag,
                        // shows the loader and hides the button.
                        if (viewHolder.mVodPlayer.isPlaying()) {//暂停
                            Constant.CAN_PLAY_VIDEO=false;
                            viewHolder.imgLoding.animate().alpha(0).start();
                            viewHolder.btnStart.animate().alpha(1).start();
                            viewHolder.mVodPlayer.pause();
                        } else {//开始
                            Constant.CAN_PLAY_VIDEO=true;
                            // A playable duration of 0 is taken to mean nothing has been loaded
                            // yet, so the URL is started; otherwise the paused stream is resumed.
                            if (viewHolder.mVodPlayer.getPlayableDuration() == 0) {
                                viewHolder.mVodPlayer.startPlay(videoURL);
                            } else {//播放过了
                                viewHolder.mVodPlayer.resume();
                            }
                            viewHolder.imgLoding.animate().alpha(1).start();
                            viewHolder.btnStart.animate().alpha(0).start();
                        }
                    }
                });
            } else if (itemViewType==TYPE_SHU && position!= 0 && objects.size() > 0) {
                // Video mode shifts screenshots by one: with a video, position 3 shows objects[2].
                String url = objects.get(position - 1).getUrl();
                shuViewHolder shuViewHolder = (GameDetPicRecyAdapter.shuViewHolder) holder;
                Glide.with(MCUtils.con).load(url).apply(GlideUtils.getInstance().getApply()).into(shuViewHolder.imgShu);
            }else if (itemViewType==TYPE_HENG && position!=0 && objects.size() > 0) {
                String url = objects.get(position - 1).getUrl();
                hengViewHolder hengViewHolder = (GameDetPicRecyAdapter.hengViewHolder) holder;
                Glide.with(MCUtils.con).load(url).apply(GlideUtils.getInstance().getApply()).into(hengViewHolder.imgHeng);
            }
            // Set on every item, but the position != 0 check makes it ignore taps on the video
            // item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before opening the viewer it pauses the video through viewHolder just as the
                    // pause branch of the video tap does, and passes position - 1 so the viewer
                    // gets the list index, e.g. position 1 opens objects[0].
                    if (objects.size() > 0 && !TextUtils.isEmpty(objects.get(0).getUrl()) && position != 0 ) {
                        Constant.CAN_PLAY_VIDEO=false;
                        viewHolder.imgLoding.animate().alpha(0).start();
                        viewHolder.btnStart.animate().alpha(1).start();
                        viewHolder.mVodPlayer.pause();
                        Intent intent = new Intent(activity, ScreenshotsActivity.class);
                        intent.putExtra("list_bean", (Serializable) objects);
                        intent.putExtra("select_pos", position-1);
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Video mode counts one extra item: 4 screenshots with a video give 5 positions.
        if (videoURL==null) {
            return objects.size();
        } else {
            return objects.size()+1;
        }
    }
    /**
     * Reads the bean's type at the same index onBindViewHolder uses, so both agree on which holder
     * class a position gets.
     */
    @Override
    public int getItemViewType(int position) {
        if (videoURL==null) {
            if (objects.get(position).getType() == 1) {
                return TYPE_SHU;
            } else {
                return TYPE_HENG;
            }
        } else {
            if (position==0) {
                return TYPE_VIDEO;
            } else if (objects.get(position-1).getType() == 1){
                return TYPE_SHU;
            } else if (objects.get(position-1).getType() != 1){
                return TYPE_HENG;
            }

        }
        // Every screenshot entry is handled above, so this line is not reached.
        return TYPE_VIDEO;
    }


    /**
     * Holder for type-1 screenshots; binds imgShu and rounds its corners with radius 9.
     */
    public class shuViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图片
         */
        @BindView(R.id.img_shu)
        NiceImageView imgShu;
        private final View view;

        public shuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            imgShu.setCornerRadius(9);
        }
    }


    /**
     * Holder for screenshots of any type other than 1, set up the same way as shuViewHolder.
     */
    public class hengViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图片
         */
        @BindView(R.id.img_heng)
        NiceImageView imgHeng;
        private final View view;

        public hengViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            imgHeng.setCornerRadius(9);
        }
    }


    /**
     * Holder for the video item; each instance owns its own TXVodPlayer drawn into videoView.
     */
    public class videoViewHolder extends RecyclerView.ViewHolder {
        public TXVodPlayer mVodPlayer;

        @BindView(R.id.root_view)
        RelativeLayout rootView;
        @BindView(R.id.layout_video)
        RelativeLayout layoutVideo;
        @BindView(R.id.video_view)
        public TXCloudVideoView videoView;
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.img_loding)
        public ImageView imgLoding;
        @BindView(R.id.btn_start)
        public ImageView btnStart;
        @BindView(R.id.tv_error)
        TextView tvError;
        private final View view;
        @BindView(R.id.danmuView)
        BarrageView danmuView;

        public videoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // The player is built after ButterKnife.bind because setPlayerView needs videoView
            // already bound.
            mVodPlayer = new TXVodPlayer(MCUtils.con);
            mVodPlayer.setPlayerView(videoView);
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            // The loading image starts faded out; it is shown only once the user starts play.
            imgLoding.animate().alpha(0).setDuration(200).start();
        }
    }
}
