/*
 * Shows a paged list of server entries fetched from HttpCom.GAME_SERVER with type "3", inside a
 * pull-to-refresh layout. Pull-down and the two bus events restart at page 1. A restart clears
 * listData and advances generation. Pull-up advances page and appends the next page to the rows
 * already shown, and the first lazy load requests whatever page is current. Each request captures
 * the generation at send time, and both callbacks drop a response whose generation is stale, so a
 * page that arrives after a restart is never mixed into the new list.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.ServerAfterAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.ServerAfterBean;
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

public class HomeServerAfterFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ServerAfterAdapter afterAdapter;
    /**
     * Rows gathered over every page of the current generation. It is cleared only when a load
     * starts at page 1, and after each successful page the whole accumulated list is handed to the
     * adapter.
     */
    private List<ServerAfterBean> listData = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Pull-up increments it before loading, and onError steps
     * it back after a failed later page.
     */
    private int page = 1;
    /**
     * Advanced on each restart from page 1 so responses requested before it are not appended.
     */
    private int generation = 0;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_server_child;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);

        afterAdapter = new ServerAfterAdapter(getActivity());
        recyclerView.setAdapter(afterAdapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down always restarts from the first page, which makes loadData clear the
                // rows and advance generation.
                page = 1;
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so loadData sends the following page; for example
                // page 2 becomes 3.
                page += 1;
                loadData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // Page 1 means a restart. The old rows are cleared and shown empty at once, and generation
        // moves on so any answer to an earlier request is ignored.
        if (page == 1) {
            listData.clear();
            afterAdapter.notifyDataSetChanged();
            generation++;
        }
        // Captured per request. For example, a page-3 load-more sent under generation 4 and
        // answered after a pull-down raised generation to 5 is dropped by both callbacks.
        final int requestGeneration = generation;

        OkGo.<McResponse<List<ServerAfterBean>>>post(HttpCom.GAME_SERVER)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("type", "3")
                .execute(new JsonCallback<McResponse<List<ServerAfterBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ServerAfterBean>>> response) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        // Both indicators are ended whichever gesture started the request; the
                        // footer closes after a 100 ms delay.
                        smartRefresh.finishLoadMore(100);
                        smartRefresh.finishRefresh();
                        // Appends, so a later page extends the rows from earlier pages instead of
                        // replacing them.
                        listData.addAll(response.body().data);
                        // Still empty after appending only when no page since the last restart
                        // returned rows, and then the no-data text is shown.
                        if (listData.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            afterAdapter.setListData(listData);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<ServerAfterBean>>> response) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        smartRefresh.finishLoadMore(100);
                        smartRefresh.finishRefresh();
                        // A failure with nothing listed shows tvNoData; otherwise the rows stay and
                        // a failed later page is asked for again. The list can always be pulled.
                        if (listData.isEmpty()) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else if (page > 1) {
                            // Example: page 2 fails while rows are listed, so page drops back to 1
                            // and the next pull-up asks for page 2 again.
                            page--;
                        }
                        // Logged only when the failure carries an exception.
                        if (response.getException() != null) {
                            MCLog.e("获取即将开服数据失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Either bus event restarts the list from page 1, in the same way a pull-down does.
     */
    @BusUtils.Bus(tag = "TOP_KF_JJ_SY")
    public void topSY() {
        page = 1;
        loadData();
    }

    @BusUtils.Bus(tag = "TOP_KF_JJ_H5")
    public void topH5() {
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the bus stops calling topSY and topH5 once the
        // fragment is destroyed.
        BusUtils.unregister(this);
    }
}
