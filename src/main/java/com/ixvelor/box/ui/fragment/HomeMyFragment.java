/*
 * Builds the account page: a profile header, three balances, a VIP panel, a card panel and two
 * icon grids of shortcuts. initView binds the views, sizes the top area under the status bar and
 * fills both grids once. onResume then checks SQLiteDbHelper.getUser() on every resume: with no
 * user it resets the page to placeholders, and otherwise it calls getUserInfo, whose callback
 * fills the page from the server reply. Constant.VIP_STATUS and Constant.MCCARD_STATUS decide
 * whether the VIP and card panels appear, and initView, onResume and getUserInfo each check them.
 * Clicks open activities or pass a URL to MCUtils.getAuthCode.
 */
package com.ixvelor.box.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.MyCommonMoreRecyAdapter;
import com.ixvelor.box.adapter.MyCommonWanjiaRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.MyGridBean;
import com.ixvelor.box.bean.UserInfoBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.tools.StatusBarUtil;
import com.ixvelor.box.ui.activity.BalanceActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.MainActivity;
import com.ixvelor.box.ui.activity.RegisterPhoneActivity;
import com.ixvelor.box.ui.activity.UserInfoActivity;
import com.ixvelor.box.ui.view.NiceImageView;

import java.io.IOException;
import java.util.ArrayList;

