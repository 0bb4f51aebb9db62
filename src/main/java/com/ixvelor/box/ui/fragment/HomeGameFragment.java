/*
 * Builds the home games screen: a row of tab labels above a ViewPager, with search and "my games"
 * entries. initView binds the views, registers with BusUtils and sets the header for
 * Constant.GAMET_TYPE. lazyLoad then builds homeTopLableBeans from the Constant.HOME_*_STATUS
 * flags, shows only the enabled tab buttons and hands the list to GamePagerAdapter. Three paths
 * keep the tab highlight in step with the current page: page swipes (onPageSelected), tab clicks
 * (onViewClicked, which uses getPos to find the page) and the first-tab default. The BusUtils tags
 * TOP_SY and TOP_H5 rename the first tab, and onDestroy unregisters and stops the recommend
 * fragment's video.
 */
package com.ixvelor.box.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.GamePagerAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.HomeTopLableBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.StatusBarUtil;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.MyGameActivity;
import com.ixvelor.box.ui.activity.SearchActivity;
import com.ixvelor.box.ui.view.HomeTopTtitleView;
import com.ixvelor.box.ui.view.TopLabelTextView;

import java.util.ArrayList;

/**
 * Describe: 游戏
 */
public class HomeGameFragment extends BaseFragment {

    /**
     * Each RelativeLayout tab button pairs with a TopLabelTextView of the same suffix, and the
     * text view's selected state is what marks the active tab.
     */
    @BindView(R.id.btn_tuijian)
    RelativeLayout btnTuijian;
    @BindView(R.id.btn_server)
    RelativeLayout btnServer;
    @BindView(R.id.btn_racking)
    RelativeLayout btnRacking;
    @BindView(R.id.btn_zhekou)
    RelativeLayout btnZhekou;
    @BindView(R.id.btn_sreach)
    RelativeLayout btnSreach;
    @BindView(R.id.btn_down)
    RelativeLayout btnDown;
    @BindView(R.id.game_pager)
    ViewPager gamePager;
    @BindView(R.id.tv_tuijian)
    TopLabelTextView tvTuijian;
    @BindView(R.id.tv_server)
    TopLabelTextView tvServer;
    @BindView(R.id.tv_racking)
    TopLabelTextView tvRacking;
    @BindView(R.id.tv_zhekou)
    TopLabelTextView tvZhekou;
    @BindView(R.id.btn_classification)
    RelativeLayout btnClass;
    @BindView(R.id.tv_classification)
    TopLabelTextView tvClass;
    @BindView(R.id.btn_gift)
    RelativeLayout btnGift;
    @BindView(R.id.tv_gift)
    TopLabelTextView tvGift;
    /**
     * Resized in initView to the status bar height, so it serves as a spacer under the status bar.
     */
    @BindView(R.id.img_line)
    ImageView imgLine;
    /**
     * Exactly one of layoutChildSearch and layoutTitle is visible, chosen in initView by
     * GAMET_TYPE; both are bound even when hidden.
     */
    @BindView(R.id.layout_child_search)
    RelativeLayout layoutChildSearch;
    @BindView(R.id.layout_title)
    HomeTopTtitleView layoutTitle;
    /**
     * Filled by lazyLoad in display order; each entry's pos equals its list index, which both
     * getPos and onPageSelected rely on to map tags to pages.
     */
    private ArrayList<HomeTopLableBean> homeTopLableBeans;
    private GamePagerAdapter gamePagerAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_game;
    }

    @Override
    protected void initView(View view) {
        // Must run before any @BindView field is touched, since every field below is null until
        // bound.
        ButterKnife.bind(this, view);
        // Needed for the @BusUtils.Bus methods topSY and topH5 to receive posts; it is paired with
        // the unregister in onDestroy.
        BusUtils.register(this);
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        layoutTitle.setActivity(getActivity());
        // All tab buttons start hidden, and lazyLoad shows only the tabs it adds to
        // homeTopLableBeans, so no button points at a page that does not exist.
        btnTuijian.setVisibility(View.GONE);
        btnServer.setVisibility(View.GONE);
        btnRacking.setVisibility(View.GONE);
        btnZhekou.setVisibility(View.GONE);
        btnClass.setVisibility(View.GONE);
        btnGift.setVisibility(View.GONE);
        // When GAMET_TYPE is 3 the HomeTopTtitleView header is shown; otherwise the child search
        // bar is shown and values 1 or 2 set the first tab's text to 手游 or H5.
        if (Constant.GAMET_TYPE == 3) {
            layoutTitle.setVisibility(View.VISIBLE);
            layoutChildSearch.setVisibility(View.GONE);
        } else {
            if (Constant.GAMET_TYPE == 1) {
                tvTuijian.setText("手游");
            }
            if (Constant.GAMET_TYPE == 2) {
                tvTuijian.setText("H5");
            }
            layoutTitle.setVisibility(View.GONE);
            layoutChildSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {
        // num tracks the index of the last label added, so each new label's pos matches its index
        // in the list.
        int num = 0;
        homeTopLableBeans = new ArrayList<>();
        HomeTopLableBean homeTopLableBean = new HomeTopLableBean();
        homeTopLableBean.tag = Constant.TAG_TJ;
        homeTopLableBean.pos = num;
        btnTuijian.setVisibility(View.VISIBLE);
        homeTopLableBeans.add(homeTopLableBean);
        // Example: with only HOME_CLASS_STATUS and HOME_RANKING_STATUS equal to 1, the list
        // becomes TJ=0, FL=1, PH=2, LB=3.
        if (Constant.HOME_CLASS_STATUS == 1) {
            HomeTopLableBean classLableBean = new HomeTopLableBean();
            classLableBean.tag = Constant.TAG_FL;
            num += 1;
            classLableBean.pos = num;
            btnClass.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(classLableBean);
        }
        if (Constant.HOME_DISCOUNT_STATUS == 1) {
            HomeTopLableBean zkBean = new HomeTopLableBean();
            zkBean.tag = Constant.TAG_ZK;
            num += 1;
            zkBean.pos = num;
            btnZhekou.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(zkBean);
        }
        if (Constant.HOME_SERVER_STATUS == 1) {
            HomeTopLableBean qfBean = new HomeTopLableBean();
            qfBean.tag = Constant.TAG_QF;
            num += 1;
            qfBean.pos = num;
            btnServer.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(qfBean);
        }
        if (Constant.HOME_RANKING_STATUS == 1) {
            HomeTopLableBean phBean = new HomeTopLableBean();
            phBean.tag = Constant.TAG_PH;
            num += 1;
            phBean.pos = num;
            btnRacking.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(phBean);
        }
        // The TJ label (first) and the LB label (last) are added whatever the flags are, so the
        // list always holds between two and six entries.
        HomeTopLableBean lbBean = new HomeTopLableBean();
        lbBean.tag = Constant.TAG_LB;
        lbBean.pos = num + 1;
        btnGift.setVisibility(View.VISIBLE);
        homeTopLableBeans.add(lbBean);
        // Keeps every tab's page alive, so switching tabs never tears down and rebuilds a page.
        gamePager.setOffscreenPageLimit(homeTopLableBeans.size());
        // The first entry is always the TJ label added above, so the first branch is the one that
        // matches here.
        HomeTopLableBean labelDefBean = homeTopLableBeans.get(0);
        if (labelDefBean.tag.equals(Constant.TAG_TJ)) {
            tvTuijian.setSelected(true);
        } else {
            if (labelDefBean.tag.equals(Constant.TAG_FL)) {
                tvClass.setSelected(true);
            } else {
                if (labelDefBean.tag.equals(Constant.TAG_ZK)) {
                    tvZhekou.setSelected(true);
                } else {
                    if (labelDefBean.tag.equals(Constant.TAG_QF)) {
                        tvServer.setSelected(true);
                    } else {
                        if (labelDefBean.tag.equals(Constant.TAG_PH)) {
                            tvRacking.setSelected(true);
                        } else {
                            if (labelDefBean.tag.equals(Constant.TAG_LB)) {
                                tvGift.setSelected(true);
                            }
                        }
                    }
                }
            }
        }
        // Must be assigned before the page listener below runs, because onPageSelected
        // dereferences it without a null check.
        gameRecommendFragment = new GameRecommendFragment();
        // The adapter receives the same list, so its page order matches the pos values used by
        // getPos and onPageSelected.
        gamePagerAdapter = new GamePagerAdapter(homeTopLableBeans, getChildFragmentManager());
        gamePager.setAdapter(gamePagerAdapter);
        gamePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stops video in gameRecommendFragment at its current position on every page
                // change, before the highlight moves.
                gameRecommendFragment.stopVideo(gameRecommendFragment.getVideoPostion());
                // Finds the label whose pos equals the new page; because pos equals index, exactly
                // one entry matches and its TopLabelTextView becomes the only selected one.
                for (int i = 0; i < homeTopLableBeans.size(); i++) {
                    HomeTopLableBean homeTopLableBean = homeTopLableBeans.get(i);
                    if (homeTopLableBean.pos == position) {
                        if (homeTopLableBean.tag.equals(Constant.TAG_TJ)) {
                            tvTuijian.setSelected(true);
                            tvZhekou.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        } else {
                            if (homeTopLableBean.tag.equals(Constant.TAG_FL)) {
                                tvTuijian.setSelected(false);
                                tvZhekou.setSelected(false);
                                tvServer.setSelected(false);
                                tvRacking.setSelected(false);
                                tvClass.setSelected(true);
                                tvGift.setSelected(false);
                            } else {
                                if (homeTopLableBean.tag.equals(Constant.TAG_ZK)) {
                                    tvTuijian.setSelected(false);
                                    tvZhekou.setSelected(true);
                                    tvServer.setSelected(false);
                                    tvRacking.setSelected(false);
                                    tvClass.setSelected(false);
                                    tvGift.setSelected(false);
                                } else {
                                    if (homeTopLableBean.tag.equals(Constant.TAG_QF)) {
                                        tvTuijian.setSelected(false);
                                        tvZhekou.setSelected(false);
                                        tvServer.setSelected(true);
                                        tvRacking.setSelected(false);
                                        tvClass.setSelected(false);
                                        tvGift.setSelected(false);
                                    } else {
                                        if (homeTopLableBean.tag.equals(Constant.TAG_PH)) {
                                            tvTuijian.setSelected(false);
                                            tvZhekou.setSelected(false);
                                            tvServer.setSelected(false);
                                            tvRacking.setSelected(true);
                                            tvClass.setSelected(false);
                                            tvGift.setSelected(false);
                                        } else {
                                            if (homeTopLableBean.tag.equals(Constant.TAG_LB)) {
                                                tvTuijian.setSelected(false);
                                                tvZhekou.setSelected(false);
                                                tvServer.setSelected(false);
                                                tvRacking.setSelected(false);
                                                tvClass.setSelected(false);
                                                tvGift.setSelected(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }




    /**
     * Handles taps for all nine bound clickable views; tab taps both move the pager and set the
     * highlight directly.
     */
    @OnClick({R.id.btn_tuijian, R.id.btn_server, R.id.btn_racking, R.id.btn_zhekou, R.id.btn_sreach, R.id.btn_down, R.id.btn_classification, R.id.btn_gift,
            R.id.layout_child_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tuijian:
                // If the page changes, onPageSelected also sets the same highlight, so both paths
                // must stay consistent.
                gamePager.setCurrentItem(getPos(Constant.TAG_TJ));
                tvTuijian.setSelected(true);
                tvZhekou.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_server:
                gamePager.setCurrentItem(getPos(Constant.TAG_QF));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvServer.setSelected(true);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_racking:
                gamePager.setCurrentItem(getPos(Constant.TAG_PH));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(true);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_zhekou:
                gamePager.setCurrentItem(getPos(Constant.TAG_ZK));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(true);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_sreach:
            case R.id.layout_child_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            // Opens LoginAccountActivity when SQLiteDbHelper has no stored user, otherwise opens
            // MyGameActivity.
            case R.id.btn_down:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    return;
                } else {
                    startActivity(new Intent(getActivity(), MyGameActivity.class));
                }
                break;
            case R.id.btn_classification:
                gamePager.setCurrentItem(getPos(Constant.TAG_FL));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(true);
                tvGift.setSelected(false);
                break;
            case R.id.btn_gift:
                gamePager.setCurrentItem(getPos(Constant.TAG_LB));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(true);
                break;
            default:
        }
    }

    /**
     * Linear search for the page position of a tag in homeTopLableBeans; it must only be called
     * after lazyLoad has filled the list.
     */
    private int getPos(String tag) {
        for (int i = 0; i < homeTopLableBeans.size(); i++) {
            HomeTopLableBean homeTopLableBean = homeTopLableBeans.get(i);
            if (homeTopLableBean.tag.equals(tag)) {
                int pos = homeTopLableBean.pos;
                return pos;
            }
        }
        // A tag that is absent, because its status flag is off, falls back to page 0, the TJ page.
        return 0;
    }


    /**
     * Bus handlers that rename the first tab; they require the register call in initView.
     */
    @BusUtils.Bus(tag = "TOP_SY")
    public void topSY() {
        tvTuijian.setText("手游");
    }

    @BusUtils.Bus(tag = "TOP_H5")
    public void topH5() {
        tvTuijian.setText("H5");
    }

    /**
     * Null until lazyLoad runs, which is why onDestroy checks it before use.
     */
    private GameRecommendFragment gameRecommendFragment;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bus from calling topSY and topH5 on a destroyed fragment.
        BusUtils.unregister(this);
        // Guards against onDestroy running before lazyLoad has created the fragment.
        if (null != gameRecommendFragment) {
            gameRecommendFragment.stopVideo(gameRecommendFragment.getVideoPostion());
        }
    }

}
