/*
 * A tab row whose four page tabs map to indexes 0 to 3. Clicks on any of the six buttons arrive at
 * onViewClicked, which turns a page button into its index, restyles the row through setPos and
 * reports the index to the TabSwitch listener; clicks on the other two buttons end without any
 * change. The host calls setPos when the pages move by other means, and the three count setters
 * fill the text beside three of the tabs.
 */
package com.ixvelor.box.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.interfaces.TabSwitch;

/**
 * 游戏详情的标签栏：介绍、资讯、开服、礼包（点评、交易没有对应页面，不显示）。
 * 点击标签经 TabSwitch 切换页面，页面滑动后由 setPos 改变选中样式。
 */
public class GameDetTabView extends LinearLayout {

    /**
     * setPos leaves the dianping and jiaoyi views as the layout defines them, and their clicks
     * return early in onViewClicked.
     */
    @BindView(R.id.tv_dianping)
    TextView tvDianping;
    @BindView(R.id.tv_dianping_num)
    TextView tvDianpingNum;
    @BindView(R.id.btn_dianping)
    RelativeLayout btnDianping;
    @BindView(R.id.tv_jieshao)
    TextView tvJieshao;
    @BindView(R.id.btn_jieshao)
    RelativeLayout btnJieshao;
    @BindView(R.id.tv_huodong)
    TextView tvHuodong;
    @BindView(R.id.tv_huodong_num)
    TextView tvHuodongNum;
    @BindView(R.id.btn_huodong)
    RelativeLayout btnHuodong;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_open_num)
    TextView tvOpenNum;
    @BindView(R.id.btn_open)
    RelativeLayout btnOpen;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.btn_gift)
    RelativeLayout btnGift;
    @BindView(R.id.tv_jiaoyi)
    TextView tvJiaoyi;
    @BindView(R.id.tv_jiaoyi_num)
    TextView tvJiaoyiNum;
    @BindView(R.id.btn_jiaoyi)
    RelativeLayout btnJiaoyi;
    @BindView(R.id.img_dianping)
    ImageView imgDianping;
    @BindView(R.id.img_jieshao)
    ImageView imgJieshao;
    @BindView(R.id.img_huodong)
    ImageView imgHuodong;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.img_jiaoyi)
    ImageView imgJiaoyi;

    /**
     * May be null; a click then still restyles the row but reports nothing.
     */
    private TabSwitch listener;

    public GameDetTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_game_det_tab, this);
        // Has to follow inflate, because the bound views exist only once the layout is added;
        // otherwise setPos would hit null fields.
        ButterKnife.bind(this);
        // The row starts with page 0 selected.
        setPos(0);
    }

    public void setListener(TabSwitch listener) {
        this.listener = listener;
    }

    @OnClick({R.id.btn_dianping, R.id.btn_jieshao, R.id.btn_huodong, R.id.btn_open, R.id.btn_gift, R.id.btn_jiaoyi})
    public void onViewClicked(View view) {
        int pos;
        switch (view.getId()) {
            case R.id.btn_jieshao:
                pos = 0;
                break;
            case R.id.btn_huodong:
                pos = 1;
                break;
            case R.id.btn_open:
                pos = 2;
                break;
            case R.id.btn_gift:
                pos = 3;
                break;
            // Reached by the two buttons that have no page, so neither the style nor the listener
            // changes.
            default:
                //点评、交易没有页面
                return;
        }
        // The row is restyled before the index is reported, so it is already updated when the
        // listener switches the page.
        setPos(pos);
        if (listener != null) {
            listener.TabSelected(pos);
        }
    }

    /**
     * 选中第 pos 页的标签：0 介绍，1 资讯，2 开服，3 礼包
     */
    public void setPos(int pos) {
        // Array position equals page index; any pos outside 0..3, for example -1, leaves every tab
        // grey with its marker hidden.
        TextView[] tvs = {tvJieshao, tvHuodong, tvOpen, tvGift};
        ImageView[] imgs = {imgJieshao, imgHuodong, imgOpen, imgGift};
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTextColor(Color.parseColor(i == pos ? "#2089FE" : "#333333"));
            // INVISIBLE rather than GONE keeps each marker's space in the layout, whichever tab is
            // selected.
            imgs[i].setVisibility(i == pos ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The string is shown exactly as given, with no formatting of the count.
     */
    public void setHuoDongNum(String num) {
        tvHuodongNum.setText(num);
    }

    public void setOpenNum(String num) {
        tvOpenNum.setText(num);
    }

    public void setGiftNum(String num) {
        tvGiftNum.setText(num);
    }
}
