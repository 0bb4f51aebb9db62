/*
 * Shows a paged list of server entries fetched from HttpCom.GAME_SERVER with type "2", with
 * pull-down to restart and pull-up to append. A restart happens on page 1, which comes from a
 * pull-down or either bus event. It empties listData and advances generation. Every request
 * remembers the generation it was sent under, and onSuccess and onError both return early when
 * that no longer matches, so stale pages cannot leak into a restarted list. page, listData and
 * generation are the state that these paths share.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.ServerAlreadAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.ServerAlreadyBean;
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

public class HomeServerAlreadyFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ServerAlreadAdapter alreadAdapter;
    /**
     * Accumulates rows across pages until the next page-1 load clears it. The adapter is given
     * this whole list after each success.
     */
    private List<ServerAlreadyBean> listData = new ArrayList<>();
    /**
     * Page number sent with the next request. Pull-up raises it, and a failed later page lowers it
     * again.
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

        alreadAdapter = new ServerAlreadAdapter(getActivity());
        recyclerView.setAdapter(alreadAdapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down resets to page 1, so loadData treats it as a restart.
                page = 1;
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before loadData so the request asks for the next page, for example from 1
                // to 2.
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
        // Only a page-1 load empties the list and bumps generation. Later pages keep the current
        // generation and append.
        if (page == 1) {
            listData.clear();
            alreadAdapter.notifyDataSetChanged();
            generation++;
        }
        // Each callback compares this snapshot with the live field. For example, a load-more sent
        // under generation 2 is ignored if a bus event restarted the list to generation 3 before
        // the answer came.
        final int requestGeneration = generation;

        OkGo.<McResponse<List<ServerAlreadyBean>>>post(HttpCom.GAME_SERVER)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("type", "2")
                .execute(new JsonCallback<McResponse<List<ServerAlreadyBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ServerAlreadyBean>>> response) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        // Whichever gesture started the request, both the footer and the header
                        // are stopped; the footer stops after 100 ms.
                        smartRefresh.finishLoadMore(100);
                        smartRefresh.finishRefresh();
                        // New rows go after those from earlier pages of the same generation.
                        listData.addAll(response.body().data);
                        // The size checked is the total across pages, so the no-data text shows
                        // only if nothing has arrived since the last restart.
                        if (listData.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            alreadAdapter.setListData(listData);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<ServerAlreadyBean>>> response) {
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
                            // Example: page 3 fails with rows listed, so page becomes 2 and the
                            // next pull-up requests page 3 again. With no rows listed, page is
                            // left as it is.
                            page--;
                        }
                        // Only failures that carry an exception are logged.
                        if (response.getException() != null) {
                            MCLog.e("获取已开服数据失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Both bus events restart from page 1 through the same path a pull-down uses.
     */
    @BusUtils.Bus(tag = "TOP_KF_YK_SY")
    public void topSY() {
        page = 1;
        loadData();
    }

    @BusUtils.Bus(tag = "TOP_KF_YK_H5")
    public void topH5() {
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus no longer reaches this fragment after
        // it is destroyed.
        BusUtils.unregister(this);
    }
}
