/*
 * Shows the gift packs the signed-in user has already received. initView binds the views, attaches
 * the adapter and calls getHavedGift. getHavedGift posts the user id to the same gift-list
 * endpoint the expired-gift screen uses, but reads the received part of the reply. A missing or
 * empty list, or a failed request, hides the list and shows the error text, and no code in this
 * class reloads the list after that first fetch.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.MyGiftHavedRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.MyGiftBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

public class MyGiftHavedFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error)
    TextView tvError;

    private MyGiftHavedRecyAdapter adapter;
    private MyGiftBean listBean;

    @Override
    protected void initView(View view) {
        ButterKnife.bind(MyGiftHavedFragment.this, view);
        adapter = new MyGiftHavedRecyAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Loads on every initView; lazyLoad does nothing in this class.
        getHavedGift();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fm_my_gift_list;
    }

    private void getHavedGift() {
        OkGo.<McResponse<MyGiftBean>>post(HttpCom.USER_GIFT_LIST)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<MyGiftBean>>() {
            @Override
            public void onSuccess(Response<McResponse<MyGiftBean>> response) {
                listBean = response.body().data;
                // A null body and an empty received list are handled alike; getReceived must not
                // return null once data is present, because its size is read directly.
                if (listBean != null
                        && listBean.getReceived().size() > 0) {
                    tvError.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setListData(listBean.getReceived());
                } else {
                    tvError.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<McResponse<MyGiftBean>> response) {
                // Closes a loading dialog through the shared utility, though nothing in this class
                // opens one.
                MCUtils.DissLoadDialog();
                tvError.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Logging and the toast happen only when the response carries an exception;
                // otherwise only the error text shows.
                if (response.getException() != null) {
                    MCLog.e("获取用户已领取的礼包失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }
}
