/*
 * Shows hot games as text-only cells from item_search_hot. setData replaces the list and redraws
 * every row. Each bind sets the game name and a tap that opens GameDetActivity.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.SearchHotGameBean;
import com.ixvelor.box.ui.activity.GameDetActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索: the hot games as name chips; tapping one opens its details.
 */
public class SearchHotRecyAdapter extends RecyclerView.Adapter<SearchHotRecyAdapter.ViewHolder> {
    private List<SearchHotGameBean> listData = new ArrayList<>();
    private Activity activity;

    public SearchHotRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Accepts only an ArrayList, though the field is typed as List. The reference is stored as
     * given, and a null list counts as zero rows.
     */
    public void setData(ArrayList<SearchHotGameBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SearchHotGameBean bean = listData.get(position);
        holder.tvName.setText(bean.getGame_name());
        // The listener is reassigned on each bind so a recycled chip opens its current game.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The game id goes in as a String because of the "" prefix.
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
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
