/*
 * Shows news and draw items as a RecyclerView list, each row with its creation time, title and
 * thumbnail. setListData swaps in the list and redraws. onBindViewHolder fills the row, loading
 * the picture through Glide with the GlideUtils options, and a tap on the row opens
 * NewsDetailActivity with the item's article_id.
 */
package com.ixvelor.box.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 新闻资讯-新闻、抽号界面，适配器
 */
public class NewsRecyAdapter extends RecyclerView.Adapter<NewsRecyAdapter.SYViewHolder> {
    //显示的数据
    private List<InformationBean> listData = new ArrayList<>();
    private FragmentActivity activity;

    //礼包展示的dialog
    private TipsDialog giftDialog;

    public NewsRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * Uses the given list itself, not a copy; it must not be null, since getItemCount reads its
     * size.
     */
    public void setListData(List<InformationBean> listBeanData) {
        this.listData = listBeanData;
        notifyDataSetChanged();
    }


    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_infomation, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int i) {
        InformationBean bean = listData.get(i);
        // The time is shown as given, with no label, unlike the activity-centre list.
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvMsg.setText(bean.getPost_title());

        Glide.with(MCUtils.con)
                .load(bean.getThumbnail())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);


        // The listener is replaced on every bind, so a recycled row opens the article it currently
        // shows.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean captured at this bind under the "article_id" key that
                // NewsDetailActivity receives.
                Intent niceIntent=new Intent(activity,NewsDetailActivity.class);
                niceIntent.putExtra("article_id",bean.getArticle_id());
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        public SYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;

            // Rounds the thumbnail once per holder; radius 4 here is smaller than the 9 used for
            // the activity-centre pictures.
            imgIcon.setCornerRadius(4);

        }
    }

}
