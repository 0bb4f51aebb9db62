/*
 * Sets up the layout, a back button that closes the activity, and a pager whose tab strip comes
 * from NewsActivity.initTabs.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.MyGiftPagerAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.tools.BarUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的礼包：已领取、已过期两个页面（MyGiftPagerAdapter 的顺序）。
 */
public class MyGiftActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_gift);
        BarUtils.setStatusBarLightMode(this);
        RelativeLayout btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No offscreen limit is set, so the pager keeps its default of one page on each side,
        // which with two pages keeps both alive.
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MyGiftPagerAdapter(getSupportFragmentManager()));
        // Titles map to pages by index: titles[0] labels page 0, so the array length and order
        // must match what MyGiftPagerAdapter returns.
        NewsActivity.initTabs(this, (MagicIndicator) findViewById(R.id.magic_indicator), viewPager, new String[]{"已领取", "已过期"});
    }
}
