/*
 * Shows one article. onCreate reads the article id from the launching Intent, sets up the WebView
 * and calls getDet. getDet posts the id to the detail endpoint. On success it loads the returned
 * article URL into the WebView and fills the game bar below it. The bar starts hidden and appears
 * only once the response names a game, and tapping the icon then opens that game's detail screen.
 * Failed requests that carry an exception are logged and passed to MCUtils.TS.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.InformationDetBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.view.NiceImageView;

/**
 * 资讯详情
 */
public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_share)
    RelativeLayout btnShare;
    @BindView(R.id.news_webview)
    WebView newsWebview;

    @BindView(R.id.img_game_icon)
    NiceImageView imgGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_msg)
    TextView tvGameMsg;
    @BindView(R.id.btn_down)
    TextView btnDown;
    @BindView(R.id.ll_layout_game)
    LinearLayout llLayoutGame;

    /**
     * Id of the article to show. It is 0 when the Intent has no "article_id" extra, and that 0 is
     * still posted to the server.
     */
    private int articleID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_information_det);
        BarUtils.setStatusBarLightMode(this);
        // Must run after setContentView so the bound views exist, and before any line below
        // touches a bound field.
        ButterKnife.bind(this);

        btnDown.setEnabled(false);
        imgGameIcon.setCornerRadius(9);

        articleID = getIntent().getIntExtra("article_id", 0);
        // Stays hidden until getDet's success callback finds a game name, so an article without a
        // game never shows an empty bar.
        llLayoutGame.setVisibility(View.GONE);

        WebSettings webSettings = newsWebview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);// 设置缓存
        // LOAD_DEFAULT uses cached resources while they are valid and the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 默认使用缓存

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The request is asynchronous, so the views keep their initial state until one of the
        // callbacks runs.
        getDet(articleID);
    }

    /**
     * Both header buttons share this handler, which dispatches on the view id. Back closes the
     * screen.
     */
    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                break;
        }
    }

    /**
     * Posts article_id to the detail endpoint with this activity as the request tag. The result
     * arrives in onSuccess or onError below.
     */
    private void getDet(int articleId) {
        OkGo.<McResponse<InformationDetBean>>post(HttpCom.INFORMATION_DETAIL)
                .tag(this)
                .params("article_id", articleId)
                .execute(new JsonCallback<McResponse<InformationDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<InformationDetBean>> response) {
                        // Final because the icon's click listener below captures it and reads the
                        // game id later, at tap time.
                        final InformationDetBean data = response.body().data;
                        newsWebview.loadUrl(data.getArticle_url());

                        // Loads the icon with MCUtils.con as the Glide context rather than this
                        // activity.
                        Glide.with(MCUtils.con).load(data.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgGameIcon);
                        tvGameName.setText(data.getGame_name());
                        // The bar shows only for an article that names a game.
                        if (!TextUtils.isEmpty(data.getGame_name())) llLayoutGame.setVisibility(View.VISIBLE);
                        // A null or empty features string hides the line instead of leaving a
                        // blank row. Visibility is set on both branches, so the view never keeps a
                        // stale state.
                        if (TextUtils.isEmpty(data.getFeatures())) {
                            tvGameMsg.setVisibility(View.GONE);
                        } else {
                            tvGameMsg.setVisibility(View.VISIBLE);
                            tvGameMsg.setText(data.getFeatures());
                        }

                        // A new listener is set on each success and replaces any earlier one. The
                        // game id goes out as a String, so 42 becomes "42".
                        imgGameIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(NewsDetailActivity.this, GameDetActivity.class);
                                intent.putExtra("game_id", "" + data.getGame_id());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<McResponse<InformationDetBean>> response) {
                        // Only errors that carry an exception are reported. Any other error leaves
                        // the screen unchanged.
                        if (response.getException() != null) {
                            MCLog.e("获取资讯详情失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
