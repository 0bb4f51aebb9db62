/*
 * Shows a category tab bar and a paged, pull-to-refresh game list for the selected category.
 * lazyLoad wires SmartRefreshLayout and calls getTab. getTab rebuilds the tabs, putting a local
 * "全部" entry with category_id 0 first and the server categories after it, then selects tab 0. Tab
 * clicks, refresh and load-more all end in getGameData, which posts category_id and page. The
 * shared fields page, selectedPos and gameRequestSeq decide which page is requested and which
 * response may touch the list. Bus events TOP_FL_SY and TOP_FL_H5 reset the state and reload the
 * tabs. Bus registration in initView is undone in onDestroy.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.ClassGameRecyAdapter;
import com.ixvelor.box.adapter.ClassTabRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.ClassGameBean;
import com.ixvelor.box.bean.ClassTabBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.interfaces.ClassTabItemClickListener;
import com.ixvelor.box.tools.MCUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GameClassFragment extends BaseFragment {

    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerviewTab;
    @BindView(R.id.recyclerview_game)
    RecyclerView recyclerviewGame;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * The index into listTab of the current tab; refresh and load-more reuse it.
     */
    private int selectedPos;
    private ClassTabRecyAdapter tabRecyAdapter;
    private ClassGameRecyAdapter gameRecyAdapter;
    private List<ClassTabBean> listTab = new ArrayList<>();
    private List<ClassGameBean> listGame = new ArrayList<>();
    /**
     * Page numbers start at 1; a request for page 1 first empties the list, and later pages append
     * to it.
     */
    private int page = 1;
    /**
     * Incremented for every game-list request; only the callbacks of the latest request apply.
     */
    private int gameRequestSeq;

    @Override
    protected int setContentView() {
        return R.layout.fm_game_hot;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Registration lets the @BusUtils.Bus methods below receive events; onDestroy balances it.
        BusUtils.register(this);
        tabRecyAdapter = new ClassTabRecyAdapter(getActivity());
        recyclerviewTab.setAdapter(tabRecyAdapter);
        gameRecyAdapter = new ClassGameRecyAdapter(getActivity());
        recyclerviewGame.setAdapter(gameRecyAdapter);

    }

    @Override
    protected void lazyLoad() {
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes getGameData clear the list before
                // requesting.
                page = 1;
                getGameData(selectedPos);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more steps it back.
                page++;
                getGameData(selectedPos);
            }
        });
        getTab();
    }

    private void getTab() {
        // Clearing first keeps repeated calls, such as those from bus events, from duplicating
        // tabs.
        if (listTab.size() > 0) {
            listTab.clear();
            tabRecyAdapter.notifyDataSetChanged();
        }
        ClassTabBean bean = new ClassTabBean();
        // Index 0 always holds this local entry, so server categories start at index 1.
        bean.setCategory_id(0);
        bean.setType_name("全部");
        listTab.add(bean);//添加‘全部’选项
        PostRequest<McResponse<List<ClassTabBean>>> request = OkGo.<McResponse<List<ClassTabBean>>>post(HttpCom.GET_TYPE).tag(this);
        request.execute(new JsonCallback<McResponse<List<ClassTabBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<List<ClassTabBean>>> response) {
                // Server categories are appended after the local entry.
                listTab.addAll(response.body().data);
                tabRecyAdapter.setData(listTab);
                // The click listener is set once data exists, and clicks record selectedPos before
                // loading that tab.
                tabRecyAdapter.setOnItemClickListener(new ClassTabItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        selectedPos = position;
                        selectedTab(position);
                    }
                });
                // Loading the tabs always selects the first tab, which starts page 1 of its games.
                selectedTab(0);
            }

            @Override
            public void onError(Response<McResponse<List<ClassTabBean>>> response) {
                if (response.getException() != null) {
                    MCUtils.TS("获取类别失败：" + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * 选中类别
     *
     * @param position
     */
    private void selectedTab(int position) {
        tabRecyAdapter.setSelectedItem(position);
        // Switching tabs resets paging so the new category starts from its first page.
        page = 1;
        getGameData(position);
    }

    /**
     * 获取游戏数据
     *
     * @param position
     */
    private void getGameData(int position) {
        // On page 1 the list is emptied and the adapter notified, so the old category's games
        // disappear while loading.
        if (page == 1) {
            listGame.clear();
            gameRecyAdapter.notifyDataSetChanged();
        }
        // Example: tap tab A (seq 1), then tab B (seq 2) before A answers. A's callbacks see 1 !=
        // 2 and return, so A's games never mix into B's list.
        final int seq = ++gameRequestSeq;
        PostRequest request = OkGo.post(HttpCom.GET_TYPE_GAMES).tag(this);
        // position must be a valid index into listTab; the tab's category_id is sent, with 0 for
        // the local entry.
        request.params("category_id", listTab.get(position).getCategory_id())
                .params("page", String.valueOf(page));
        request.execute(new JsonCallback<McResponse<List<ClassGameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<List<ClassGameBean>>> response) {
                // Stale responses are dropped without touching the list or the refresh indicators.
                if (seq != gameRequestSeq) {
                    return;
                }
                // Both indicators are ended because this callback cannot tell whether refresh or
                // load-more started the request.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (response.body().data != null && response.body().data.size() > 0) {
                    smartRefresh.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                    listGame.addAll(response.body().data);
                    gameRecyAdapter.setData(listGame);
                } else {
                    // An empty page 1 swaps the list for the no-data view; an empty later page
                    // leaves the loaded games visible.
                    if (page == 1) {
                        smartRefresh.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<List<ClassGameBean>>> response) {
                if (seq != gameRequestSeq) {
                    return;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // Undoes the load-more advance: a failed page 3 sets page back to 2, so the next
                // load-more asks for 3 again. Page 1 stays at 1.
                if (page > 1) page--;
                if (response.getException() != null) {
                    MCUtils.TS("获取游戏列表失败：" + MCUtils.getErrorString(response));
                }
            }
        });
    }

    @BusUtils.Bus(tag = "TOP_FL_SY")
    public void topSY() {
        // Resets to the first tab and page and rebuilds the tabs, which reselects tab 0 and
        // reloads its games.
        page = 1;
        selectedPos = 0;
        getTab();
    }

    @BusUtils.Bus(tag = "TOP_FL_H5")
    public void topH5() {
        // Does the same reset and reload as topSY for the other bus tag.
        page = 1;
        selectedPos = 0;
        getTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed fragment.
        BusUtils.unregister(this);
    }
}
