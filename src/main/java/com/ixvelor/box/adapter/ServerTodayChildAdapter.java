/*
 * Fills a grid of game entries that sits inside one row of ServerTodayGroupAdapter. Each entry
 * shows a name, type name, server name and icon, and a tap opens GameDetActivity with the game's
 * id. The adapter has no setter. It reads whatever list it was built with, and its owner changes
 * that list and then calls notifyDataSetChanged.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.ServerTodayBean;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class ServerTodayChildAdapter extends RecyclerView.Adapter<ServerTodayChildAdapter.ViewHolder> {

    private String TAG = "ServerTodayChildAdapter";
    private List<ServerTodayBean.ListBean> listData = new ArrayList<>();
    private Activity activity;

    /**
     * Stores the given list reference, not a copy. ServerTodayGroupAdapter passes its holder's own
     * list here, then clears, refills and notifies on each later bind. mList must not be null, or
     * getItemCount throws.
     */
    public ServerTodayChildAdapter(Activity activity, List<ServerTodayBean.ListBean> mList) {
        this.activity = activity;
        this.listData = mList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_today_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ServerTodayBean.ListBean bean = listData.get(position);
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvGameType.setText(bean.getGame_type_name());
        holder.tvServerName.setText(bean.getServer_name());
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgGameIcon);
        // The listener is replaced on each bind, so a tap opens the game of the bean now shown,
        // with the id as text, e.g. 42 becomes "42".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", "" + bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Static, so it keeps no reference to the adapter. The corner radius is set after the bind
     * because imgGameIcon is null until then.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_game_icon)
        NiceImageView imgGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_type)
        TextView tvGameType;
        @BindView(R.id.tv_server_name)
        TextView tvServerName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            imgGameIcon.setCornerRadius(9);
        }
    }
}
