/*
 * Runs a search screen that shows hot searches while the box is empty and, once text is typed,
 * asks the server for matching games, gifts and articles. Every text change updates con, and
 * non-empty text is posted to the handler with a 500 ms delay that replaces any pending message,
 * so a request goes out only after typing pauses. The handler sends the request, and its callback
 * drops any reply whose keyword no longer matches con before showing each result section that has
 * data. The hot list is fetched once in onCreate, and pending messages are cleared in onDestroy.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.SearchGiftRecyAdapter;
import com.ixvelor.box.adapter.SearchHotRecyAdapter;
import com.ixvelor.box.adapter.SearchNewsRecyAdapter;
import com.ixvelor.box.adapter.SearchRecyAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.SearchBean;
import com.ixvelor.box.bean.SearchHotGameBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    EditText editSearch; //搜索框
    @BindView(R.id.btn_cancel)
    TextView btnCancel; //取消

    @BindView(R.id.RecyclerView_game)
    RecyclerView RecyclerViewGame;
    @BindView(R.id.layout_game)
    LinearLayout layoutGame; //游戏
    @BindView(R.id.RecyclerView_gift)
    RecyclerView RecyclerViewGift;
    @BindView(R.id.layout_gift)
    LinearLayout layoutGift; //礼包
    @BindView(R.id.RecyclerView_news)
    RecyclerView RecyclerViewNews;
    @BindView(R.id.layout_news)
    LinearLayout layoutNews; //资讯

    @BindView(R.id.layout_have_data)
    LinearLayout layoutHaveData; //搜索结果区域
    @BindView(R.id.RecyclerView_hot)
    RecyclerView RecyclerViewHot;
    @BindView(R.id.layout_hot)
    LinearLayout layoutHot; //热门搜索

    private SearchRecyAdapter gameRecyAdapter;
    private SearchGiftRecyAdapter giftRecyAdapter;
    private SearchNewsRecyAdapter newsRecyAdapter;
    private SearchHotRecyAdapter searchHotRecyAdapter;
    /**
     * Holds the current box text. It starts empty to match the hot-search view shown first, and
     * the callbacks read it to decide which area to show.
     */
    private String con = ""; //搜索的关键词

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sreach);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
        gameRecyAdapter = new SearchRecyAdapter(this);
        giftRecyAdapter = new SearchGiftRecyAdapter(this);
        newsRecyAdapter = new SearchNewsRecyAdapter(this);
        searchHotRecyAdapter = new SearchHotRecyAdapter(this);
        RecyclerViewGame.setAdapter(gameRecyAdapter);
        RecyclerViewGift.setAdapter(giftRecyAdapter);
        RecyclerViewNews.setAdapter(newsRecyAdapter);
        RecyclerViewHot.setAdapter(searchHotRecyAdapter);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                con = editable.toString();
                // Clearing the box shows hot searches at once with no request. A message still
                // pending from earlier text is not removed here, so its reply is compared with the
                // now empty con and dropped.
                if (con.equals("")) {
                    layoutHot.setVisibility(View.VISIBLE);
                    layoutHaveData.setVisibility(View.GONE);
                } else {
                    //开始计时
                    Message message = new Message();
                    message.obj = con;
                    message.what = 1;
                    // Example: typing "a", "b" and "c" at 0, 200 and 300 ms queues "a" for 500 ms,
                    // replaces it with "ab" for 700 ms and then with "abc" for 800 ms, so only
                    // "abc" is searched.
                    handler.removeMessages(1);
                    handler.sendMessageDelayed(message, 500);
                }

            }
        });
        //获取热门搜索数据
        getHotData();
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage also runs
     * there; every message it receives carries a non-empty keyword in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final String keyword = (String) msg.obj;
            OkGo.<McResponse<SearchBean>>post(HttpCom.GAME_SEARCH)
                    .tag(SearchActivity.this)
                    .params("keyword", keyword)
                    .execute(new JsonCallback<McResponse<SearchBean>>() {
                        @Override
                        public void onSuccess(Response<McResponse<SearchBean>> response) {
                            // Replies can arrive out of order. One whose keyword differs from con
                            // belongs to text the user has since changed and is ignored, so an
                            // older result never overwrites a newer one.
                            if (!keyword.equals(con)) {
                                return;
                            }
                            layoutHot.setVisibility(View.GONE);
                            layoutHaveData.setVisibility(View.VISIBLE);
                            if (con.equals("")) {
                                layoutHot.setVisibility(View.VISIBLE);
                                layoutHaveData.setVisibility(View.GONE);
                            }
                            SearchBean data = response.body().data;
                            // Each section is filled only when its list is non-empty. Otherwise
                            // the section is hidden and its adapter keeps whatever it held before.
                            if (data.getGame() != null && data.getGame().size() > 0) {
                                gameRecyAdapter.setData(data.getGame());
                                layoutGame.setVisibility(View.VISIBLE);
                            } else {
                                layoutGame.setVisibility(View.GONE);
                            }
                            if (data.getGift() != null && data.getGift().size() > 0) {
                                giftRecyAdapter.setData(data.getGift());
                                layoutGift.setVisibility(View.VISIBLE);
                            } else {
                                layoutGift.setVisibility(View.GONE);
                            }
                            if (data.getArticle() != null && data.getArticle().size() > 0) {
                                newsRecyAdapter.setData(data.getArticle());
                                layoutNews.setVisibility(View.VISIBLE);
                            } else {
                                layoutNews.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Response<McResponse<SearchBean>> response) {
                            // Runs for any failed request, whatever its keyword: the result area
                            // is shown unless the box is empty, and a toast gives the error text
                            // only when an exception is attached.
                            layoutHot.setVisibility(View.GONE);
                            layoutHaveData.setVisibility(View.VISIBLE);
                            if (con.equals("")) {
                                layoutHot.setVisibility(View.VISIBLE);
                                layoutHaveData.setVisibility(View.GONE);
                            }
                            if (response.getException() != null) {
                                MCLog.e("搜索失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }
    };


    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dropping queued messages stops a delayed search from firing after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 获取热门搜素数据
     */
    private void getHotData() {
        // Sends limit "7" as a string. An empty or null reply hides the hot section, though
        // clearing the search box later makes it visible again.
        OkGo.<McResponse<ArrayList<SearchHotGameBean>>>post(HttpCom.SEARCH_HOT)
                .tag(this)
                .params("limit", "7")
                .execute(new JsonCallback<McResponse<ArrayList<SearchHotGameBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<SearchHotGameBean>>> response) {
                        ArrayList<SearchHotGameBean> list = response.body().data;
                        if (list == null || list.size() == 0) {
                            layoutHot.setVisibility(View.GONE);
                        } else {
                            searchHotRecyAdapter.setData(list);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<SearchHotGameBean>>> response) {
                        // A failed hot fetch still shows the hot area while the box is empty,
                        // keeping the screen consistent with the empty-text state; failures are
                        // only logged, not toasted.
                        if (con.equals("")) {
                            layoutHot.setVisibility(View.VISIBLE);
                            layoutHaveData.setVisibility(View.GONE);
                        }
                        if (response.getException() != null) {
                            MCLog.e("获取搜索热门失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

}
