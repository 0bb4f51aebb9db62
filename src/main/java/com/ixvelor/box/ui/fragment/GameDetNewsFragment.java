/*
 * Lists news items for the game in GameDetActivity.game_id, 20 per page. initView binds the views,
 * creates the adapter and hooks pull-up to fetch the next page; lazyLoad fetches the first page.
 * Every non-empty reply is appended to list, and the whole accumulated list is handed to the
 * adapter, so each pull-up grows what is shown.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.GameDetNewsRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.GameDeiNewsBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class GameDetNewsFragment extends BaseFragment {

    @BindView(R.id.RecyclerView_news)
    RecyclerView RecyclerViewNews;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.layout_have_data)
    SmartRefreshLayout layoutHaveData;

    private GameDetNewsRecyAdapter gameDetNewsRecyAdapter;

    /**
     * Page number sent to the server, starting at 1. It grows with each load-more and steps back
     * when a load-more request fails; nothing resets it or clears the list.
     */
    int pager = 1;
    /**
     * Rows of every page received so far, in arrival order; an empty list is what decides whether
     * the no-data view appears.
     */
    ArrayList<GameDeiNewsBean> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_game_det_news;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        // Created in initView, so it exists before any request that lazyLoad or load-more can
        // start.
        gameDetNewsRecyAdapter = new GameDetNewsRecyAdapter(getActivity());
        RecyclerViewNews.setAdapter(gameDetNewsRecyAdapter);

        layoutHaveData.setRefreshFooter(new BallPulseFooter(getActivity()));
        layoutHaveData.setEnableRefresh(false);
        layoutHaveData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request so getData sends the next page number.
                pager++;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        OkGo.<McResponse<ArrayList<GameDeiNewsBean>>>post(HttpCom.GAME_NEWS_DETAIL)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("page", "" + pager)
                .params("limit", "20")
                .execute(new JsonCallback<McResponse<ArrayList<GameDeiNewsBean>>>() {

                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDeiNewsBean>>> response) {
                        ArrayList<GameDeiNewsBean> rsList = response.body().data;
                        // An empty reply changes the views only when nothing has been loaded yet.
                        // Example: pages 1 and 2 gave 40 rows and page 3 is empty, so the 40 rows
                        // stay and only the footer finishes.
                        if (rsList == null || rsList.size() == 0) {
                            if (list.size() == 0) {
                                layoutNoData.setVisibility(View.VISIBLE);
                                layoutHaveData.setVisibility(View.GONE);
                            }
                        } else {
                            list.addAll(rsList);
                            // The full list is passed, not just the new page.
                            gameDetNewsRecyAdapter.setData(list);
                        }
                        // Runs on both empty and non-empty replies so the footer stops.
                        layoutHaveData.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDeiNewsBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("游戏资讯失败", MCUtils.getErrorString(response));
                        }
                        // Page 1 is never lowered below 1. Example: page 3 fails, pager goes back
                        // to 2, and the next pull-up asks for page 3 again.
                        if (pager > 1) {
                            pager--;
                        }
                        layoutHaveData.finishLoadMore();
                    }
                });
    }
}
