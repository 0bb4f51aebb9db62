/*
 * Shows gift packs as always-expanded groups in an ExpandableListView and passes the user's VIP
 * level to the adapter. getData is the single entry point for lazy load, pull-to-refresh, the two
 * bus tags and the login and logout notices. A logged-out user gets level 0. A logged-in user gets
 * the cached userVip or, while that is -1, a GET_USER_INFO request whose level (or 0 on error)
 * goes to getGiftList. getGiftList empties the list it shares with the adapter, fetches all gift
 * groups and expands each one. The static instance field gives other code access to the latest
 * fragment and is cleared on destroy only if it still points here.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.HomeGiftAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.HomeGiftBean;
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
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class GameGiftFragment extends BaseFragment implements LoginNotice {

    /**
     * Filled by GameGiftFragment_ViewBinding when initView calls ButterKnife.bind.
     */
    @BindView(R.id.home_gift_list)
    ExpandableListView homeGiftList;
    @BindView(R.id.sf_layout)
    SmartRefreshLayout sfLayout;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * The same list object is given to HomeGiftAdapter in initView, so clear and addAll here
     * change what the adapter shows once it is notified.
     */
    private ArrayList<HomeGiftBean> listData = new ArrayList<>();

    private HomeGiftAdapter giftAdapter;

    /**
     * Set in setContentView, so it refers to the most recently created fragment of this class.
     */
    public static GameGiftFragment instance;
    /**
     * -1 means the level hasn't been fetched yet. Once a fetch succeeds, later loads reuse that
     * level without asking the server again, until a login or logout resets it.
     */
    private int userVip = -1;


    @Override
    protected int setContentView() {
        // Assigned before the layout is inflated, so the field is already set while the view is
        // still being built.
        instance = this;
        return R.layout.fm_home_gift;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        // Registered with both BusUtils, for the tagged methods, and BusManager; onDestroy removes
        // both.
        BusManager.getInstance().addBus(this);

        // The adapter shares listData rather than getting a copy.
        giftAdapter = new HomeGiftAdapter(getActivity(),listData);
        homeGiftList.setAdapter(giftAdapter);

        sfLayout.setEnableLoadMore(true);
        sfLayout.setRefreshHeader(new MaterialHeader(getContext()));
        sfLayout.setRefreshFooter(new BallPulseFooter(getContext()));

        sfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        sfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only closes the footer after 100 ms; the gift list is not paged.
                sfLayout.finishLoadMore(100);

            }
        });

        //设置屏蔽展开事件
        homeGiftList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so the user can't collapse a group and
                // all groups stay as onSuccess expanded them.
                return true;
            }
        });

    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    public void getData(){
        // Without a stored user the list is loaded at level 0 and no user request is sent.
        if (SQLiteDbHelper.getUser() != null){

            if (userVip == -1){
                // Only the first load after the fragment starts, or after a login or logout, asks
                // the server for the level.
                getUserInfo(SQLiteDbHelper.getUser().id);
            }else {
                getGiftList(userVip);
            }


        }else {
            getGiftList(0);
        }
    }

    private void getUserInfo(String userID){

        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id",userID)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        UserInfoBean bean = response.body().data;

                        // Cached before the list request so later refreshes skip GET_USER_INFO.
                        userVip = bean.getVip_level();

                        getGiftList(userVip);

                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        if (response.getException() != null){
                            MCLog.e("请求用户信息失败",MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }

                        // On failure the list still loads as for level 0, and userVip stays -1, so
                        // the next getData tries the user request again.
                        getGiftList(0);
                    }
                });
    }


    /**
     * userVIP goes only to the adapter; the list request itself sends no parameters.
     */
    private void getGiftList(int userVIP){

        // Emptying the shared list and notifying at once removes the old groups from view while
        // the request is in flight.
        listData.clear();
        giftAdapter.notifyDataSetChanged();

        OkGo.<McResponse<ArrayList<HomeGiftBean>>>post(HttpCom.GIFT_LIST)
                .tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<HomeGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                        ArrayList<HomeGiftBean> data = response.body().data;
                        if (data != null && data.size() > 0){
                            sfLayout.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            listData.clear();
                            listData.addAll(data);

                            giftAdapter.setUserVIP(userVIP);
                            giftAdapter.notifyDataSetChanged();

                            //数据加载完毕展开所有的组数据
                            for (int i = 0; i < data.size(); i++) {
                                // listData, which the adapter was given, was emptied just before
                                // addAll, so data's indices are the group positions.
                                homeGiftList.expandGroup(i);
                            }
                        }else {
                            // listData was cleared at the start of getGiftList, so a null or empty
                            // response normally shows the placeholder text in place of the list.
                            if (listData.size() == 0){
                                sfLayout.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                        // Any error hides the list, even if it still held rows.
                        sfLayout.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        if (response.getException() != null){
                            MCLog.e("获取礼包列表失败",MCUtils.getErrorString(response));
                        }
                    }
                });

        // These run as soon as the request is queued, not when it completes, so the refresh header
        // and footer close without waiting for the response.
        sfLayout.finishLoadMore(100);
        sfLayout.finishRefresh();
    }

    /**
     * Bus tags TOP_GIFT_SY and TOP_GIFT_H5 both simply reload through getData.
     */
    @BusUtils.Bus(tag = "TOP_GIFT_SY")
    public void topSY(){
        getData();
    }

    @BusUtils.Bus(tag = "TOP_GIFT_H5")
    public void topH5(){
        getData();
    }

    /**
     * Login and logout both drop the cached level, so the next getData either fetches the current
     * user's level or, with no stored user, uses 0.
     */
    @Override
    public void LoginNotice() {
        userVip = -1;
        getData();
    }

    @Override
    public void LogOutNotice() {
        userVip = -1;
        getData();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initView.
        BusManager.getInstance().RemoveBus(this);
        BusUtils.unregister(this);
        if (instance == this) {
            instance = null;
        }
    }
}
