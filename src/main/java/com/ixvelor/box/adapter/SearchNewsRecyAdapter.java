/*
 * Shows search result articles as title-and-time cells from item_search_news. setData replaces the
 * list and redraws every row. A tap opens NewsDetailActivity with that article's id.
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
import com.ixvelor.box.bean.InformationBean;
import com.ixvelor.box.ui.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Articles found by a search; tapping one opens the article.
 */
public class SearchNewsRecyAdapter extends RecyclerView.Adapter<SearchNewsRecyAdapter.ViewHolder> {
    private List<InformationBean> listData = new ArrayList<>();
    private Activity activity;

    public SearchNewsRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the reference as given. A null list is allowed and shows nothing.
     */
    public void setData(List<InformationBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InformationBean bean = listData.get(position);
        holder.tvTitle.setText(bean.getPost_title());
        holder.tvTime.setText(bean.getCreate_time());
        // The listener is rebound on each bind, so a recycled cell opens the article of its
        // current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // Unlike the game and gift adapters, the id is passed with the getter's own type
                // and is not turned into a String, so the receiver must read it with that type.
                intent.putExtra("article_id", bean.getArticle_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
