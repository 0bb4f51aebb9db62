/*
 * Hosts two ViewPager pages behind a pair of header tabs, above a scrolling comment overlay
 * (danmaku) loaded from a raw resource. initView binds views, sizes the status-bar spacer, builds
 * the danmaku view and parser and sets the starting tab style; lazyLoad attaches the pager adapter
 * and sends page swipes back to the tabs through btnType. btnType restyles the tabs, shows or
 * hides the overlay and its toggle, and moves the pager, with Constant.IS_SHOW_DANMU and the
 * static isopen deciding what is visible. Page changes and the VIDEO_S event go out as BusUtils
 * posts, and the danmaku view is paused, resumed and released with the fragment lifecycle.
 */
package com.ixvelor.box.ui.fragment;

import android.graphics.Color;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.pager.VideoPagerAdapter;
import com.ixvelor.box.base.BaseBackFragment;
import com.ixvelor.box.tools.BiliDanmukuParser;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.tools.StatusBarUtil;
import com.ixvelor.box.ui.activity.SplashActivity;
import com.ixvelor.box.ui.view.MyDanmakuView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Timer;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class HomeVideoFragment extends BaseBackFragment {
    @BindView(R.id.line_tuijian)
    ImageView lineTuijian;
    @BindView(R.id.line_zan)
    ImageView lineZan;
    @BindView(R.id.btn_tuijian)
    LinearLayout btnTuijian;
    @BindView(R.id.btn_zan)
    LinearLayout btnZan;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.btn_tanmu)
    RelativeLayout btnTanmu;

    private VideoPagerAdapter pagerAdapter;
    /**
     * These are the TextPaint objects of the two tab labels, so setFakeBoldText on them changes
     * how those labels draw.
     */
    TextPaint tvTj, tvDz;//获取到TextView中的TextPaint类
    /**
     * TYPE_TJ and TYPE_DZ are also pager positions: btnType moves the pager to 0 or 1 for them,
     * and onPageSelected passes the raw position in.
     */
    private final int TYPE_TJ = 0;
    private final int TYPE_DZ = 1;
    @BindView(R.id.img_danmu)
    ImageView imgDanmu;

    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;
    private MyDanmakuView mDanmakuView;
    /**
     * Static, so the value outlives this fragment instance; initView sets it, and onViewClicked
     * and btnType read it to keep the overlay and its toggle hidden.
     */
    public static boolean isopen = false;//是否打开华为下载
    Timer timer = new Timer();

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        // The spacer is made as tall as the status bar, so the header is laid out below it.
        imgLine.getLayoutParams().height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        // initDanmaKu assigns mDanmakuView, which the next lines use, so it has to come first.
        initDanmaKu(view);
        if (Constant.IS_SHOW_DANMU) {
            mDanmakuView.setVisibility(View.VISIBLE);
        } else {
            mDanmakuView.setVisibility(View.GONE);
        }
        tvTj = tvTuijian.getPaint();
        tvDz = tvZan.getPaint();

        // Starting state matches pager position 0: the first tab label bold, the second plain.
        tvTj.setFakeBoldText(true);
        tvDz.setFakeBoldText(false);

        // When all three conditions hold, the toggle and overlay are hidden here and isopen keeps
        // them hidden on later tab switches.
        if (Constant.isopendown && Constant.QUDAO_NAME.equals("huawei") && SplashActivity.isopendownnet) {
            isopen = true;
            btnTanmu.setVisibility(View.GONE);
            mDanmakuView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Built in lazyLoad, so pagerAdapter is null until then, which setUserVisibleHint checks;
        // the child fragment manager ties the pages to this fragment.
        pagerAdapter = new VideoPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // btnType also calls setCurrentItem with the page already selected, which leaves
                // the pager where it is.
                btnType(position);
                // The selected page goes into a shared static, and the two posts tell subscribers
                // whether the first page is now showing.
                Constant.VIDEO_TITLE_POS = position;
                if (position == 0) {
                    BusUtils.post("VIDEO_TJ_S");
                } else {
                    BusUtils.post("VIDEO_TJ_N");
                }
            }
        });
    }

    @OnClick({R.id.btn_tuijian, R.id.btn_zan, R.id.btn_tanmu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tuijian:
                // When isopen is true the icon is hidden too; btnType then keeps the toggle and
                // overlay hidden as well.
                if (isopen) {
                    imgDanmu.setVisibility(View.GONE);
                    btnTanmu.setVisibility(View.GONE);
                    mDanmakuView.setVisibility(View.GONE);
                }
                btnType(TYPE_TJ);
                break;
            case R.id.btn_zan:
                mDanmakuView.setVisibility(View.GONE);
                btnType(TYPE_DZ);
                break;
            case R.id.btn_tanmu:
                // Flips the overlay setting. Example: while it is showing, a tap hides the view,
                // shows the bullet_off image, posts DANMU_OFF and stores false through
                // SharedPreferencesUtils.setDanmu.
                if (Constant.IS_SHOW_DANMU) {
                    mDanmakuView.setVisibility(View.GONE);
                    imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_off);
                    BusUtils.post("DANMU_OFF");
                    Constant.IS_SHOW_DANMU = false;
                    SharedPreferencesUtils.setDanmu(getActivity(), false);
                } else {
                    mDanmakuView.setVisibility(View.VISIBLE);
                    imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_on);
                    BusUtils.post("DANMU_ON");
                    Constant.IS_SHOW_DANMU = true;
                    SharedPreferencesUtils.setDanmu(getActivity(), true);
                }
                // Keeps IS_SHOW_DANMU_A equal to IS_SHOW_DANMU after every toggle.
                Constant.IS_SHOW_DANMU_A = Constant.IS_SHOW_DANMU;
                break;
        }
    }

    private void btnType(int type) {
        switch (type) {
            case TYPE_TJ:
                tvTj.setFakeBoldText(true);
                tvDz.setFakeBoldText(false);

                // The selected label gets 48pt and the other 44pt; AdaptScreenUtils converts to
                // pixels, hence COMPLEX_UNIT_PX.
                tvTuijian.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(48));
                tvZan.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));

                lineTuijian.setVisibility(View.VISIBLE);
                lineZan.setVisibility(View.GONE);
                btnTanmu.setVisibility(isopen ? View.GONE : View.VISIBLE);
                // On the first tab the overlay shows only when the setting is on and isopen is
                // false; IS_SHOW_DANMU true with isopen true gives GONE.
                mDanmakuView.setVisibility(Constant.IS_SHOW_DANMU && !isopen ? View.VISIBLE : View.GONE);
                viewPager.setCurrentItem(0);
                break;
            case TYPE_DZ:
                tvTj.setFakeBoldText(false);
                tvDz.setFakeBoldText(true);

                tvTuijian.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                tvZan.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(48));

                lineTuijian.setVisibility(View.GONE);
                lineZan.setVisibility(View.VISIBLE);
                // On the second tab the toggle and overlay stay hidden whatever the setting.
                btnTanmu.setVisibility(View.GONE);
                mDanmakuView.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @BusUtils.Bus(tag = "VIDEO_S")
    public void showVideo() {
        // VIDEO_S is forwarded as VIDEO_TJ_S only while the first page is current; on the second
        // page nothing is posted.
        if (viewPager.getCurrentItem() == 0) {
            BusUtils.post("VIDEO_TJ_S");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPrepared keeps pause from running before the view has finished preparing.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon is re-read from IS_SHOW_DANMU on each resume so it follows the current value.
        if (Constant.IS_SHOW_DANMU) {
            imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_on);
        } else {
            imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_off);
        }
        // Resumes only a prepared view that is paused, as onPause leaves it.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        timer.cancel();
        // Nulling after release makes the null checks in onPause, onResume and addDanmaku skip the
        // released view.
        if(mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_home_video;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this fragment stops being visible, playback in the child pages is stopped through
        // the adapter, which is null before lazyLoad.
        if (!isVisibleToUser) {
            //相当于Fragment的onPause
            MCLog.e("LazyLoadFragment", "pagerAdapter setUserVisibleHint");
            if (pagerAdapter != null) {
                pagerAdapter.vedioStop();
            }
        }
    }

    private void initDanmaKu(View view) {
        mDanmakuView = (MyDanmakuView) view.findViewById(R.id.sv_danmaku);
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        // 创建配置类
        mContext = DanmakuContext.create();
        mContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)  // 设置描边样式，可无视
                .setDuplicateMergingEnabled(false)  // 设置是否启用合并重复弹幕
                .setScrollSpeedFactor(1.2f)  // 设置滚动弹幕速度
                .setScaleTextSize(0.8f)  // 设置缩放文字大小
                .setMaximumLines(maxLinesPair)  // 设置最大显示行数
                .preventOverlapping(overlappingEnablePair) // 设置禁止重叠类型
                .setDanmakuMargin(40);  // 设置弹幕间边距

        if (mDanmakuView != null) {
            // The parser reads the raw comments resource; prepare below needs both it and
            // mContext.
            mParser = createParser(getResources().openRawResource(R.raw.comments));

            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    // Drawing begins only when the view reports it is prepared.
                    mDanmakuView.start();
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void drawingFinished() {

                }
            });

            // A click is reported handled only when the clicked set has a last item, whose text is
            // logged; long clicks and view clicks are reported as not handled.
            mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                    BaseDanmaku latest = danmakus.last();
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }
            });
            // Prepare uses the parser and context built above; the prepared callback then starts
            // drawing.
            mDanmakuView.prepare(mParser, mContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Adds one right-to-left scrolling item timed 1200 ms after the view's current time, so it
     * appears just after being added. Nothing is added when the factory gives null or the view has
     * been released.
     */
    private void addDanmaku(boolean isLive, String drawText) {
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = drawText;
        danmaku.padding = 5;
        danmaku.priority = 0; // 可能会被各种过滤器过滤并隐藏显示
        danmaku.isLive = isLive;
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        // Text size follows screen density: density 3.0 gives 25 × 2.4 = 60, density 1.0 gives 25
        // × 0.4 = 10.
        danmaku.textSize = 25 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = getRandomColor();
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.GREEN;
        //将弹幕对象添加到控件中，刷新弹幕显示
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * 创建弹幕解析器
     *
     * @param stream 加载弹幕数据的输入流
     */
    private BaseDanmakuParser createParser(InputStream stream) {
        // A null stream yields a parser returning an empty Danmakus, so prepare still has
        // something to parse.
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }
        // The TAG_BILI loader matches the BiliDanmukuParser created below.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI); // 根据标签获取对应的加载器

        try {
            // 加载弹幕数据
            loader.load(stream);
        } catch (IllegalDataException e) {
            // A load failure is only printed; the parser is still built from the loader's data
            // source.
            e.printStackTrace();
        }

        BaseDanmakuParser parser = new BiliDanmukuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        // 设置数据源
        parser.load(dataSource);
        return parser;
    }

    private int getRandomColor() {
        int[] colors = new int[]{
                Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN,
                Color.CYAN, Color.WHITE, Color.MAGENTA};
        // The random factor gives 0 to 9, taken modulo the 7 colors: 0.85 gives 8, and 8 % 7 = 1,
        // which is YELLOW.
        int color = colors[(int) (Math.random() * 10) % colors.length];
        return color;
    }
}
