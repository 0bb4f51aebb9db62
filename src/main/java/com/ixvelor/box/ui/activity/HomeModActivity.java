/*
 * Shows a paged screen of six fixed categories, with a MagicIndicator tab strip above a ViewPager
 * whose pages come from HomeModPagerAdapter. initMagicIndicator fills the title list, and it must
 * run before the adapter is created, because the adapter and the offscreen limit read that list.
 * The starting page comes from the "position" intent extra, which defaults to 0. While it exists,
 * the activity is exposed through a static field and registered with BusUtils, and both are undone
 * in onDestroy.
 */
package com.ixvelor.box.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.HomeModPagerAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.tools.BarUtils;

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

public class HomeModActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this activity, so a
     * newer instance's reference survives the destruction of an older one.
     */
    public static HomeModActivity instace;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private HomeModPagerAdapter pagerAdapter;

    /**
     * The index of the page to open first, taken from the intent. The pages run from 0 to 5 in
     * titleArr order.
     */
    private int position;

    private ArrayList<String> titleArr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instace = this;
        setContentView(R.layout.act_home_mod);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the activity only receives bus events while
        // it exists.
        BusUtils.register(this);
        initMagicIndicator();
        pagerAdapter = new HomeModPagerAdapter(getSupportFragmentManager(), titleArr);
        viewPager.setAdapter(pagerAdapter);
        // With six titles the limit is 6, so every page stays alive once created instead of being
        // rebuilt when swiped away.
        viewPager.setOffscreenPageLimit(titleArr.size());

        position = getIntent().getIntExtra("position", 0);
        // ViewPager clamps an out-of-range index, so a bad extra opens the nearest end page rather
        // than failing.
        viewPager.setCurrentItem(position);

    }

    /**
     * These lifecycle overrides only forward to the superclass.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        BusUtils.unregister(this);
        if (instace == this) {
            instace = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void initMagicIndicator() {

        // The order of these titles sets the page index that the "position" extra and the adapter
        // refer to.
        titleArr.add("MOD");
        titleArr.add("免广告");
        titleArr.add("GM");
        titleArr.add("常用软件");
        titleArr.add("汉化");
        titleArr.add("单机");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the grey normal color and the blue selected color
                // as the pager scrolls.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#2089FE"));
                colorTransitionPagerTitleView.setText(titleArr.get(index));
                // pt2Px converts sizes given in pt into pixels for the adapted screen, so text,
                // indicator and gaps scale together.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(38));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only moves the pager. The indicator then follows through
                        // the page-change listener added below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(final Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 110pt line set below, rather than matching each
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(110));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4));
                indicator.setColors(Color.parseColor("#2089FE"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color is transparent, so only its 40pt intrinsic width matters,
        // and it adds even gaps between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(40);
            }
        });
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // The indicator slides to a newly selected tab over 300 ms and overshoots slightly, with
        // an overshoot tension of 2.0, before settling.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        // 让 fragmentContainerHelper 与 ViewPager 关联起来
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only selection is forwarded, not scroll offsets, so the indicator animates once
                // a page is chosen rather than tracking a drag.
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
