/*
 * Shows recommended games in a RecyclerView, each row with a rounded icon, the game name and its
 * first tag, and opens the game detail screen when a row is tapped. Rows come from the list passed
 * to setListData; until then the adapter holds an empty list and shows nothing.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.HomeDataBean;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeH5RecommendAdapter extends RecyclerView.Adapter<HomeH5RecommendAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<HomeDataBean.RecommendBean> listData = new ArrayList<>();
    private Activity activity;

    public HomeH5RecommendAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The caller's list is kept as is and every row is redrawn, since no range of changes is
     * reported.
     */
    public void setListData(List<HomeDataBean.RecommendBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public HomeH5RecommendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_h5_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeH5RecommendAdapter.ViewHolder holder, int position) {
        final HomeDataBean.RecommendBean bean = listData.get(position);
        holder.tvGameName.setText(bean.getGame_name());
        Glide.with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        // Only the first tag is shown; with no tags the view goes INVISIBLE, which keeps its space
        // in the layout, rather than GONE.
        if (bean.getTag_name().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(bean.getTag_name().get(0));
        } else {
            holder.tvTag.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on each bind, so a reused holder opens the game it currently
        // shows, passing the game id as a string extra.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", ""+bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Rounds the icon corners to 9 once per holder, so binding does not have to repeat it.
            imgIcon.setCornerRadius(9);
        }

    }
}
