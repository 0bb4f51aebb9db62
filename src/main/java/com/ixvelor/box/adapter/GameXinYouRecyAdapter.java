/*
 * Feeds a RecyclerView of game rows from a list of HomeDataBean.NewBeanX. Each row shows an icon,
 * name, type, size, download count or server info, up to three tags and an embedded video area.
 * onCreateViewHolder inflates the row layout, and each SYViewHolder binds its views through
 * ButterKnife and gets its own TXVodPlayer attached to the row's video view. onBindViewHolder
 * fills the row from the bean at that position and installs two click handlers. A click on the row
 * opens GameDetActivity with the game id. A click on the video view passes the position and a
 * resolved video URL to the OnVideoItemClickListener given to the constructor. Rows appear only
 * after setData supplies a list.
 */
package com.ixvelor.box.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.HomeDataBean;
import com.ixvelor.box.easybarrage.BarrageView;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.WebViewActivity;
import com.ixvelor.box.ui.view.NiceImageView;
import com.ixvelor.box.ui.view.PointSeekBar;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class GameXinYouRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<HomeDataBean.NewBeanX> objects = new ArrayList<>();
    private OnVideoItemClickListener onItemClickListener;
    private Activity activity;
    /**
     * Stored by setBanner and read only when binding a SYViewHolder2.
     */
    private HomeDataBean.AdvBean.NewBean hotBean;
    public GameXinYouRecyAdapter(Activity activity, OnVideoItemClickListener onItemClickListener) {
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns 1 for every position, which selects the SYViewHolder layout in onCreateViewHolder
     * and the matching branch in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself;
            // the parent is still passed so the layout params of the row's root are applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_xinyou, parent, false);
            holder = new SYViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_banner, parent, false);
            holder = new SYViewHolder2(view);
        }
        return holder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            SYViewHolder holder = (SYViewHolder) viewHolder;
            // The bean is looked up by the bind-time position, which must be below objects.size().
            HomeDataBean.NewBeanX recommendBean = objects.get(position);
            // The icon is loaded through the shared request options from GlideUtils, using
            // MCUtils.con rather than the activity as the Glide context.
            Glide.with(MCUtils.con).load(recommendBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
            // Every branch sets text, colour and background together, so a recycled holder never
            // keeps the previous row's button style. When CHANGE_GAME_TYPE is 1, down_status 1
            // picks #2089FE with btn_down_lan_bg and any other status picks #d6d6d6 with
            // btn_down_hui_bg. Any other mode always uses the #2089FE style with the second label.
            if (Constant.CHANGE_GAME_TYPE == 1) {
                holder.btnDown.setText("下载");
                if (recommendBean.getDown_status() == 1) {
                    holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                    holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
                } else {
                    holder.btnDown.setTextColor(Color.parseColor("#d6d6d6"));
                    holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_hui_bg));
                }
            } else {
                holder.btnDown.setText("去玩");
                holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
            }
            holder.tvName.setText(recommendBean.getGame_name());
            // With no server name, the server, time and divider views are hidden and the download
            // count is shown instead; otherwise it is the reverse. Both sides set visibility
            // explicitly because holders are reused.
            if (TextUtils.isEmpty(recommendBean.getServer_name())) {
                holder.tvServer.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
                holder.tvTypeGameDowNum.setVisibility(View.VISIBLE);
            } else {
                holder.tvTypeGameDowNum.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvServer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(recommendBean.getServer_time())) {
                    // The name is cut only when a server time is also shown. For example, a
                    // 10-character name becomes its first 8 characters followed by "...", while an
                    // 8-character name is shown whole.
                    if (recommendBean.getServer_name().length() > 8) {
                        holder.tvServer.setText(recommendBean.getServer_name().substring(0, 8) + "...");
                    } else {
                        holder.tvServer.setText(recommendBean.getServer_name());
                    }
                    holder.tvTime.setVisibility(View.VISIBLE);
                    holder.tvTime.setText(recommendBean.getServer_time());
                } else {
                    // Without a server time the full name is shown, untruncated, and the time view
                    // is hidden.
                    holder.tvServer.setText(recommendBean.getServer_name());
                    holder.tvTime.setVisibility(View.GONE);
                }
            }
            holder.tvName.setText(recommendBean.getGame_name());
            holder.tvTypeGameType.setText(recommendBean.getGame_type_name());
            holder.tvTypeGameSize.setText(recommendBean.getGame_size());
            // The count is rendered by string concatenation, so it is shown as the bean returns
            // it, followed by the fixed suffix.
            holder.tvTypeGameDowNum.setText(recommendBean.getDow_num() + "人下载");

            // All three labels are hidden first so a recycled holder does not keep tags from an
            // earlier row.
            holder.lable1.setVisibility(View.GONE);
            holder.lable2.setVisibility(View.GONE);
            holder.lable3.setVisibility(View.GONE);
            if (recommendBean.getTag_name().size() > 0) {
                // Only indexes 0 to 2 have a case, so at most three tags show. With tags ["a",
                // "b"], lable1 shows "a", lable2 shows "b" and lable3 stays hidden; a fourth tag
                // and beyond are skipped.
                for (int i = 0; i < recommendBean.getTag_name().size(); i++) {
                    String info = recommendBean.getTag_name().get(i);
                    switch (i) {
                        case 0:
                            holder.lable1.setVisibility(View.VISIBLE);
                            holder.lable1.setText(info);
                            break;
                        case 1:
                            holder.lable2.setVisibility(View.VISIBLE);
                            holder.lable2.setText(info);
                            break;
                        case 2:
                            holder.lable3.setVisibility(View.VISIBLE);
                            holder.lable3.setText(info);
                            break;
                    }
                }
            }

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    // The game id is turned into a String by concatenating it with an empty
                    // string, and is passed under the "game_id" extra key.
                    intent.putExtra("game_id", "" + recommendBean.getGame_id());
                    activity.startActivity(intent);
                }
            });
            // Each bind replaces the ADJUST_RESOLUTION render mode set in the holder's constructor
            // with FULL_FILL_SCREEN.
            holder.mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            // The cover URL is HttpCom.OSSUrl with the bean's video_cover appended; the loading
            // animation is loaded into imgLoding on every bind.
            Glide.with(MCUtils.con).load(HttpCom.OSSUrl + recommendBean.getVideo_cover()).into(holder.imgCover);
            Glide.with(MCUtils.con).load(R.drawable.loadinggif).into(holder.imgLoding);
            // Hidden on every bind so an error shown for an earlier row does not carry over to
            // this one.
            holder.tvError.setVisibility(View.GONE);

            holder.videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps on the video view do nothing.
                    if (onItemClickListener != null) {
                        // A non-empty video_url is used as given; otherwise video is appended to
                        // HttpCom.OSSUrl. For example, an empty video_url and video "a.mp4" give
                        // OSSUrl + "a.mp4".
                        String videoUrl = !TextUtils.isEmpty(recommendBean.getVideo_url()) ? recommendBean.getVideo_url() :
                                HttpCom.OSSUrl + recommendBean.getVideo();
                        // position is the value captured when this row was bound.
                        onItemClickListener.onVideoItemClick(position, videoUrl);
                    }
                }
            });
        } else {
            SYViewHolder2 holder = (SYViewHolder2) viewHolder;
            Glide.with(MCUtils.con).load(hotBean.getData()).apply(GlideUtils.getInstance().getApply()).into(holder.imgBanner);
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hotBean.getType() == 0) {
                        if (!TextUtils.isEmpty(hotBean.getUrl())) {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("url", hotBean.getUrl());
                            intent.putExtra("title", hotBean.getTitle());
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        intent.putExtra("game_id", "" + hotBean.getGame_id());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Stores the caller's list reference and redraws every row. Changes the caller makes to that
     * list later are read by getItemCount and onBindViewHolder without another notify.
     */
    public void setData(List<HomeDataBean.NewBeanX> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    /**
     * Only stores the bean; rows already on screen are not redrawn by this call.
     */
    public void setBanner(HomeDataBean.AdvBean.NewBean hotBean) {
        this.hotBean = hotBean;
    }

    /**
     * Holder for the banner layout; fields are usable only after ButterKnife.bind has run in the
     * constructor.
     */
    public class SYViewHolder2 extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.item_img_banner)
        NiceImageView imgBanner;

        public SYViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // The 9 is passed straight to NiceImageView.setCornerRadius.
            imgBanner.setCornerRadius(9);
        }
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_down)
        TextView btnDown;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type_game_type)
        TextView tvTypeGameType;
        @BindView(R.id.tv_type_game_size)
        TextView tvTypeGameSize;
        @BindView(R.id.tv_type_dow_num)
        TextView tvTypeGameDowNum;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.layout_game_item)
        LinearLayout layout_game_item;
        @BindView(R.id.root_view)
        public RelativeLayout rootView;
        @BindView(R.id.layout_video)
        public RelativeLayout layoutVideo;
        @BindView(R.id.video_view)
        public TXCloudVideoView videoView;
        @BindView(R.id.img_cover)
        public ImageView imgCover;
        @BindView(R.id.img_loding)
        public ImageView imgLoding;
        @BindView(R.id.btn_start)
        public ImageView btnStart;
        @BindView(R.id.tv_error)
        public TextView tvError;
        @BindView(R.id.danmuView)
        public BarrageView danmuView;
        @BindView(R.id.superplayer_ll_bottom)
        public LinearLayout mLayoutBottom;
        @BindView(R.id.superplayer_iv_pause)
        public ImageView mIvPause;
        @BindView(R.id.superplayer_tv_current)
        public TextView mTvCurrent;
        @BindView(R.id.superplayer_seekbar_progress)
        public PointSeekBar mSeekBarProgress;
        @BindView(R.id.superplayer_iv_play_next)
        public ImageView mIvPlayNext;
        @BindView(R.id.superplayer_iv_fullscreen)
        public ImageView mIvFullScreen;
        /**
         * Created once per holder and reused by every row the holder is recycled for;
         * onBindViewHolder only changes its render mode.
         */
        public TXVodPlayer mVodPlayer;

        public SYViewHolder(View view) {
            super(view);
            // Binding must come first, because every statement below reads a bound field.
            ButterKnife.bind(this, view);
            // The button is hidden once, when the holder is created. onBindViewHolder sets its
            // text and style but never its visibility, so the flag's value at creation time
            // decides for that holder.
            if (Constant.isopendown) {
                btnDown.setVisibility(View.GONE);
            }
            this.view = view;
            imgIcon.setCornerRadius(9);
            mVodPlayer = new TXVodPlayer(MCUtils.con);
            // The player renders into this row's videoView in portrait rotation; the render mode
            // set here is replaced on each bind.
            mVodPlayer.setPlayerView(videoView);
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);

            // Fades the loading image to fully transparent over 200 ms when the holder is created.
            imgLoding.animate().alpha(0f).setDuration(200).start();
        }
    }

    /**
     * Implemented by the adapter's owner to handle taps on a row's video view.
     */
    public interface OnVideoItemClickListener {
        /**
         * Receives the bind-time position and the URL chosen from video_url or OSSUrl + video.
         */
        void onVideoItemClick(int position, String video_url);
    }
}
