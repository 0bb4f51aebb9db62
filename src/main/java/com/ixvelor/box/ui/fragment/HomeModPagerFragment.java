/*
 * Shows a paged, pull-to-refresh list of items for one category id and plays at most one inline
 * video row at a time. Data flows from lazyLoad and the refresh or load-more listeners into
 * getGameData, which posts category_id and page, appends the result to listGame and hands the
 * whole list to the adapter. Video control goes through startVideo and stopVideo, which find a
 * row's SYViewHolder by adapter position and drive that row's own TXVodPlayer. oldPosition
 * remembers the last clicked row and mVodPlayer the last started player, while the instance and
 * RecyclerView are also kept in static fields that onDestroy clears.
 */
package com.ixvelor.box.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.HomeModFragmentRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.HomeDataBean;
import com.ixvelor.box.easybarrage.BarrageView;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class HomeModPagerFragment extends BaseFragment {

    /**
     * Points at the fragment whose view was last initialised; onDestroy clears it only if it still
     * refers to this object.
     */
    public static HomeModPagerFragment instance;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    private TXVodPlayer mVodPlayer;                     //腾讯播放器
    private int category_id;                            //分类 id
    private HomeModFragmentRecyAdapter homeModRecyAdapter;   //列表数据适配器
    boolean isSelectAll = false;
    private boolean isFirst = true;
    /**
     * Rows gathered across all loaded pages; emptied when a request for page 1 starts, so refresh
     * replaces rather than appends.
     */
    private List<HomeDataBean.NewBeanX> listGame = new ArrayList<>();

    /**
     * Refresh resets it to 1, load-more raises it before the request, and a failed request lowers
     * it again.
     */
    private int page = 1;                               //默认为第一页。
    /**
     * Adapter position of the last clicked video row, or -1 when none; stopVideo and startVideo do
     * nothing for -1.
     */
    private int oldPosition = -1;


    @Override
    protected int setContentView() {
        return R.layout.fm_home_mod_pager;
    }

    /**
     * Stores the category sent with every request; it does not start a load, so it must run before
     * lazyLoad or the first request goes out with category 0.
     */
    public void setType(int category_id) {
        this.category_id = category_id;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);

        instance = this;
        Constant.RecyclerViewNewGame = recyclerView; //保存RecyclerView对象，视图销毁后 stopVideo 仍可使用。

        /**
         * 视频查看逻辑
         * 1.RecyclerView 初始化时都为空闲。
         * 2.点击某个视频项，设置点击的是原视频还是新视频，记录 oldPosition
         * 3.如果新与旧position相同，则新为暂停播放，反之。旧的暂停，新的播放。
         * 4.RecyclerView滚动时 旧播放暂停
         * 5.页面生命周期中 旧播放暂停
         * 6.页面销毁时 资源释放
         */
        homeModRecyAdapter = new HomeModFragmentRecyAdapter(getActivity(), new HomeModFragmentRecyAdapter.OnVideoItemClickListener() {
            // Trace: first click on row 3 with oldPosition -1 only starts row 3; a click on row 5
            // pauses row 3 and starts row 5; a second click on row 5 while it plays pauses it. The
            // same-row branch reads mVodPlayer, which the earlier startVideo call for that row
            // set.
            @Override
            public void onVideoItemClick(int position, String videoPath) {
                //点击的不是本条
                if (oldPosition != position) {
                    if (oldPosition != -1) stopVideo(oldPosition);  //停止旧播放
                    startVideo(position, videoPath);                //播放新的
                } else {  // 点击的是本条
                    if (mVodPlayer.isPlaying()) {
                        Constant.CAN_PLAY_VIDEO = false;
                        stopVideo(oldPosition); //暂停本条
                    } else {
                        Constant.CAN_PLAY_VIDEO = true;
                        startVideo(position, videoPath); //可播放本条
                    }
                }
                oldPosition = position;
                // This static copy is what getVideoPostion returns.
                Constant.VIDEO_POSTION = position;
            }
        });
        recyclerView.setAdapter(homeModRecyAdapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes getGameData clear listGame and refresh the adapter before
                // the new request.
                page = 1;
                getGameData(category_id);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request. A failed page is rolled back in onError; an empty
                // page is not, so the next load-more asks for the following page.
                page++;
                getGameData(category_id);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) { //dx 水平滚动量，dy 垂直滚动量
                super.onScrolled(recyclerView, dx, dy);
                // mVodPlayer stays null until startVideo has reached a video row, so scrolling
                // before any click is ignored.
                if (mVodPlayer == null) return;
                // The 10 px threshold applies per scroll callback, so small jitters of the list do
                // not pause the video.
                if (Math.abs(dy) > 10 && mVodPlayer.isPlaying() && oldPosition != -1) { //如果正在播放，并且滚动距离超过 10 ，暂停
                    stopVideo(oldPosition);
                }
            }
        });

    }

    /**
     * 页面隐藏时
     */
    @Override
    protected void stopLoad() {
        // Pauses only the row in oldPosition; other rows are left as they are.
        stopVideo(oldPosition);
    }

    /**
     * 显示Fragment时加载数据
     */
    @Override
    protected void lazyLoad() {
        // Uses the current page without resetting it, so a repeated call after load-more asks for
        // that later page again.
        getGameData(category_id);
    }


    /**
     * 获取列表数据
     *
     * @param type 分类 id
     */
    private void getGameData(int type) {

        // Pauses first so the playing row is not left running while the list is cleared or
        // extended.
        stopVideo(oldPosition); //当数据加载时，停掉播放。
        if (page == 1) {
            listGame.clear();
            homeModRecyAdapter.notifyDataSetChanged();
        }

        // Tagged with the fragment; category_id goes as an int and page as a string.
        OkGo.<McResponse<List<HomeDataBean.NewBeanX>>>post(HttpCom.GET_TYPE_GAMES)
                .tag(this)
                .params("category_id", type)
                .params("page", String.valueOf(page))
                .execute(new JsonCallback<McResponse<List<HomeDataBean.NewBeanX>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<HomeDataBean.NewBeanX>>> response) {
                        // Both indicators are finished because the callback cannot tell whether
                        // refresh or load-more started the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();

                        // On a non-empty page the list view is shown again, which undoes an
                        // earlier no-data state.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            smartRefresh.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            listGame.addAll(response.body().data);
                            homeModRecyAdapter.setData(listGame);
                        } else {
                            // An empty first page swaps the list for the no-data view; an empty
                            // later page keeps the rows already shown.
                            if (page == 1) {
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<HomeDataBean.NewBeanX>>> response) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Rolls back the page raised by load-more so a retry asks for the same
                        // page; page never drops below 1.
                        if (page > 1) page--;
                        // The toast appears only when the response carries an exception.
                        if (response.getException()!=null)
                            MCUtils.TS("获取游戏列表失败：" + MCUtils.getErrorString(response));
                    }
                });

    }

    /**
     * 播放
     *
     * @param position
     * @param videoPath
     */
    public void startVideo(final int position, String videoPath) {
        if (position == -1)
            return;
        if (recyclerView == null)
            return;
        // findViewByPosition returns null when that row is not laid out, and the call then does
        // nothing.
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);    //取 RecyclerView 中第 position 项的 View
        if (itemView == null)
            return;

        String itemViewType = recyclerView.getChildViewHolder(itemView).toString();

        // The cast to SYViewHolder below depends on this type check; other row types are left
        // alone.
        if (recyclerView.getChildViewHolder(itemView) instanceof HomeModFragmentRecyAdapter.SYViewHolder) {  //仅处理视频类型的 ViewHolder

            final HomeModFragmentRecyAdapter.SYViewHolder finaLyviewHolder = (HomeModFragmentRecyAdapter.SYViewHolder) recyclerView.getChildViewHolder(itemView);
            // From here the click handler and scroll listener act on this row's player.
            mVodPlayer = finaLyviewHolder.mVodPlayer;

            //腾讯视频播放监听
            mVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                    switch (event) {
                        // Cover image and loading icon fade out over 200 ms once frames arrive.
                        case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: //播放开始
                            finaLyviewHolder.tvError.setVisibility(View.GONE);
                            finaLyviewHolder.imgCover.animate().alpha(0).setDuration(200).start();//背景
                            finaLyviewHolder.imgLoding.animate().alpha(0).setDuration(200).start();//加载图标
                            break;
                        case TXLiveConstants.PLAY_EVT_PLAY_END: //播放结束，继续播放
                            finaLyviewHolder.tvError.setVisibility(View.GONE);
                            finaLyviewHolder.mVodPlayer.resume();
                            break;
                        // The error text is shown only when the player is not playing at the time
                        // of the reconnect warning.
                        case TXLiveConstants.PLAY_WARNING_RECONNECT: //网络重连
                            if (!txVodPlayer.isPlaying()) {
                                finaLyviewHolder.tvError.setText("该视频无法播放");
                                finaLyviewHolder.tvError.setVisibility(View.VISIBLE);
                                finaLyviewHolder.imgLoding.animate().alpha(0).start();
                            }
                            break;
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                }
            });


            // Acts as a toggle: a playing row is paused and a paused or idle row is started.
            if (mVodPlayer.isPlaying()) {//正在播放状态：点击后未播放状态。
                Constant.CAN_PLAY_VIDEO = false;
                finaLyviewHolder.imgLoding.animate().alpha(0).start();//隐藏加载动画
                finaLyviewHolder.btnStart.animate().alpha(1).start();//显示播放图标
                finaLyviewHolder.mVodPlayer.pause();     // 暂停 Vod 播放器
            } else {//未播放状态：点击后是播放状态
                Constant.CAN_PLAY_VIDEO = true;
                //getPlayableDuration 获取可播放的时长
                if (finaLyviewHolder.mVodPlayer.getPlayableDuration() == 0)
                    mVodPlayer.startPlay(videoPath);
                else
                    finaLyviewHolder.mVodPlayer.resume();           // 恢复 Vod 播放器
                finaLyviewHolder.imgLoding.animate().alpha(1).start();//显示加载动画
                finaLyviewHolder.btnStart.animate().alpha(0).start();//隐藏播放图标
            }

        }
    }


    /**
     * 返回保存的视频位置
     */
    public int getVideoPostion() {
        // Both getters return the static copies, so they reflect whichever instance wrote them
        // last, not necessarily this one.
        return Constant.VIDEO_POSTION;
    }

    /**
     * 返回保存的 RecyclerView
     */
    public RecyclerView getrecyclerView() {
        return Constant.RecyclerViewNewGame;
    }


    /**
     * 停止
     *
     * @param position
     */
    public void stopVideo(int position) {
        if (position == -1) {//-1 表示没有播放
            return;
        }
        if (recyclerView == null) //视图已销毁时取保存的对象
            recyclerView = Constant.RecyclerViewNewGame;
        if (recyclerView == null)
            return;

        View itemView = recyclerView.getLayoutManager().findViewByPosition(position); //取 RecyclerView 中第 position 项的 View

        if (itemView == null)
            return;

        String itemViewType = recyclerView.getChildViewHolder(itemView).toString();

        // Only the row's UI and player are paused; mVodPlayer, oldPosition and CAN_PLAY_VIDEO keep
        // their values.
        if (recyclerView.getChildViewHolder(itemView) instanceof HomeModFragmentRecyAdapter.SYViewHolder) {

            HomeModFragmentRecyAdapter.SYViewHolder finaLyviewHolder = (HomeModFragmentRecyAdapter.SYViewHolder) recyclerView.getChildViewHolder(itemView);
            TXVodPlayer vodPlayer = finaLyviewHolder.mVodPlayer;

            finaLyviewHolder.imgLoding.animate().alpha(0).start();//隐藏加载动画
            finaLyviewHolder.btnStart.animate().alpha(1).start();//显示播放图标
            // Pausing instead of stopping keeps the playable duration above 0, so startVideo later
            // resumes instead of reloading.
            vodPlayer.pause();
        }

    }


    /**
     * 释放所有子项的播放器和弹幕资源
     *
     * @param recyclerView
     */
    public void releaseVideo(RecyclerView recyclerView) {
        if (recyclerView == null)
            return;

        // getChildCount counts only rows currently attached to the RecyclerView, so rows already
        // scrolled away and recycled are not reached here.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
        View itemView = recyclerView.getChildAt(i);
        if (itemView == null)
            continue;
        // Every child is released when it is a video row.
        if (recyclerView.getChildViewHolder(itemView) instanceof HomeModFragmentRecyAdapter.SYViewHolder) {
            BarrageView danmuView = (BarrageView) itemView.findViewById(R.id.danmuView);
            TXCloudVideoView video_view = (TXCloudVideoView) itemView.findViewById(R.id.video_view);
            HomeModFragmentRecyAdapter.SYViewHolder viewHolder = (HomeModFragmentRecyAdapter.SYViewHolder) recyclerView
                    .getChildViewHolder(itemView);
            TXVodPlayer vodPlayer = viewHolder.mVodPlayer;
            // Stops the player, then destroys the video surface and the barrage view of the same
            // row.
            vodPlayer.stopPlay(true); // true 代表清除最后一帧画面
            video_view.onDestroy();
            danmuView.destroy();
        }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the page leaves the video paused; the user must click to play again.
        stopVideo(oldPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopVideo(oldPosition);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopVideo(oldPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases players when the view goes away; onDestroy runs releaseVideo again on the same
        // field.
        releaseVideo(recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        // Cleared only when still pointing here, so a newer fragment's reference survives this
        // one's destruction.
        if (instance == this) {
            instance = null;
        }
        // Same rule for the saved RecyclerView, so stopVideo in a newer fragment keeps its rows.
        if (Constant.RecyclerViewNewGame == recyclerView) {
            Constant.RecyclerViewNewGame = null;
        }
        releaseVideo(recyclerView);
    }


}
