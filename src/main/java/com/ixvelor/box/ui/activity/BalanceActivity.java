/*
 * Balance screen with two tabs over a ViewPager whose pages come from BalancePagerAdapter.
 * initMagicIndicator builds the tab strip from titleArr and links it both ways: tapping a title
 * sets the pager page, and page changes move the indicator through a FragmentContainerHelper. The
 * intent's "type" extra picks the opening page.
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
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.BalancePagerAdapter;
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

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private BalancePagerAdapter pagerAdapter;

    /**
     * Tab titles in page order. Index i in this list is the title for pager page i.
     */
    private ArrayList<String> titleArr = new ArrayList<String>();
    /**
     * Starting page index taken from the intent, or 0 when the extra is absent.
     */
    private int type = 0;
    private int inputType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_balance);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        pagerAdapter = new BalancePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Runs before setCurrentItem below, so the page-change listener is already registered and
        // moves the indicator to the chosen tab.
        initMagicIndicator();

        type = getIntent().getIntExtra("type", 0);
        // Page 0 is the pager's default, so only a nonzero type needs a jump. For example, type 1
        // opens the second tab.
        if(type != 0) {
            viewPager.setCurrentItem(type);
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //返回键
                finish();
                break;
        }
    }

    //菜单指示器
    private void initMagicIndicator() {

        // Each call appends to the list again, so this method relies on running once per activity.
        titleArr.add("平台币");
        titleArr.add("绑币");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the grey normal color and the blue
                // selected color as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2089FE"));
                simplePagerTitleView.setText(titleArr.get(index));
                // pt2Px converts 46pt to pixels, which is why the size is passed in raw pixel
                // units.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(46));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final, so each title opens its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line a fixed width of 140pt and a height of 4pt, instead
                // of following the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(140));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4));
                indicator.setColors(Color.parseColor("#2089FE"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE puts dividers only between titles, so with two titles there is
        // exactly one.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color that reports an 80pt intrinsic width acts as an invisible
        // spacer between the tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(80);
            }
        });

        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // Indicator moves take 300 ms and overshoot past the target before settling, with a
        // tension of 2.0.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Forwards each selected page to the helper, which animates the indicator. Without
                // this call the indicator would not follow swipes.
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
