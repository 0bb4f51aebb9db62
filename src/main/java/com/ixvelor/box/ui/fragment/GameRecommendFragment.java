/*
 * Renders a home screen of games from one HomeDataBean: a slide banner, a marquee of titles,
 * several game lists, two ad images and a news list. lazyLoad first renders from Constant.homeData
 * when it is set, else it calls loadData, which posts to HttpCom.HOME_DATA, stores the result in
 * Constant.homeData and rebuilds every section. Pull-to-refresh, the two bus tags, refresh() and
 * the login and logout notices all run loadData again. Constant.CHANGE_GAME_TYPE chooses the
 * layout: value 1 shows the mod and Tuijian sections and a three-row horizontal Renqi grid; any
 * other value shows the recent-play and H5 recommend lists and a single-column Renqi list. Rows of
 * RecyclerViewNewGame play video through their own TXVodPlayer, and oldPosition remembers the last
 * clicked row so stopVideo can pause it on fast scrolls, on lifecycle callbacks and before lists
 * are rebuilt.
 */
package com.ixvelor.box.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.GameH5RenqiRecyAdapter;
import com.ixvelor.box.adapter.GameModRecyAdapter;
import com.ixvelor.box.adapter.GameNewsRecyAdapter;
import com.ixvelor.box.adapter.GameRenqiRecyAdapter;
import com.ixvelor.box.adapter.GameTuijianRecyAdapter;
import com.ixvelor.box.adapter.GameXinYouRecyAdapter;
import com.ixvelor.box.adapter.HomeH5RecommendAdapter;
import com.ixvelor.box.adapter.HomeLatelyAdapter;
import com.ixvelor.box.adapter.pager.ImageAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.HomeDataBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.NewsActivity;
import com.ixvelor.box.ui.activity.NewsDetailActivity;
import com.ixvelor.box.ui.activity.WebViewActivity;
import com.ixvelor.box.ui.view.NiceImageView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LoginNotice so that both login and logout trigger a fresh loadData. State shared with
 * other screens goes through Constant: homeData, RecyclerViewNewGame, VIDEO_POSTION and
 * CAN_PLAY_VIDEO.
 */
