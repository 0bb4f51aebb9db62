/*
 * Lists the articles given to setData, showing each thumbnail, creation time and a title cut to 26
 * characters, and opens NewsDetailActivity with the article id when a row is tapped. setData keeps
 * the caller's list and redraws all rows; until then the list is empty and nothing is shown.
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
import com.ixvelor.box.ui.activity.NewsDetailActivity;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameNewsRecyAdapter extends RecyclerView.Adapter<GameNewsRecyAdapter.SYViewHolder> {

    private List<HomeDataBean.ArticleBean> objects = new ArrayList<>();
    private Activity activity;

    public GameNewsRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_news, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, final int position) {
        final HomeDataBean.ArticleBean articleBean = objects.get(position);
        Glide.with(MCUtils.con).load(articleBean.getThumbnail()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);

        holder.tvTime.setText(articleBean.getCreate_time());
        // Titles over 26 characters keep the first 26 and gain '...', so a 30-character title
        // shows 26 characters plus the ellipsis; titles of 26 or fewer appear unchanged.
        if (articleBean.getPost_title().length() > 26) {
            holder.tvTitle.setText(articleBean.getPost_title().substring(0, 26) + "...");
        } else {
            holder.tvTitle.setText(articleBean.getPost_title());
        }
        // The item is captured once per bind, so the listener opens the article that was shown
        // when the row was bound.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // Passes the article id as returned, without the string conversion the game
                // adapters apply to game ids.
                intent.putExtra("article_id", articleBean.getArticle_id());
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public void setData(List<HomeDataBean.ArticleBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Rounds the thumbnail once when the holder is built, not on each bind.
            imgIcon.setCornerRadius(2);
        }
    }
}
