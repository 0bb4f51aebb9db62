/*
 * Shows the details of one gift package, whose id comes from the "gift_id" intent extra, and lets
 * the user claim it or copy its code. On every resume, getData asks for the stored user's info to
 * learn their VIP level and then loads the gift details. If no user is stored, or the user request
 * fails, the level is 0. The details callback fills the views and stores the result in the data
 * field, which the copy and claim click handlers read later. After a successful claim, this screen
 * reloads itself and tells the two static gift fragment instances to reload too.
 */
package com.ixvelor.box.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.GiftDetBean;
import com.ixvelor.box.bean.GiftReceiveBean;
import com.ixvelor.box.bean.UserInfoBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.fragment.GameDetGiftFragment;
import com.ixvelor.box.ui.fragment.GameGiftFragment;
import com.ixvelor.box.ui.view.NiceImageView;

public class GiftDetActivity extends BaseActivity {

    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.btn_lingqujilu)
    TextView btnLingqujilu;
    @BindView(R.id.img_icon)
    NiceImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_lingqu)
    TextView btnLingqu;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.tv_jihuoma)
    TextView tvJihuoma;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_zige)
    TextView tvZige;
    @BindView(R.id.tv_neirong)
    TextView tvNeirong;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_zhuyi)
    TextView tvZhuyi;
    @BindView(R.id.tv_shengyu)
    TextView tvShengyu;
    @BindView(R.id.layout_qixian)
    LinearLayout layoutQixian;
    @BindView(R.id.layout_zige)
    LinearLayout layoutZige;
    @BindView(R.id.layout_neirong)
    LinearLayout layoutNeirong;
    @BindView(R.id.layout_shuoming)
    LinearLayout layoutShuoming;
    @BindView(R.id.layout_shixiang)
    LinearLayout layoutShixiang;

    /**
     * Read once in onCreate and sent with the detail request. The claim request uses the id from
     * the loaded details instead.
     */
    private String gift_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_det);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Hidden until the details response decides which state the button should show, so it
        // cannot be tapped before data is set.
        btnLingqu.setVisibility(View.GONE);
        imgIcon.setCornerRadius(9);
        gift_id = getIntent().getStringExtra("gift_id");
    }

    /**
     * 功能：获取数据
     */
    private void getData() {
        // A stored user means a user-info round trip comes first, so getGiftDet can compare the
        // user's VIP level with the gift's requirement.
        if (SQLiteDbHelper.getUser() != null) {
            getUserInfo(SQLiteDbHelper.getUser().id);
        } else {
            // Level 0 is harmless here: for a logged-out user the details callback enables the
            // button anyway, and tapping it opens login.
            getGiftDet(0);
        }
    }

    /**
     * 功能：获取用户信息
     */
    private void getUserInfo(String user_id) {
        PostRequest<McResponse<UserInfoBean>> postRequest = OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO).tag(this);
        postRequest.params("user_id", user_id);
        postRequest.execute(new JsonCallback<McResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                UserInfoBean user = response.body().data;
                // The level is not stored. It is passed straight into the details request, where
                // it only decides whether the claim button is enabled.
                getGiftDet(user.getVip_level());
            }

            @Override
            public void onError(Response<McResponse<UserInfoBean>> response) {
                if (response.getException() != null) {
                    MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
                // Called on any error, with or without an exception, so the details still load and
                // are judged at level 0.
                getGiftDet(0);
            }
        });
    }

    /**
     * 功能：查看详情
     */
    private void getGiftDet(int vipLevel) {
        PostRequest<McResponse<GiftDetBean>> postRequest = OkGo.<McResponse<GiftDetBean>>post(HttpCom.GIFT_DET).tag(this);
        postRequest.params("gift_id", gift_id);
        postRequest.execute(new JsonCallback<McResponse<GiftDetBean>>() {
            @Override
            public void onSuccess(Response<McResponse<GiftDetBean>> response) {
                // Kept in a field because onViewClicked and ReceiveGift read it. It stays null
                // until the first successful detail response.
                data = response.body().data;
                Glide.with(MCUtils.con).load(data.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIcon);
                tvName.setText(data.getGame_name() + data.getGiftbag_name());
                // The remaining figure is built from the gift's total count and remaining count by
                // MCUtils, and a percent sign is appended.
                tvShengyu.setText(MCUtils.getPercentage(data.getNovice_num(), data.getSurplus()) + "%");

                // Each optional section is only switched to visible, and only when its text is
                // non-empty. Otherwise it keeps the visibility it already has from the layout or
                // an earlier load.
                if (!TextUtils.isEmpty(data.getStart_time()) && !TextUtils.isEmpty(data.getEnd_time())) {
                    layoutQixian.setVisibility(View.VISIBLE);
                    tvTime.setText("有效期：" + data.getStart_time() + "至" + data.getEnd_time());
                }
                if (!TextUtils.isEmpty(data.getCompetence())) {
                    layoutZige.setVisibility(View.VISIBLE);
                    tvZige.setText(data.getCompetence());
                }
                if (!TextUtils.isEmpty(data.getDigest())) {
                    layoutNeirong.setVisibility(View.VISIBLE);
                    tvNeirong.setText(data.getDigest());
                }
                if (!TextUtils.isEmpty(data.getDesribe())) {
                    layoutShuoming.setVisibility(View.VISIBLE);
                    tvShuoming.setText(data.getDesribe());
                }
                if (!TextUtils.isEmpty(data.getNotice())) {
                    layoutShixiang.setVisibility(View.VISIBLE);
                    tvZhuyi.setText(data.getNotice());
                }

                // There are three button states. A logged-out user gets an enabled button, which
                // leads to login. A logged-in user who has not claimed gets an enabled or greyed
                // button, depending on VIP level. A user who has claimed gets the code panel
                // instead.
                if (SQLiteDbHelper.getUser() == null) {
                    btnLingqu.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.GONE);
                    btnLingqu.setTextColor(Color.parseColor("#ffffff"));
                    btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
                    btnLingqu.setEnabled(true);
                } else {
                    if (data.getReceived() == 0) {
                        btnLingqu.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.GONE);
                        // For example, a user at level 2 and a gift needing level 3 fails this
                        // check, so the button is greyed and disabled. A user at level 3 or above
                        // gets the enabled style.
                        if (vipLevel >= data.getVip()) {
                            btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
                            btnLingqu.setTextColor(Color.parseColor("#ffffff"));
                            btnLingqu.setEnabled(true);
                        } else {
                            btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                            btnLingqu.setTextColor(Color.parseColor("#999999"));
                            btnLingqu.setEnabled(false);
                        }
                    } else {
                        btnLingqu.setVisibility(View.GONE);
                        layoutBottom.setVisibility(View.VISIBLE);
                        tvJihuoma.setText(data.getNovice());
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<GiftDetBean>> response) {
                if (response.getException() != null) {
                    // Failures are only logged, with no toast, so the views keep whatever an
                    // earlier load showed.
                    MCLog.e("失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    private GiftDetBean data;

    /**
     * The ViewBinding class wires this handler to all four views, so each view id here must also
     * appear in that class.
     */
    @OnClick({R.id.btn_back, R.id.btn_lingqu, R.id.btn_lingqujilu, R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Viewing the claim records needs a logged-in user, so a logged-out user is sent to
            // the login screen instead.
            case R.id.btn_lingqujilu://领取记录
                if (SQLiteDbHelper.getUser() == null) {
                    Intent loginIntent = new Intent(this, LoginAccountActivity.class);
                    startActivity(loginIntent);
                } else {
                    Intent intent = new Intent(this, MyGiftActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_lingqu://领取
                if (SQLiteDbHelper.getUser() == null) {
                    Intent loginIntent = new Intent(this, LoginAccountActivity.class);
                    startActivity(loginIntent);
                } else {
                    ReceiveGift();
                }
                break;
            case R.id.btn_copy:
                // Copies the code held in the loaded details, the same value shown in tvJihuoma
                // once the gift is claimed.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", data.getNovice());
                cm.setPrimaryClip(mClipData);
                MCUtils.TS("已复制");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from login, or from the records screen,
        // re-evaluates the user, VIP level and claim state.
        getData();
    }

    /**
     * 功能：领取礼包
     */
    private void ReceiveGift() {
        // The loading dialog opened here is dismissed in both callbacks, so every path closes it.
        MCUtils.ShowLoadDialog(this);
        PostRequest<McResponse<GiftReceiveBean>> postRequest = OkGo.<McResponse<GiftReceiveBean>>post(HttpCom.GIFT_RECEIVE).tag(this);
        postRequest.params("gift_id", data.getGift_id());
        postRequest.execute(new JsonCallback<McResponse<GiftReceiveBean>>() {
            @Override
            public void onSuccess(Response<McResponse<GiftReceiveBean>> response) {
                MCUtils.DissLoadDialog();
                GiftReceiveBean model = response.body().data;
                // The code is shown at once. The getData call that follows reloads the details,
                // and the received state then switches the button off and the code panel on.
                tvJihuoma.setText(model.getNovice());
                getData();
                // The static fragment instances are refreshed only while they exist, so their
                // lists show the new claim state without their own reload.
                if (GameGiftFragment.instance != null) {
                    GameGiftFragment.instance.getData();
                }
                //游戏详情的礼包页也刷新领取状态
                if (GameDetGiftFragment.instance != null) {
                    GameDetGiftFragment.instance.getData();
                }
            }

            @Override
            public void onError(Response<McResponse<GiftReceiveBean>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("领取礼包失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

}
