/*
 * Lists RankingBean games in item_game_ranking rows, starting from the fourth entry of the list
 * given to setListData. Row i shows list entry i + 3 with the rank label i + 4, and the item count
 * is the list size minus three, never below zero. Each bind fills the icon, name, type, features,
 * download count and size. It also sets a tap that opens GameDetActivity with the entry's id, and
 * picks the dividers and hint text from Constant.CHANGE_GAME_TYPE.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.ixvelor.box.bean.RankingBean;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingRecyAdapter extends RecyclerView.Adapter<HomeRankingRecyAdapter.ViewHolder> {

    private Activity activity;
    public HomeRankingRecyAdapter(Activity act) {
        this.activity = act;
    }

    /**
     * Replaced by reference in setListData. It must not be null, because getItemCount calls size
     * on it.
     */
    private List<RankingBean> listData = new ArrayList<>();

    public void setListData(List<RankingBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_ranking, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Offset by three to skip the first entries: position 0 reads index 3 and is labelled
        // NO.4, and position 2 reads index 5 and is labelled NO.6.
        final RankingBean bean = listData.get(i + 3);
        holder.tvRacking.setText("NO." + (i + 4));
        Glide
                .with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        holder.tvType.setText(bean.getGame_type_name());
        holder.tvMsg.setText(bean.getFeatures());
        holder.tvPlayNum.setText(bean.getDow_num());
        holder.tvSize.setText(bean.getGame_size());
        // The extra comes from getId, turned into a String by concatenation, and is stored under
        // the key game_id.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", "" + bean.getId());
                activity.startActivity(intent);
            }
        });
        // The first divider is shown only when there is a type name for it to separate.
        if (TextUtils.isEmpty(bean.getGame_type_name())) {
            holder.shu1.setVisibility(View.GONE);
        } else {
            holder.shu1.setVisibility(View.VISIBLE);
        }

        // When Constant.CHANGE_GAME_TYPE is 1, the size and its divider are shown. Otherwise both
        // are hidden, and the hint text next to the count changes.
        if(Constant.CHANGE_GAME_TYPE == 1) {
            holder.tvDownHint.setText("人下载");
            holder.shu2.setVisibility(View.VISIBLE);
            holder.tvSize.setVisibility(View.VISIBLE);
        } else {
            holder.tvDownHint.setText("人在玩");
            holder.shu2.setVisibility(View.GONE);
            holder.tvSize.setVisibility(View.GONE);
        }
    }

    /**
     * A list of five entries gives two rows. Lists of three or fewer give none, since max keeps
     * the count from going negative.
     */
    @Override
    public int getItemCount() {
        // the first three entries are shown elsewhere
        return Math.max(0, listData.size() - 3);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_racking)
        TextView tvRacking;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_down_hint)
        TextView tvDownHint;
        @BindView(R.id.view_shu_1)
        View shu1;
        @BindView(R.id.view_shu_2)
        View shu2;
        private final View view;

        /**
         * Views are bound before the corner radius is set, because imgIcon is null until
         * ButterKnife fills it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
