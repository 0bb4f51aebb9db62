/*
 * Shows the paged gift list for the game in GameDetActivity.game_id and gives the adapter the
 * user's VIP level with the rows. lazyLoad sets up the adapter and pull-up footer, then calls
 * getData. getData fetches user info when SQLiteDbHelper holds a user and only then requests page
 * 1 of gifts; guests go straight to the gift request. A generation counter, raised by every
 * getData, makes replies from an earlier load return without touching the list or the VIP level.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.GameDetGiftRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.GameDetGiftBean;
import com.ixvelor.box.bean.UserInfoBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class GameDetGiftFragment extends BaseFragment implements LoginNotice {

    /**
     * Holds the most recently created instance. It is set in setContentView and cleared in
     * onDestroy.
     */
    public static GameDetGiftFragment instance;

    @BindView(R.id.RecyclerView_gift)
    RecyclerView RecyclerViewGift;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.layout_have_data)
    SmartRefreshLayout layoutHaveData;


    private GameDetGiftRecyAdapter gameDetGiftRecyAdapter;

    /**
     * Page sent as "page". The value 1 makes getGiftList clear the list; load-more raises it and a
     * failed current request lowers it again.
     */
    int pager = 1;
    ArrayList<GameDetGiftBean> list = new ArrayList<>();
    /**
     * VIP level from the last successful user-info response. It is reset to 0 on each reload and
     * stays 0 until one arrives, and load-more reuses it.
     */
    private int userVIP;
    /**
     * Load generation. Each request keeps the value it saw when sent, and its callback compares
     * that with this field. Example: getData runs at 1 and sends user info, a login notice runs
     * getData at 2, and the late reply for 1 returns at once instead of loading gifts with an old
     * level.
     */
    private int loadGen;

    @Override
    protected int setContentView() {
        instance = this;
        return R.layout.fm_game_det_gift;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void lazyLoad() {
        BusManager.getInstance().addBus(this);

        gameDetGiftRecyAdapter = new GameDetGiftRecyAdapter(getActivity());
        RecyclerViewGift.setAdapter(gameDetGiftRecyAdapter);

        layoutHaveData.setRefreshFooter(new BallPulseFooter(getActivity()));
        // Pull-down is off; pages are added only by pull-up.
        layoutHaveData.setEnableRefresh(false);
        layoutHaveData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                // Reuses the stored VIP level instead of fetching user info again for each page.
                getGiftList(userVIP);
            }
        });

        getData();

    }

    /**
     * For a logged-in user, user info is fetched first so the gift list gets the VIP level. Guests
     * go straight to the list with level 0. It starts again from page 1, so the reload replaces the list.
     */
    public void getData() {
        pager = 1;
        userVIP = 0;
        // Raising the generation here makes every reply still pending from before this call be
        // ignored.
        loadGen++;
        if (SQLiteDbHelper.getUser() != null) {
            getUserInfo(SQLiteDbHelper.getUser().id);
        } else {
            getGiftList(0);
        }
    }

    //用户信息
    private void getUserInfo(String user_id) {
        final int gen = loadGen;
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", user_id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        // A reply from before the latest getData is dropped, so it cannot
                        // overwrite userVIP or start a second gift request.
                        if (gen != loadGen) return;
                        UserInfoBean userBean = response.body().data;

                        userVIP = userBean.getVip_level();
                        getGiftList(userVIP);
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        if (gen != loadGen) return;
                        if (response.getException() != null) {
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                        // Failure still loads the gifts, with level 0, so the page is not left
                        // empty; the toast appears only when an exception is present.
                        getGiftList(0);
                    }
                });
    }

    private void getGiftList(int userVIP) {
        // The list is cleared when the first-page request is sent, not when its reply arrives.
        if (pager == 1) {
            list.clear();
        }
        final int gen = loadGen;

        OkGo.<McResponse<ArrayList<GameDetGiftBean>>>post(HttpCom.GAME_GIFT_DETAIL)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("page", "" + pager)
                .params("limit", "20")
                .execute(new JsonCallback<McResponse<ArrayList<GameDetGiftBean>>>() {

                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        if (gen != loadGen) {
                            return;
                        }
                        ArrayList<GameDetGiftBean> resList = response.body().data;
                        // An empty page shows the no-data view only when nothing was loaded
                        // before. Example: page 1 gave 20 rows and page 2 comes back empty, so the
                        // 20 rows stay visible.
                        if (resList == null || resList.size() == 0) {
                            if (list.size() == 0) {
                                layoutNoData.setVisibility(View.VISIBLE);
                                layoutHaveData.setVisibility(View.GONE);
                            }
                        } else {
                            layoutNoData.setVisibility(View.GONE);
                            layoutHaveData.setVisibility(View.VISIBLE);
                            list.addAll(resList);
                            // userVIP here is the argument, which is 0 for guests or after a
                            // failed user-info call.
                            gameDetGiftRecyAdapter.setData(list, userVIP);
                        }

                        layoutHaveData.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取游戏详情礼包失败", MCUtils.getErrorString(response));
                        }
                        // Only a current-generation request beyond page 1 gives its page back.
                        // Example: page 3 fails, pager drops to 2, and the next pull-up asks for
                        // page 3 again.
                        if (gen == loadGen && pager > 1) {
                            pager--;
                        }
                        // Runs for stale replies too, so the footer stops spinning.
                        layoutHaveData.finishLoadMore();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getInstance().RemoveBus(this);
        // Clears the static field only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Both notices reload from page 1, so the VIP level and the gift rows follow the current login
     * state.
     */
    @Override
    public void LoginNotice() {
        pager = 1;
        getData();
    }

    @Override
    public void LogOutNotice() {
        pager = 1;
        getData();
    }
}
