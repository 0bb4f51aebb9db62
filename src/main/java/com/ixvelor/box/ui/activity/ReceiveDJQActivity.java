/*
 * Lists the DjqBean entries for one game. onCreate reads the game id from the Intent, attaches a
 * ReceiveDJQRecyAdapter to the RecyclerView and calls getData. getData posts the id to the
 * GAME_daijinquan endpoint. A non-empty result goes to the adapter and the list is shown. A null
 * or empty one swaps the list for the no-data text. Errors are only logged, and the back button
 * closes the screen.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.ReceiveDJQRecyAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.DjqBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.util.ArrayList;

/**
 * 领取代金券
 */
public class ReceiveDJQActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    private ReceiveDJQRecyAdapter receiveDJQRecyAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_receive_djq);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
        // game_id is null when the extra is absent, and it is posted as it stands.
        game_id = getIntent().getStringExtra("game_id");
        receiveDJQRecyAdapter = new ReceiveDJQRecyAdapter(this);
        recyview.setAdapter(receiveDJQRecyAdapter);

        getData();
    }

    /**
     * Declared after onCreate but assigned there before getData reads it.
     */
    private String game_id;

    /**
     * Public, so it can be called again. Each non-empty success passes the new list to
     * setListData.
     */
    public void getData() {
        OkGo.<McResponse<ArrayList<DjqBean>>>post(HttpCom.GAME_daijinquan)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<ArrayList<DjqBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<DjqBean>>> response) {
                        ArrayList<DjqBean> data = response.body().data;
                        // Both views' visibility is set on each path, so repeat calls stay
                        // consistent. A list of 3 shows the RecyclerView, and a list of 0 or null
                        // shows the no-data text.
                        if (data != null && data.size() > 0) {
                            recyview.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            receiveDJQRecyAdapter.setListData(data);
                        } else {
                            recyview.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<DjqBean>>> response) {
                        // Only errors with an exception are logged. The views keep their current
                        // state.
                        if (response.getException() != null) {
                            MCLog.e("获取代金券列表失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
