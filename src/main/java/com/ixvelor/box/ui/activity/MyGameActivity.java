/*
 * Shows two tabs, download management and favorites, in a ViewPager under a MagicIndicator title
 * bar, with a manage/cancel toggle in the header. The current tab (pagePos) and the toggle flag
 * (isSelectDel) decide whether btnImgDelate, btnDelCancel or neither is shown. That choice is
 * remade on each page change, by asking the pager adapter whether the tab has data, and on bus
 * events tagged with the data state of downloads or favorites. Manage and cancel clicks post bus
 * tags to both tabs at once. The static instace field exposes the live activity, for example for
 * calls to delSucc.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.MyGamePagerAdapter;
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

public class MyGameActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_img_delate)
    RelativeLayout btnImgDelate;
    @BindView(R.id.btn_delate_cancel)
    TextView btnDelCancel;
    private ArrayList<String> titleArr = new ArrayList<>();

    private MyGamePagerAdapter pagerAdapter;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this activity, so a
     * newer instance is not wiped by an older one's teardown.
     */
    public static MyGameActivity instace;
    /**
     * One flag covers both tabs, so switching tabs keeps manage mode on or off.
     */
    private boolean isSelectDel = false;//是否经行删除操作
    /**
     * Starts at 0 and changes only in onPageSelected. The bus handlers below compare against it.
     */
    private int pagePos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instace = this;
        setContentView(R.layout.act_my_game);
        BarUtils.setStatusBarLightMode(this);

        ButterKnife.bind(this);
        // Needed for the @BusUtils.Bus methods to receive posts. The matching unregister is in
        // onDestroy.
        BusUtils.register(this);

        // The header buttons start hidden until a page change or a data bus event shows one.
        btnImgDelate.setVisibility(View.GONE);
        pagerAdapter = new MyGamePagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        initMagicIndicator();

        //如果 index 为0的tab显示 那么就显示下载管理删除

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pagePos = position;
                // Rule for each tab: if it has no data, both buttons are hidden; otherwise cancel
                // shows while managing, and the manage button shows when not.
                if (position == 0) {
                    if (pagerAdapter.downHaveData()) {
                        if (isSelectDel) {
                            btnImgDelate.setVisibility(View.GONE);
                            btnDelCancel.setVisibility(View.VISIBLE);
                        } else {
                            btnImgDelate.setVisibility(View.VISIBLE);
                            btnDelCancel.setVisibility(View.GONE);
                        }
                    } else {
                        btnImgDelate.setVisibility(View.GONE);
                        btnDelCancel.setVisibility(View.GONE);
                    }
                }

                // The same rule for the favorites tab, using collectHaveData.
                if (position == 1) {
                    if (pagerAdapter.collectHaveData()) {
                        if (isSelectDel) {
                            btnImgDelate.setVisibility(View.GONE);
                            btnDelCancel.setVisibility(View.VISIBLE);
                        } else {
                            btnImgDelate.setVisibility(View.VISIBLE);
                            btnDelCancel.setVisibility(View.GONE);
                        }
                    } else {
                        btnImgDelate.setVisibility(View.GONE);
                        btnDelCancel.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.btn_back, R.id.btn_img_delate, R.id.btn_delate_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;


            case R.id.btn_img_delate://点击显示  取消管理
                // Posts to both tabs, not just the current one, so both enter manage mode,
                // matching the single flag.
                isSelectDel = true;
                BusUtils.post("MY_GAME_MANGER");
                BusUtils.post("MY_COLLECT_MANGER");
                btnImgDelate.setVisibility(View.GONE);
                btnDelCancel.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_delate_cancel:
                // Likewise ends manage mode on both tabs together.
                isSelectDel = false;
                BusUtils.post("MY_GAME_CANCEL");
                BusUtils.post("MY_COLLECT_CANCEL");
                btnImgDelate.setVisibility(View.VISIBLE);
                btnDelCancel.setVisibility(View.GONE);
                break;


        }
    }


    /**
     * Builds the tab titles, their colors and sizes, the underline indicator and the spacing
     * between titles, and links the indicator's animation to page changes.
     */
    private void initMagicIndicator() {

        titleArr.add("下载管理");
        titleArr.add("我的收藏");


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows titleArr, which holds two entries.
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title's color moves between the normal and selected colors as the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2089FE"));
                simplePagerTitleView.setText(titleArr.get(index));


                // 48 pt is converted to pixels by AdaptScreenUtils, so the unit is set to PX to
                // avoid scaling twice.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(48.0f));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the pager item fires both page-change listeners, so a tab tap
                        // updates the header like a swipe does.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at the width set below, 185 pt converted to pixels,
                // instead of matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(185.0f));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4.0f));
                indicator.setColors(Color.parseColor("#2089FE"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // This drawable only supplies width: its intrinsic width of 80 pt, converted to pixels, is
        // the gap placed between the two titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(80);
            }
        });


        // Animates the indicator with an overshoot over 300 ms. It is driven by a second page
        // listener that forwards each selected position.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);


        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

    }

    //删除了数据之后 恢复管理
    public void delSucc() {
        // Only clears the flag; the header buttons keep their current visibility.
        isSelectDel = false;
    }

    @BusUtils.Bus(tag = "BTN_DELETE")
    public void BusMethod() {
        // Ends manage mode on both tabs, but leaves isSelectDel and the header buttons unchanged.
        BusUtils.post("MY_COLLECT_CANCEL");
        BusUtils.post("MY_GAME_CANCEL");
    }

    @BusUtils.Bus(tag = "MY_DOWN_HAVE_DATA")
    public void haveDwonData() {
        // Acts only while the download tab is current, so the event cannot change the header shown
        // for the favorites tab.
        if (pagePos == 0) {
            if (isSelectDel) {
                btnImgDelate.setVisibility(View.GONE);
                btnDelCancel.setVisibility(View.VISIBLE);
            } else {
                btnImgDelate.setVisibility(View.VISIBLE);
                btnDelCancel.setVisibility(View.GONE);
            }
        }

    }

    @BusUtils.Bus(tag = "MY_DOWN_NO_DATA")
    public void noDwonData() {
        // Hides both buttons, but only while the download tab is current.
        if (pagePos == 0) {
            btnImgDelate.setVisibility(View.GONE);
            btnDelCancel.setVisibility(View.GONE);
        }
    }

    @BusUtils.Bus(tag = "MY_COLLECT_HAVE_DATA")
    public void haveCollectData() {
        // The same choice as haveDwonData, for the favorites tab at position 1.
        if (pagePos == 1) {
            if (isSelectDel) {
                btnImgDelate.setVisibility(View.GONE);
                btnDelCancel.setVisibility(View.VISIBLE);
            } else {
                btnImgDelate.setVisibility(View.VISIBLE);
                btnDelCancel.setVisibility(View.GONE);
            }
        }
    }

    @BusUtils.Bus(tag = "MY_COLLECT_NO_DATA")
    public void noCollectData() {
        // Hides both buttons only while the favorites tab is current.
        if (pagePos == 1) {
            btnImgDelate.setVisibility(View.GONE);
            btnDelCancel.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery to this activity once it is destroyed.
        BusUtils.unregister(this);
        if (instace == this) {
            instace = null;
        }
    }
}
