/*
 * Shows gift packs from a search as item_search_gift cells. setData replaces the list and redraws
 * every row. Each bind loads the icon, sets the gift and game names, and wires a tap that opens
 * GiftDetActivity for that gift.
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
import com.ixvelor.box.bean.GiftDetBean;
import com.ixvelor.box.ui.activity.GiftDetActivity;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift packs found by a search; tapping one opens the gift's detail page.
 */
public class SearchGiftRecyAdapter extends RecyclerView.Adapter<SearchGiftRecyAdapter.ViewHolder> {
    private List<GiftDetBean> listData = new ArrayList<>();
    private Activity activity;

    public SearchGiftRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes the caller's list by reference. Null yields an empty grid, because getItemCount checks
     * for it.
     */
    public void setData(List<GiftDetBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GiftDetBean bean = listData.get(position);
        // Uses the application context from MCUtils.con, set in BoxApplication.onCreate, rather
        // than the activity.
        Glide.with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        holder.tvName.setText(bean.getGiftbag_name());
        holder.tvGameName.setText(bean.getGame_name());
        // The listener is rebound on every bind, so a recycled cell opens the gift of its current
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GiftDetActivity.class);
                // Prepending "" sends the gift id as a String extra.
                intent.putExtra("gift_id", "" + bean.getGift_id());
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
        TextView tvName;
        TextView tvGameName;

        public ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvGameName = view.findViewById(R.id.tv_game_name);
            // Applied once per holder, since the radius is the same for every row.
            imgIcon.setCornerRadius(9);
        }
    }
}
