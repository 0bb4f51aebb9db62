/*
 * Lists category 5 items from the home information endpoint in a pull-to-refresh list with paging,
 * 20 items per request. lazyLoad sets up the list, adapter and refresh layout, adds a refresh
 * listener that resets to page 1 and a load-more listener that raises the page, then loads the
 * current page. Each getActivitys call carries the page it asked for into its callbacks: page 1
 * replaces listData, later pages append, and a later page that fails while still current puts the
 * page field back. The adapter is always given the same accumulated listData.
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

public class IfmGongLveFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    private NewsRecyAdapter recyAdapter;
    /**
     * The list built up across pages; it is cleared only when a page-1 reply arrives.
     */
    private List<InformationBean> listData = new ArrayList<>();

    /**
     * Page most recently requested; load-more raises it before sending, and a failed later page
     * lowers it again.
     */
    private int page = 1;

    @Override
    protected void initView(View view) {
        // Views are only bound here; everything else waits for lazyLoad, so the list stays empty
        // until it runs.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void lazyLoad() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyAdapter = new NewsRecyAdapter(getActivity());
        recyclerView.setAdapter(recyAdapter);
        smartRefresh.setEnableLoadMore(true);

        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before sending so the reply takes the page-1 branch and replaces what is
                // listed.
                page = 1;
                getActivitys(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, at page 4 this asks for page 5; if page 5 fails while still
                // current, onError sets the field back to 4, so a retry asks for 5 again.
                page = page + 1;
                getActivitys(page);
            }
        });
        getActivitys(page);
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_information;
    }

    /**
     * The parameter hides the field, so the callbacks still know which page this reply answers
     * even if the field has moved on.
     */
    private void getActivitys(final int page) {
        OkGo.<McResponse<List<InformationBean>>>post(HttpCom.HOME_INFORMATION)
                .tag(this)
                .params("category", 5)
                .params("page", page)
                .params("limit", 20)
                .execute(new JsonCallback<McResponse<List<InformationBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<List<InformationBean>>> response) {
                // Both finish calls run on every reply, ending the pull or the load-more
                // animation, whichever started the request.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                List<InformationBean> data = response.body().data;
                if (page == 1) {
                    listData.clear();
                    // data must not be null, because its size is read directly.
                    if (data.size() > 0) {
                        listData.addAll(data);
                        smartRefresh.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                        recyAdapter.setListData(listData);
                    } else {
                        // With no items on the first page, the refresh layout itself is hidden, so
                        // the pull gesture goes too and only the no-data text remains.
                        smartRefresh.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty later page leaves both the list and the page field as they are, so
                    // the next load-more moves one page further.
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
                } else if (page > 1 && IfmGongLveFragment.this.page == page) {
                    IfmGongLveFragment.this.page = page - 1;
                }
                // Logging and the toast happen only when the response carries an exception.
                if (response.getException() != null) {
                    MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }
}
