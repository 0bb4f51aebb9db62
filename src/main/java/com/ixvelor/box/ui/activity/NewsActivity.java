/*
 * Hosts a four-page pager and supplies initTabs, a static helper that builds a clickable,
 * colour-changing tab strip over any ViewPager. onCreate sets the layout, wires back to finish,
 * configures the pager and calls initTabs with this class's titles. initTabs links both
 * directions: a tab tap sets the pager's page, and a page change moves the indicator through a
 * FragmentContainerHelper.
 */
package com.ixvelor.box.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.InformationPagerAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.tools.BarUtils;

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
 * 资讯中心：活动、公告、资讯、攻略四个页面（InformationPagerAdapter 的顺序）。
 */
public class NewsActivity extends BaseActivity {
    /**
     * Index i labels page i of InformationPagerAdapter, so length and order must match the
     * adapter.
     */
    private final String[] titles = {"活动", "公告", "资讯", "攻略"};
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news);
        BarUtils.setStatusBarLightMode(this);
        viewPager = findViewById(R.id.view_pager);
        RelativeLayout btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A limit of 3 keeps pages up to three away on either side alive, so with four pages none
        // is destroyed when switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new InformationPagerAdapter(getSupportFragmentManager()));
        initTabs(this, (MagicIndicator) findViewById(R.id.magic_indicator), viewPager, titles);
    }

    /**
     * 标签栏：点击标题切换页面，页面切换时指示线跟随（我的礼包也用它）
     */
    static void initTabs(Context context, MagicIndicator magicIndicator, final ViewPager viewPager, final String[] titles) {
        // Both callers set the pager's adapter before calling this; titles supplies both the tab
        // count and the labels.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not from the pager, so it has to equal the
                // adapter's page count for every tab to have a page.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#2089FE"));
                titleView.setText(titles[index]);
                // 44 pt is converted to pixels by AdaptScreenUtils and applied as a raw pixel
                // size, hence COMPLEX_UNIT_PX.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44.0f));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per tab, so tapping tab 2 always selects
                        // page 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 60 pt width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(60.0f));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4.0f));
                indicator.setColors(Color.parseColor("#2089FE"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        final FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
        // Only onPageSelected is forwarded, not scroll offsets, so the indicator moves once a page
        // is chosen rather than tracking a drag.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
    }
}
