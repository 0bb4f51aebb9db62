/*
 * Loads one list of server entries with type "1" and hands it straight to a grouped adapter,
 * replacing whatever was shown before. page is only ever set to 1 here, and pull-up just closes
 * its footer, so every request asks for the first page. Pull-down, the first lazy load and the two
 * bus events all reload it. No rows are kept between requests and there is no generation check, so
 * the last response to arrive decides what is shown.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.ServerTodayGroupAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.ServerTodayBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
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

public class HomeServerTodayFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Only ever 1 in this class, but it is still sent as the page parameter.
     */
    private int page = 1;
    private ServerTodayGroupAdapter groupAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_server_child;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);

        groupAdapter = new ServerTodayGroupAdapter(getActivity());
        recyclerView.setAdapter(groupAdapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches nothing; it only closes the footer after 100 ms.
                smartRefresh.finishLoadMore(100);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        OkGo.<McResponse<List<ServerTodayBean>>>post(HttpCom.GAME_SERVER)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("type", "1")
                .execute(new JsonCallback<McResponse<List<ServerTodayBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ServerTodayBean>>> response) {
                        // Both branches replace the adapter's list with the response, so an empty
                        // response also clears the old rows before the no-data text appears.
                        if (response.body().data.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            groupAdapter.setListData(response.body().data);
                        } else {
                            groupAdapter.setListData(response.body().data);
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<ServerTodayBean>>> response) {
                        // Any failure empties the list, shows tvNoData and keeps the refresh layout so
                        // it can be pulled again.
                        groupAdapter.setListData(new ArrayList<ServerTodayBean>());
                        tvNoData.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.VISIBLE);
                        if (response.getException() != null) {
                            MCLog.e("获取今日开服数据失败", MCUtils.getErrorString(response));
                        }
                    }
                });
        // These run as soon as the request is sent rather than in the callbacks, so the indicators
        // close before the response is handled.
        smartRefresh.finishLoadMore(100);
        smartRefresh.finishRefresh();
    }

    @BusUtils.Bus(tag = "TOP_KF_JR_SY")
    public void topSY() {
        // Both bus events reload the first page just as a pull-down does.
        page = 1;
        loadData();
    }

    @BusUtils.Bus(tag = "TOP_KF_JR_H5")
    public void topH5() {
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so bus events stop arriving after destruction.
        BusUtils.unregister(this);
    }
}
