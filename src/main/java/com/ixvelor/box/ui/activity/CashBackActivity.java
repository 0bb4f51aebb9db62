/*
 * Shows the recharge discounts and rebate rules of one game, whose id comes from the "game_id"
 * intent extra. onCreate binds views through ButterKnife and attaches two separate
 * FanLiRecyAdapter instances, one for the discount list and one for rebate rules. It then requests
 * GAME_REBATE once. The response decides which of three sections is visible. A no-data view
 * appears when none of them has content or when the request fails.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.FanLiRecyAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.util.List;

/**
 * 折扣返利：一个游戏的充值折扣（首充、续充、绑定平台币充值）和返利规则。
 */
public class CashBackActivity extends BaseActivity {
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.list_fanli)
    RecyclerView listFanli;
    @BindView(R.id.list_zhekou)
    RecyclerView listZhekou;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.layout_bangding)
    LinearLayout layoutBangding;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.layout_fanli)
    LinearLayout layoutFanLi;
    @BindView(R.id.layout_CCzhekou)
    LinearLayout layoutCCZhekou;
    @BindView(R.id.layout_BBzhekou)
    LinearLayout layoutBBZhekou;

    /**
     * Two adapters of the same class keep the rebate list and the discount list independent.
     */
    private FanLiRecyAdapter fanliAdapter;
    private FanLiRecyAdapter zhekouAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cash_back);
        // Must follow setContentView, because bind looks up the annotated views in the layout just
        // inflated.
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
        fanliAdapter = new FanLiRecyAdapter(this);
        listFanli.setAdapter(fanliAdapter);
        zhekouAdapter = new FanLiRecyAdapter(this);
        listZhekou.setAdapter(zhekouAdapter);
        // getStringExtra returns null when the extra is absent, and that value is sent as the
        // game_id parameter as is.
        getData(getIntent().getStringExtra("game_id"));
    }

    private void getData(String game_id) {
        OkGo.<McResponse<CashBackBean>>post(HttpCom.GAME_REBATE)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<CashBackBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<CashBackBean>> response) {
                        CashBackBean data = response.body().data;
                        // Each flag is false when data itself is null, so a response with no data
                        // hides all three sections and shows no-data.
                        boolean hasCC = data != null && !TextUtils.isEmpty(data.first_discount);
                        boolean hasBB = data != null && data.zhekou != null && data.zhekou.size() > 0;
                        boolean hasFanli = data != null && data.fanli != null && data.fanli.size() > 0;
                        //充值最低折扣
                        layoutCCZhekou.setVisibility(hasCC ? View.VISIBLE : View.GONE);
                        if (hasCC) {
                            // The text is the raw value plus the suffix, e.g. first_discount "5.5"
                            // is shown as "5.5折".
                            tvZhekou.setText(data.first_discount + "折");
                        }
                        //首充、续充、绑定平台币充值折扣
                        layoutBBZhekou.setVisibility(hasBB ? View.VISIBLE : View.GONE);
                        if (hasBB) {
                            zhekouAdapter.setListData(data.zhekou);
                        }
                        //返利规则，返利以绑币发放
                        layoutFanLi.setVisibility(hasFanli ? View.VISIBLE : View.GONE);
                        // The bind-coin note has no flag of its own; it appears and hides together
                        // with the rebate list.
                        layoutBangding.setVisibility(hasFanli ? View.VISIBLE : View.GONE);
                        if (hasFanli) {
                            fanliAdapter.setListData(data.fanli);
                        }
                        // No-data shows only when all three flags are false, e.g. an empty
                        // first_discount together with zhekou and fanli both null or empty.
                        layoutNoData.setVisibility(hasCC || hasBB || hasFanli ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<McResponse<CashBackBean>> response) {
                        // Any error shows no-data, even when there is no exception to toast. The
                        // three sections keep the visibility they had from the layout.
                        layoutNoData.setVisibility(View.VISIBLE);
                        if (response.getException() != null) {
                            MCLog.e("获取折扣返利失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Bound by ButterKnife to the back button through the generated binding; pressing it simply
     * closes the page.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * GAME_REBATE 的返回：first_discount 首充折扣，zhekou 各项充值折扣说明，fanli 返利规则
     */
    static class CashBackBean {
        String first_discount;
        List<String> zhekou;
        List<String> fanli;
    }
}
