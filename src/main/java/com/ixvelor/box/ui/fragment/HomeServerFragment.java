/*
 * Hosts a tab strip of three titles above a ViewPager of child pages. initView binds the views and
 * builds the strip. The pager adapter is only created in lazyLoad, through the child fragment
 * manager. A tap on a title moves the pager. Each page the pager selects is passed to a
 * FragmentContainerHelper that animates the strip, which keeps the two in step in both directions.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.HomeServerChildPagerAdapter;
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

public class HomeServerFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private HomeServerChildPagerAdapter pagerAdapter;
    /**
     * Tab titles; the navigator takes its count and its texts from this list.
     */
    private ArrayList<String> titleArr = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_home_server;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        initMagicIndicator();
    }

    @Override
    protected void lazyLoad() {
        // The child fragment manager makes the pages children of this fragment rather than of its
        // activity.
        pagerAdapter = new HomeServerChildPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Pages within three positions of the current one are kept rather than destroyed when tabs
        // switch.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {
        // Cleared first so a repeated call does not add the titles twice.
        titleArr.clear();
        titleArr.add("今日开服");
        titleArr.add("即将开服");
        titleArr.add("已开服");

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal grey and the selected
                // blue as the selection moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#018FFF"));
                simplePagerTitleView.setText(titleArr.get(index));
                // Sizes are given in pt and converted to pixels by AdaptScreenUtils, which is why
                // the unit here is pixels.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so each title's listener selects its own
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at each
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(180));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4));
                indicator.setColors(Color.parseColor("#018FFF"));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles. The ColorDrawable's 50 pt intrinsic width gives the gap
        // between titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(50);
            }
        });

        // 事件分发处理
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // Selection changes animate with an overshoot over 300 ms.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2f));
        fragmentContainerHelper.setDuration(300);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only selection is forwarded, not scroll offsets. The strip therefore animates to
                // the new title once a page is selected instead of following the drag.
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
