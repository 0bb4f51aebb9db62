/*
 * Shows games from a search as icon, name and type cells from item_search_game. setData replaces
 * the list and redraws every row. Each bind fills the holder's cached views and sets a tap that
 * opens GameDetActivity for that game.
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
import com.ixvelor.box.bean.ClassGameBean;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Games found by a search; tapping one opens its details.
 */
public class SearchRecyAdapter extends RecyclerView.Adapter<SearchRecyAdapter.ViewHolder> {
    private List<ClassGameBean> listData = new ArrayList<>();
    private Activity activity;

    public SearchRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes the caller's list by reference. Null is tolerated and gives zero rows.
     */
    public void setData(List<ClassGameBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassGameBean bean = listData.get(position);
        // The load uses the application context stored by BoxApplication.onCreate, so it does not
        // follow the activity's lifecycle.
        Glide.with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        holder.tvType.setText(bean.getGame_type_name());
        // The listener is rebound on each bind so recycled cells open the right game.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // Prepending "" sends game_id as a String extra.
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
        TextView tvName;
        TextView tvType;

        public ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvType = view.findViewById(R.id.tv_type);
            // Set once in the holder, since recycled holders keep their radius.
            imgIcon.setCornerRadius(9);
        }
    }
}
