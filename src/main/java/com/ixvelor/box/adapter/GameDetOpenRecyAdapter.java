/*
 * Lists a game's server openings, with each row showing the server name, its formatted start time
 * and a dot background chosen by MCUtils.getTimeType. Rows come from setData. Before that the list
 * is null and the adapter reports zero items.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.GameDetServerBean;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;

public class GameDetOpenRecyAdapter extends RecyclerView.Adapter<GameDetOpenRecyAdapter.SYViewHolder> {

    private Activity activity;
    private ArrayList<GameDetServerBean> list;

    public GameDetOpenRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_det_open, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SYViewHolder holder, int position) {
        final GameDetServerBean gameDetServerBean = list.get(position);
        // Appending "000" multiplies the start time by 1000 as text, so "1700000000" becomes
        // "1700000000000", before it is formatted with the wide-spaced month-day and hour-minute
        // pattern.
        String shijian = MCUtils.getServerTime(gameDetServerBean.getStart_time() + "000", "MM-dd      HH:mm");
        holder.tvServer.setText(gameDetServerBean.getServer_name());
        holder.tvTime.setText(shijian);
        // getTimeType gets the start time without the suffix. Values other than 1, 2 and 3 leave
        // the dot background as it was from the holder's last use.
        int timeType = MCUtils.getTimeType(gameDetServerBean.getStart_time());
        if (timeType == 1) {//开始时间为今天
            holder.imgDian.setBackgroundResource(R.drawable.circle_hong_bg);
            // Replaces the time set above, so a type-1 row shows the time followed by the 今日
            // marker.
            holder.tvTime.setText(shijian + "      今日");
        }
        if (timeType == 2) {
            holder.imgDian.setBackgroundResource(R.drawable.circle_lan_bg);
        }
        if (timeType == 3) {
            holder.imgDian.setBackgroundResource(R.drawable.circle_hui_bg);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(ArrayList<GameDetServerBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_dian)
        NiceImageView imgDian;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_server)
        TextView tvServer;

        public SYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // The corner radius is applied once per holder when it is created, not on each bind.
            imgDian.setCornerRadius(20);
        }
    }
}
