/*
 * Shows a vertical feed of recommended videos fetched page by page from the server, plays the item
 * on screen with a TXVodPlayer and overlays comment barrages on it. initView binds the views,
 * registers for bus events and requests page 1. The first non-empty response creates the adapter
 * and layout manager, whose page callbacks then drive playVideo, releaseVideo and loading of
 * further pages. playVideoView, playBtnStop and playDanmmu keep the views of the item last played,
 * and the bus handlers and lifecycle callbacks use them to pause, resume or toggle barrages. Flags
 * in Constant decide whether playback, the network tip and barrages happen at all.
 */
package com.ixvelor.box.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.VideoTJAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.VideoBean;
import com.ixvelor.box.easybarrage.Barrage;
import com.ixvelor.box.easybarrage.BarrageView;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.callback.StringCallback;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.interfaces.OnViewPagerListener;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.MyLayoutManager;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HomeVideoTJFragment extends BaseFragment implements LoginNotice {

    /**
     * Stays -1 until the first item plays. It is the index into listVideo for resume and barrage
     * handling, and onPageSelected compares against it to skip repeats.
     */
    private int selectedPos = -1;//选择视频序列
    private TXVodPlayer playVideoView;
    private ImageView playBtnStop;
    private BarrageView playDanmmu;
    private VideoTJAdapter videoTJAdapter;
    /**
     * Holds every loaded page in order, and the same list instance is handed to the adapter.
     */
    private List<VideoBean> listVideo = new ArrayList<>();
    /**
     * Reused for every barrage fill and cleared before each one.
     */
    private List<Barrage> listDanMu = new ArrayList<>();
    /**
     * Number of the last page requested. It goes up when the last item is reached and back down
     * when that request fails.
     */
    private int page = 1;//默认第一页
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    /**
     * Makes onInitComplete start playback only once for this fragment instance.
     */
    private boolean isFirst = true; //是否已经调用了相关方法
    private MyLayoutManager myLayoutManager;

    @Override
    protected int setContentView() {
        return R.layout.fm_video_tj;
    }

    /**
     * Left empty because loading starts from initView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        // Binding must happen before getTJVides, because its callbacks touch recyclerView and
        // layoutNoData. onDestroy unregisters from both buses.
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        BusManager.getInstance().addBus(this);
        getTJVides(page);//获取视频链接地址
    }

    /**
     * A non-empty page 1 clears listVideo when it arrives, so a reload replaces the list instead of
     * appending. Later pages append, and an empty later page leaves the list and views unchanged.
     */
    private void getTJVides(final int page) {
        OkGo.<McResponse<List<VideoBean>>>post(HttpCom.VIDEO_LIST_TJ)
                .tag(this)
                .params("page", String.valueOf(page))
                .execute(new JsonCallback<McResponse<List<VideoBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<VideoBean>>> response) {
                        if (response.body().data != null && response.body().data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);

                            // The adapter and layout manager are created on the first non-empty
                            // result and reused after that. If page 1 comes back empty,
                            // videoTJAdapter stays null.
                            if (videoTJAdapter == null) {
                                initListener();
                            }

                            if (page == 1) {
                                listVideo.clear();
                            }
                            listVideo.addAll(response.body().data);
                            // When a layout pass is running, the data update is posted so it runs
                            // after that pass ends instead of during it.
                            if (recyclerView.isComputingLayout()) {
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoTJAdapter.setListData(listVideo);
                                    }
                                });
                            } else {
                                videoTJAdapter.setListData(listVideo);
                            }
                        } else if (page == 1) {
                            recyclerView.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<VideoBean>>> response) {
                        // With nothing listed a failure hides the list and shows the no-data
                        // layout. Otherwise the list stays, and a failed later page steps the
                        // counter back.
                        if (listVideo.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                        } else if (page > 1 && HomeVideoTJFragment.this.page == page) {
                            HomeVideoTJFragment.this.page = page - 1;
                        }
                        if (response.getException() != null) {
                            MCUtils.TS("获取推荐视频失败：" + MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void initListener() {
        videoTJAdapter = new VideoTJAdapter(getActivity());
        recyclerView.setAdapter(videoTJAdapter);
        // A vertical, non-reversed layout whose page callbacks below control playback and loading
        // more pages.
        myLayoutManager = new MyLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);

        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(int position, boolean hasNext) {
                if (isFirst) {
                    isFirst = false;
                    selectedPos = position;
                    //执行播放
                    playVideo(position);
                }
            }

            @Override
            public void onPageSelected(int position, boolean hasNext) {
                //避免重复操作
                if (position == selectedPos) {
                    return;
                }
                selectedPos = position;
                Log.i("LazyLoadFragment", "选择位置:" + position + "是否有下一页:" + hasNext);
                //执行播放
                playVideo(position);

                //下一页没数据了,去加载更多
                if (position == listVideo.size() - 1) {
                    MCLog.w("LazyLoadFragment", "加载更多视频数据");
                    page++;
                    getTJVides(page);//获取视频数据
                }
            }

            @Override
            public void onPageRelease(boolean hasNext, int position) {
                Log.i("LazyLoadFragment", "释放位置:" + position + " 下一页:" + hasNext);
                // The index is a RecyclerView child index, not an adapter position, and
                // releaseVideo ignores an index with no attached child.
                if (hasNext) {//往又滑动，则销毁上一个

                    releaseVideo(0);
                } else {//往左滑动，则销毁下一个
                    releaseVideo(1);
                }
            }
        });
    }

    private void playVideo(int position) {
        if (!Constant.IS_CHECK_VIDEO) {//判断是否选择视频后交界面
            MCLog.w("当前不在视频界面", "不播放视频");
            return;
        }
        if (Constant.VIDEO_TITLE_POS != 0) {//非主页面不播放视频
            MCLog.w("当前不在视频界面", "不播放视频");
            return;
        }

        // The item views come from the first attached child, while the URL comes from listVideo at
        // the given position.
        View itemView = recyclerView.getChildAt(0);
        VideoTJAdapter.VideoViewHolder viewHolder = (VideoTJAdapter.VideoViewHolder) recyclerView.getChildViewHolder(itemView);
        playVideoView = viewHolder.mVodPlayer;
        playBtnStop = itemView.findViewById(R.id.btn_start);
        ImageView playLoding = itemView.findViewById(R.id.img_loding);
        playDanmmu = itemView.findViewById(R.id.danmuView);

        // Even when playback is off, the player and views are still stored, so chooseTJ or
        // onResume can start them later.
        if (Constant.CAN_PLAY_VIDEO) {
            playBtnStop.animate().alpha(0f).start();
            playLoding.animate().alpha(1f).start();
            playVideoView.startPlay(listVideo.get(position).getVideo_url());
        } else {
            playBtnStop.animate().alpha(1.0f).start();
        }

        if (Constant.CAN_SHOW_NET_WORK_TIPS) {//是否第一次提醒过WiFi
            // Once the tip has been shown, the flag is cleared, so later calls skip it.
            if (MCUtils.getNetWorkType() == 1) {//移动数据环境进行提示
                MCUtils.TS("当前非WiFi网络播放，请注意流量消耗");
                Constant.CAN_SHOW_NET_WORK_TIPS = false;
            }
        }

        if (Constant.IS_SHOW_DANMU) { //展示弹幕
            // The video's comments are copied before the request, so the server lines are added to
            // the copy and not to the bean.
            final List<String> comments = new ArrayList<>(listVideo.get(position).getComment());
            OkGo.<String>get(HttpCom.DANMU_URL)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The response is comma-separated text. It is shuffled and appended
                            // after a copy of the video's own comments, so a replay does not add
                            // it to the bean again. Arrays.asList gives a fixed-size list, but
                            // shuffle only swaps elements.
                            List<String> listNew = Arrays.asList(response.body().split(","));
                            Collections.shuffle(listNew);
                            comments.addAll(listNew);
                            if (comments.size() > 0) {//如果评论的列表有数据，则展示弹幕
                                listDanMu.clear();
                                // The previous barrages are destroyed first, so lines from an
                                // earlier video do not mix with this one.
                                playDanmmu.destroy();
                                for (int i = 0; i < comments.size(); i++) {
                                    Barrage danmu = new Barrage(comments.get(i));
                                    danmu.setColor(R.color.bai);
                                    listDanMu.add(danmu);
                                }
                                playDanmmu.setBarrages(listDanMu);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }


    /**
     * Stops the player of the attached child at the given index, destroys its video view and
     * barrages, shows the cover and hides the start button. It returns without doing anything
     * before the views exist or when no child sits at that index.
     */
    public void releaseVideo(int index) {
        if (recyclerView == null) {
            return;
        }
        View itemView = recyclerView.getChildAt(index);
        if (itemView == null) {
            return;
        }

        ImageView mCoverView = itemView.findViewById(R.id.img_cover);
        ImageView mThumbView = itemView.findViewById(R.id.btn_start);
        BarrageView playDanmmu = itemView.findViewById(R.id.danmuView);
        TXCloudVideoView playVideoView = itemView.findViewById(R.id.video_view);
        VideoTJAdapter.VideoViewHolder viewHolder = (VideoTJAdapter.VideoViewHolder) recyclerView.getChildViewHolder(itemView);

        viewHolder.mVodPlayer.stopPlay(true);        //true代表清除最后一帧画面
        playVideoView.onDestroy();

        playDanmmu.destroy();

        mCoverView.animate().alpha(1f).start();
        mThumbView.animate().alpha(0f).start();

    }

    //选择推荐
    @BusUtils.Bus(tag = "VIDEO_TJ_S")
    public void chooseTJ() {
        // Resumes only a player that exists and is not already playing, and only while playback is
        // allowed.
        if (playVideoView != null && !playVideoView.isPlaying()) {
            if (Constant.CAN_PLAY_VIDEO) {
                playBtnStop.animate().alpha(0f).start();
                resumeOrStart();
            }
        }
    }

    /**
     * A player stopped by releaseVideo (on pause or when the tab was hidden) has nothing to
     * resume, so it is started again on the selected video, as a tap on the video does.
     */
    private void resumeOrStart() {
        if (playVideoView.getPlayableDuration() == 0) {
            // Uses the item recorded in selectedPos, which is the one playVideo last started.
            playVideoView.startPlay(listVideo.get(selectedPos).getVideo_url());
        } else {
            playVideoView.resume();
        }
    }

    //选择点赞
    @BusUtils.Bus(tag = "VIDEO_TJ_N")
    public void chooseDZ() {
        // Pauses the current player, if there is one.
        if (playVideoView != null && playVideoView.isPlaying()) {//如果正在播放这个视频，停止被动的播放
            playVideoView.pause();
        }
    }

    //关闭弹幕
    @BusUtils.Bus(tag = "DANMU_OFF")
    public void danmuOff() {
        // The reference to playDanmmu is kept, so danmuOn can fill the same view again.
        if (playDanmmu != null) {
            playDanmmu.destroy();
            playDanmmu.animate().alpha(0f).start();
        }
    }

    //开启弹幕
    @BusUtils.Bus(tag = "DANMU_ON")
    public void danmuOn() {
        // Refills from the video's own comments only, without the server lines that playVideo
        // adds.
        if (playDanmmu != null && listVideo.get(selectedPos).getComment().size() > 0) {//如果评论的列表有数据，则展示弹幕
            listDanMu.clear();
            for (int i = 0; i < listVideo.get(selectedPos).getComment().size(); i++) {
                Barrage danmu = new Barrage(listVideo.get(selectedPos).getComment().get(i));
                danmu.setColor(R.color.bai);
                listDanMu.add(danmu);
            }
            playDanmmu.setBarrages(listDanMu);
            playDanmmu.animate().alpha(1f).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playVideoView != null && !playVideoView.isPlaying() && Constant.CAN_PLAY_VIDEO) {
            // These are the same screen checks playVideo makes before starting.
            if (Constant.IS_CHECK_VIDEO && Constant.VIDEO_TITLE_POS == 0) {
                playBtnStop.animate().alpha(0f).start();
                resumeOrStart();
            }
        }
        //弹幕显示处理
        if (!Constant.IS_SHOW_DANMU_A && Constant.IS_SHOW_DANMU) {
            if (playDanmmu != null && listVideo.get(selectedPos).getComment().size() > 0) {//如果评论的列表有数据，则展示弹幕
                listDanMu.clear();
                for (int i = 0; i < listVideo.get(selectedPos).getComment().size(); i++) {
                    Barrage danmu = new Barrage(listVideo.get(selectedPos).getComment().get(i));
                    danmu.setColor(R.color.bai);
                    listDanMu.add(danmu);
                }
                playDanmmu.setBarrages(listDanMu);
                playDanmmu.animate().alpha(1f).start();
                // Recording the current setting makes later resumes skip the refill until
                // IS_SHOW_DANMU_A is false again while barrages are on. It is set only when a
                // refill actually happened.
                Constant.IS_SHOW_DANMU_A = Constant.IS_SHOW_DANMU;
            }
        }
    }

    //当前Fragment是否显示在用户面前，true表示当前Fragment界面展示到前台，false表示当前Fragment界面从前台退出
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            MCLog.e("LazyLoadFragment", "setUserVisibleHint");
            if (playVideoView != null) {
                playVideoView.pause();
            }
            // Child 0 is released even when no player is stored.
            releaseVideo(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playVideoView != null && playVideoView.isPlaying() && Constant.CAN_PLAY_VIDEO) {
            playVideoView.pause();
        }
        // The top child is released on every pause, so its player has nothing buffered afterwards
        // and resumeOrStart starts it again instead of resuming.
        releaseVideo(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the two registrations made in initView.
        BusUtils.unregister(this);
        BusManager.getInstance().RemoveBus(this);
        if (playDanmmu != null) {
            playDanmmu.destroy();
        }
    }

    @Override
    public void LoginNotice() {
        // Resetting to page 1 makes the next non-empty response replace listVideo instead of
        // appending to it. selectedPos and isFirst are left as they are.
        page = 1;
        getTJVides(page);
    }

    @Override
    public void LogOutNotice() {
        page = 1;
        getTJVides(page);
    }
}
