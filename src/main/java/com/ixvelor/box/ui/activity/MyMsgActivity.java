/*
 * Shows the user's message list: onCreate binds the views, attaches an empty adapter and requests
 * the list, and the reply either fills the adapter or swaps the list for a no-data text. The back
 * button is wired through ButterKnife to onViewClicked, which closes the activity.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.MyMsgRecyAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.MyMsgBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MyMsgActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * Created once in onCreate; each successful reply passes it a new list through setListData.
     */
    private MyMsgRecyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_msg);
        BarUtils.setStatusBarLightMode(this);
        // bind must come after setContentView, because the binding looks the views up in the
        // window's content; the fields are null until then.
        ButterKnife.bind(this);

        adapter = new MyMsgRecyAdapter(this);
        // The adapter is attached before the request so the list exists, empty, while the reply is
        // pending.
        recyclerView.setAdapter(adapter);
        getMsgList();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }

    // 消息列表
    private void getMsgList() {
        OkGo.<McResponse<List<MyMsgBean>>>post(HttpCom.MY_MSG)
                .tag(this)
                .execute(new JsonCallback<McResponse<List<MyMsgBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<MyMsgBean>>> response) {
                        List<MyMsgBean> data = response.body().data;
                        // Null and empty lists are treated the same: both hide the list and show
                        // the no-data text.
                        if (data != null && data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            // A copy is passed, so the adapter's list is separate from the
                            // response object.
                            adapter.setListData(new ArrayList<>(data));
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<List<MyMsgBean>>> response) {
                        recyclerView.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        // The no-data view is shown on every error, but the message is logged and
                        // toasted only when there is an exception to describe.
                        if (response.getException() != null) {
                            MCLog.e("获取消息列表失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
