/*
 * Shows rows of game server entries and lets a signed-in user toggle a reminder on each row. Each
 * row shows an icon, game name, server name, start time and up to three tags. setListData swaps
 * the whole list and redraws, and onBindViewHolder fills a row from its ServerAfterBean. A button
 * click posts server_id to HttpCom.SERVER_NOTICE, and on success flips notice_status on that same
 * bean. The bean, not the view, therefore holds the reminder state that any later rebind of the
 * row reads.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.ixvelor.box.bean.ServerAfterBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class ServerAfterAdapter extends RecyclerView.Adapter<ServerAfterAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setListData.
     */
    private List<ServerAfterBean> listData = new ArrayList<>();
    private Activity activity;

    public ServerAfterAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to that list appear
     * only after another notify. mList must not be null, or getItemCount throws.
     */
    public void setListData(List<ServerAfterBean> mList) {
        this.listData = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_after, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listeners below capture this bean. They are replaced on every bind, so a recycled
        // holder never acts on its previous row's bean.
        final ServerAfterBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvServerName.setText(bean.getServer_name());
        holder.tvTime.setText(bean.getStart_time());


        // Status 0 draws the unset look: blue #2089FE text on btn_down_lan_bg. Any other value
        // draws the set look: white text on circle_lan_bg. Each branch sets text, color and
        // background, because a recycled holder may still show the other state.
        if (bean.getNotice_status() == 0) {
            holder.btnRemind.setText("提醒");
            holder.btnRemind.setTextColor(Color.parseColor("#2089FE"));
            holder.btnRemind.setBackgroundResource(R.drawable.btn_down_lan_bg);
        } else {
            holder.btnRemind.setText("取消");
            holder.btnRemind.setTextColor(Color.parseColor("#ffffff"));
            holder.btnRemind.setBackgroundResource(R.drawable.circle_lan_bg);
        }


        holder.btnRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored user the click only opens the login screen and sends nothing.
                if(SQLiteDbHelper.getUser()==null){
                    activity.startActivity(new Intent(activity,LoginAccountActivity.class));
                    return;
                }
                // The request is tagged with this click listener, the object that sends it.
                PostRequest postRequest = OkGo.<McResponse<Object>>post(HttpCom.SERVER_NOTICE)
                        .tag(this)
                        .params("server_id", bean.getServer_id());
                postRequest.execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {

                        // On success the bean flips, and the button too while this holder still
                        // shows that bean, so a later rebind of this row draws the new state.
                        int pos = holder.getAdapterPosition();
                        // Before the reply arrives, the holder may be recycled to another row or
                        // the list may be replaced. shown is true only if the holder's position is
                        // valid and inside the list, and the item there is this very bean object.
                        // For example, a removed row gives NO_POSITION (-1), and so false.
                        boolean shown = pos != RecyclerView.NO_POSITION && pos < listData.size() && listData.get(pos) == bean;
                        // The old status is tested before it is overwritten. When it was 0, the
                        // set look is drawn and 1 is stored. Any other value draws the unset look
                        // and stores 0.
                        if (bean.getNotice_status() == 0) {
                            if (shown) {
                                holder.btnRemind.setText("取消");
                                holder.btnRemind.setTextColor(Color.parseColor("#ffffff"));
                                holder.btnRemind.setBackgroundResource(R.drawable.circle_lan_bg);
                            }
                            bean.setNotice_status(1);
                        } else {
                            if (shown) {
                                holder.btnRemind.setText("提醒");
                                holder.btnRemind.setTextColor(Color.parseColor("#2089FE"));
                                holder.btnRemind.setBackgroundResource(R.drawable.btn_down_lan_bg);
                            }
                            bean.setNotice_status(0);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        // Only a response that carries an exception gets its error text logged and
                        // shown to the user.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("开服提醒失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
            }
        });

        // Math.min caps the count at 3, so a bean with five tags shows only its first three. Every
        // case sets the visibility of all three labels, because a recycled holder may still show
        // another row's tags. getTag_name() must not return null.
        switch (Math.min(3, bean.getTag_name().size())) {
            case 0:
                holder.lable3.setVisibility(View.GONE);
                holder.lable2.setVisibility(View.GONE);
                holder.lable1.setVisibility(View.GONE);
                break;
            case 1:
                holder.lable3.setVisibility(View.GONE);
                holder.lable2.setVisibility(View.GONE);
                holder.lable1.setVisibility(View.VISIBLE);
                holder.lable1.setText(bean.getTag_name().get(0));
                break;
            case 2:
                holder.lable3.setVisibility(View.GONE);
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable1.setVisibility(View.VISIBLE);

                holder.lable1.setText(bean.getTag_name().get(0));
                holder.lable2.setText(bean.getTag_name().get(1));
                break;
            case 3:
                holder.lable3.setVisibility(View.VISIBLE);
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable1.setVisibility(View.VISIBLE);

                holder.lable1.setText(bean.getTag_name().get(0));
                holder.lable2.setText(bean.getTag_name().get(1));
                holder.lable3.setText(bean.getTag_name().get(2));
                break;
        }

        // The empty-string concatenation turns the numeric id into the text extra, e.g. 42 becomes
        // "42".
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", "" + bean.getGame_id());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_remind)
        TextView btnRemind;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_server_name)
        TextView tvServerName;
        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;


        public ViewHolder(View itemView) {
            super(itemView);
            // The ButterKnife binding must run first: before it the view fields are null, and
            // setCornerRadius below would throw.
            ButterKnife.bind(this, itemView);
            view = itemView;
            imgIcon.setCornerRadius(9);

        }

    }

}
