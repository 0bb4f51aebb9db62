/*
 * Lists cash-back records from HttpCom.MY_FL, 20 per page, adding each new page to one growing
 * list and showing the total from the latest response. Pull-to-refresh is off, so only the
 * load-more footer requests later pages: pager is incremented first, then getData runs. The
 * success and error callbacks end the footer animation and choose between the list, an end-of-list
 * toast and the no-data view.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.MyCashBackRecyAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.FanLiBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCashBackActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.SR_layout)
    SmartRefreshLayout SRLayout;
    private MyCashBackRecyAdapter myCashBackRecyAdapter;

    /**
     * A 1-based page number. It is incremented before each load-more request and stepped back by
     * onError.
     */
    int pager = 1;
    /**
     * All records loaded so far, across pages. The adapter is given the whole list after each
     * page.
     */
    private List<FanLiBean.DataBean> dataBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_cashback);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);

        myCashBackRecyAdapter = new MyCashBackRecyAdapter(this);
        recyview.setAdapter(myCashBackRecyAdapter);
        // The ball-pulse footer is the only gesture left, since refresh is turned off on the next
        // line.
        SRLayout.setRefreshFooter(new BallPulseFooter(this));
        SRLayout.setEnableRefresh(false);
        SRLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getData();
            }
        });
        getData();


    }


    private void getData() {

        OkGo.<McResponse<FanLiBean>>post(HttpCom.MY_FL)
                .tag(this)
                .params("page", "" + pager)
                .params("limit", "20")
                .execute(new JsonCallback<McResponse<FanLiBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<FanLiBean>> response) {

                        // Ends the footer's loading state first, whatever the response holds.
                        SRLayout.finishLoadMore();

                        FanLiBean data = response.body().data;

                        // An empty page shows the no-data view only if nothing was loaded before;
                        // otherwise a toast says the end was reached. pager is not stepped back
                        // here: after pages 1 and 2, an empty page 3 leaves pager at 3, and the
                        // next load-more asks for page 4.
                        if (data != null && data.getData() != null && data.getData().size() > 0) {

                            layoutNoData.setVisibility(View.GONE);
                            dataBeans.addAll(data.getData());
                            // Passes the full accumulated list, not only the new page.
                            myCashBackRecyAdapter.setData(dataBeans);
                            // The total comes from the most recent page's response and is prefixed
                            // with the yuan sign.
                            tvMoney.setText("￥" + data.getTotal());
                        } else {
                            if(dataBeans.size()>0){
                                MCUtils.TS("已经到底了~");
                            }else {
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }


                    }

                    @Override
                    public void onError(Response<McResponse<FanLiBean>> response) {
                        SRLayout.finishLoadMore();
                        // A failed page is requested again on the next load-more.
                        if (pager > 1) {
                            pager--;
                        }
                        // The no-data view is shown only when nothing has been listed yet.
                        if (dataBeans.isEmpty()) {
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                        // Failures are only logged, with no toast.
                        if (response.getException() != null) {

                            MCLog.e("失败", MCUtils.getErrorString(response));
                        }
                    }


                });
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
