/*
 * Shows a list of game screenshots full screen in a swipeable pager, opening at a chosen index and
 * closing when any image is tapped. onCreate reads the list and the start index from the intent,
 * builds the adapter and hands the pager to a circle indicator that follows the current page. The
 * inner adapter reads the activity's listBean directly, makes one ImageView per page and loads
 * that page's URL into it with Glide.
 */
package com.ixvelor.box.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.GameDetBean;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ScreenshotsActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    private List<GameDetBean.ScreenshotBean> listBean; //游戏截图数据
    private int selectPos; //截图选中的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why both window calls
        // come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_screenshots_det);
        ButterKnife.bind(this);
        // The list from "list_bean" backs every page, and getCount reads its size directly, so the
        // extra is required; "select_pos" falls back to page 0.
        listBean = (List<GameDetBean.ScreenshotBean>) getIntent().getSerializableExtra("list_bean");
        selectPos = getIntent().getIntExtra("select_pos", 0);
        adapter = new MyAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectPos);
        indicator.setViewPager(viewPager);
        // Registering the indicator's observer keeps its dots in step if the adapter ever reports
        // a data change.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    /**
     * Created in onCreate; the indicator's data-set observer is registered on it.
     */
    private MyAdapter adapter;

    /**
     * viewPger适配器
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listBean.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            // Type 1 screenshots fill the page and are cropped; any other type is scaled to fit
            // whole inside the black background.
            if (listBean.get(position).getType() == 1) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            Glide.with(MCUtils.con).load(listBean.get(position).getUrl()).apply(GlideUtils.getInstance().getApply()).into(imageView);
            // The ImageView itself is returned as the page key, which is why isViewFromObject
            // compares by identity and destroyItem casts the key back to a View to remove it.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
