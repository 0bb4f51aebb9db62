/*
 * Shows the game's introduction text through GameDetJieshaoRecyAdapter, with no network request.
 * The text travels from the one-argument constructor through the fragment arguments, and lazyLoad
 * reads it back to build the adapter. initView sets up the pull-up footer.
 */
package com.ixvelor.box.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.GameDetJieshaoRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.GameDetServerBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class GameDetIntrodeFragment extends BaseFragment {

    @BindView(R.id.RecyclerView_Jieshao)
    RecyclerView RecyclerViewJieshao;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.layout_have_data)
    SmartRefreshLayout layoutHaveData;

    private GameDetJieshaoRecyAdapter gameDetJieshaoRecyAdapter;

    int pager = 1;
    ArrayList<GameDetServerBean> list = new ArrayList<>();
    private String introduction;

    /**
     * The system recreates fragments through this empty constructor, and the saved arguments then
     * still supply the text.
     */
    public GameDetIntrodeFragment() {
    }

    public GameDetIntrodeFragment(String introduction){
        // The text is kept in the arguments, so a fragment the system recreates still has it.
        Bundle args = new Bundle();
        args.putString("introduction", introduction);
        setArguments(args);
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_game_det_jieshao;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);


        layoutHaveData.setRefreshFooter(new BallPulseFooter(getActivity()));
        // Only pull-up is enabled. The listener below only advances the page counter and finishes
        // the pull-up; it starts no request.
        layoutHaveData.setEnableRefresh(false);
        layoutHaveData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Reads the text the one-argument constructor stored, so it must run after the arguments
        // exist.
        introduction = getArguments().getString("introduction");
        // The adapter gets the introduction string when it is built, so the text is fixed for this
        // adapter.
        gameDetJieshaoRecyAdapter = new GameDetJieshaoRecyAdapter(getActivity(),introduction);
        RecyclerViewJieshao.setAdapter(gameDetJieshaoRecyAdapter);
    }



}
