/*
 * Shows lately played games as icon-and-name cells inflated from item_home_lately. setListData
 * replaces the backing list and redraws every row. onBindViewHolder loads the icon, sets the name
 * and wires a tap that starts GameDetActivity through the stored Activity.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.HomeDataBean;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近在玩: the games the user played lately, in a row; tapping one opens its details.
 */
public class HomeLatelyAdapter extends RecyclerView.Adapter<HomeLatelyAdapter.ViewHolder> {
    private List<HomeDataBean.RecommendBean> listData = new ArrayList<>();
    private Activity activity;

    public HomeLatelyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the given reference without copying it. A null list is accepted and shows no rows,
     * because getItemCount checks for it.
     */
    public void setListData(List<HomeDataBean.RecommendBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_lately, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeDataBean.RecommendBean bean = listData.get(position);
        // MCUtils.con is the application context set in BoxApplication.onCreate, so this request
        // is not bound to the host activity.
        Glide.with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        holder.tvGameName.setText(bean.getGame_name());
        // The listener is reassigned on each bind so that a recycled cell opens the game of its
        // current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The id is concatenated onto "" so GameDetActivity receives it as a String.
                intent.putExtra("game_id", "" + bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView tvGameName;

        public ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_icon);
            tvGameName = view.findViewById(R.id.tv_game_name);
            // Done once when the holder is built, since recycled holders keep the radius.
            imgIcon.setCornerRadius(9);
        }
    }
}
