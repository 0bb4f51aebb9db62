/*
 * Lists a game's news items, with each row showing a category label and the post title. Tapping a
 * row opens NewsDetailActivity with that item's article_id. Data arrives through setData, and
 * until then the list is empty.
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

import com.ixvelor.box.R;
import com.ixvelor.box.bean.GameDeiNewsBean;
import com.ixvelor.box.ui.activity.NewsDetailActivity;

import java.util.ArrayList;

public class GameDetNewsRecyAdapter extends RecyclerView.Adapter<GameDetNewsRecyAdapter.SYViewHolder> {


    private Activity activity;
    /**
     * Holds the list passed to setData as the same reference; it is null before the first setData.
     */
    private ArrayList<GameDeiNewsBean>gameDeiNewsBeans;

    public GameDetNewsRecyAdapter(Activity activity) {
        this.activity=activity;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_det_news, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SYViewHolder holder, int position) {
        final GameDeiNewsBean gameDeiNewsBean = gameDeiNewsBeans.get(position);
        // Four category names each pick a label background and text. Any other name changes
        // neither, so a recycled holder keeps the previous row's label. getCategory_name must not
        // return null, since equals is called on its result.
        if (gameDeiNewsBean.getCategory_name().equals("活动")) {
            holder.tvLable.setBackgroundResource(R.drawable.news_lable_hong_bg);
            holder.tvLable.setText("活动");
        }
        if (gameDeiNewsBean.getCategory_name().equals("公告")) {
            holder.tvLable.setBackgroundResource(R.drawable.news_lable_lv_bg);
            holder.tvLable.setText("公告");
        }
        if (gameDeiNewsBean.getCategory_name().equals("资讯")) {
            holder.tvLable.setBackgroundResource(R.drawable.news_lable_cheng_bg);
            holder.tvLable.setText("资讯");
        }
        if (gameDeiNewsBean.getCategory_name().equals("攻略")) {
            holder.tvLable.setBackgroundResource(R.drawable.news_lable_lan_bg);
            holder.tvLable.setText("攻略");
        }


        holder.tvTitle.setText(gameDeiNewsBean.getPost_title());

        // A new listener is set on every bind, so the click uses this position's bean and not one
        // from an earlier use of the recycled holder.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("article_id",gameDeiNewsBean.getArticle_id());
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null, so onBindViewHolder never reads an unset list.
        return gameDeiNewsBeans == null ? 0 : gameDeiNewsBeans.size();
    }

    public void setData(ArrayList<GameDeiNewsBean> gameDeiNewsBeans) {
        this.gameDeiNewsBeans =gameDeiNewsBeans;
        // A full refresh, because the whole list may have been replaced.
        notifyDataSetChanged();
    }


    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public SYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }


}
