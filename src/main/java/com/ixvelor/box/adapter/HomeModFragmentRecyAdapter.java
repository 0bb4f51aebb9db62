/*
 * Shows a list of HomeDataBean.NewBeanX game entries as item_home_mod rows in a RecyclerView. Each
 * row has an icon, name, type, size, either server details or a download count, up to three tags
 * and a video area. setData swaps in the list and redraws everything; onBindViewHolder then copies
 * one entry into a recycled SYViewHolder and resets the views an earlier entry may have changed. A
 * tap on the row opens GameDetActivity for that game, while a tap on the video view only reports
 * the row position and a resolved video URL to the listener. Each holder owns its own TXVodPlayer
 * tied to its video view, but the adapter never starts playback.
 */
package com.ixvelor.box.adapter;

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
import com.ixvelor.box.ui.view.NiceImageView;
import com.ixvelor.box.ui.view.PointSeekBar;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class HomeModFragmentRecyAdapter extends RecyclerView.Adapter<HomeModFragmentRecyAdapter.SYViewHolder> {

    private List<HomeDataBean.NewBeanX> objects = new ArrayList<>();
    /**
     * The list that every row reads. setData replaces it by reference, so it must not be null,
     * because getItemCount calls size on it.
     */
    private List<HomeDataBean.NewBeanX> listBean = new ArrayList<>();
    private OnVideoItemClickListener onItemClickListener;
    private HomeDataBean.AdvBean.NewBean hotBean;
    private Activity activity;
    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show only
     * after another notify call.
     */
    public void setData(List<HomeDataBean.NewBeanX> beans) {
        this.listBean = beans;
        notifyDataSetChanged();
    }

    /**
     * The activity is used for drawable lookups and to start GameDetActivity. The listener may be
     * null, and then video taps do nothing.
     */
    public HomeModFragmentRecyAdapter(Activity act, OnVideoItemClickListener listener) {
        this.activity = act;
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that the RecyclerView can attach and recycle the row
        // itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_mod, viewGroup, false);
        return new SYViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SYViewHolder holder, final int position) {
        final HomeDataBean.NewBeanX recommendBean = listBean.get(position);

        // An entry with an empty video string hides the whole root view. getVideo must not return
        // null, since equals is called on its result.
        if (recommendBean.getVideo().equals("")) {
            holder.rootView.setVisibility(View.GONE);
        } else {
            holder.rootView.setVisibility(View.VISIBLE);
        }

        // The icon uses the shared request options from GlideUtils; the cover and loading image
        // below are loaded without them.
        Glide
                .with(MCUtils.con)
                .load(recommendBean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);



        // Only the button text depends on whether Constant.CHANGE_GAME_TYPE is 1; the color and
        // background are the same in both branches.
        if(Constant.CHANGE_GAME_TYPE == 1) {
            holder.btnDown.setText("下载");
            holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
            holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
        } else {
            holder.btnDown.setText("去玩");
            holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
            holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
        }

        holder.tvName.setText(recommendBean.getGame_name());
        // With no server name, the server, time and divider are hidden and the download count is
        // shown. Otherwise the count is hidden and the server block is shown, so each row shows
        // exactly one of the two.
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
            // When a server time is present, names longer than eight characters are cut, so
            // ABCDEFGHIJ shows as ABCDEFGH... next to the time. Without a time the full name is
            // shown, and the time view made visible just above is hidden again.
            if (!TextUtils.isEmpty(recommendBean.getServer_time())) {
                if (recommendBean.getServer_name().length() > 8) {
                    holder.tvServer.setText(recommendBean.getServer_name().substring(0, 8) + "...");
                } else {
                    holder.tvServer.setText(recommendBean.getServer_name());
                }
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(recommendBean.getServer_time());
            } else {
                holder.tvServer.setText(recommendBean.getServer_name());
                holder.tvTime.setVisibility(View.GONE);
            }
        }
        holder.tvName.setText(recommendBean.getGame_name());
        holder.tvTypeGameType.setText(recommendBean.getGame_type_name());
        holder.tvTypeGameSize.setText(recommendBean.getGame_size());
        holder.tvTypeGameDowNum.setText(recommendBean.getDow_num() + "人下载");


        // Hidden first because a recycled holder may still show tags from its previous entry; the
        // loop below reveals only the tags this entry has.
        holder.lable1.setVisibility(View.GONE);
        holder.lable2.setVisibility(View.GONE);
        holder.lable3.setVisibility(View.GONE);

        // Only the first three tags are shown and the rest are ignored. An empty list leaves every
        // label hidden.
        for (int i = 0; i < recommendBean.getTag_name().size(); i ++) {
            String content = recommendBean.getTag_name().get(i);
            if (i == 0) {
                holder.lable1.setVisibility(View.VISIBLE);
                holder.lable1.setText(content);
            } else if (i == 1) {
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable2.setText(content);
            } else if (i == 2) {
                holder.lable3.setVisibility(View.VISIBLE);
                holder.lable3.setText(content);
            }
        }


        // The listener is replaced on every bind, so a recycled row always opens the entry it now
        // shows. The id is passed as a String extra under the key game_id.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", recommendBean.getGame_id() + "");
                activity.startActivity(intent);
            }
        });
        // Replaces the ADJUST_RESOLUTION mode set in the holder constructor, so every bound row
        // fills its video view.
        holder.mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        // The cover path from the entry is appended to HttpCom.OSSUrl to form the image address.
        Glide
                .with(MCUtils.con)
                .load(HttpCom.OSSUrl + recommendBean.getVideo_cover())
                .into(holder.imgCover);
        Glide
                .with(MCUtils.con)
                .load(R.drawable.loadinggif)
                .into(holder.imgLoding);
        // Hidden on each bind so that an error shown for an earlier entry does not carry over.
        holder.tvError.setVisibility(View.GONE);
        // The URL is worked out only when the view is tapped. A non-empty video_url is used as it
        // is; otherwise HttpCom.OSSUrl is put in front of the video path. The position sent is the
        // one captured when the row was bound.
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    String url;
                    if (!TextUtils.isEmpty(recommendBean.getVideo_url())) {
                        url = recommendBean.getVideo_url();
                    } else {
                        url = HttpCom.OSSUrl + recommendBean.getVideo();
                    }
                    onItemClickListener.onVideoItemClick(position, url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry in listBean, with no header or footer rows.
        return listBean.size();
    }


    public void setBanner(HomeDataBean.AdvBean.NewBean hotBean){
        this.hotBean = hotBean;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder ignores its type argument and
        // any holder can be reused for any entry.
        return 1;
    }

    /**
     * Holds the views of one row, filled by ButterKnife in the constructor, plus a video player
     * created along with it. The fields are package-private or public so that the adapter and code
     * outside it can reach them directly.
     */
    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_down)
        TextView btnDown;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type_game_type)
        TextView tvTypeGameType;

        @BindView(R.id.tv_type_game_size)
        TextView tvTypeGameSize;

        @BindView(R.id.tv_type_dow_num)
        TextView tvTypeGameDowNum;

        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;
        @BindView(R.id.view_line)
        View viewLine;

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

        @BindView(R.id.layout_game_item)
        LinearLayout layout_game_item;

        /**
         * Kept so that onBindViewHolder can put the row click listener on the whole item.
         */
        private final View view;
        public TXVodPlayer mVodPlayer;

        /**
         * Binding must come first, because the lines after it use the bound views. When
         * Constant.isopendown is set, the download button is hidden once here and is never shown
         * again, since onBindViewHolder changes only its text and look.
         */
        public SYViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            if (Constant.isopendown) {
                btnDown.setVisibility(View.GONE);
            }
            view = itemView;
            imgIcon.setCornerRadius(9);
            // Each holder gets its own player tied to its videoView and set to portrait rotation;
            // the render mode chosen here is replaced on every bind.
            mVodPlayer = new TXVodPlayer(MCUtils.con);
            mVodPlayer.setPlayerView(videoView);
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            // Fades the loading image to fully transparent over 200 ms when the holder is created.
            // Binding loads the image again but does not restore its alpha.
            imgLoding.animate().alpha(0).setDuration(200).start();
        }
    }

    /**
     * 定义视频item点击事件
     */
    public interface OnVideoItemClickListener {
        /**
         * Receives the adapter position and the URL already resolved from video_url or from the
         * OSS path.
         */
        void onVideoItemClick(int position, String url);
    }

}