public class GameRecommendFragment extends BaseFragment implements LoginNotice {

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll_home_store_marquee)
    LinearLayout llHomeStoreMarquee;
    @BindView(R.id.RecyclerView_tuijian)
    RecyclerView RecyclerViewTuijian;
    @BindView(R.id.parent_layout_mod)
    RelativeLayout parentLayoutMOD;
    @BindView(R.id.main_line_mod)
    View mainLineMOD;
    @BindView(R.id.recyclerView_mod)
    RecyclerView RecyclerViewMOD;
    @BindView(R.id.parent_layout_renqi)
    RelativeLayout parentLayoutRenqi;
    @BindView(R.id.main_line_renqi)
    View mainLineRenqi;
    @BindView(R.id.RecyclerView_renqi)
    RecyclerView RecyclerViewRenqi;
    @BindView(R.id.RecyclerView_newGame)
    RecyclerView RecyclerViewNewGame;
    @BindView(R.id.game_SmartRefresh)
    SmartRefreshLayout gameSmartRefresh;
    @BindView(R.id.item_img_banner)
    NiceImageView itemImgBanner;
    @BindView(R.id.item_img_banner2)
    NiceImageView itemImgBanner2;
    @BindView(R.id.linearlayout_mod)
    LinearLayout LinearLayoutMOD;
    @BindView(R.id.layout_tuijian)
    LinearLayout layoutTuijian;
    @BindView(R.id.layout_no_tuijian)
    TextView layoutNoTuijian;
    @BindView(R.id.btn_renqi_more)
    RelativeLayout btnRenqiMore;
    @BindView(R.id.layout_no_renqi)
    TextView layoutNoRenqi;
    @BindView(R.id.layout_no_newGame)
    TextView layoutNoNewGame;
    @BindView(R.id.btn_newGame_more)
    RelativeLayout btnNewGameMore;
    @BindView(R.id.RecyclerView_news)
    RecyclerView RecyclerViewNews;
    @BindView(R.id.layout_no_gongGao)
    TextView layoutNoGongGao;
    @BindView(R.id.btn_news_more)
    RelativeLayout btnNewsMore;
    @BindView(R.id.item_game_banner_id)
    LinearLayout itemGameBannerId;
    @BindView(R.id.item_game_banner_id2)
    LinearLayout itemGameBannerId2;
    @BindView(R.id.layout_lately)
    LinearLayout layoutLately;
    @BindView(R.id.recyclerView_lately)
    RecyclerView recyclerViewLately;
    @BindView(R.id.layout_h5_recommend)
    LinearLayout layoutH5Recommend;
    @BindView(R.id.recyclerView_h5_recommend)
    RecyclerView recyclerH5Recommend;

    private GameNewsRecyAdapter gameNewsRecyAdapter;
    private GameXinYouRecyAdapter gameXinYouRecyAdapter;
    private GameTuijianRecyAdapter gameTuijianRecyAdapter;
    private GameH5RenqiRecyAdapter gameH5RenqiRecyAdapter;
    private GameRenqiRecyAdapter gameRenqiRecyAdapter;
    private HomeLatelyAdapter latelyAdapter;
    private HomeH5RecommendAdapter h5RecommendAdapter;
    /**
     * Becomes true once the banner has an adapter and has been started, so onStart and onStop only
     * start or stop a banner that is already configured.
     */
    private boolean isShowBinner = false;
    /**
     * Points at the player of the row most recently passed to startVideo. It stays null until the
     * first video click reaches a laid-out row, which is why the scroll listeners test it for null
     * before calling isPlaying.
     */
    private TXVodPlayer mVodPlayer;//腾讯视频播放器
    /**
     * Holds the marquee titles in the same order as getGonggao(), so a marquee click position is
     * also an index into that list. lazyLoad fills it only while empty; loadData clears it first.
     */
    private List<String> listMarquee = new ArrayList<>();//跑马灯
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Adapter position of the last clicked video row in RecyclerViewNewGame, or -1 when none has
     * been clicked. Both startVideo and stopVideo return at once on -1.
     */
    private int oldPosition = -1; //当前item位置
    /**
     * Absolute scroll distance of the latest ScrollView scroll event, compared against 30 to
     * decide whether to pause the video.
     */
    private int oldY = -1; //上次滑动的Y方向距离
    /**
     * Sum of the earlier oldY values. Both fields start at -1, so after the first scroll event
     * newY is -2 plus nothing else.
     */
    private int newY = -1; //累计滑动距离
    private boolean firstY = true;

    @Override
    protected void initView(View view) {
        // Must run before any @BindView field is read; every following line of initView touches
        // bound views.
        ButterKnife.bind(this, view);
        // Registers the @BusUtils.Bus methods topSY and topH5 and adds this fragment to
        // BusManager; onDestroy undoes both.
        BusUtils.register(this);
        BusManager.getInstance().addBus(this);
        // Publishes the list so stopVideo and getRecyclerViewNewGame can reach it through
        // Constant; onDestroy clears it only if it still refers to this fragment's list.
        Constant.RecyclerViewNewGame = RecyclerViewNewGame;
        // These sections stay hidden until lazyLoad or loadData decides, from the data and
        // CHANGE_GAME_TYPE, which of them to show.
        LinearLayoutMOD.setVisibility(View.GONE);
        layoutTuijian.setVisibility(View.GONE);
        layoutLately.setVisibility(View.GONE);
        layoutH5Recommend.setVisibility(View.GONE);
        llHomeStoreMarquee.setVisibility(View.GONE);

        // Only pull-down refresh is offered. Each pull runs loadData, whose success and error
        // callbacks both call finishRefresh to close the header.
        gameSmartRefresh.setEnableLoadMore(false);
        gameSmartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        gameSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // RecyclerViewMOD gets an adapter but no data here, and scrollReListen moves its indicator
        // line as the list scrolls sideways.
        GameModRecyAdapter gameModRecyAdapter = new GameModRecyAdapter(getActivity());
        RecyclerViewMOD.setAdapter(gameModRecyAdapter);
        scrollReListen(RecyclerViewMOD, parentLayoutMOD, mainLineMOD);
        // oldY becomes the distance of this scroll step. A step over 30 pixels while the current
        // row is playing pauses it; for example scrollY 500 from 460 gives 40 and pauses. lazyLoad
        // sets an identical listener again when cached data exists, and a View keeps only the last
        // one set.
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            newY = newY + oldY;
            oldY = Math.abs(scrollY - oldScrollY);
            if (mVodPlayer != null && oldY > 30 && mVodPlayer.isPlaying() && oldPosition != -1) {
                stopVideo(oldPosition);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Adapters for the Tuijian, new-game and news lists are created here, and loadData later
        // writes into these same instances, so they must exist before it runs.
        LinearLayoutManager layoutManagerTuijian = new LinearLayoutManager(getContext());
        layoutManagerTuijian.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerViewTuijian.setLayoutManager(layoutManagerTuijian);
        gameTuijianRecyAdapter = new GameTuijianRecyAdapter(getActivity());
        RecyclerViewTuijian.setAdapter(gameTuijianRecyAdapter);

        // Clicking a different row pauses the previous one and starts the new one; clicking the
        // same row toggles by asking mVodPlayer whether it plays. Example: row 1 playing, click
        // row 3 gives stopVideo(1), startVideo(3), oldPosition 3; clicking row 3 again while it
        // plays sets CAN_PLAY_VIDEO false and pauses it.
        gameXinYouRecyAdapter = new GameXinYouRecyAdapter(getActivity(), new GameXinYouRecyAdapter.OnVideoItemClickListener() {
            @Override
            public void onVideoItemClick(int postion, String sUrl) {
                if (oldPosition != postion) {
                    if (oldPosition != -1) {
                        stopVideo(oldPosition);
                    }
                    startVideo(postion, sUrl);
                } else {
                    if (mVodPlayer.isPlaying()) {
                        Constant.CAN_PLAY_VIDEO = false;
                        stopVideo(oldPosition);
                    } else {
                        Constant.CAN_PLAY_VIDEO = true;
                        startVideo(postion, sUrl);
                    }
                }
                // The position is recorded both here and in Constant.VIDEO_POSTION, which
                // getVideoPostion returns to callers outside this fragment.
                oldPosition = postion;
                Constant.VIDEO_POSTION = postion;
            }
        });
        RecyclerViewNewGame.setAdapter(gameXinYouRecyAdapter);

        gameNewsRecyAdapter = new GameNewsRecyAdapter(getActivity());
        RecyclerViewNews.setAdapter(gameNewsRecyAdapter);

        //判断是否有缓存,先显示缓存的数据
        if (Constant.homeData != null) {
            //设置home广告条 start
            List<HomeDataBean.AdvBean.SlideBean> slideList = Constant.homeData.getAdv().getSlide();
            // An empty or null slide list gets one SlideBean with empty data, so the banner always
            // has at least one page; a null list becomes a new one-item list.
            if (slideList == null || slideList.size() == 0) {
                if (slideList == null) {
                    slideList = new ArrayList<>();
                }
                HomeDataBean.AdvBean.SlideBean bean = new HomeDataBean.AdvBean.SlideBean();
                bean.setData("");
                slideList.add(bean);
            }
            // Unlike loadData, this cached path does not call setLoopTime, so the banner keeps its
            // library default interval here.
            homeBanner.setAdapter(new ImageAdapter(slideList, getActivity()));
            homeBanner.setIndicator(new CircleIndicator(getContext()));
            homeBanner.setBannerRound2(24f);
            homeBanner.setBannerGalleryEffect(16, 8);
            homeBanner.addPageTransformer(new AlphaPageTransformer());
            homeBanner.start();
            isShowBinner = true;
            //设置home广告条 end
            //设置marqueeView数据 start
            if (listMarquee != null && listMarquee.size() == 0 && Constant.homeData.getGonggao().size() > 0) {
                for (int m = 0; m < Constant.homeData.getGonggao().size(); m++) {
                    HomeDataBean.GonggaoBean gonggaoBean = Constant.homeData.getGonggao().get(m);
                    listMarquee.add(gonggaoBean.getPost_title());
                }
                marqueeView.startWithList(listMarquee);
                // 在代码里设置自己的动画
                marqueeView.startWithList(listMarquee, R.anim.anim_bottom_in, R.anim.anim_top_out);
                llHomeStoreMarquee.setVisibility(View.VISIBLE);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                        // position indexes Constant.homeData.getGonggao() directly, which matches
                        // because listMarquee was filled from that list in the same order.
                        intent.putExtra("article_id", Constant.homeData.getGonggao().get(position).getArticle_id());
                        startActivity(intent);
                    }
                });
            }
            //设置marqueeView数据 end
            if (Constant.CHANGE_GAME_TYPE == 1) {
                LinearLayoutMOD.setVisibility(View.VISIBLE);
                layoutTuijian.setVisibility(View.VISIBLE);
                if (Constant.homeData != null && Constant.homeData.getRecommend() != null && Constant.homeData.getRecommend().size() > 0) {
                    gameTuijianRecyAdapter.setData(Constant.homeData.getRecommend());
                } else {
                    RecyclerViewTuijian.setVisibility(View.GONE);
                    layoutNoTuijian.setVisibility(View.VISIBLE);
                }
            } else {
                //最近在玩 & 推荐游戏
                LinearLayoutMOD.setVisibility(View.GONE);
                layoutTuijian.setVisibility(View.GONE);
                if (Constant.homeData.getRecent_play() != null && Constant.homeData.getRecent_play().size() > 0) {
                    latelyAdapter = new HomeLatelyAdapter(getActivity());
                    recyclerViewLately.setAdapter(latelyAdapter);
                    latelyAdapter.setListData(Constant.homeData.getRecent_play());
                    layoutLately.setVisibility(View.VISIBLE);
                } else {
                    layoutLately.setVisibility(View.GONE);
                }
                if (Constant.homeData.getRecommend() != null && Constant.homeData.getRecommend().size() > 0) {
                    h5RecommendAdapter = new HomeH5RecommendAdapter(getActivity());
                    recyclerH5Recommend.setAdapter(h5RecommendAdapter);
                    h5RecommendAdapter.setListData(Constant.homeData.getRecommend());
                    layoutH5Recommend.setVisibility(View.VISIBLE);
                } else {
                    layoutH5Recommend.setVisibility(View.GONE);
                }
            }
            // Item 1 fills the first ad image from getAdv().getHot(); setItemImgBanner hides the
            // layout when that ad has no image string.
            setItemImgBanner(Constant.homeData, itemGameBannerId, itemImgBanner, 1);
            // The Renqi list is rebuilt for the mode; stopVideo first pauses the last clicked row
            // of RecyclerViewNewGame.
            if (Constant.CHANGE_GAME_TYPE == 1) {
                LinearLayoutMOD.setVisibility(View.VISIBLE);
                stopVideo(oldPosition);
                // The manager is made with 3 spans vertical, then turned horizontal, so the 3
                // spans become 3 rows that scroll sideways, which is what scrollReListen measures.
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
                staggeredGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                RecyclerViewRenqi.setLayoutManager(staggeredGridLayoutManager);
                gameRenqiRecyAdapter = new GameRenqiRecyAdapter(getActivity());
                RecyclerViewRenqi.setAdapter(gameRenqiRecyAdapter);
                scrollReListen(RecyclerViewRenqi, parentLayoutRenqi, mainLineRenqi);
                // With hot games the adapter gets the hot ad and the list. With no games but a hot
                // ad image, only the ad is shown. With neither, the list is hidden behind
                // layoutNoRenqi.
                if (Constant.homeData != null && Constant.homeData.getHot() != null && Constant.homeData.getHot().size() > 0) {
                    gameRenqiRecyAdapter.setBanner(Constant.homeData.getAdv().getHot());
                    gameRenqiRecyAdapter.setData(Constant.homeData.getHot());
                } else {
                    if (Constant.homeData != null && Constant.homeData.getAdv() != null && Constant.homeData.getAdv().getHot() != null && !TextUtils.isEmpty(Constant.homeData.getAdv().getHot().getData())) {
                        gameRenqiRecyAdapter.setBanner(Constant.homeData.getAdv().getHot());
                        gameRenqiRecyAdapter.notifyDataSetChanged();
                    } else {
                        RecyclerViewRenqi.setVisibility(View.GONE);
                        layoutNoRenqi.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                LinearLayoutMOD.setVisibility(View.GONE);
                stopVideo(oldPosition);
                // One span, vertical, so the hot games stack as a plain list; no scrollReListen is
                // attached in this mode.
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
                staggeredGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerViewRenqi.setLayoutManager(staggeredGridLayoutManager);
                gameH5RenqiRecyAdapter = new GameH5RenqiRecyAdapter(getActivity());
                RecyclerViewRenqi.setAdapter(gameH5RenqiRecyAdapter);
                if (Constant.homeData != null && Constant.homeData.getHot() != null && Constant.homeData.getHot().size() > 0) {
                    gameH5RenqiRecyAdapter.setData(Constant.homeData.getHot());
                } else {
                    // This adapter is never given the hot ad, so this branch only asks it to
                    // redraw what it already holds.
                    if (Constant.homeData != null && Constant.homeData.getAdv() != null && Constant.homeData.getAdv().getHot() != null && !TextUtils.isEmpty(Constant.homeData.getAdv().getHot().getData())) {
                        gameH5RenqiRecyAdapter.notifyDataSetChanged();
                    } else {
                        RecyclerViewRenqi.setVisibility(View.GONE);
                        layoutNoRenqi.setVisibility(View.VISIBLE);
                    }
                }
            }
            setItemImgBanner(Constant.homeData, itemGameBannerId2, itemImgBanner2, 2);

            // Same fast-scroll pause as the listener from initView, which this call replaces.
            scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                newY = newY + oldY;
                oldY = Math.abs(scrollY - oldScrollY);
                // 若滑动得过快,停止播放视频
                if (mVodPlayer != null && oldY > 30 && mVodPlayer.isPlaying() && oldPosition != -1) {
                    stopVideo(oldPosition);
                }
            });
            // New games follow the same rule as Renqi: list plus ad, ad alone, or the
            // layoutNoNewGame label.
            if (Constant.homeData != null && Constant.homeData.getNewX() != null && Constant.homeData.getNewX().size() > 0) {
                gameXinYouRecyAdapter.setBanner(Constant.homeData.getAdv().getNewX());
                gameXinYouRecyAdapter.setData(Constant.homeData.getNewX());
            } else {
                if (Constant.homeData != null && Constant.homeData.getAdv() != null && Constant.homeData.getAdv().getNewX() != null && !TextUtils.isEmpty(Constant.homeData.getAdv().getNewX().getData())) {
                    gameXinYouRecyAdapter.setBanner(Constant.homeData.getAdv().getNewX());
                    gameXinYouRecyAdapter.notifyDataSetChanged();
                } else {
                    RecyclerViewNewGame.setVisibility(View.GONE);
                    layoutNoNewGame.setVisibility(View.VISIBLE);
                }
            }
            // News shows getArticle() or, when that is null or empty, the layoutNoGongGao label.
            if (Constant.homeData != null && Constant.homeData.getArticle() != null && Constant.homeData.getArticle().size() > 0) {
                gameNewsRecyAdapter.setData(Constant.homeData.getArticle());
            } else {
                RecyclerViewNews.setVisibility(View.GONE);
                layoutNoGongGao.setVisibility(View.VISIBLE);
            }
        } else {
            // With no cached data, every section stays as initView left it until the request
            // answers.
            loadData();
        }
    }

    /**
     * position is an adapter position of RecyclerViewNewGame. The method returns without effect on
     * -1, on a missing list or on a row that is not laid out. Only GameXinYouRecyAdapter.SYViewHolder
     * holders carry a player. On a playing item this acts as a pause. Otherwise it starts from the
     * url when nothing is buffered (getPlayableDuration 0), or resumes when something is.
     */
    private void startVideo(int position, String url) {
        if (position == -1) {
            return;
        }
        if (RecyclerViewNewGame == null) {
            return;
        }
        // findViewByPosition returns null for rows that are scrolled off screen or not yet laid
        // out, which ends the call.
        View childView = RecyclerViewNewGame.getLayoutManager().findViewByPosition(position);
        if (childView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = RecyclerViewNewGame.getChildViewHolder(childView);
        if (holder instanceof GameXinYouRecyAdapter.SYViewHolder) {
            GameXinYouRecyAdapter.SYViewHolder syViewHolder = (GameXinYouRecyAdapter.SYViewHolder) RecyclerViewNewGame.getChildViewHolder(childView);
            // From here on mVodPlayer refers to this row's player, so the click handler and the
            // scroll listeners check the row that was started last.
            mVodPlayer = syViewHolder.mVodPlayer;//视频播放器
            // Setting the listener on each call replaces the one set on an earlier call for the
            // same player.
            mVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                    switch (event) {
                        // When playback begins the error text is hidden and the cover and loading
                        // images fade out over 200 ms.
                        case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: //开始播放
                            syViewHolder.tvError.setVisibility(View.GONE);
                            syViewHolder.imgCover.animate().alpha(0).setDuration(200).start();
                            syViewHolder.imgLoding.animate().alpha(0).setDuration(200).start();
                            break;
                        // A reconnect warning while nothing is playing shows the error text and
                        // hides the loading image.
                        case TXLiveConstants.PLAY_WARNING_RECONNECT:
                            if (!mVodPlayer.isPlaying()) {
                                syViewHolder.tvError.setText("该视频无法播放");
                                syViewHolder.tvError.setVisibility(View.VISIBLE);
                                syViewHolder.imgLoding.animate().alpha(0).start();
                            }
                            break;
                        // At play end the error text is hidden and resume is called on the same
                        // row's player.
                        case TXLiveConstants.PLAY_EVT_PLAY_END: //播放结束
                            syViewHolder.tvError.setVisibility(View.GONE);
                            syViewHolder.mVodPlayer.resume();
                            break;
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
            // CAN_PLAY_VIDEO mirrors the outcome: false after a pause, true after a start or
            // resume. The loading and start images swap opacity to match.
            if (mVodPlayer.isPlaying()) {
                Constant.CAN_PLAY_VIDEO = false;
                syViewHolder.imgLoding.animate().alpha(0).start();
                syViewHolder.btnStart.animate().alpha(1).start();
                syViewHolder.mVodPlayer.pause();
            } else {
                Constant.CAN_PLAY_VIDEO = true;
                if (syViewHolder.mVodPlayer.getPlayableDuration() == 0) {
                    mVodPlayer.startPlay(url);
                } else {
                    syViewHolder.mVodPlayer.resume();
                }
                syViewHolder.imgLoding.animate().alpha(1).start();
                syViewHolder.btnStart.animate().alpha(0).start();
            }

        }
    }

    /**
     * Returns the last clicked row as stored in Constant.VIDEO_POSTION by the click handler.
     */
    public int getVideoPostion() {
        return Constant.VIDEO_POSTION;
    }

    /**
     * Returns the shared reference, which is null after onDestroy cleared it for this fragment.
     */
    public RecyclerView getRecyclerViewNewGame() {
        return Constant.RecyclerViewNewGame;
    }

    /**
     * Only pauses the player and swaps the loading/start icons. It never stops or releases the
     * player. It is a no-op on -1 or when that row is not laid out. It is called from every
     * lifecycle callback and before the lists are rebuilt.
     */
    public void stopVideo(int postion) {
        if (postion == -1) {
            return;
        }
        // After onDestroyView the bound field may be null; the shared reference from Constant is
        // tried before giving up.
        if (RecyclerViewNewGame == null) {
            RecyclerViewNewGame = Constant.RecyclerViewNewGame;
        }
        if (RecyclerViewNewGame == null) {
            return;
        }
        View childView = RecyclerViewNewGame.getLayoutManager().findViewByPosition(postion);
        if (childView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = RecyclerViewNewGame.getChildViewHolder(childView);
        if (holder instanceof GameXinYouRecyAdapter.SYViewHolder) {
            GameXinYouRecyAdapter.SYViewHolder syViewHolder = (GameXinYouRecyAdapter.SYViewHolder) RecyclerViewNewGame.getChildViewHolder(childView);
            // The player is taken from the row at postion, not from mVodPlayer, so the given row
            // is paused even if mVodPlayer points to another row.
            TXVodPlayer vodPlayer = syViewHolder.mVodPlayer;
            syViewHolder.imgLoding.animate().alpha(0).start();
            syViewHolder.btnStart.animate().alpha(1).start();
            vodPlayer.pause();
        }
    }

    /*
     * 获取首页信息
     */
    private void loadData() {
        // tag(this) marks the request with this fragment so OkGo can find it by tag.
        OkGo.<McResponse<HomeDataBean>>post(HttpCom.HOME_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<HomeDataBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<HomeDataBean>> response) {
                        // data is both stored globally and used directly for the rest of this
                        // callback; the marquee and ad images read it back through
                        // Constant.homeData.
                        HomeDataBean data = response.body().data;
                        // Kept for the marquee, the ad images and the next lazyLoad, which read it back.
                        Constant.homeData = data;
                        //更新banner广告
                        List<HomeDataBean.AdvBean.SlideBean> slideList = data.getAdv().getSlide();
                        // Same one-page placeholder as in lazyLoad when the slide list is null or
                        // empty.
                        if (slideList == null || slideList.size() == 0) {
                            if (slideList == null) {
                                slideList = new ArrayList<>();
                            }
                            HomeDataBean.AdvBean.SlideBean bean = new HomeDataBean.AdvBean.SlideBean();
                            bean.setData("");
                            slideList.add(bean);
                        }
                        homeBanner.setAdapter(new ImageAdapter(slideList, getActivity()));
                        homeBanner.setIndicator(new CircleIndicator(getContext()));
                        homeBanner.setBannerRound2(24f);
                        homeBanner.setBannerGalleryEffect(16, 8);
                        homeBanner.addPageTransformer(new AlphaPageTransformer());
                        // Pages change every 1500 ms after a network load, unlike the cached path.
                        homeBanner.setLoopTime(1500);
                        homeBanner.start();
                        isShowBinner = true;
                        //设置marqueeView数据 start
                        listMarquee.clear();
                        llHomeStoreMarquee.setVisibility(View.GONE);
                        if (listMarquee != null && listMarquee.size() == 0 && Constant.homeData.getGonggao().size() > 0) {
                            for (int m = 0; m < Constant.homeData.getGonggao().size(); m++) {
                                HomeDataBean.GonggaoBean gonggaoBean = Constant.homeData.getGonggao().get(m);
                                listMarquee.add(gonggaoBean.getPost_title());
                            }
                            marqueeView.startWithList(listMarquee);
                            // 在代码里设置自己的动画
                            marqueeView.startWithList(listMarquee, R.anim.anim_bottom_in, R.anim.anim_top_out);
                            llHomeStoreMarquee.setVisibility(View.VISIBLE);
                            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, TextView textView) {
                                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                                    intent.putExtra("article_id", Constant.homeData.getGonggao().get(position).getArticle_id());
                                    startActivity(intent);
                                }
                            });
                        }
                        // Unlike lazyLoad, this branch also hides the recent-play and H5 sections,
                        // so switching modes through the bus tags leaves only the current mode's
                        // sections visible.
                        if (Constant.CHANGE_GAME_TYPE == 1) {
                            LinearLayoutMOD.setVisibility(View.VISIBLE);
                            layoutTuijian.setVisibility(View.VISIBLE);
                            layoutLately.setVisibility(View.GONE);
                            layoutH5Recommend.setVisibility(View.GONE);
                            if (data != null && data.getRecommend() != null && data.getRecommend().size() > 0) {
                                // Visibility is set both ways here because an earlier empty result
                                // or onError may have hidden the list and shown the empty label.
                                RecyclerViewTuijian.setVisibility(View.VISIBLE);
                                layoutNoTuijian.setVisibility(View.GONE);
                                gameTuijianRecyAdapter.setData(data.getRecommend());
                            } else {
                                RecyclerViewTuijian.setVisibility(View.GONE);
                                layoutNoTuijian.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //最近在玩 & 推荐游戏
                            LinearLayoutMOD.setVisibility(View.GONE);
                            layoutTuijian.setVisibility(View.GONE);
                            if (data.getRecent_play() != null && data.getRecent_play().size() > 0) {
                                latelyAdapter = new HomeLatelyAdapter(getActivity());
                                recyclerViewLately.setAdapter(latelyAdapter);
                                latelyAdapter.setListData(data.getRecent_play());
                                layoutLately.setVisibility(View.VISIBLE);
                            } else {
                                layoutLately.setVisibility(View.GONE);
                            }
                            if (data.getRecommend() != null && data.getRecommend().size() > 0) {
                                h5RecommendAdapter = new HomeH5RecommendAdapter(getActivity());
                                recyclerH5Recommend.setAdapter(h5RecommendAdapter);
                                h5RecommendAdapter.setListData(data.getRecommend());
                                layoutH5Recommend.setVisibility(View.VISIBLE);
                            } else {
                                layoutH5Recommend.setVisibility(View.GONE);
                            }
                        }
                        setItemImgBanner(Constant.homeData, itemGameBannerId, itemImgBanner, 1);
                        if (Constant.CHANGE_GAME_TYPE == 1) {
                            // The Renqi adapter and layout manager are replaced on every load, and
                            // scrollReListen adds one more scroll listener to RecyclerViewRenqi
                            // each time.
                            stopVideo(oldPosition);
                            staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
                            staggeredGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            RecyclerViewRenqi.setLayoutManager(staggeredGridLayoutManager);
                            gameRenqiRecyAdapter = new GameRenqiRecyAdapter(getActivity());
                            RecyclerViewRenqi.setAdapter(gameRenqiRecyAdapter);
                            scrollReListen(RecyclerViewRenqi, parentLayoutRenqi, mainLineRenqi);
                            if (data != null && data.getHot() != null && data.getHot().size() > 0) {
                                RecyclerViewRenqi.setVisibility(View.VISIBLE);
                                layoutNoRenqi.setVisibility(View.GONE);
                                // The hot ad is passed only when present; the game list is set
                                // either way.
                                if (data.getAdv().getHot() != null) {
                                    gameRenqiRecyAdapter.setBanner(data.getAdv().getHot());
                                }
                                gameRenqiRecyAdapter.setData(data.getHot());
                            } else {
                                // With no hot games but a hot ad image, the list shows the ad
                                // alone; setData then receives the null or empty getHot() value as
                                // it is.
                                if (data != null && data.getAdv() != null && data.getAdv().getHot() != null && !TextUtils.isEmpty(data.getAdv().getHot().getData())) {
                                    RecyclerViewRenqi.setVisibility(View.VISIBLE);
                                    layoutNoRenqi.setVisibility(View.GONE);
                                    gameRenqiRecyAdapter.setBanner(data.getAdv().getHot());
                                    gameRenqiRecyAdapter.setData(data.getHot());
                                    gameRenqiRecyAdapter.notifyDataSetChanged();
                                } else {
                                    RecyclerViewRenqi.setVisibility(View.GONE);
                                    layoutNoRenqi.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            stopVideo(oldPosition);
                            // In the single-column mode the list is shown or hidden the same way,
                            // but the adapter never receives the hot ad.
                            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
                            staggeredGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            RecyclerViewRenqi.setLayoutManager(staggeredGridLayoutManager);
                            gameH5RenqiRecyAdapter = new GameH5RenqiRecyAdapter(getActivity());
                            RecyclerViewRenqi.setAdapter(gameH5RenqiRecyAdapter);
                            if (data != null && data.getHot() != null && data.getHot().size() > 0) {
                                RecyclerViewRenqi.setVisibility(View.VISIBLE);
                                layoutNoRenqi.setVisibility(View.GONE);
                                gameH5RenqiRecyAdapter.setData(data.getHot());
                            } else {
                                if (data != null && data.getAdv() != null && data.getAdv().getHot() != null && !TextUtils.isEmpty(data.getAdv().getHot().getData())) {
                                    RecyclerViewRenqi.setVisibility(View.VISIBLE);
                                    layoutNoRenqi.setVisibility(View.GONE);
                                    gameH5RenqiRecyAdapter.setData(data.getHot());
                                    gameH5RenqiRecyAdapter.notifyDataSetChanged();
                                } else {
                                    RecyclerViewRenqi.setVisibility(View.GONE);
                                    layoutNoRenqi.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        setItemImgBanner(Constant.homeData, itemGameBannerId2, itemImgBanner2, 2);
                        // New games: list with optional ad, ad alone when only its image exists,
                        // else the empty label.
                        if (data != null && data.getNewX() != null && data.getNewX().size() > 0) {
                            RecyclerViewNewGame.setVisibility(View.VISIBLE);
                            layoutNoNewGame.setVisibility(View.GONE);
                            if (data.getAdv().getNewX() != null) {
                                gameXinYouRecyAdapter.setBanner(data.getAdv().getNewX());
                            }
                            gameXinYouRecyAdapter.setData(data.getNewX());
                        } else {
                            if (data != null && data.getAdv() != null && data.getAdv().getNewX() != null && !TextUtils.isEmpty(data.getAdv().getNewX().getData())) {
                                RecyclerViewNewGame.setVisibility(View.VISIBLE);
                                layoutNoNewGame.setVisibility(View.GONE);
                                gameXinYouRecyAdapter.setBanner(data.getAdv().getNewX());
                                gameXinYouRecyAdapter.setData(data.getNewX());
                                gameXinYouRecyAdapter.notifyDataSetChanged();
                            } else {
                                RecyclerViewNewGame.setVisibility(View.GONE);
                                layoutNoNewGame.setVisibility(View.VISIBLE);
                            }
                        }
                        // News rows come from getArticle(); an empty or null list shows
                        // layoutNoGongGao instead.
                        if (data != null && data.getArticle() != null && data.getArticle().size() > 0) {
                            RecyclerViewNews.setVisibility(View.VISIBLE);
                            layoutNoGongGao.setVisibility(View.GONE);
                            gameNewsRecyAdapter.setData(data.getArticle());
                        } else {
                            RecyclerViewNews.setVisibility(View.GONE);
                            layoutNoGongGao.setVisibility(View.VISIBLE);
                        }
                        // The refresh header closes after a 300 ms delay, and the loading dialog
                        // opened by topSY, topH5 or refresh() is dismissed; on a plain pull no
                        // dialog was opened.
                        gameSmartRefresh.finishRefresh(300);
                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<HomeDataBean>> response) {
                        // The error is only logged when an exception is attached. Then all four
                        // game and news lists show their empty labels, while the banner, marquee
                        // and ad images keep what they last showed.
                        if (response.getException() != null) {
                            MCLog.e("首页数据", MCUtils.getErrorString(response));
                        }
                        RecyclerViewTuijian.setVisibility(View.GONE);
                        layoutNoTuijian.setVisibility(View.VISIBLE);
                        RecyclerViewRenqi.setVisibility(View.GONE);
                        layoutNoRenqi.setVisibility(View.VISIBLE);
                        RecyclerViewNewGame.setVisibility(View.GONE);
                        layoutNoNewGame.setVisibility(View.VISIBLE);
                        RecyclerViewNews.setVisibility(View.GONE);
                        layoutNoGongGao.setVisibility(View.VISIBLE);
                        gameSmartRefresh.finishRefresh();
                        MCUtils.DissLoadDialog();
                    }
                });
    }

    //设置广告图片数据
    private void setItemImgBanner(HomeDataBean homeDataBean, LinearLayout layout, NiceImageView imageView, int item) {
        if (item == 1) {
            HomeDataBean.AdvBean.HotBean hotbean = homeDataBean.getAdv().getHot();
            if (hotbean != null && hotbean.getData() != "" && !"".equals(hotbean.getData())) {
                layout.setVisibility(View.VISIBLE);
                String diyImage = hotbean.getData();
                int diyType = hotbean.getType();
                String diyUrl = hotbean.getUrl();
                String diyTitle = hotbean.getTitle();
                int diyGameId = hotbean.getGame_id();

                // Radius 9 is set before loading, and the default banner image serves both as
                // placeholder and on load error. The load uses MCUtils.con instead of the
                // fragment.
                imageView.setCornerRadius(9);
                Glide.with(MCUtils.con).load(diyImage)
                        .apply(GlideUtils.getInstance().getApply())
                        .placeholder(R.mipmap.image_banner_default)
                        .error(R.mipmap.image_banner_default)
                        .into(imageView);
                // Type, url, title and game id are captured when the ad is bound, so a click uses
                // those values.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 opens WebViewActivity with url and title, and does nothing when
                        // the url is empty. Any other type opens GameDetActivity with the id as a
                        // string, for example 42 becoming "42".
                        if (diyType == 0) {
                            if (!TextUtils.isEmpty(hotbean.getUrl())) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url", diyUrl);
                                intent.putExtra("title", diyTitle);
                                getActivity().startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), GameDetActivity.class);
                            intent.putExtra("game_id", diyGameId + "");
                            getActivity().startActivity(intent);
                        }
                    }
                });
            } else {
                layout.setVisibility(View.GONE);
            }
        } else if (item == 2) {
            // Same handling as item 1, reading the NewBean ad for the second image.
            HomeDataBean.AdvBean.NewBean hotbean = homeDataBean.getAdv().getNewX();
            if (hotbean != null && hotbean.getData() != "" && !"".equals(hotbean.getData())) {
                layout.setVisibility(View.VISIBLE);
                String diyImage = hotbean.getData();
                int diyType = hotbean.getType();
                String diyUrl = hotbean.getUrl();
                String diyTitle = hotbean.getTitle();
                int diyGameId = hotbean.getGame_id();

                imageView.setCornerRadius(9);
                Glide.with(MCUtils.con).load(diyImage)
                        .apply(GlideUtils.getInstance().getApply())
                        .placeholder(R.mipmap.image_banner_default)
                        .error(R.mipmap.image_banner_default)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (diyType == 0) {
                            if (!TextUtils.isEmpty(hotbean.getUrl())) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url", diyUrl);
                                intent.putExtra("title", diyTitle);
                                getActivity().startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), GameDetActivity.class);
                            intent.putExtra("game_id", diyGameId + "");
                            getActivity().startActivity(intent);
                        }
                    }
                });
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_renqi_more, R.id.btn_newGame_more, R.id.btn_news_more})
    public void onViewClicked(View view) {
        // Only the news button opens a screen; the other two ids are bound but their cases do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_renqi_more://热门
                break;
            case R.id.btn_newGame_more://新游
                break;
            case R.id.btn_news_more://动态
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
        }
    }

    //适配不同游戏模式
    @BusUtils.Bus(tag = "TOP_TJ_SY")
    public void topSY() {
        MCUtils.ShowLoadDialog(getActivity());
        loadData();
    }

    @BusUtils.Bus(tag = "TOP_TJ_H5")
    public void topH5() {
        MCUtils.ShowLoadDialog(getActivity());
        loadData();
    }

    /**
     * Same as the bus handlers, for callers that hold this fragment.
     */
    public void refresh() {
        MCUtils.ShowLoadDialog(getActivity());
        loadData();
    }

    @Override
    public void LoginNotice() {
        loadData();
    }

    @Override
    public void LogOutNotice() {
        loadData();
    }

    /**
     * Slides mainLine across parentLayout in step with the list's horizontal scroll. Example:
     * range 1000, extent 400, offset 300 gives 300 / 600 = 0.5; a 200 wide parent and 50 wide line
     * give track 150 and translation 75. When range does not exceed extent, the proportion is 0
     * and the line stays at the start. Each call adds a new listener.
     */
    private void scrollReListen(RecyclerView mCustomRecyclerView, RelativeLayout parentLayout, View mainLine) {
        mCustomRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollExtent = recyclerView.computeHorizontalScrollExtent();//滑块占水平长度
                int scrollRange = recyclerView.computeHorizontalScrollRange();//水平滑动总长度
                int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                float proportion = scrollRange > scrollExtent ? scrollOffset / (float) (scrollRange - scrollExtent) : 0f;
                int trackWidth = parentLayout.getWidth() - mainLine.getWidth();
                mainLine.setTranslationX(trackWidth * proportion);
            }
        });
    }

    @Override
    protected int setContentView() {
        // Layout inflated by BaseFragment; every @BindView id above must exist in it.
        return R.layout.fm_game_recommend;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner is restarted only once it has been configured; the marquee flips again.
        if (isShowBinner) homeBanner.start();
        marqueeView.startFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pauses the last clicked row, so a returning screen does not resume playback on its own.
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
        // The banner, marquee and last video are halted while the fragment is not visible.
        if (isShowBinner) homeBanner.stop();
        marqueeView.stopFlipping();
        stopVideo(oldPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopVideo(oldPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initView so bus tags and login notices stop reaching
        // this instance.
        BusUtils.unregister(this);
        BusManager.getInstance().RemoveBus(this);
        stopVideo(oldPosition);
        // The shared list is cleared only when it is still this fragment's, leaving one published
        // by another instance in place.
        if (Constant.RecyclerViewNewGame == RecyclerViewNewGame) {
            Constant.RecyclerViewNewGame = null;
        }
    }

}
