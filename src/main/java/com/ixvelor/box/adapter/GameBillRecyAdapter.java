/*
 * Lists game payment records, one row per GameBillBean.DataBean, showing amount, game name, time
 * and payment method. setData replaces the whole list and redraws. Each bind also hides the
 * divider under the last row.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.GameBillBean;

import java.util.ArrayList;
import java.util.List;

public class GameBillRecyAdapter extends RecyclerView.Adapter<GameBillRecyAdapter.SYViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData.
     */
    private List<GameBillBean.DataBean> listData = new ArrayList<>();
    private Activity activity;

    public GameBillRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Keeps the caller's list reference and refreshes every row.
     */
    public void setData(List<GameBillBean.DataBean> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_bill, parent, false);
        SYViewHolder syViewHolder = new SYViewHolder(view);
        return syViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, final int position) {
        final GameBillBean.DataBean dataBean = listData.get(position);

        // The amount is prefixed with a minus sign, e.g. "6.00" becomes "-6.00".
        holder.tvPrice.setText("-"+dataBean.getPay_amount());
        holder.tvName.setText(dataBean.getGame_name());
        holder.tvTime.setText(dataBean.getPay_time());
        holder.tvPayType.setText(dataBean.getPay_way());

        // With 3 rows, only position 2 hides its divider. The visible case must be set explicitly,
        // because a recycled holder may still have the divider hidden from an earlier bind.
        if (position == listData.size()-1){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public class SYViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.line)
        View line;
        private final View view;

        public SYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }

    }
}
