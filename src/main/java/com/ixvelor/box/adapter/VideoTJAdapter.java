/*
 * A RecyclerView adapter for a feed of game videos. Each row plays its video with its own
 * TXVodPlayer and shows game details, tags, server info, a download or play button, and like,
 * comment and share actions. setListData supplies the rows. onBindViewHolder stops a row's player
 * only when the row's video URL differs from the URL saved in boundUrl, so rebinding the same item
 * keeps the current playback. Tapping the video toggles play and pause and sets the shared
 * Constant.CAN_PLAY_VIDEO flag. The like, comment and share actions each open the login screen
 * first when SQLiteDbHelper.getUser() returns null.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.VideoBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.easybarrage.BarrageView;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.SplashActivity;
import com.ixvelor.box.ui.activity.VideoCommentActivity;
import com.ixvelor.box.ui.view.NiceImageView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoTJAdapter extends RecyclerView.Adapter<VideoTJAdapter.VideoViewHolder> {

    public VideoTJAdapter(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;

    private List<VideoBean> listData = new ArrayList<>();

    /**
     * Keeps the caller's list reference and rebinds every row. Each rebind replaces all listeners
     * and text, but a row's player is stopped only if its URL changed.
     */
    public void setListData(List<VideoBean> list){
        this.listData =list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_tj, viewGroup, false);
            final VideoViewHolder holderView = new VideoViewHolder(view);
            return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, int i) {
        // The listeners below all capture this bean, so each click acts on the item bound at that
        // moment.
        final VideoBean bean = listData.get(i);

        Glide.with(MCUtils.con).load(bean.getVideo_cover()).into(holder.imgCover);
        // The loading animation is loaded on every bind, but only its alpha controls whether it is
        // seen.
        Glide.with(MCUtils.con).load(R.drawable.loadinggif).into(holder.imgLoding);
        // Runs when the holder now shows a different video. For example, on the first bind
        // boundUrl is null, so any non-null URL stops the player, shows the cover at full alpha,
        // and hides the loading image and play icon at once, with a duration of 0.
        if(!TextUtils.equals(holder.boundUrl, bean.getVideo_url())){
            holder.mVodPlayer.stopPlay(true);
            holder.imgCover.animate().alpha(1).setDuration(0).start();
            holder.imgLoding.animate().alpha(0).setDuration(0).start();
            holder.btnStart.animate().alpha(0).setDuration(0).start();
        }
        // Saves the URL so the next bind can tell whether this holder still shows the same video.
        holder.boundUrl = bean.getVideo_url();
        // The comment button is hidden only when all three flags hold and the channel name equals
        // "huawei". Otherwise its visibility is left as it was.
        if(Constant.isopendown && Constant.QUDAO_NAME.equals("huawei") && SplashActivity.isopendownnet){
            holder.btnPl.setVisibility(View.GONE);
        }
        //播放视频
        holder.tvError.setVisibility(View.GONE);
        // The listener is replaced on each bind, so player events update this holder's views for
        // the current item.
        holder.mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                switch (event) {
                    // Error events are negative; a reconnect warning counts only while not playing.
                    // Only the loading image fades out here; the cover stays, so the row shows the
                    // cover plus the error text.
                    default:
                        if(event>=0 && (event!=TXLiveConstants.PLAY_WARNING_RECONNECT || txVodPlayer.isPlaying())) break;
                        //播放出错
                        holder.tvError.setText("该视频无法播放");
                        holder.tvError.setVisibility(View.VISIBLE);
                        holder.imgLoding.animate().alpha(0).start();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        holder.mVodPlayer.resume();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        //隐藏封面和加载图
                        holder.imgCover.animate().alpha(0).setDuration(200).start();
                        holder.imgLoding.animate().alpha(0).setDuration(200).start();
                        break;
                }
            }
            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        //点击视频进行暂停播放
        holder.layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap flips between states. Pausing shows the play icon. Playing shows the
                // loading image, which PLAY_EVT_PLAY_BEGIN fades out again.
                if(holder.mVodPlayer.isPlaying()){
                    // A static flag shared across the app: false after a user pause, true after a
                    // user play.
                    Constant.CAN_PLAY_VIDEO = false;
                    holder.imgLoding.animate().alpha(0).start();
                    holder.btnStart.animate().alpha(1).start();
                    holder.mVodPlayer.pause();
                }else {
                    Constant.CAN_PLAY_VIDEO = true;
                    // A playable duration of 0 means this player has nothing loaded yet, as on the
                    // first tap after a URL change, so playback starts from the bean's URL.
                    // Otherwise the paused video resumes.
                    if(holder.mVodPlayer.getPlayableDuration()==0){
                        holder.mVodPlayer.startPlay(bean.getVideo_url());
                    }else{
                        holder.mVodPlayer.resume();
                    }
                    holder.imgLoding.animate().alpha(1).start();
                    holder.btnStart.animate().alpha(0).start();
                }
            }
        });


        //数据绑定
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // Text colors are set on every bind because holders are reused between items.
        holder.tvName.setTextColor(Color.parseColor("#ffffff"));
        holder.tvName.setText(bean.getGame_name());
        holder.tvType1.setTextColor(Color.parseColor("#ffffff"));
        holder.tvType1.setText(bean.getGame_type_name());
        // The second type label is always hidden in this feed.
        holder.tvType2.setVisibility(View.GONE);
        // With no server name, the name, divider and time are all hidden. With a name but no time,
        // the full name shows alone. With both, the name is cut to 10 characters.
        if(TextUtils.isEmpty(bean.getServer_name())){
            //没有服务器信息需要隐藏
            holder.tvServer.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        }else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvServer.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(bean.getServer_time())){
                holder.tvServer.setText(bean.getServer_name());
                holder.tvTime.setVisibility(View.GONE);
            }else{
                // For example, a 14-character name with a server time shows its first 10
                // characters followed by "...". Shorter names show in full.
                if(bean.getServer_name().length()>10){
                    holder.tvServer.setText(bean.getServer_name().substring(0,10)+"...");
                }else{
                    holder.tvServer.setText(bean.getServer_name());
                }
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(bean.getServer_time());
            }
        }

        ///判断可下载状态
        if (bean.getSdk_version() == 1) {
            holder.btnDown.setText("下载");
            if(bean.getDown_status()==1){
                //可下载
                holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                holder.btnDown.setBackground( activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
            }else{
                //不可下载
                holder.btnDown.setTextColor(Color.parseColor("#d6d6d6"));
                holder.btnDown.setBackground( activity.getResources().getDrawable(R.drawable.btn_down_hui_bg));
            }
        }else {
            //去玩
            holder.btnDown.setText("去玩");
            holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
            holder.btnDown.setBackground( activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));

        }

        //获取是否含有标签
        holder.lable1.setVisibility(View.GONE);
        holder.lable2.setVisibility(View.GONE);
        holder.lable3.setVisibility(View.GONE);
        if (bean.getTag_name().size() > 0) {
            // Only the first three tags fill views. Entries past index 2 match no case and are
            // skipped.
            for (int j = 0; j < bean.getTag_name().size(); j++) {
                String lable = bean.getTag_name().get(j);
                switch (j) {
                    case 0:
                        holder.lable1.setVisibility(View.VISIBLE);
                        holder.lable1.setText(lable);
                        break;
                    case 1:
                        holder.lable2.setVisibility(View.VISIBLE);
                        holder.lable2.setText(lable);
                        break;
                    case 2:
                        holder.lable3.setVisibility(View.VISIBLE);
                        holder.lable3.setText(lable);
                        break;
                }
            }
        }

        //点赞评论数量
        holder.tvDZNum.setText(String.valueOf(bean.getFollow_num()));
        holder.tvPlNum.setText(bean.getComment_num());
        if(bean.getFollow_status()==1){
            holder.imgDz.setBackgroundResource(R.mipmap.sp_btn_dz_s);
        }else{
            holder.imgDz.setBackgroundResource(R.mipmap.sp_btn_dz_n);
        }
        // Opens the game detail screen for this row's game_id.
        holder.layoutGameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(activity,GameDetActivity.class);
                intent.putExtra("game_id",bean.getGame_id());
                activity.startActivity(intent);
            }
        });
        //视频点赞
        holder.btnDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking needs a stored user. Without one, the login screen opens and no request
                // is sent.
                if(SQLiteDbHelper.getUser()==null){
                    activity.startActivity(new Intent(activity,LoginAccountActivity.class));
                    return;
                }
                // The request carries only the game_id. The server's answer is not read, and on
                // success the local state simply flips.
                OkGo.<McResponse<Object>>post(HttpCom.VIDEO_DZ)
                        .tag(this)
                        .params("game_id",bean.getGame_id())
                        .execute(new JsonCallback<McResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<McResponse<Object>> response) {
                                // Flips the bean in place so a later rebind shows the same state,
                                // e.g. status 0 with 5 likes becomes status 1 with 6. Status 1
                                // with 6 likes goes back to 0 with 5. The views change only while
                                // this holder still shows that bean.
                                int pos = holder.getAdapterPosition();
                                boolean shown = pos != RecyclerView.NO_POSITION && pos < listData.size() && listData.get(pos) == bean;
                                if(bean.getFollow_status()==0){
                                    bean.setFollow_status(1);
                                    bean.setFollow_num(bean.getFollow_num()+1);
                                    if (shown) {
                                        holder.imgDz.setBackgroundResource(R.mipmap.sp_btn_dz_s);
                                        holder.tvDZNum.setText(String.valueOf(bean.getFollow_num()));
                                    }
                                }else{
                                    bean.setFollow_status(0);
                                    bean.setFollow_num(bean.getFollow_num()-1);
                                    if (shown) {
                                        holder.imgDz.setBackgroundResource(R.mipmap.sp_btn_dz_n);
                                        holder.tvDZNum.setText(String.valueOf(bean.getFollow_num()));
                                    }
                                }
                                //通知刷新视频点赞
                                BusUtils.post("REFRESH_VIEDOS_DZ");
                            }

                            @Override
                            public void onError(Response<McResponse<Object>> response) {
                                // Closes any loading dialog. Then it logs and shows a message, but
                                // only when the failed response carries an exception.
                                MCUtils.DissLoadDialog();
                                if (null != response.getException()) {
                                    MCLog.e("视频点赞", MCUtils.getErrorString(response));
                                    MCUtils.TS(MCUtils.getErrorString(response));
                                }
                            }
                        });
            }
        });

        //点击评论按钮进行跳转
        holder.btnPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SQLiteDbHelper.getUser()==null){
                    activity.startActivity(new Intent(activity,LoginAccountActivity.class));
                    return;
                }
                // Passes the comment count and game_id to the comment screen.
                Intent intent = new Intent(activity, VideoCommentActivity.class);
                intent.putExtra("comment_size", bean.getComment_num());
                intent.putExtra("game_id", bean.getGame_id());
                activity.startActivity(intent);
            }
        });
        //点击分享按钮
        holder.btnFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SQLiteDbHelper.getUser()==null){
                    activity.startActivity(new Intent(activity,LoginAccountActivity.class));
                    return;
                }
                // Sharing passes the invite URL and this activity to MCUtils.getAuthCode.
                MCUtils.getAuthCode(activity, HttpCom.INVITE_URL);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts rows from the same list that onBindViewHolder indexes, so the two stay
        // consistent.
        return listData.size();
    }

    /**
     * Each holder owns one player, created with the holder and reused for every item bound to it.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type1)
        TextView tvType1;
        @BindView(R.id.tv_type2)
        TextView tvType2;
        @BindView(R.id.view_line)
        View viewLine;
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
        @BindView(R.id.btn_down)
        TextView btnDown;
        public @BindView(R.id.video_view)
        TXCloudVideoView videoView;
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.layout_video)
        RelativeLayout layoutVideo;
        @BindView(R.id.btn_start)
        ImageView btnStart;
        @BindView(R.id.layout_game_item)
        LinearLayout layoutGameItem;
        @BindView(R.id.img_dz)
        ImageView imgDz;
        @BindView(R.id.btn_dz)
        LinearLayout btnDz;
        @BindView(R.id.btn_pl)
        LinearLayout btnPl;
        @BindView(R.id.btn_fx)
        LinearLayout btnFx;
        @BindView(R.id.root_view)
        RelativeLayout rootView;
        @BindView(R.id.tv_pl_num)
        TextView tvPlNum;
        @BindView(R.id.tv_dz_num)
        TextView tvDZNum;
        @BindView(R.id.tv_error)
        TextView tvError;
        @BindView(R.id.img_loding)
        ImageView imgLoding;
        @BindView(R.id.danmuView)
        BarrageView danmuView;

         /**
          * Created once in the constructor and never replaced, so the bind logic stops and starts
          * this same instance.
          */
         public TXVodPlayer mVodPlayer;
        /**
         * Null until the first bind. Otherwise it holds the URL of the video this holder last
         * showed.
         */
        String boundUrl;
        public VideoViewHolder(View itemView) {
            super(itemView);
            // The binding class fills every @BindView field here, so videoView and imgIcon are set
            // before the lines below use them.
            ButterKnife.bind(this,itemView);
            imgIcon.setCornerRadius(9);
            mVodPlayer = new TXVodPlayer(MCUtils.con);
            // Draws into the row's video view, in portrait with RENDER_MODE_ADJUST_RESOLUTION.
            mVodPlayer.setPlayerView(videoView);
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);

            // The loading image starts faded out, and it appears only after the user taps to play.
            imgLoding.animate().alpha(0).setDuration(200).start();
        }
    }
}
