/*
 * Shows a pageable list of information entries fetched from HOME_INFORMATION with category 2 and
 * 20 entries per page. lazyLoad configures the list and the pull-to-refresh container, then loads
 * page 1. Pull-down sets the page field back to 1 and pull-up increments it, and each path calls
 * getActivitys. The request callbacks fold results into listData, pass it to the adapter, and
 * toggle between the list and the no-data text. The page field and listData are state shared by
 * the listeners and the callbacks.
 */
package com.ixvelor.box.ui.fragment.homen_information;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.NewsRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.InformationBean;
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

public class IfmZiXunFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    private NewsRecyAdapter recyAdapter;
    /**
     * Accumulates the entries of every page loaded so far and is handed to the adapter after each
     * change.
     */
    private List<InformationBean> listData = new ArrayList<>();

    /**
     * Page most recently requested, starting at 1. Load-more increments it before the request, and
     * onError can decrement it.
     */
    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_information;
    }

    @Override
    protected void initView(View rootView) {
        // The fields bound here are used by lazyLoad, so binding has to happen before lazyLoad
        // runs.
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void lazyLoad() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyAdapter = new NewsRecyAdapter(getActivity());
        recyclerView.setAdapter(recyAdapter);

        // The header and footer give pull-down and pull-up their indicators. Besides the initial
        // load, the listeners below are the only callers of getActivitys.
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getActivitys(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing first means the request asks for the following page, for example
                // page 2 after the initial 20 entries.
                page++;
                getActivitys(page);
            }
        });

        getActivitys(page);
    }

    /**
     * The page parameter shadows the field, so the callbacks use the page this request sent even
     * if the field moves while it is pending.
     */
    private void getActivitys(final int page) {
        OkGo.<McResponse<List<InformationBean>>>post(HttpCom.HOME_INFORMATION)
                .tag(this)
                .params("category", 2)
                .params("page", page)
                .params("limit", 20)
                .execute(new JsonCallback<McResponse<List<InformationBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<InformationBean>>> response) {
                        // Both calls run since the callback does not know which gesture triggered
                        // the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        List<InformationBean> data = response.body().data;
                        // Page 1 rebuilds the list from scratch, and an empty page 1 swaps the
                        // refresh container for the no-data text. Later pages only append. An
                        // empty later page alters nothing, and the page field keeps its
                        // incremented value.
                        if (page == 1) {
                            listData.clear();
                            if (data.size() > 0) {
                                listData.addAll(data);
                                smartRefresh.setVisibility(View.VISIBLE);
                                layoutNoData.setVisibility(View.GONE);
                                recyAdapter.setListData(listData);
                            } else {
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (data.size() > 0) {
                                listData.addAll(data);
                                recyAdapter.setListData(listData);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<InformationBean>>> response) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // With nothing listed a failure hides the list and shows the no-data text.
                        // Otherwise the list stays, and a failed later page steps the counter back.
                        if (listData.isEmpty()) {
                            smartRefresh.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                        } else if (page > 1 && IfmZiXunFragment.this.page == page) {
                            // The rollback happens only while the field still equals this
                            // request's page, so a refresh in the meantime is not undone. For
                            // example, page 4 failing with the field at 4 sets it to 3, and the
                            // next pull-up retries page 4.
                            IfmZiXunFragment.this.page = page - 1;
                        }
                        // Logging and the user message happen only when the failure carries an
                        // exception.
                        if (response.getException() != null) {
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
