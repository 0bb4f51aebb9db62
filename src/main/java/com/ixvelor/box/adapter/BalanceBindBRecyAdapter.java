/*
 * Shows a list of balance entries in a RecyclerView, each row with a rounded icon loaded by Glide,
 * a game name and a bind balance. setListData replaces the whole backing list and redraws every
 * row. onCreateViewHolder inflates item_balance_bind once per holder, and onBindViewHolder fills a
 * holder from the entry at the same position.
 */
package com.ixvelor.box.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.BalanceBindBean;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class BalanceBindBRecyAdapter extends RecyclerView.Adapter<BalanceBindBRecyAdapter.SYViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<BalanceBindBean> listData = new ArrayList<>();
    private FragmentActivity activity;

    public BalanceBindBRecyAdapter(FragmentActivity activity)
    {
        this.activity = activity;
    }

    public void setListData(List<BalanceBindBean> listData)
    {
        // Keeps the caller's list object itself. getItemCount calls size() on it with no null
        // check, so a null list throws there.
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_balance_bind,viewGroup,false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SYViewHolder SYViewHolder, int i) {
        final BalanceBindBean bindBean = listData.get(i);
        // The request uses MCUtils.con as its Glide context and the shared options from
        // GlideUtils, and loads into this holder's icon view.
        Glide.with(MCUtils.con).load(bindBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(SYViewHolder.imgIcon);
        SYViewHolder.tvName.setText(bindBean.getGame_name());
        SYViewHolder.tvBalance.setText(bindBean.getBind_balance());
        SYViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder{

        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_balance)
        TextView tvBalance;

        public SYViewHolder(View itemView) {
            super(itemView);
            // bind fills the @BindView fields, so it must run before imgIcon is used on the next
            // lines.
            ButterKnife.bind(this,itemView);
            view = itemView;
            // The corner radius is set once when the holder is created; recycled holders keep it,
            // so onBindViewHolder does not repeat it.
            imgIcon.setCornerRadius(6);
        }
    }
}
