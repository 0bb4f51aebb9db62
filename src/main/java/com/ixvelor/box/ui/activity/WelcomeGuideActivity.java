/*
 * Shows a swipeable guide of three bundled images, or of images downloaded in the background when
 * the launching intent carries a list of image URLs. On the OK button it asks the server for an ad
 * page, then opens the ad screen or the main screen. initData builds mImageViewList either at once
 * or on a worker thread that posts message 1 to the handler. seTings then sets dot and button
 * visibility for the page count and attaches the adapter and page listener. The volatile
 * mDestroyed flag, set in onDestroy, stops the worker's loop and keeps a late message from
 * touching the views. Pressing back twice within two seconds ends the process.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.AdvBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.HandleBackUtil;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.SharedPreferencesUtils;

import java.util.ArrayList;

public class WelcomeGuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.img_pon_1)
    ImageView imgPon_1;
    @BindView(R.id.img_pon_2)
    ImageView imgPon_2;
    @BindView(R.id.img_pon_3)
    ImageView imgPon_3;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    private ArrayList<ImageView> mImageViewList;
    /**
     * Local fallback images; their count of three matches the three dot views.
     */
    private int[] mImageIds = new int[]{R.mipmap.guild_img_one, R.mipmap.guild_img_two, R.mipmap.guild_img_three};
    /**
     * Time of the last back press that showed the exit prompt; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime;
    /**
     * Written on the main thread and read by the download thread, hence volatile.
     */
    private volatile boolean mDestroyed;
    private ArrayList<String> listGuilde = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there,
     * where seTings can update views and set the adapter.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // onDestroy clears queued messages, but the worker can still post one
                    // afterwards, so the flag is checked again here.
                    if (!mDestroyed) {
                        seTings();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 引入窗口配置
        setContentView(R.layout.act_welcome_guide);
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        // Sets the stored guide flag to false as soon as the guide opens, before the user reaches
        // the OK button.
        SharedPreferencesUtils.setShowGuild(this,false);
        // May be null when the intent has no such extra; initData treats null and empty alike.
        listGuilde = getIntent().getStringArrayListExtra("list_guide");
        // All dots and the OK button start hidden; seTings shows the right ones once the page
        // count is known.
        imgPon_1.setVisibility(View.GONE);
        imgPon_2.setVisibility(View.GONE);
        imgPon_3.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        initData();
        super.onCreate(savedInstanceState);
    }

    private void initData() {
        // 初始化引导图
        // 准备数据源

        if(listGuilde==null||listGuilde.size()<=0){
            mImageViewList = new ArrayList<ImageView>();
            for (int i = 0; i < mImageIds.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(mImageIds[i]);
                // 将图片添加到集合中
                mImageViewList.add(imageView);
            }
            seTings();
        }else{
            mImageViewList = new ArrayList<ImageView>();
            // Remote list: the downloads block, so they run on a new thread and the pager is set
            // up later through the handler.
            new Thread(){
                @Override
                public void run() {
                    Bitmap myBitmap = null;
                    // The loop also stops early once the activity is destroyed; whatever was
                    // loaded by then is still posted.
                    for (int i=0;i  < listGuilde.size() && !mDestroyed;i++){
                        try {
                            // submit(...).get() blocks this thread until the bitmap, requested at
                            // 720 by 1080, is ready, and throws if loading fails.
                            myBitmap = Glide.with(MCUtils.con)
                                    .asBitmap()
                                    .load(listGuilde.get(i))
                                    .submit(720,1080)
                                    .get();
                            ImageView imageView = new ImageView(WelcomeGuideActivity.this);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setImageBitmap(myBitmap);
                            // 将图片添加到集合中
                            mImageViewList.add(imageView);
                        } catch (Exception e) {
                            // One failed URL discards every image loaded so far and falls back to
                            // all local images. With four URLs and the third failing, the list
                            // ends with the three bundled images.
                            MCLog.e("加载后端引导图异常",e.toString());
                            //Glide加载图片失败时加载本地默认图片
                            mImageViewList.clear();
                            for (int j = 0; j <mImageIds.length ; j++) {
                                ImageView imageView = new ImageView(WelcomeGuideActivity.this);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setImageResource(mImageIds[j]);
                                // 将图片添加到集合中
                                mImageViewList.add(imageView);
                            }
                            break;
                        }
                    }
                    // Sent whether loading succeeded, failed or was cut short.
                    handler.sendEmptyMessage(1);
                }
            }.start();

        }

    }

    /**
     * Runs once the image list is complete. For 1 page only the OK button shows, since no page
     * change will fire. For 2 or 3 pages that many dots show and the button waits for the last
     * page. Any other count leaves everything as onCreate hid it.
     */
    private void seTings() {
        switch (mImageViewList.size()){
            case 1:
                imgPon_1.setVisibility(View.GONE);
                imgPon_2.setVisibility(View.GONE);
                imgPon_3.setVisibility(View.GONE);
                btnOk.setVisibility(View.VISIBLE);
                break;
            case 2:
                imgPon_1.setVisibility(View.VISIBLE);
                imgPon_2.setVisibility(View.VISIBLE);
                imgPon_3.setVisibility(View.GONE);
                btnOk.setVisibility(View.GONE);
                break;
            case 3:
                imgPon_1.setVisibility(View.VISIBLE);
                imgPon_2.setVisibility(View.VISIBLE);
                imgPon_3.setVisibility(View.VISIBLE);
                btnOk.setVisibility(View.GONE);
                break;
        }
        GuideAdapter myAdapter = new GuideAdapter();
        mViewPager.setAdapter(myAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 当页面状态改变的时候回调，state: 静止>滑动，滑动>静止，静止>拖拽
            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.println("state:" + state);
            }

            // 当页面滚动的时候回调
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // 当指定页面被选中的时候回调
            @Override
            public void onPageSelected(int position) {
                setPon(position);
                // The OK button shows only on the last page: with three pages, position 2 shows it
                // and swiping back to 1 hides it again.
                if (position == mImageViewList.size()-1) {
                    btnOk.setVisibility(View.VISIBLE);
                } else {
                    btnOk.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Gives the dot for the selected position the shape_point_s drawable and the other dots
     * shape_point_n. With one page it sets only the first dot, which seTings keeps hidden; counts
     * above three change nothing.
     */
    private void setPon(int position) {
        if(mImageViewList.size()==1&&position==0){
            imgPon_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_s));
        }
        if(mImageViewList.size()==2){
            switch (position){
                case 0:
                    imgPon_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_s));
                    imgPon_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_n));
                    break;
                case 1:
                    imgPon_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_n));
                    imgPon_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_s));
                    break;
            }
        }
        if(mImageViewList.size()==3) {
            switch (position) {
                case 0:
                    imgPon_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_s));
                    imgPon_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_n));
                    imgPon_3.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_n));
                    break;
                case 1:
                    imgPon_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_n));
                    imgPon_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_s));
                    imgPon_3.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_n));
                    break;
                case 2:
                    imgPon_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_n));
                    imgPon_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_n));
                    imgPon_3.setImageDrawable(getResources().getDrawable(R.drawable.shape_point_s));
                    break;

            }
        }
    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                 // Disabled before the request so further taps cannot start more requests; it is
                 // never enabled again because the activity finishes on both success and error.
                 btnOk.setEnabled(false);
                 loadAD();
                break;
            default:
                break;
        }
    }

    // 引导图适配器
    class GuideAdapter extends PagerAdapter {

        // 返回数据的总个数
        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        // 判断instantiateItem(ViewGroup, int)
        // 函数返回的Key对象，是否与view对象有关联
        @Override
        public boolean isViewFromObject(View view, Object ob) {
            // The key returned by instantiateItem is the page view itself, so an identity check is
            // enough.
            return view == ob;
        }

        // 1.实例化条目 类似于BaseAdapter中getView方法，创建一个View对象
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 获取当前被创建的View对象
            ImageView view = mImageViewList.get(position);
            // Pages reuse the prebuilt ImageViews from the list instead of creating new ones per
            // position.
            container.addView(view);
            return view;
        }

        // 2.销毁条目 position就是当前将要被销毁的Item对象
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the prebuilt view so it can be added again when the pager creates that
            // position later.
            container.removeView((View) object);

        }
    }

    @Override
    public void onBackPressed() {
        // 先交给HandleBackUtil处理回退事件
        boolean result = HandleBackUtil.handleBackPress(this);
        if (result) {// 如果处理了，就不再响应按键事件
            return;
        }
        // 下面就是退出程序的操作了
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            MCUtils.TS("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // After finish the process is killed and the VM exits, so nothing else in the app's
            // process runs.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        // Drops any queued message so seTings does not run after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loadAD(){
        // The request is tagged with this activity.
        PostRequest<McResponse<AdvBean>> request = OkGo.<McResponse<AdvBean>>post(HttpCom.GET_AD_PAGER)
                .tag(this);
        JsonCallback<McResponse<AdvBean>> callback = new JsonCallback<McResponse<AdvBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AdvBean>> response) {
                AdvBean advBean = response.body().data;
                // No ad data, or an empty data string, goes straight to the main screen; otherwise
                // the bean is passed to the ad screen under the extra key addata.
                if(advBean==null||TextUtils.isEmpty(advBean.getData())){
                    //跳转主界面
                    Intent intent = new Intent(WelcomeGuideActivity.this, MainActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(WelcomeGuideActivity.this, AdActivity.class);
                    intent.putExtra("addata",advBean);
                    startActivity(intent);
                }
                // The guide closes after either screen starts.
                finish();
            }

            @Override
            public void onError(Response<McResponse<AdvBean>> response) {
                // The error is logged only when the response carries an exception, yet the main
                // screen opens either way, so a failed ad request still lets the user leave the
                // guide.
                if (null != response.getException()) {
                    MCLog.e("获取活动页失败", MCUtils.getErrorString(response));
                }
                Intent intent = new Intent(WelcomeGuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
        request.execute(callback);
    }
}
