/*
 * A RecyclerView adapter for a list of game videos, where each row shows a cover, the game name
 * and type, and a player or download count. A caller supplies rows with setData and a click
 * callback with setOnItemClickListener. onCreateViewHolder inflates item_video_dz once per
 * recycled row, and ButterKnife fills the holder's fields. onBindViewHolder then writes one
 * VideoBean into those views and passes taps to the callback with the row index.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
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
import com.ixvelor.box.bean.VideoBean;
import com.ixvelor.box.interfaces.VideoDZItemClickListener;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoDZRecyAdapter extends RecyclerView.Adapter<VideoDZRecyAdapter.ViewHolder>{

    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<VideoBean> beans = new ArrayList<>();
    private Activity activity;
    private VideoDZItemClickListener clickListener;
    public  VideoDZRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show up here only after another notify call.
     */
    public void setData(List<VideoBean> data){
        this.beans = data;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(VideoDZItemClickListener clickListener){
        this.clickListener = clickListener;
    }
    @NonNull
    @Override
    public VideoDZRecyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_dz, parent, false);
        final VideoDZRecyAdapter.ViewHolder holderView = new VideoDZRecyAdapter.ViewHolder(view);
        return holderView;

    }

    @Override
    public void onBindViewHolder(@NonNull VideoDZRecyAdapter.ViewHolder holder, final int position) {
        // The position must be below beans.size(). RecyclerView only asks for positions below
        // getItemCount, which reads the same list.
        final VideoBean bean = beans.get(position);
        Glide.with(MCUtils.con)
                .load(bean.getVideo_cover())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        holder.tvTitle.setText(bean.getGame_name());
        holder.tvType.setText(bean.getGame_type_name());
        // An sdk_version of 1 gives the "downloads" suffix and any other value gives the "playing"
        // suffix. For example, dow_num 35 with version 1 shows "35人下载".
        if(bean.getSdk_version() == 1){
            holder.tvDownNum.setText(bean.getDow_num()+"人下载");
        }else{
            holder.tvDownNum.setText(bean.getDow_num()+"人在玩");
        }
        // A new listener is set on every bind, so a reused holder reports the position of the bean
        // it shows now, not its earlier one.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_down_num)
        TextView tvDownNum;
        private final View view;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before they are used on the next lines, so imgIcon is set
            // by the time setCornerRadius runs.
            ButterKnife.bind(this,itemView);
            view = itemView;
            imgIcon.setCornerRadius(2);
        }
    }
}
