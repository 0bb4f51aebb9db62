/*
 * Lists the game's server openings from GAME_SERVER_DETAIL for the game in
 * GameDetActivity.game_id, 20 per page. initView binds the views and hooks pull-up to the next
 * page; lazyLoad builds the adapter and requests page 1. Each non-empty reply is appended to list
 * and the whole list goes to the adapter, while a failed load-more steps pager back so the same
 * page is asked for again.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.GameDetOpenRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.GameDetServerBean;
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

public class GameDetOpenFragment extends BaseFragment {

    @BindView(R.id.RecyclerView_open)
    RecyclerView RecyclerViewOpen;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.layout_have_data)
    SmartRefreshLayout layoutHaveData;

    private GameDetOpenRecyAdapter gameDetOpenRecyAdapter;

    /**
     * Page sent as "page", starting at 1; load-more raises it and a failed request above 1 lowers
     * it. Nothing resets it.
     */
    int pager = 1;
    /**
     * Accumulated rows of all pages received; its size decides whether an empty reply shows the
     * no-data view.
     */
    ArrayList<GameDetServerBean> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_game_det_open;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);


        layoutHaveData.setRefreshFooter(new BallPulseFooter(getActivity()));
        layoutHaveData.setEnableRefresh(false);
        layoutHaveData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised first so getData requests the following page.
                pager++;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The adapter is built here, so the request started on the next line finds it in place
        // when it replies.
        gameDetOpenRecyAdapter = new GameDetOpenRecyAdapter(getActivity());
        RecyclerViewOpen.setAdapter(gameDetOpenRecyAdapter);
        getData();
    }

    private void getData() {
        OkGo.<McResponse<ArrayList<GameDetServerBean>>>post(HttpCom.GAME_SERVER_DETAIL)
                .tag(this)
                .params("game_id", GameDetActivity.game_id)
                .params("page", "" + pager)
                .params("limit", "20")
                .execute(new JsonCallback<McResponse<ArrayList<GameDetServerBean>>>() {

                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetServerBean>>> response) {
                        ArrayList<GameDetServerBean> rsData = response.body().data;
                        // Empty or missing data hides the list area only when no rows have been
                        // loaded; otherwise the rows already shown remain.
                        if (rsData == null || rsData.size() == 0) {
                            if (list.size() == 0) {
                                layoutNoData.setVisibility(View.VISIBLE);
                                layoutHaveData.setVisibility(View.GONE);
                            }
                        } else {
                            list.addAll(rsData);
                            // The adapter always gets the whole list, not only the new page.
                            gameDetOpenRecyAdapter.setData(list);
                        }

                        layoutHaveData.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDetServerBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("游戏详情开服失败", MCUtils.getErrorString(response));
                        }
                        // Example: page 2 fails, pager returns to 1, and the next pull-up requests
                        // page 2 again.
                        if (pager > 1) {
                            pager--;
                        }

                        // Runs after every error so the footer animation ends.
                        layoutHaveData.finishLoadMore();
                    }
                });

    }

}