//我的
public class HomeMyFragment extends BaseFragment {
    @BindView(R.id.img_head_icon)
    NiceImageView imgHeadIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bindPTB_balance)
    TextView tvBindPTBBalance;
    @BindView(R.id.tv_ptb_balance)
    TextView tvPtbBalance;
    @BindView(R.id.tv_vip_leve)
    TextView tvVipLeve;
    @BindView(R.id.tv_vip_live)
    TextView tvVipLive;
    @BindView(R.id.img_vip_bg)
    ImageView imgVipBg;
    @BindView(R.id.btn_vip_layout)
    RelativeLayout btnVipLayout;

    @BindView(R.id.layout_nologin)
    LinearLayout layoutNologin;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.recy_view_common_wanjia)
    RecyclerView recyViewCommonWanjia;
    private String TAG = "HomeMyFragment";
    @BindView(R.id.layout_card)
    RelativeLayout layoutCard;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_card_msg)
    TextView tvCardMsg;
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.img_ico_zun)
    ImageView imgIcoZun;
    @BindView(R.id.tv_card_Time)
    TextView tvCardTime;
    @BindView(R.id.layout_logined)
    RelativeLayout layoutLogined;
    @BindView(R.id.btn_layout_bindPTB)
    LinearLayout btnLayoutBindPTB;
    @BindView(R.id.btn_layout_ptb)
    LinearLayout btnLayoutPtb;
    @BindView(R.id.btn_layout_point)
    LinearLayout btnLayoutPoint;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.layout_vip)
    RelativeLayout layoutVip;
    @BindView(R.id.recy_view_common)
    RecyclerView recyViewCommon;
    @BindView(R.id.img_top)
    ImageView imgTop;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_my;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The status-bar spacer takes the status bar height before StatusBarUtil runs, so that
        // call works on an already sized view.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        // This reads imgLine's height after both the assignment and the StatusBarUtil call, so the
        // top image grows by whatever spacer height those two steps leave.
        imgTop.getLayoutParams().height += imgLine.getLayoutParams().height;
        // The radius of 100 is passed to NiceImageView as given.
        imgHeadIcon.setCornerRadius(100);
        // The VIP panel, card badge and day count start hidden; onResume or the getUserInfo
        // callback shows them once the login state is known.
        layoutVip.setVisibility(View.GONE);
        imgIcoZun.setVisibility(View.GONE);
        tvCardTime.setVisibility(View.GONE);

        // Only a flag value of exactly 1 shows the VIP entry; any other value hides it.
        if (Constant.VIP_STATUS == 1) {
            btnVipLayout.setVisibility(View.VISIBLE);
        } else {
            btnVipLayout.setVisibility(View.GONE);
        }

        if (Constant.MCCARD_STATUS == 1) {
            layoutCard.setVisibility(View.VISIBLE);
        } else {
            layoutCard.setVisibility(View.GONE);
        }

        // Both grids use 4 columns, so the second grid's 4 entries fill one row.
        recyViewCommonWanjia.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Each grid gets a fresh list built from drawables and labels, so entries are fixed at
        // view creation and do not depend on the login state.
        ArrayList<MyGridBean> wanjiaCommonBeans = getWanjiaCommonBeans();
        wanjiaCommonAdapter = new MyCommonWanjiaRecyAdapter(wanjiaCommonBeans, getActivity());
        recyViewCommonWanjia.setAdapter(wanjiaCommonAdapter);

        recyViewCommon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<MyGridBean> commonBeans = getCommonBeans();
        commonAdapter = new MyCommonMoreRecyAdapter(commonBeans, getActivity());
        recyViewCommon.setAdapter(commonAdapter);

    }

    /**
     * First grid's adapter; onResume and getUserInfo call setShowPoint on it, so it must already
     * exist when those run, which initView ensures by creating it.
     */
    private MyCommonWanjiaRecyAdapter wanjiaCommonAdapter;

    /**
     * Builds seven entries in a fixed order. The sixth entry (index 5) is the one getUserInfo
     * passes to setShowPoint when tip_status is 1, so reordering this list moves that marker to
     * another entry.
     */
    private ArrayList<MyGridBean> getWanjiaCommonBeans() {
        ArrayList<MyGridBean> strings = new ArrayList<>();
        MyGridBean bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.my_ico_conpouns);
        bean.name = "代金券";
        strings.add(bean);

        MyGridBean bean1 = new MyGridBean();
        bean1.img = getResources().getDrawable(R.mipmap.my_ico_invite);
        bean1.name = "邀请奖励";
        strings.add(bean1);

        MyGridBean bean2 = new MyGridBean();
        bean2.img = getResources().getDrawable(R.mipmap.my_ico_demo);
        bean2.name = "试玩有奖";
        strings.add(bean2);

        MyGridBean bean3 = new MyGridBean();
        bean3.img = getResources().getDrawable(R.mipmap.my_ico_account);
        bean3.name = "小号管理";
        strings.add(bean3);

        MyGridBean bean4 = new MyGridBean();
        // The same drawable is used again by the fourth entry of getCommonBeans.
        bean4.img = getResources().getDrawable(R.mipmap.my_ico_back);
        bean4.name = "我的返利";
        strings.add(bean4);

        MyGridBean bean5 = new MyGridBean();
        bean5.img = getResources().getDrawable(R.mipmap.my_ico_message);
        bean5.name = "消息中心";
        strings.add(bean5);

        MyGridBean bean6 = new MyGridBean();
        bean6.img = getResources().getDrawable(R.mipmap.my_ico_server);
        bean6.name = "客服";
        strings.add(bean6);

        return strings;
    }

    private MyCommonMoreRecyAdapter commonAdapter;

    /**
     * Builds four entries for the second grid in display order; with four columns they form one
     * row.
     */
    private ArrayList<MyGridBean> getCommonBeans() {
        ArrayList<MyGridBean> strings = new ArrayList<>();
        MyGridBean bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.my_ico_game);
        bean.name = "我的游戏";
        strings.add(bean);

        MyGridBean bean1 = new MyGridBean();
        bean1.img = getResources().getDrawable(R.mipmap.my_ico_gift);
        bean1.name = "我的礼包";
        strings.add(bean1);

        MyGridBean bean2 = new MyGridBean();
        bean2.img = getResources().getDrawable(R.mipmap.my_ico_bill);
        bean2.name = "游戏账单";
        strings.add(bean2);

        MyGridBean bean3 = new MyGridBean();
        bean3.img = getResources().getDrawable(R.mipmap.my_ico_back);
        bean3.name = "返利记录";
        strings.add(bean3);
        return strings;
    }


    @OnClick({R.id.img_head_icon, R.id.btn_register, R.id.btn_login, R.id.layout_logined,
            R.id.btn_layout_ptb, R.id.btn_layout_bindPTB, R.id.btn_layout_point, R.id.btn_vip_layout, R.id.btn_open})
    public void onViewClicked(View view) {
        // Six of the handled ids need a logged-in user. When SQLiteDbHelper.getUser() is null
        // those clicks open the login screen and stop here. btn_login, btn_register and
        // layout_logined skip this check, and layout_logined is only visible after login anyway.
        if ((view.getId() == R.id.btn_layout_ptb || view.getId() == R.id.btn_layout_bindPTB || view.getId() == R.id.img_head_icon
                || view.getId() == R.id.btn_layout_point || view.getId() == R.id.btn_open || view.getId() == R.id.btn_vip_layout ) && SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(getActivity(), LoginAccountActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                break;
            case R.id.btn_register:
                // Registration first posts a check to the server, and the register screen opens
                // only if that request succeeds.
                isBan();
                break;
            case R.id.img_head_icon:
            // The avatar and the logged-in header both open the profile screen.
            case R.id.layout_logined:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.btn_layout_bindPTB: {
                Intent intent = new Intent(getActivity(), BalanceActivity.class);
                // BalanceActivity is opened with type 1 here and type 0 for the other balance
                // button, and that extra is the only difference between the two cases.
                intent.putExtra("type", 1);
                getActivity().startActivity(intent);
            }
            break;
            case R.id.btn_layout_point:
                //跳转积分任务
                MCUtils.getAuthCode(getActivity(), HttpCom.MALL_TASK_URL);
                break;
            case R.id.btn_layout_ptb: {
                Intent intent = new Intent(getActivity(), BalanceActivity.class);
                intent.putExtra("type", 0);
                getActivity().startActivity(intent);
            }
            break;
            case R.id.btn_vip_layout: {
                //跳转vip
                MCUtils.getAuthCode(getActivity(), HttpCom.VIP_URL);
            }
            break;
            case R.id.btn_open: {
                //跳转会员卡
                MCUtils.getAuthCode(getActivity(), HttpCom.MCCARD_URL);
            }
            break;
        }
    }


    /**
     * Runs on every resume, so the page reloads after returning from login, profile or payment
     * screens. The server request is sent again each time a user is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SQLiteDbHelper.getUser() != null) {
            layoutNologin.setVisibility(View.GONE);
            layoutLogined.setVisibility(View.VISIBLE);
            // The user id starts the request, and the views are filled later in its callback.
            getUserInfo(SQLiteDbHelper.getUser().id);
            // Stores the account of the current user in SharedPreferences on each resume while
            // logged in.
            SharedPreferencesUtils.setLoginAccount(getActivity(), SQLiteDbHelper.getUser().account);
        } else {
            layoutNologin.setVisibility(View.VISIBLE);
            layoutLogined.setVisibility(View.GONE);
            // With no user, balances and avatar are reset by hand, because values from an earlier
            // login would otherwise stay on screen.
            tvBindPTBBalance.setText("0.00");
            tvPtbBalance.setText("0.00");
            tvPoint.setText("0.00");
            imgHeadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.my_img_head));
            imgIcoZun.setVisibility(View.GONE);
            // -1 is passed to setShowPoint so that no grid entry, including the sixth one at index
            // 5, keeps a marker. The main activity's message dots are hidden as well.
            wanjiaCommonAdapter.setShowPoint(-1);
            if (MainActivity.instance != null) {
                // MainActivity.instance is checked for null before use, here and in the success
                // callback.
                MainActivity.instance.hideMsgDots();
            }

            if (Constant.MCCARD_STATUS == 1) {
                // Logged out, the card panel always shows the not-yet-opened texts with a fixed
                // title, the same texts the callback uses for member_status 0.
                tvCardTitle.setText("尊享卡");
                btnOpen.setText("立即开通>>");
                tvCardMsg.setText("超值代金券天天领！");
                layoutCard.setVisibility(View.VISIBLE);
                tvCardTime.setVisibility(View.GONE);
            } else {
                layoutCard.setVisibility(View.GONE);
            }

            if (Constant.VIP_STATUS == 1) {
                layoutVip.setVisibility(View.VISIBLE);
                btnVipLayout.setVisibility(View.VISIBLE);
                // Logged out, the level reads VIP0; the V-level text and the background image are
                // only set in the success callback.
                tvVipLeve.setText("VIP0");
            }else{
                layoutVip.setVisibility(View.GONE);
                btnVipLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills the header, balances, message dot, VIP level and card state from the server for the
     * given user id. A failure other than a network one signs the user out.
     */
    private void getUserInfo(String userId) {
        PostRequest<McResponse<UserInfoBean>> mcResponsePostRequest = OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", userId);
        mcResponsePostRequest.execute(new JsonCallback<McResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                // The callback reads body().data with no null check before using its fields.
                UserInfoBean data = response.body().data;
                tvNickname.setText(data.getNickname());
                tvAccount.setText("账号：" + data.getAccount());
                tvPhone.setText("绑定手机：" + data.getPhone());
                tvPtbBalance.setText(data.getBalance());
                // Only bind_balance is parsed with Double.valueOf and passed through
                // MCUtils.format2; balance and point are shown as the server sent them.
                tvBindPTBBalance.setText(MCUtils.format2(Double.valueOf(data.getBind_balance())));
                tvPoint.setText(data.getPoint());
                // An empty or null head_img leaves the current avatar unchanged, so after a logout
                // and login the placeholder from onResume stays until an image URL arrives.
                if (!TextUtils.isEmpty(data.getHead_img())) {
                    Glide.with(MCUtils.con).load(data.getHead_img()).into(imgHeadIcon);
                }
                // tip_status 1 marks index 5 (the sixth grid entry) and shows the main activity's
                // dots; any other value clears both.
                if (data.getTip_status() == 1) {
                    wanjiaCommonAdapter.setShowPoint(5);
                    if (MainActivity.instance != null) {
                        MainActivity.instance.showMsgDots();
                    }
                } else {
                    wanjiaCommonAdapter.setShowPoint(-1);
                    if (MainActivity.instance != null) {
                        MainActivity.instance.hideMsgDots();
                    }
                }

                if (Constant.VIP_STATUS == 1) {
                    layoutVip.setVisibility(View.VISIBLE);
                    btnVipLayout.setVisibility(View.VISIBLE);
                    // Both labels use the same level, e.g. vip_level 3 gives "V3" and "VIP3".
                    // Level 0 gives "V0" and "VIP0" and takes the branch below.
                    tvVipLive.setText("V" + data.getVip_level());
                    tvVipLeve.setText("VIP" + data.getVip_level());
                    if (data.getVip_level() == 0) {
                        // Level 0 gets grey text and icon_vip_n, and every other level, negative
                        // ones included, gets white text and icon_vip.
                        tvVipLive.setTextColor(Color.parseColor("#b7b7b7"));
                        imgVipBg.setBackgroundResource(R.mipmap.icon_vip_n);
                    } else {
                        tvVipLive.setTextColor(Color.parseColor("#ffffff"));
                        imgVipBg.setBackgroundResource(R.mipmap.icon_vip);
                    }
                }else{
                    layoutVip.setVisibility(View.GONE);
                    btnVipLayout.setVisibility(View.GONE);
                }

                // The day count and card badge are hidden first and shown again only for
                // member_status 1. An unknown status leaves the button and message from the
                // previous state.
                tvCardTime.setVisibility(View.GONE);
                imgIcoZun.setVisibility(View.GONE);
                if (Constant.MCCARD_STATUS == 1) {
                    layoutCard.setVisibility(View.VISIBLE);
                    // The card title comes from the server on success, replacing the fixed title
                    // set by onResume while logged out.
                    tvCardTitle.setText(data.getMcard_name());
                    switch (data.getMember_status()) {
                        //会员状态
                        //0.尊享卡未开通1.尊享卡已开通2.尊享卡已过期
                        case 0:
                            btnOpen.setText("立即开通>>");
                            tvCardMsg.setText("超值代金券天天领！");
                            break;
                        case 1:
                            // Only status 1 shows the badge and the day count, e.g. member_days 30
                            // gives "(30天)". The message then shows end_time after a fixed prefix.
                            imgIcoZun.setVisibility(View.VISIBLE);
                            tvCardTime.setVisibility(View.VISIBLE);
                            btnOpen.setText("去续费>>");
                            tvCardMsg.setText("有效期至：" + data.getEnd_time());
                            tvCardTime.setText("(" + data.getMember_days() + "天)");
                            break;
                        case 2:
                            // Status 2 uses the same renew text as status 1 but adds an expired
                            // marker after end_time and keeps the badge and day count hidden.
                            btnOpen.setText("去续费>>");
                            tvCardMsg.setText("有效期至：" + data.getEnd_time() + "（已过期）");
                            break;
                    }
                } else {
                    layoutCard.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<McResponse<UserInfoBean>> response) {
                // A failure of this request other than a network one drops the stored login user
                // and tells every registered LoginNotice listener to log out, even when no
                // exception is attached. A network failure keeps the login.
                if (!(response.getException() instanceof IOException)) {
                    // The stored user is deleted first, so the next onResume takes the logged-out
                    // branch even if a listener does not refresh the page.
                    SQLiteDbHelper.deleteLoginUser();
                    layoutNologin.setVisibility(View.VISIBLE);
                    layoutLogined.setVisibility(View.GONE);
                    ArrayList<LoginNotice> bus = BusManager.getInstance().getBus();
                    // Listeners are called in the order the BusManager list holds them, and the
                    // loop reads its size on each step.
                    for (int i = 0; i < bus.size(); i++) {
                        bus.get(i).LogOutNotice();
                    }
                }

                // Logging and the toast need an exception, so an error callback without one
                // changes the login state silently.
                if (response.getException() != null) {
                    MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }

    /**
     * Shows a loading dialog, then posts to HttpCom.USER_IS_BAN with no parameters. Both callbacks
     * dismiss the dialog, and only a successful reply opens RegisterPhoneActivity.
     */
    private void isBan() {
        MCUtils.ShowLoadDialog(getActivity());
        PostRequest<McResponse<Object>> mcResponsePostRequest = OkGo.<McResponse<Object>>post(HttpCom.USER_IS_BAN)
                .tag(this);
        mcResponsePostRequest.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                startActivity(new Intent(getActivity(), RegisterPhoneActivity.class));
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // An error with no exception attached dismisses the dialog and shows nothing,
                // leaving the user on this page.
                if (response.getException() != null) {
                    MCLog.e("查询当前IP是否被禁用注册失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

}
