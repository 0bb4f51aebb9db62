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
 * 折扣返利：一个游戏的充值折扣（平台币折扣、绑币折扣）和返利规则。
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

    private FanLiRecyAdapter fanliAdapter;
    private FanLiRecyAdapter zhekouAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cash_back);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
        fanliAdapter = new FanLiRecyAdapter(this);
        listFanli.setAdapter(fanliAdapter);
        zhekouAdapter = new FanLiRecyAdapter(this);
        listZhekou.setAdapter(zhekouAdapter);
        getData(getIntent().getStringExtra("game_id"));
    }

    private void getData(String game_id) {
        OkGo.<McResponse<CashBackBean>>post(HttpCom.GAME_FANLI)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<CashBackBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<CashBackBean>> response) {
                        CashBackBean data = response.body().data;
                        boolean hasCC = data != null && !TextUtils.isEmpty(data.discount);
                        boolean hasBB = data != null && data.bind_discount != null && data.bind_discount.size() > 0;
                        boolean hasFanli = data != null && data.rebate != null && data.rebate.size() > 0;
                        //平台币折扣
                        layoutCCZhekou.setVisibility(hasCC ? View.VISIBLE : View.GONE);
                        if (hasCC) {
                            tvZhekou.setText(data.discount + "折");
                        }
                        //绑币折扣
                        layoutBBZhekou.setVisibility(hasBB ? View.VISIBLE : View.GONE);
                        if (hasBB) {
                            zhekouAdapter.setListData(data.bind_discount);
                        }
                        //返利规则，返利以绑币发放
                        layoutFanLi.setVisibility(hasFanli ? View.VISIBLE : View.GONE);
                        layoutBangding.setVisibility(hasFanli ? View.VISIBLE : View.GONE);
                        if (hasFanli) {
                            fanliAdapter.setListData(data.rebate);
                        }
                        layoutNoData.setVisibility(hasCC || hasBB || hasFanli ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<McResponse<CashBackBean>> response) {
                        layoutNoData.setVisibility(View.VISIBLE);
                        if (response.getException() != null) {
                            MCLog.e("获取折扣返利失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * GAME_FANLI 的返回：discount 平台币充值折扣，bind_discount 绑币折扣说明，rebate 返利规则
     */
    static class CashBackBean {
        String discount;
        List<String> bind_discount;
        List<String> rebate;
    }
}
