/*
 * Lists the signed-in user's bound balances. On every onResume it posts the user_id from
 * SQLiteDbHelper.getUser() to HttpCom.BALANCE_BIND_LIST. A non-empty list goes to the adapter and
 * shows the RecyclerView. An empty or missing list, or a failed request, shows tv_error instead.
 * lazyLoad does nothing, so resuming is the only trigger for loading.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.BalanceBindBRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.BalanceBindBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceBindBFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error)
    TextView tvError;
    private BalanceBindBRecyAdapter adapter;
    /**
     * Replaced by each successful response rather than appended to.
     */
    private List<BalanceBindBean> listBean = new ArrayList<>();

    @Override
    protected void lazyLoad() {

    }
    @Override
    protected int setContentView() {
        return R.layout.fm_balance_bind;
    }
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        adapter = new BalanceBindBRecyAdapter(getActivity());
        // The adapter stays empty until the first successful response.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetched on every resume, so returning to this screen shows current values.
        getBalanceBindList();
    }

    private void getBalanceBindList() {
        OkGo.<McResponse<List<BalanceBindBean>>>post(HttpCom.BALANCE_BIND_LIST).tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<List<BalanceBindBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<BalanceBindBean>>> response) {
                        listBean = response.body().data;
                        // A null list and an empty list both count as no data and switch to the
                        // error view.
                        if (listBean != null && listBean.size() > 0) {
                            tvError.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.setListData(listBean);
                        } else {
                            tvError.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<List<BalanceBindBean>>> response) {
                        // Also closes any loading dialog shown through MCUtils before switching to
                        // the error view.
                        MCUtils.DissLoadDialog();
                        tvError.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        // The log and toast happen only when an exception is attached; otherwise
                        // only the error view changes.
                        if (response.getException() != null) {
                            MCLog.e("获取用户绑币余额失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
