/*
 * Shows the activity-centre list of InformationBean items in a RecyclerView, with publish time,
 * title, thumbnail and a line marker chosen by position. setListData replaces the list and
 * redraws. onBindViewHolder fills the row, decides which of Line1, Line2 and Line3 is visible, and
 * sets a click that opens NewsDetailActivity with the item's article_id.
 */
package com.ixvelor.box.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.InformationBean;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.NewsDetailActivity;
import com.ixvelor.box.ui.dialog.TipsDialog;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯-活动中心界面，适配器
 */
public class NewsHuoDongRecyAdapter extends RecyclerView.Adapter<NewsHuoDongRecyAdapter.SYViewHolder> {
    //显示的数据
    private List<InformationBean> listData = new ArrayList<>();
    private FragmentActivity activity;

    //礼包展示的dialog
    private TipsDialog giftDialog;

    public NewsHuoDongRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * Keeps the caller's list itself, not a copy; it must not be null, since getItemCount reads
     * its size.
     */
    public void setListData(List<InformationBean> listBeanData) {
        this.listData = listBeanData;
        notifyDataSetChanged();
    }


    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_activitys, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int i) {
        InformationBean bean = listData.get(i);
        // Prefixes the creation time with the "发布时间：" label.
        holder.tvTime.setText("发布时间："+bean.getCreate_time());
        holder.tvMsg.setText(bean.getPost_title());


        // Loads the thumbnail through Glide with the shared GlideUtils options; this runs on each
        // bind, so a reused holder shows the new row's picture.
        Glide.with(MCUtils.con)
                .load(bean.getThumbnail())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);

        //第一项
        if (i == 0) {
            // The first row shows only Line1 and every other row only Line2. Every branch sets all
            // three views, because a recycled holder would otherwise keep the previous row's
            // lines.
            holder.Line1.setVisibility(View.VISIBLE);
            holder.Line2.setVisibility(View.GONE);
            holder.Line3.setVisibility(View.GONE);
        } else {
            //中间
            holder.Line1.setVisibility(View.GONE);
            holder.Line2.setVisibility(View.VISIBLE);
            holder.Line3.setVisibility(View.GONE);
        }


        //最后一项
        if (i == listData.size() - 1) {
            // The last row shows only Line3, overriding the choice above even when it is also the
            // first row. With one item, i is 0 and also size minus 1, so only Line3 stays visible;
            // with three items the rows show Line1, Line2 and Line3.
            holder.Line1.setVisibility(View.GONE);
            holder.Line2.setVisibility(View.GONE);
            holder.Line3.setVisibility(View.VISIBLE);
        }


        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the bean captured at this bind, passing its id under
                // "article_id".
                Intent niceIntent = new Intent(activity, NewsDetailActivity.class);
                niceIntent.putExtra("article_id", bean.getArticle_id());
                activity.startActivity(niceIntent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.indicator_icon)
        ImageView indicatorIcon;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.line_1)
        View Line1;
        @BindView(R.id.line_2)
        View Line2;
        @BindView(R.id.line_3)
        View Line3;

        public SYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;

            // Rounds the picture corners once per holder rather than on each bind.
            imgIcon.setCornerRadius(9);

        }
    }

}
