/*
 * Lists expired gifts and lets the user delete one after confirming. A row's delete button records
 * that gift's id in del_id and shows a confirm dialog. The dialog's listener dismisses it and
 * posts the id to the delete endpoint. On success, the expired-gift fragment, if present, is asked
 * to reload its data. del_id and giftDialog are shared by all rows, so the id sent is the one from
 * the last delete button pressed.
 */
package com.ixvelor.box.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.MyGiftBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.dialog.TipsDialog;
import com.ixvelor.box.ui.fragment.MyGiftExpiredFragment;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已过期
 */
public class MyGiftExpiredRecyAdapter extends RecyclerView.Adapter<MyGiftExpiredRecyAdapter.SYViewHolder> {
    /**
     * Starts empty so getItemCount works before any data arrives. setListData replaces the list by
     * reference.
     */
    private List<MyGiftBean.OverdueBean> listData = new ArrayList<>();
    private FragmentActivity activity;
    private TipsDialog giftDialog;
    /**
     * Id of the gift the confirm dialog refers to. It is set on each delete tap and read when the
     * request is built.
     */
    private int del_id;

    public MyGiftExpiredRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setListData(List<MyGiftBean.OverdueBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift_expired, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int position) {
        MyGiftBean.OverdueBean bean = listData.get(position);
        // Loads the icon with the shared request options from GlideUtils, using MCUtils.con as the
        // Glide context rather than the activity.
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // The game name and gift name are joined with no separator.
        holder.tvGiftName.setText(bean.getGame_name() + bean.getGift_name());
        holder.tvGiftTime.setText("有效期：" + bean.getStart_time() + "至" + bean.getEnd_time());
        holder.btnDelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remember which gift this row's delete button refers to
                del_id = bean.getId();
                // A new dialog is built for each tap and kept in giftDialog so the shared listener
                // below can dismiss it before deleting del_id.
                giftDialog = new TipsDialog(activity, R.style.MyDialogStyle, listener, "确认删除过期礼包？", "确定");
                giftDialog.show();
            }
        });

        // Taps on the row body are caught but do nothing.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a dialog still on screen is dismissed. The delete request is sent either way.
            if (giftDialog != null && giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
            deleteGift();
        }
    };

    private void deleteGift() {
        PostRequest<McResponse<Object>> postRequest = OkGo.<McResponse<Object>>post(HttpCom.DELETE_GIFT).tag(this);
        // The id is sent as a decimal string; for example, del_id 42 becomes "42".
        postRequest.params("gift_id", String.valueOf(del_id));
        postRequest.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                // The list is not edited locally. The deleted row disappears only when the
                // fragment reloads, and nothing refreshes if the fragment instance is null.
                if (MyGiftExpiredFragment.instance != null) {
                    MyGiftExpiredFragment.instance.getExpiredGift();
                }
            }
            @Override
            public void onError(Response<McResponse<Object>> response) {
                // Error responses that carry no exception are neither logged nor shown.
                if (response.getException() != null) {
                    MCLog.e("删除礼包失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_time)
        TextView tvGiftTime;
        @BindView(R.id.btn_delate)
        TextView btnDelate;
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Rounds the icon corners once per holder, so individual binds do not repeat it.
            imgIcon.setCornerRadius(9);
        }
    }
}
