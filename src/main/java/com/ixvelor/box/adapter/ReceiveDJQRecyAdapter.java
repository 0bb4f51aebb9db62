/*
 * Lists coupons from a ReceiveDJQActivity and lets the user claim them. Each bind shows the
 * amount, name, spending threshold and validity range, and styles the button by receive_status. A
 * tap goes through receive, which posts the coupon id and, on success, asks the activity to reload
 * through getData. The adapter never changes a bean itself, so a claimed coupon turns to 已领取 only
 * when that reload supplies new data.
 */
package com.ixvelor.box.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.DjqBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.ReceiveDJQActivity;

import java.util.ArrayList;

/**
 * 游戏代金券列表：面额、名称、使用条件、有效期；未领取的可领取，领取后刷新列表。
 */
public class ReceiveDJQRecyAdapter extends RecyclerView.Adapter<ReceiveDJQRecyAdapter.ViewHolder> {
    private ArrayList<DjqBean> listData = new ArrayList<>();
    private ReceiveDJQActivity activity;

    public ReceiveDJQRecyAdapter(ReceiveDJQActivity activity) {
        this.activity = activity;
    }

    /**
     * The list must not be null, because getItemCount calls size on it without a check.
     */
    public void setListData(ArrayList<DjqBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_djq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DjqBean bean = listData.get(position);
        // For money "10" and limit "100", these lines show ￥10 and 满100元可用.
        holder.tvMoney.setText("￥" + bean.getMoney());
        holder.tvName.setText(bean.getCoupon_name());
        holder.tvCondition.setText("满" + bean.getLimit_money() + "元可用");
        holder.tvTime.setText("有效期：" + bean.getStart_time() + "至" + bean.getEnd_time());
        //receive_status 1 已领取
        if (bean.getReceive_status() == 1) {
            holder.btnReceive.setText("已领取");
            holder.btnReceive.setBackgroundResource(R.drawable.btn_gift_hui_bg);
        } else {
            holder.btnReceive.setText("领取");
            holder.btnReceive.setBackgroundResource(R.drawable.btn_gift_lan_bg);
        }
        holder.btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A claimed coupon does nothing on tap. A logged-out user is sent to
                // LoginAccountActivity and no request is made.
                if (bean.getReceive_status() == 1) {
                    return;
                }
                if (SQLiteDbHelper.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginAccountActivity.class));
                    return;
                }
                receive(bean.getCoupon_id());
            }
        });
    }

    /**
     * Shows the loading dialog before posting, and both callbacks dismiss it.
     */
    private void receive(String coupon_id) {
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<Object>>post(HttpCom.DJQ_RECEIVE)
                .tag(activity)
                .params("coupon_id", coupon_id)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("领取成功");
                        // Reloads the whole list from the activity so the claimed coupon's new
                        // status comes back from the server.
                        activity.getData();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // An error without an exception dismisses the dialog but shows no message.
                        if (response.getException() != null) {
                            MCUtils.TS("领取失败：" + MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvName;
        TextView tvCondition;
        TextView tvTime;
        TextView btnReceive;

        ViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCondition = itemView.findViewById(R.id.tv_condition);
            tvTime = itemView.findViewById(R.id.tv_time);
            btnReceive = itemView.findViewById(R.id.btn_receive);
        }
    }
}
