/*
 * Shows the signed-in user's game orders as a paged list with a total amount, fetched twenty rows
 * at a time from the game-order endpoint. onCreate wires the adapter and the refresh layout, then
 * requests page 1. Refresh resets the page field to 1 and load-more increments it before calling
 * getGameOrder. Each response either replaces the shared listData (page 1) or appends to it, and
 * listData and the page field together decide what the success and error callbacks show. The back
 * button closes the screen.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.GameBillRecyAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.GameBillBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单
 */
public class GameBillActivity extends BaseActivity {

    /**
     * The view fields are package-private so the binding class in this package can assign and
     * clear them; they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.RecyclerView_bill)
    RecyclerView RecyclerViewBill;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * The 1-based page of the most recent request. Refresh resets it to 1, load-more raises it
     * before requesting, and onError lowers it again after a failed later page so the next
     * load-more asks for the same page.
     */
    private int page = 1;
    /**
     * Rows gathered across pages. They are cleared only when a page-1 response succeeds, so during
     * a refresh the old rows stay visible until the new ones replace them.
     */
    private List<GameBillBean.DataBean> listData = new ArrayList<>();
    private GameBillRecyAdapter recyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up required views
        // in it and fails if they are absent.
        setContentView(R.layout.act_game_bill);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        recyAdapter = new GameBillRecyAdapter(this);
        RecyclerViewBill.setAdapter(recyAdapter);


        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        smartRefresh.setRefreshFooter(new BallPulseFooter(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at the first page, which makes onSuccess clear listData
                // before adding rows.
                page = 1;
                getGameOrder(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves before the call. With pages 1 and 2 loaded, load-more sets it
                // to 3 and requests page 3; if that fails, onError sets it back to 2.
                page = page + 1;
                getGameOrder(page);
            }
        });

        // The first load uses the field's starting value of 1.
        getGameOrder(page);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }


    // 游戏账单
    private void getGameOrder(int page) {
        // The parameter page shadows the field, so both callbacks see the page this request asked
        // for even if the field changes before the reply. The post sends the user id from the
        // local database, the page and a fixed limit of 20, and is tagged with this activity.
        OkGo.<McResponse<GameBillBean>>post(HttpCom.GAME_ORDER)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .params("page", page)
                .params("limit", 20)
                .execute(new JsonCallback<McResponse<GameBillBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameBillBean>> response) {
                        // Both are ended because the callback cannot tell whether a refresh or a
                        // load-more started the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        GameBillBean data = response.body().data;
                        // Page 1 replaces the list. A refresh returning 5 rows leaves listData
                        // holding exactly those 5 and updates the total. An empty first page hides
                        // the list and the total and shows the no-data view.
                        if (page == 1) {
                            listData.clear();
                            if (data.getData().size() > 0) {
                                // The total is read only from page-1 replies, so later pages never
                                // change the amount shown.
                                tvPrice.setText("￥" + data.getTotal());
                                listData.addAll(data.getData());
                                smartRefresh.setVisibility(View.VISIBLE);
                                layoutNoData.setVisibility(View.GONE);
                                layoutPrice.setVisibility(View.VISIBLE);
                                recyAdapter.setData(listData);
                            } else {
                                layoutPrice.setVisibility(View.GONE);
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages append. An empty later page leaves the list as it was,
                            // although the page field has already been advanced.
                            if (data.getData().size() > 0) {
                                listData.addAll(data.getData());
                                recyAdapter.setData(listData);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<GameBillBean>> response) {
                        // Any failure ends the refresh or load-more. With nothing listed it hides
                        // the list and total and shows the empty view; otherwise the loaded rows
                        // stay and a failed later page steps the page counter back. The message is
                        // shown only when an exception is attached.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (listData.isEmpty()) {
                            layoutPrice.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                        } else if (page > 1) {
                            // The rollback uses the request's page, not the current field: a
                            // failed page 3 sets the field to 2.
                            GameBillActivity.this.page = page - 1;
                        }

                        if (response.getException() != null) {
                            MCLog.e("删除礼包失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
