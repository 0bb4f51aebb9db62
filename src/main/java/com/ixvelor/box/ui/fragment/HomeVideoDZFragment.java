/*
 * Shows a paged two-column grid of VideoBean items fetched from HttpCom.VIDEO_LIST_DZ, with
 * pull-to-refresh and load-more sharing one page counter. The refresh gesture, the
 * REFRESH_VIEDOS_DZ bus event, LoginNotice and LogOutNotice all reset page to 1 and call
 * getDzVides, while load-more advances it. getDzVides clears the accumulated list on page 1 and
 * appends each non-empty response to it before handing the whole list to the adapter. Item clicks
 * open VideoDZDetActivity with that list, the page number and the clicked position, and bus
 * registration made in initView is undone in onDestroy.
 */
package com.ixvelor.box.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.VideoDZRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.VideoBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.interfaces.VideoDZItemClickListener;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.VideoDZDetActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HomeVideoDZFragment extends BaseFragment implements LoginNotice {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    private VideoDZRecyAdapter dzRecyAdapter;
    /**
     * Holds every item loaded since the last page-1 request; the adapter and the detail Intent
     * both receive this same list object.
     */
    private List<VideoBean> listVideo = new ArrayList<>();
    /**
     * One-based number of the last page requested: load-more increments it, reloads reset it to 1,
     * and onError steps it back when a later page fails.
     */
    private int page = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_video_dz;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        BusManager.getInstance().addBus(this);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dzRecyAdapter = new VideoDZRecyAdapter(getActivity());
        recyclerview.setAdapter(dzRecyAdapter);
        // The first page is requested here while the view is built, since lazyLoad is left empty.
        getDzVides(page);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDzVides(page);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request. If page 3 then fails, onError sets it back
                // to 2, so the next load-more asks for page 3 again.
                page++;
                getDzVides(page);
            }
        });
    }

    /**
     * The parameter shadows the field, so callbacks below see the page this request was made for,
     * while HomeVideoDZFragment.this.page is the live counter.
     */
    private void getDzVides(final int page) {
        if (page == 1) {
            // The old items are dropped before the request is sent, so a reload clears the list
            // even when the request then fails.
            listVideo.clear();
        }
        OkGo.<McResponse<List<VideoBean>>>post(HttpCom.VIDEO_LIST_DZ)
                .tag(this)
                .params("page", String.valueOf(page))
                .execute(new JsonCallback<McResponse<List<VideoBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<VideoBean>>> response) {
                        // Both finish calls run whichever gesture started the request, so any
                        // spinning indicator stops.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        smartRefresh.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                        if (response.body().data != null && response.body().data.size() > 0) {
                            listVideo.addAll(response.body().data);
                            // RecyclerView throws if adapter data changes while it is computing a
                            // layout, so setData is posted to run after the current pass.
                            if (recyclerview.isComputingLayout()) {
                                recyclerview.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dzRecyAdapter.setData(listVideo);
                                    }
                                });
                            } else {
                                dzRecyAdapter.setData(listVideo);
                            }
                            // The listener is replaced on each non-empty response; it reads
                            // listVideo at click time, so it covers all pages loaded, and it sends
                            // the page of the response that set it.
                            dzRecyAdapter.setOnItemClickListener(new VideoDZItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(getActivity(), VideoDZDetActivity.class);
                                    intent.putExtra("page", page);
                                    intent.putExtra("selected_pos", position);
                                    // The cast relies on listVideo being an ArrayList; VideoBean
                                    // must also be serializable for the extra to be written.
                                    intent.putExtra("list_data", (Serializable) listVideo);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // An empty later page keeps the current grid; only an empty first page
                            // switches to the no-data layout.
                            if (page == 1) {
                                smartRefresh.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<VideoBean>>> response) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();

                        // A failed first page hides the list and shows the no-data layout; a failed
                        // later page keeps the list and steps the counter back for a retry. The log
                        // is written only when the response carries an exception.
                        if (page == 1) {
                            smartRefresh.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                        } else if (HomeVideoDZFragment.this.page == page) {
                            HomeVideoDZFragment.this.page = page - 1;
                        }
                        if (response.getException() != null) {
                            MCLog.e("获取点赞视频列表失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Called when a post uses exactly this tag string; it reloads from the first page.
     */
    @BusUtils.Bus(tag = "REFRESH_VIEDOS_DZ")
    public void refresh() {
        page = 1;
        getDzVides(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        BusManager.getInstance().RemoveBus(this);
    }

    @Override
    public void LoginNotice() {
        // Login and logout both reload from the first page in the same way as refresh().
        page = 1;
        getDzVides(page);
    }

    @Override
    public void LogOutNotice() {
        page = 1;
        getDzVides(page);
    }
}
