/*
 * Shows a paged game ranking in which the first three entries fill a fixed podium of three slots,
 * and longer lists are also handed to a RecyclerView adapter. initView links pull-to-refresh and
 * load-more to the shared page counter and issues the first request itself. loadData posts the
 * page and type, and the callbacks append to listData and redraw. A restart from page 1 comes from
 * a refresh, from either of two BusUtils tags, or from the first load; each one clears the list
 * and bumps generation so older answers are dropped. Tapping a podium slot opens the detail screen
 * for that entry.
 */
package com.ixvelor.box.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.HomeRankingRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.RankingBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.view.NiceImageView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingChildFragment extends BaseFragment {

    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.img_icon_one)
    NiceImageView imgIconOne;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.btn_down_one)
    TextView btnDownOne;
    @BindView(R.id.img_icon_two)
    NiceImageView imgIconTwo;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.btn_down_two)
    TextView btnDownTwo;
    @BindView(R.id.img_icon_three)
    NiceImageView imgIconThree;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.btn_down_three)
    TextView btnDownThree;
    /**
     * Podium containers for ranks one to three; they only switch between VISIBLE and INVISIBLE,
     * never GONE, so empty slots keep their place in the layout.
     */
    @BindView(R.id.ll_layout_top_one)
    LinearLayout llLayoutTopOne;
    @BindView(R.id.ll_layout_top_two)
    LinearLayout llLayoutTopTwo;
    @BindView(R.id.ll_layout_top_three)
    LinearLayout llLayoutTopThree;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_hg_one)
    ImageView imgHgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_hg_two)
    ImageView imgHgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_hg_three)
    ImageView imgHgThree;

    /**
     * Next page to request, starting at 1; refresh and the bus handlers set it back to 1, and
     * load-more raises it by one before loadData reads it.
     */
    private int page = 1;
    /**
     * Advanced on each restart from page 1 so responses requested before it are not appended.
     */
    private int generation = 0;
    /**
     * Sent as the type parameter of every ranking request; it stays zero until setType is called.
     */
    private int type;
    private HomeRankingRecyAdapter adapter;
    /**
     * All entries received since the last restart from page 1, in arrival order; indexes 0 to 2
     * feed the podium and the click handler.
     */
    private List<RankingBean> listData = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_home_ranking_child;
    }

    @Override
    protected void initView(View view) {
        // Views must be bound before any line below touches them.
        ButterKnife.bind(this, view);
        // Registration lets topSY and topH5 run for this instance until onDestroy unregisters it.
        BusUtils.register(this);
        // Rounds the three podium icons.
        imgIconOne.setCornerRadius(100);
        imgIconTwo.setCornerRadius(100);
        imgIconThree.setCornerRadius(100);
        // Slots stay hidden until data arrives; INVISIBLE rather than GONE also keeps taps away
        // from slots that have no entry behind them.
        llLayoutTopOne.setVisibility(View.INVISIBLE);
        llLayoutTopTwo.setVisibility(View.INVISIBLE);
        llLayoutTopThree.setVisibility(View.INVISIBLE);
        adapter = new HomeRankingRecyAdapter(getActivity());
        recyGame.setAdapter(adapter);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        // A pull resets to page 1, which makes loadData clear the list and start a new generation.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        // Load-more asks for the next page; if it fails, onError steps page back, so the retry
        // asks for the same page. Example: page 2 fails, page returns to 1, and the next pull-up
        // asks for 2 again.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        // The first load happens here rather than in lazyLoad, with page 1 and whatever type was
        // set before the view was created.
        loadData();
    }

    /**
     * Left empty because initView already issues the first request.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Only requests issued after this call use the new value; to affect the first load it has to
     * run before initView.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds and posts one ranking request for the current page and type. Page 1 first empties the
     * list, notifies the adapter and hides the podium.
     */
    private void loadData() {
        if (page == 1) {
            listData.clear();
            adapter.notifyDataSetChanged();
            llLayoutTopOne.setVisibility(View.INVISIBLE);
            llLayoutTopTwo.setVisibility(View.INVISIBLE);
            llLayoutTopThree.setVisibility(View.INVISIBLE);
            // Bumping generation here makes every response still in flight from before fail the
            // check in its callback. Example: a page-2 request goes out under generation 3, a
            // refresh makes it 4, and the late page-2 answer sees 3 != 4 and returns.
            generation++;
        }
        // Captured per request so the callbacks compare against the value at send time, not the
        // current one.
        final int requestGeneration = generation;
        // The indicators are closed when the request returns, not as soon as it is queued.
        // Load-more closes after a 100 ms delay and refresh closes at once, whatever the response
        // turns out to be.
        OkGo.<McResponse<List<RankingBean>>>post(HttpCom.GAME_RANKING).tag(this)
                .params("page", String.valueOf(page))
                .params("type", String.valueOf(type))
                .execute(new JsonCallback<McResponse<List<RankingBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<RankingBean>>> response) {
                        // A stale answer returns before touching the indicators or the list; the
                        // newer request that bumped generation closes the indicators when it
                        // returns.
                        if (requestGeneration != generation) {
                            return;
                        }
                        smartRefresh.finishLoadMore(100);
                        smartRefresh.finishRefresh();
                        // Appends, so on page 2 and later the size counts every page so far, and
                        // the podium below is redrawn from the same first three entries.
                        listData.addAll(response.body().data);
                        // A filled list brings the list back after an earlier empty answer.
                        if (listData.size() > 0) {
                            smartRefresh.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        }
                        // The global CHANGE_GAME_TYPE picks the label of all three podium buttons:
                        // 1 shows the download label, any other value the play label.
                        if (Constant.CHANGE_GAME_TYPE == 1) {
                            btnDownOne.setText("下载游戏");
                            btnDownTwo.setText("下载游戏");
                            btnDownThree.setText("下载游戏");
                        }else {
                            btnDownOne.setText("去玩");
                            btnDownTwo.setText("去玩");
                            btnDownThree.setText("去玩");
                        }
                        // More than three entries show both the podium and the list; exactly three
                        // or fewer fall to the else branch, which hides the list. Example: 10
                        // entries draw the slots from indexes 0, 1 and 2 and pass all 10 to the
                        // adapter; 3 entries draw the full podium with the list gone.
                        if (listData.size() > 3) {
                            llLayoutTopOne.setVisibility(View.VISIBLE);
                            llLayoutTopTwo.setVisibility(View.VISIBLE);
                            llLayoutTopThree.setVisibility(View.VISIBLE);
                            recyGame.setVisibility(View.VISIBLE);
                            // Glide loads the icon with the shared request options from
                            // GlideUtils, using MCUtils.con as the context rather than the
                            // fragment.
                            Glide.with(MCUtils.con).load(listData.get(0).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);
                            tvNameOne.setText(listData.get(0).getGame_name());
                            // When CHANGE_GAME_TYPE is 1, the button follows down_status: 1 gets
                            // blue text on the normal background, and any other value gets grey
                            // text on the grey background. With any other type the button is
                            // always blue. The second and third slots below repeat this rule.
                            if (Constant.CHANGE_GAME_TYPE == 1) {
                                if (listData.get(0).getDown_status() == 1) {
                                    btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                    btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                } else {
                                    btnDownOne.setTextColor(Color.parseColor("#999999"));
                                    btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                }
                            }else {
                                btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                            }
                            Glide.with(MCUtils.con).load(listData.get(1).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconTwo);
                            tvNameTwo.setText(listData.get(1).getGame_name());
                            if (Constant.CHANGE_GAME_TYPE == 1) {
                                if (listData.get(1).getDown_status() == 1) {
                                    btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                    btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                } else {
                                    btnDownTwo.setTextColor(Color.parseColor("#999999"));
                                    btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                }
                            }else {
                                btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                            }
                            Glide.with(MCUtils.con).load(listData.get(2).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconThree);
                            tvNameThree.setText(listData.get(2).getGame_name());
                            if (Constant.CHANGE_GAME_TYPE == 1) {
                                if (listData.get(2).getDown_status() == 1) {
                                    btnDownThree.setTextColor(Color.parseColor("#2089FE"));
                                    btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                } else {
                                    btnDownThree.setTextColor(Color.parseColor("#999999"));
                                    btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                }
                            }else {
                                btnDownThree.setTextColor(Color.parseColor("#2089FE"));
                                btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                            }
                            // The adapter receives the whole accumulated list, the three podium
                            // entries included; it is only set in this branch.
                            adapter.setListData(listData);
                        } else {
                            // With three or fewer entries only the podium shows them.
                            recyGame.setVisibility(View.GONE);
                            // Each case shows as many slots as there are entries and leaves the
                            // rest INVISIBLE, so no slot reads an index past the end of the list.
                            switch (listData.size()) {
                                case 3:
                                    llLayoutTopOne.setVisibility(View.VISIBLE);
                                    llLayoutTopTwo.setVisibility(View.VISIBLE);
                                    llLayoutTopThree.setVisibility(View.VISIBLE);
                                    Glide.with(MCUtils.con).load(listData.get(0).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);
                                    tvNameOne.setText(listData.get(0).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE == 1) {
                                        if (listData.get(0).getDown_status() == 1) {
                                            btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        } else {
                                            btnDownOne.setTextColor(Color.parseColor("#999999"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else {
                                        btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }
                                    Glide.with(MCUtils.con).load(listData.get(1).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconTwo);
                                    tvNameTwo.setText(listData.get(1).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE == 1) {
                                        if (listData.get(1).getDown_status() == 1) {
                                            btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        } else {
                                            btnDownTwo.setTextColor(Color.parseColor("#999999"));
                                            btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else {
                                        btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }
                                    Glide.with(MCUtils.con).load(listData.get(2).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconThree);
                                    tvNameThree.setText(listData.get(2).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE == 1) {
                                        if (listData.get(2).getDown_status() == 1) {
                                            btnDownThree.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        } else {
                                            btnDownThree.setTextColor(Color.parseColor("#999999"));
                                            btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else {
                                        btnDownThree.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownThree.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }
                                    break;
                                // Two entries fill slots one and two; slot three stays hidden.
                                case 2:
                                    llLayoutTopOne.setVisibility(View.VISIBLE);
                                    llLayoutTopTwo.setVisibility(View.VISIBLE);
                                    llLayoutTopThree.setVisibility(View.INVISIBLE);
                                    Glide.with(MCUtils.con).load(listData.get(0).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);
                                    tvNameOne.setText(listData.get(0).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE == 1) {
                                        if (listData.get(0).getDown_status() == 1) {
                                            btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        } else {
                                            btnDownOne.setTextColor(Color.parseColor("#999999"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else {
                                        btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }
                                    Glide.with(MCUtils.con).load(listData.get(1).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconTwo);
                                    tvNameTwo.setText(listData.get(1).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE == 1) {
                                        if (listData.get(1).getDown_status() == 1) {
                                            btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        } else {
                                            btnDownTwo.setTextColor(Color.parseColor("#999999"));
                                            btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else {
                                        btnDownTwo.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownTwo.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }
                                    break;
                                // A single entry fills slot one only.
                                case 1:
                                    llLayoutTopOne.setVisibility(View.VISIBLE);
                                    llLayoutTopTwo.setVisibility(View.INVISIBLE);
                                    llLayoutTopThree.setVisibility(View.INVISIBLE);
                                    Glide.with(MCUtils.con).load(listData.get(0).getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);
                                    tvNameOne.setText(listData.get(0).getGame_name());
                                    if (Constant.CHANGE_GAME_TYPE == 1) {
                                        if (listData.get(0).getDown_status() == 1) {
                                            btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                        } else {
                                            btnDownOne.setTextColor(Color.parseColor("#999999"));
                                            btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_hui_bg));
                                        }
                                    }else {
                                        btnDownOne.setTextColor(Color.parseColor("#2089FE"));
                                        btnDownOne.setBackground(getResources().getDrawable(R.drawable.ranking_down_btn_bg));
                                    }
                                    break;
                                // An empty result shows the no-data text and keeps the refresh
                                // layout, so it can be pulled again.
                                case 0:
                                    smartRefresh.setVisibility(View.VISIBLE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }

                    // A failure logs an error when there is an exception, and a failed load-more
                    // steps the page back so it is asked for again. The list is left as it was.
                    @Override
                    public void onError(Response<McResponse<List<RankingBean>>> response) {
                        // Same staleness check as onSuccess, so an old failure cannot step back
                        // the page of a newer run.
                        if (requestGeneration != generation) {
                            return;
                        }
                        if (response.getException() != null)
                            MCLog.e("获取排行榜数据失败", MCUtils.getErrorString(response));
                        // Only load-more pages are stepped back, and page 1 stays at 1. Its list
                        // was already emptied by loadData before sending, so the view stays empty
                        // until the next refresh.
                        if (page > 1) page--;
                        // Both indicators are closed whichever gesture started the request.
                        smartRefresh.finishLoadMore(100);
                        smartRefresh.finishRefresh();
                    }
                });
    }

    /**
     * Bus handler that restarts the ranking from page 1 with the current type; it runs only while
     * this instance is registered.
     */
    @BusUtils.Bus(tag = "TOP_PH_SY")
    public void topSY() {
        page=1;
        loadData();
    }
    /**
     * Does the same as topSY; only the bus tag differs.
     */
    @BusUtils.Bus(tag = "TOP_PH_H5")
    public void topH5() {
        page=1;
        loadData();
    }

    /**
     * Maps slots one, two and three to indexes 0, 1 and 2. Hidden slots are INVISIBLE and get no
     * touch events, so a tap only arrives while the entry for it exists.
     */
    @OnClick({R.id.ll_layout_top_two, R.id.ll_layout_top_one, R.id.ll_layout_top_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_layout_top_one:
                // The detail screen opens only when relation_game_id is non-empty, but the extra
                // it passes is the entry's own id, turned into a string.
                if (!TextUtils.isEmpty(listData.get(0).getRelation_game_id())) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", "" + listData.get(0).getId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_layout_top_three:
                // Same check for the third slot, reading index 2.
                if (!TextUtils.isEmpty(listData.get(2).getRelation_game_id())) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", "" + listData.get(2).getId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_layout_top_two:
                // Same check for the second slot, reading index 1.
                if (!TextUtils.isEmpty(listData.get(1).getRelation_game_id())) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", "" + listData.get(1).getId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops calling into a destroyed
        // fragment.
        BusUtils.unregister(this);
    }
}
