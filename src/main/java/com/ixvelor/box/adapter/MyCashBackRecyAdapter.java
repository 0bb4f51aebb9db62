/*
 * Shows cash-back records in a RecyclerView. setData swaps in a whole list and redraws every row,
 * and getItemCount reports zero until data arrives. Each bound row shows the game name, amount and
 * creation time of its record in the three views the holder binds.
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

import com.ixvelor.box.R;
import com.ixvelor.box.bean.FanLiBean;

import java.util.List;

/**
 * 返利记录
 */
public class MyCashBackRecyAdapter extends RecyclerView.Adapter<MyCashBackRecyAdapter.SYViewHolder> {
    /**
     * Held by reference from setData, not copied. It stays null until the first call, which
     * getItemCount treats as an empty list.
     */
    private List<FanLiBean.DataBean> listData;
    private FragmentActivity activity;

    public MyCashBackRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cashback, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int position) {
        FanLiBean.DataBean dataBean = listData.get(position);

        holder.tvName.setText(dataBean.getGame_name());
        // Appending an empty string turns the amount into text whatever its type, so setText gets
        // a string and not a number it could take as a resource id.
        holder.tvMoney.setText(dataBean.getRatio_amount() + "");
        holder.tvTime.setText(dataBean.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public void setData(List<FanLiBean.DataBean> data) {
        this.listData = data;
        // Redraws all rows because the new list may differ from the old one at any position.
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view, so they are set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
