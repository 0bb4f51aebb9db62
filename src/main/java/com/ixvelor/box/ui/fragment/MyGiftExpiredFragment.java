/*
 * Shows the signed-in user's expired gift packs and lets the user clear all of them at once.
 * initView binds the views, attaches the adapter and calls getExpiredGift right away.
 * getExpiredGift posts the user id to the gift-list endpoint and shows the overdue part of the
 * reply, or shows the error text when that part is empty or the request fails. The clear button
 * opens a confirm dialog whose listener dismisses it and calls deleteGift. A successful delete
 * calls getExpiredGift again, and getExpiredGift is public, with the static instance field
 * pointing at the live fragment.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.MyGiftExpiredRecyAdapter;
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
import com.ixvelor.box.ui.dialog.TipsDialog;

public class MyGiftExpiredFragment extends BaseFragment {
    /**
     * Set to the most recently initialised fragment in initView and cleared when that fragment is destroyed.
     */
    public static MyGiftExpiredFragment instance;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.btn_clear)
    TextView btnClear;

    private MyGiftExpiredRecyAdapter adapter;
    /**
     * Built anew on every click of the clear button, replacing the reference to any earlier
     * dialog; the confirm listener dismisses it only if it is still showing.
     */
    private TipsDialog giftDialog;
    /**
     * Data from the last successful fetch, replaced on each one; it is null when the reply carried
     * no data.
     */
    private MyGiftBean listBean;

    @Override
    protected void initView(View view) {
        ButterKnife.bind(MyGiftExpiredFragment.this, view);
        // Set only after binding, so instance never points at a fragment whose views are unbound;
        // onDestroy clears it only while it still points here, so a newer fragment's reference
        // survives when an older one is destroyed.
        instance = MyGiftExpiredFragment.this;
        adapter = new MyGiftExpiredRecyAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Loads on every initView; lazyLoad does nothing in this class.
        getExpiredGift();

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the class-level listener, so confirming runs the delete through
                // that listener rather than through code in this click handler.
                giftDialog = new TipsDialog(getActivity(), R.style.MyDialogStyle, listener, "确认清空所有过期礼包？", "确定");
                giftDialog.show();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fm_my_gift_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == MyGiftExpiredFragment.this) {
            instance = null;
        }
    }

    public void getExpiredGift() {
        // The request is tagged with this fragment, and the user id is read from the local
        // database on every call rather than cached.
        OkGo.<McResponse<MyGiftBean>>post(HttpCom.USER_GIFT_LIST)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<MyGiftBean>>() {
            @Override
            public void onSuccess(Response<McResponse<MyGiftBean>> response) {
                listBean = response.body().data;
                // A null body and an empty overdue list are handled alike, by hiding the list and
                // the clear button; getOverdue must not return null once data is present, because
                // its size is read directly.
                if (listBean != null
                        && listBean.getOverdue().size() >0) {
                    btnClear.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setListData(listBean.getOverdue());
                } else {
                    btnClear.setVisibility(View.GONE);
                    tvError.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<McResponse<MyGiftBean>> response) {
                // A failure leaves the clear button as the previous fetch set it, so it can stay
                // visible beside the error text.
                tvError.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Logging and the toast happen only when the response carries an exception;
                // otherwise the failure shows only as the error text.
                if (response.getException() != null) {
                    MCLog.e("获取用户已过期的礼包失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Positive action of the confirm dialog: it closes the dialog first, then sends the delete.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (giftDialog != null
                    && giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
            deleteGift();
        }
    };

    private void deleteGift() {
        // Sends the literal gift_id value all instead of a single gift id, with the same user id
        // as the fetch.
        OkGo.<McResponse<Object>>post(HttpCom.DELETE_GIFT)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .params("gift_id", "all")
                .execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                // Refetches instead of clearing the adapter locally, so the list shows what the
                // server returns after the delete.
                getExpiredGift();
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                // A failed delete leaves the current list and views unchanged.
                if (response.getException() != null) {
                    MCLog.e("删除礼包失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }
}
