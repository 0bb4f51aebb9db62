/*
 * Shows recommended games, one row per list entry, each with an icon, name, type and up to two
 * tags, and opens the game's detail screen when a row is tapped. setData swaps in the list and
 * refreshes the rows. onBindViewHolder reads the entry at the row's position into holder fields
 * that ButterKnife has bound.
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

public class GameTuijianRecyAdapter extends RecyclerView.Adapter<GameTuijianRecyAdapter.SYViewHolder> {

    private List<HomeDataBean.RecommendBean> objects = new ArrayList<>();
    private Activity activity;

    public GameTuijianRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_tuijian, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SYViewHolder viewHolder, int position) {
        // Declared final so the click listener below can capture this row's entry.
        final HomeDataBean.RecommendBean recommendBean = objects.get(position);
        Glide.with(MCUtils.con).
                load(recommendBean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(viewHolder.imgIcon);
        viewHolder.tvName.setText(recommendBean.getGame_name());
        viewHolder.tvType1.setText(recommendBean.getGame_type_name());

        // Both tag fields are cleared first because holders are reused, so a row with fewer tags
        // would otherwise keep the previous row's text.
        viewHolder.tvLable.setText("");
        viewHolder.tvType2.setText("");
        // Only the first two tags are shown: index 0 goes to tvLable and index 1 to tvType2 with a
        // leading dot. For example, tags [A, B, C] give "A" and ".B", and C is skipped.
        if (recommendBean.getTag_name().size()>0){
            for (int i = 0; i < recommendBean.getTag_name().size(); i++) {
                String ss = recommendBean.getTag_name().get(i);
                switch (i){
                    case 0:
                        viewHolder.tvLable.setText(ss);
                        break;
                    case 1:
                        viewHolder.tvType2.setText("."+ss);
                        break;
                }
            }
        }

        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The id is passed as a string, built by concatenating it onto an empty string.
                intent.putExtra("game_id",""+recommendBean.getGame_id());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setData(List<HomeDataBean.RecommendBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type1)
        TextView tvType1;
        @BindView(R.id.tv_type2)
        TextView tvType2;
        @BindView(R.id.tv_lable)
        TextView tvLable;
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            // Binding must come before setCornerRadius, because imgIcon is null until ButterKnife
            // fills it.
            ButterKnife.bind(this, view);
            this.view = view;
            imgIcon.setCornerRadius(9);
        }
    }
}
