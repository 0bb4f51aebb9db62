/*
 * Shows discounted games in a two-column grid, loaded page by page from the GAME_DISCOUNT
 * endpoint, with pull-to-refresh and load-more handled by a SmartRefreshLayout. initView binds the
 * views, registers on BusUtils and wires the refresh listeners. lazyLoad, the refresh and
 * load-more listeners and the two bus handlers each set or keep the page field and then call
 * loadData. loadData's callbacks read page to decide whether to replace or append, so page must be
 * set before each call. listData collects rows across pages and is handed whole to the adapter
 * after each non-empty page.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.HomeDiscountRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.HomeDiscountBean;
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

public class GameDiscountFragment extends BaseFragment {

    /**
     * Filled by GameDiscountFragment_ViewBinding through ButterKnife.bind in initView, and null
     * until that call.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * 1-based page number sent with every request. Page 1 replaces the grid, later pages append.
     */
    private int page = 1;
    /**
     * Created in initView and given the full listData after each non-empty page.
     */
    private HomeDiscountRecyAdapter adapter;
    /**
     * Holds the rows of every page loaded since the last page-1 load.
     */
    private List<HomeDiscountBean> listData = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_home_discount;
    }

    @Override
    protected void initView(View view) {
        // The binding must run before any bound view is used below; the BusUtils registration
        // makes topSY and topH5 reachable until onDestroy unregisters it.
        ButterKnife.bind(this, view);
        BusUtils.register(this);

        adapter = new HomeDiscountRecyAdapter(getActivity());
        // The second argument is the span count, giving two cards per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success callback clear listData before adding, so
                // a refresh replaces the grid rather than appending to it.
                page = 1;
                loadData();
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request so loadData asks for the next page,
                // and onError steps it back on failure. Example: after page 1 is shown, load more
                // sends page 2; if that fails, page returns to 1.
                page++;
                loadData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Uses whatever page holds, which is 1 on the first load.
        loadData();
    }

    private void loadData(){
        OkGo.<McResponse<List<HomeDiscountBean>>>post(HttpCom.GAME_DISCOUNT)
                .tag(this)
                .params("page", String.valueOf(page))
                .execute(new JsonCallback<McResponse<List<HomeDiscountBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<HomeDiscountBean>>> response) {
                        // Both indicators are finished whichever gesture started the request; the
                        // load-more footer closes after a 100 ms delay.
                        smartRefresh.finishLoadMore(100);
                        smartRefresh.finishRefresh();
                        // An empty first page hides the whole refresh layout, so pull-to-refresh
                        // can't be used until topSY, topH5 or lazyLoad loads data again. An empty
                        // later page leaves the grid as it is.
                        if (page == 1) {
                            // The clear happens only when the response arrives, so the old grid
                            // stays on screen while page 1 is loading.
                            listData.clear();
                        }
                        if (response.body().data.size() > 0){
                            tvNoData.setVisibility(View.GONE);
                            // A non-empty page shows the grid again, in case an empty first page
                            // hid it earlier.
                            smartRefresh.setVisibility(View.VISIBLE);
                            listData.addAll(response.body().data);
                            // The adapter is always given the whole accumulated list, not only the
                            // new page.
                            adapter.setListData(listData);
                        }else if (page == 1) {
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<HomeDiscountBean>>> response) {
                        smartRefresh.finishLoadMore(100);
                        smartRefresh.finishRefresh();
                        // A failed first page replaces the list with the placeholder text; a failed
                        // later page keeps the list and steps the page back for a retry.
                        if (page == 1) {
                            tvNoData.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        } else {
                            page--;
                        }
                        if (response.getException() != null){
                            MCLog.e("获取折扣列表数据失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Bus tag TOP_ZK_SY reloads from the first page, exactly as topH5 does for its own tag.
     */
    @BusUtils.Bus(tag = "TOP_ZK_SY")
    public void topSY(){
        page = 1;
        loadData();
    }

    @BusUtils.Bus(tag = "TOP_ZK_H5")
    public void topH5(){
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        BusUtils.unregister(this);
    }
}
