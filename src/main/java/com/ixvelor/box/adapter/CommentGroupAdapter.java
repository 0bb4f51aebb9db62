/*
 * Shows top-level comments, each with author, avatar, text, counts, like state and a nested list
 * of replies. Each bind fills the row from one AllCommentBean and hands the same bean to a
 * per-holder CommentChildAdapter when it has replies. The like button posts to the server and, on
 * success, flips the bean's like status and count, updating the row only if the holder still shows
 * that bean. The comment button opens the activity's popup in mode 2 for the comment's top_id.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.AllCommentBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.VideoCommentActivity;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentGroupAdapter extends RecyclerView.Adapter<CommentGroupAdapter.ViewHolder> {
    private String TAG = "CoummentGroupAdapter";
    private Activity activity;
    /**
     * Starts empty so getItemCount returns 0 before setListData is called.
     */
    private List<AllCommentBean> listData = new ArrayList<>();

    public CommentGroupAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row.
     */
    public void setListData(List<AllCommentBean> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_group, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final AllCommentBean bean = listData.get(position);

        holder.tvNickName.setText(bean.getUser_account());
        holder.tvPublishNum.setText("共发表"+bean.getTotal_num()+"个评论");
        holder.tvCommentMsg.setText(bean.getContent());  //评论内容
        holder.tvPlNum.setText(bean.getComment_count()); //评论数量
        holder.tvDzNum.setText(String.valueOf(bean.getFollow_num())); //点赞数量
        holder.tvTime.setText(bean.getCreate_time());                           //主题帖发布时间

        // Loads the avatar through MCUtils.con with the shared options from GlideUtils.
        Glide.with(MCUtils.con).load(bean.getHead_img()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);

        //点赞状态
        if (bean.getFollow_status()==1){
            holder.imgDz.setBackgroundResource(R.mipmap.sp_btn_dz_s);
        }else {
            holder.imgDz.setBackgroundResource(R.mipmap.sp_comment_sc_n);
        }

        // The reply list is hidden when there are no replies. Each holder creates its child
        // adapter once and reuses it through setData when the holder is rebound to another
        // comment.
        if (bean.getComment().size()>0){
            holder.recyclerView.setVisibility(View.VISIBLE);
            if (holder.childAdapter==null){
                holder.childAdapter = new CommentChildAdapter(activity);
                holder.recyclerView.setAdapter(holder.childAdapter);
                holder.childAdapter.setData(bean);
            }else {
                holder.childAdapter.setData(bean);
            }
        }else {
            holder.recyclerView.setVisibility(View.GONE);
        }

        holder.btnLayoutDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the comment's top_id as comment_id, tagged with this click listener.
                PostRequest<McResponse<Object>> post = OkGo.<McResponse<Object>>post(HttpCom.COMMENT_DZ)
                        .tag(this)
                        .params("comment_id", bean.getTop_id());

                post.execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        // By the time the response arrives the holder may have been recycled for
                        // another row. Views change only if the holder's current position still
                        // maps to this same bean instance.
                        int pos = holder.getAdapterPosition();
                        boolean shown = pos != RecyclerView.NO_POSITION && pos < listData.size() && listData.get(pos) == bean;
                        // Toggles from the status held when the response arrives. With follow_num
                        // 5 and status 1, the row shows 4 and the bean becomes 4 with status 0.
                        // The bean is updated even when not shown, so a later bind displays the
                        // new values.
                        if (bean.getFollow_status()==1){
                            if (shown) {
                                holder.imgDz.setBackgroundResource(R.mipmap.sp_comment_sc_n);
                                holder.tvDzNum.setText(String.valueOf(bean.getFollow_num()-1));
                            }
                            bean.setFollow_num(bean.getFollow_num()-1);
                            bean.setFollow_status(0);
                        }else {
                            //没点赞，则点赞
                            if (shown) {
                                holder.imgDz.setBackgroundResource(R.mipmap.sp_btn_dz_s);
                                holder.tvDzNum.setText(String.valueOf(bean.getFollow_num()+1));
                            }
                            bean.setFollow_num(bean.getFollow_num()+1);
                            bean.setFollow_status(1);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        // A toast appears only when the response carries an exception.
                        if (response.getException()!=null){
                            MCUtils.TS("点赞失败："+ MCUtils.getErrorString(response));
                        }
                    }
                });
            }
        });

        holder.btnLayoutPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoCommentActivity.instance.showPopupWindow(2,bean.getTop_id(),bean.getUser_account());
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_publish_num)
        TextView tvPublishNum;
        @BindView(R.id.tv_comment_msg)
        TextView tvCommentMsg;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_dz)
        ImageView imgDz;                //点赞图标
        @BindView(R.id.tv_dz_num)
        TextView tvDzNum;               //点赞数量
        @BindView(R.id.btn_layout_dz)
        LinearLayout btnLayoutDz;       //点赞按钮
        @BindView(R.id.img_pl)
        ImageView imgPl;                //评论图标
        @BindView(R.id.tv_pl_num)
        TextView tvPlNum;               //评论数量
        @BindView(R.id.btn_layout_pl)
        LinearLayout btnLayoutPl;       //评论按钮
        private CommentChildAdapter childAdapter;

        ViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);

            // A radius of 100 rounds the avatar.
            imgIcon.setCornerRadius(100);
        }

    }
}
