/*
 * Header view for the home screen that inflates its own layout and lets the user pick one of two
 * game categories, numbered 1 and 2, or open the search screen. Picking a category writes
 * Constant.CHANGE_GAME_TYPE and, when the pick differs from btnStyle, posts a fixed set of eleven
 * bus tags for that category. This view listens for two of those tags itself, and its handlers
 * update btnStyle and swap the button drawables, so the view's own state changes only through the
 * bus. setActivity must run before a search click and also registers with the bus; attach and
 * detach keep that registration in step with the window.
 */
package com.ixvelor.box.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.ui.activity.SearchActivity;

public class HomeTopTtitleView extends LinearLayout {
    private Activity activity;

    @BindView(R.id.btn_title_shouyou)
    ImageView btnTitleShouyou;

    @BindView(R.id.btn_title_h5)
    ImageView btnTitleH5;

    @BindView(R.id.btn_sreach)
    RelativeLayout btnSreach;

    /**
     * Starts at 1, so a first tap on button 1 posts nothing. Only the bus handlers change it, so
     * while the view is not registered it stays put and every tap on the other button posts again.
     */
    private int btnStyle=1;

    /**
     * Guards against registering twice, since both setActivity and onAttachedToWindow can
     * register.
     */
    private boolean busRegistered;

    public HomeTopTtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root adds the layout's children directly to it; the
        // final field view is declared below but must be assigned here.
        view = LayoutInflater.from(context).inflate(R.layout.view_home_title, this);
        ButterKnife.bind(this, view);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        if (!busRegistered) {
            BusUtils.register(this);
            busRegistered = true;
        }
        // The saved choice is restored only when GAMET_TYPE is 3: CHOOSE_GAME_TYPE 2 selects
        // category 2 and any other value selects 1. For other GAMET_TYPE values no category is
        // selected at this point.
        if(Constant.GAMET_TYPE==3){
            if(Constant.CHOOSE_GAME_TYPE==2){
                setBtnStyle(2);
            }else{
                setBtnStyle(1);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is restored on re-attach only once an activity has been set, because
        // detaching unregisters.
        if (activity != null && !busRegistered) {
            BusUtils.register(this);
            busRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach so no bus event reaches a detached view.
        if (busRegistered) {
            BusUtils.unregister(this);
            busRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    private final View view;

    @OnClick({R.id.btn_title_shouyou, R.id.btn_title_h5, R.id.btn_sreach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_shouyou:
                setBtnStyle(1);
                break;
            case R.id.btn_title_h5:
                setBtnStyle(2);
                break;
            case R.id.btn_sreach:
                // Launches search from the Activity passed to setActivity.
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
        }
    }

    private void setBtnStyle(int type) {
        switch (type) {
            case 1:
                Constant.CHANGE_GAME_TYPE=1;
                // Example: with btnStyle 2, tapping button 1 sets CHANGE_GAME_TYPE to 1 and posts
                // eleven tags; TOP_TOP_SY reaches topSY, which sets btnStyle back to 1. A second
                // tap then only rewrites CHANGE_GAME_TYPE.
                if(btnStyle!=1){
                    BusUtils.post("TOP_SY");
                    BusUtils.post("TOP_TJ_SY");
                    BusUtils.post("TOP_ZK_SY");
                    BusUtils.post("TOP_KF_JR_SY");
                    BusUtils.post("TOP_KF_JJ_SY");
                    BusUtils.post("TOP_KF_YK_SY");
                    BusUtils.post("TOP_PH_SY");
                    BusUtils.post("TOP_PH_GROUP_SY");
                    BusUtils.post("TOP_TOP_SY");
                    BusUtils.post("TOP_GIFT_SY");
                    BusUtils.post("TOP_FL_SY");
                }
                break;
            case 2:
                Constant.CHANGE_GAME_TYPE=2;
                if(btnStyle!=2){
                    BusUtils.post("TOP_H5");
                    BusUtils.post("TOP_TJ_H5");
                    BusUtils.post("TOP_ZK_H5");
                    BusUtils.post("TOP_KF_JR_H5");
                    BusUtils.post("TOP_KF_JJ_H5");
                    BusUtils.post("TOP_KF_YK_H5");
                    BusUtils.post("TOP_PH_H5");
                    BusUtils.post("TOP_PH_GROUP_H5");
                    BusUtils.post("TOP_TOP_H5");
                    BusUtils.post("TOP_GIFT_H5");
                    BusUtils.post("TOP_FL_H5");
                }
                break;
        }
    }

    /**
     * Marks category 1 as selected and shows its button in the selected state and the other in the
     * normal state.
     */
    @BusUtils.Bus(tag = "TOP_TOP_SY")
    public void topSY(){
        btnStyle=1;
        btnTitleShouyou.setBackground(getResources().getDrawable(R.mipmap.ico_title_shouyou_s));;
        btnTitleH5.setBackground(getResources().getDrawable(R.mipmap.ico_title_h5_n));
    }

    /**
     * Mirror of topSY for category 2.
     */
    @BusUtils.Bus(tag = "TOP_TOP_H5")
    public void topH5(){
        btnStyle=2;
        btnTitleShouyou.setBackground(getResources().getDrawable(R.mipmap.ico_title_shouyou_n));;
        btnTitleH5.setBackground(getResources().getDrawable(R.mipmap.ico_title_h5_s));
    }
}
