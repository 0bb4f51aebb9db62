/*
 * Shows four ranking lists as pages of a ViewPager under a MagicIndicator title bar. initView
 * finds the two views and builds the titles, the indicator and the page listener; lazyLoad later
 * creates HomeRankingChildPagerAdapter and attaches it, so the title bar exists before any page
 * does. lazyLoad reads viewPager, which only initView assigns, so initView has to run first.
 * Tapping a title moves the pager, and each selected page is handed back to the bar, which
 * animates its line to that title.
 */
package com.ixvelor.box.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.HomeRankingChildPagerAdapter;
import com.ixvelor.box.base.BaseFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 排行榜: hosts the four ranking lists (hot, new, recommended, downloads) of
 * HomeRankingChildPagerAdapter under a MagicIndicator title bar, like HomeServerFragment.
 */
public class HomeRackingFragment extends BaseFragment {

    /**
     * Assigned only in initView; the title click handler, the page listener and lazyLoad all read
     * them later.
     */
    MagicIndicator magicIndicator;
    ViewPager viewPager;

    /**
     * Null until lazyLoad runs; it is built on the child fragment manager so the ranking pages
     * belong to this fragment.
     */
    private HomeRankingChildPagerAdapter pagerAdapter;
    /**
     * The title at index i labels page i of the adapter, and the click handler uses that same
     * index as the page number.
     */
    private ArrayList<String> titleArr = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_home_ranking;
    }

    @Override
    protected void initView(View view) {
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.view_pager);
        initMagicIndicator();
    }

    @Override
    protected void lazyLoad() {
        pagerAdapter = new HomeRankingChildPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps every ranking page alive, so switching tabs does not
        // rebuild a page.
        viewPager.setOffscreenPageLimit(4);
    }

    private void initMagicIndicator() {
        // titleArr is a field that outlives the view, so without clearing it a second initView
        // would append four more titles and show eight.
        titleArr.clear();
        // Page order of HomeRankingChildPagerAdapter: type 1 hot, 2 new, 3 recommended, 4 downloads.
        titleArr.add("热门榜");
        titleArr.add("新游榜");
        titleArr.add("推荐榜");
        titleArr.add("下载榜");

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour is blended between the normal and selected colours as the pager
                // moves, rather than switched at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#018FFF"));
                simplePagerTitleView.setText(titleArr.get(index));
                // pt2Px already returns pixels, so the size is given in the pixel unit to avoid
                // scaling for density a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(40));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at the setLineWidth value (120 pt) instead of
                // stretching it to each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(120));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4));
                indicator.setColors(Color.parseColor("#018FFF"));
                return indicator;
            }
        });
        // The navigator builds its title container when it is attached here, so getTitleContainer
        // is read only after this call.
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set is transparent, so only its reported width matters: a
        // 40 pt gap between neighbouring titles, and none at the ends because of
        // SHOW_DIVIDER_MIDDLE.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(40);
            }
        });

        // Only page selection is forwarded, not scroll offsets, so the indicator does not follow a
        // drag; it jumps to the selected title with a 300 ms overshooting animation.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
