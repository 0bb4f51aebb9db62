/*
 * Shows one date group's favorited games as grid cells with icon and name, and in edit mode lets
 * each cell be ticked for deletion. Selection lives in the show and Select flags of the ListBean
 * objects, which GameCollectGroupAdapter sets in bulk and reads back through getDelete. Each tick
 * or untick tells MyGameCollectFragment whether select-all now holds, by comparing the selection
 * count across all groups with allSize. Outside edit mode a tap on the cell opens GameDetActivity.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.GameCollectBean;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.fragment.MyGameCollectFragment;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameCollectChildAdapter extends RecyclerView.Adapter<GameCollectChildAdapter.ViewHolder> {

    private String TAG = "GameCollectChildAdapter";
    /**
     * The constructor replaces this default with the row holder's own list, which the group
     * adapter clears and refills on each bind.
     */
    private List<GameCollectBean.ListBean> listData = new ArrayList<>();
    private Activity activity;
    /**
     * Total number of favorites across all groups, fixed when this adapter is built; it is
     * compared with the selection count to detect that everything is ticked.
     */
    private int allSize;

    public GameCollectChildAdapter(Activity activity, List<GameCollectBean.ListBean> listData, int allSize) {
        this.activity = activity;
        this.listData = listData;
        this.allSize = allSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 获取对应的收藏游戏
        GameCollectBean.ListBean bean = listData.get(position);

        Glide.with(MCUtils.con)  //配置上下文
                .load(bean.getIcon())      //设置图片路径
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);

        holder.tvGameName.setText(bean.getGame_name());

        // In edit mode the tick button appears and the cell itself is disabled, so a tap selects
        // the game instead of opening the detail page.
        if (bean.show) {
            holder.btnSelect.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
        } else {
            holder.btnSelect.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
        }

        // Both branches set the icon because holders are recycled and would otherwise keep the
        // previous item's tick state.
        if (bean.Select) {
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);
        } else {
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);
        }

        /**
         * 选择
         * */
        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.Select) {
                    bean.Select = false;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);

                    // Unticking any single item always clears the fragment's select-all state.
                    if (MyGameCollectFragment.instance != null) {
                        MyGameCollectFragment.instance.selectAllCollect(false);
                    }
                } else {
                    bean.Select = true;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);

                    if (GameCollectGroupAdapter.instance != null) {
                        // getDelete counts ticked items in every group, not just this one; for
                        // example, with allSize 5 and four ticked, ticking the fifth gives 5 and
                        // switches select-all on.
                        if (GameCollectGroupAdapter.instance.getDelete().size() == allSize) {
                            if (MyGameCollectFragment.instance != null) {
                                MyGameCollectFragment.instance.selectAllCollect(true);
                            }
                        }
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The game id is sent as a String extra.
                intent.putExtra("game_id", "" + bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.btn_select)
        RelativeLayout btnSelect;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rounds the icon corners once per holder, since the radius does not change between
            // items.
            imgIcon.setCornerRadius(9);
        }
    }
}
