/*
 * Shows the user's received gifts in a RecyclerView, one row per ReceivedBean, with icon, game and
 * gift name, validity period and code. setListData swaps in the list and redraws.
 * onCreateViewHolder inflates item_my_gift_haved and SYViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills those views and wires the copy button to put the row's code
 * on the system clipboard, using the activity passed to the constructor to reach the clipboard
 * service.
 */
package com.ixvelor.box.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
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
import com.ixvelor.box.bean.MyGiftBean;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼包，已获取的礼包适配器
 */
public class MyGiftHavedRecyAdapter extends RecyclerView.Adapter<MyGiftHavedRecyAdapter.SYViewHolder> {
    //显示的数据
    private List<MyGiftBean.ReceivedBean> listData = new ArrayList<>();
    /**
     * Used only to reach the clipboard service when a code is copied.
     */
    private FragmentActivity activity;


    public MyGiftHavedRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * Keeps the given list itself, not a copy, so later edits to it appear only after another
     * notify call; it must not be null, because getItemCount calls size on it.
     */
    public void setListData(List<MyGiftBean.ReceivedBean> listBeanData) {
        this.listData = listBeanData;
        notifyDataSetChanged();
    }


    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift_haved, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int i) {
        // RecyclerView asks only for positions below getItemCount, so the index is within the
        // current list.
        MyGiftBean.ReceivedBean bean = listData.get(i);

        // Loads the icon through Glide with the shared request options from GlideUtils; the load
        // runs again on each bind, so a recycled row shows the new item's icon.
        Glide.with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);

        
        // The game name and gift name are joined with no separator, e.g. "GameA" and "Pack" show
        // as "GameAPack".
        holder.tvGiftName.setText(bean.getGame_name() + bean.getGift_name());
        // Shows the validity period as the start and end times between the label text, e.g. start
        // "A" and end "B" give "有效期：A至B".
        holder.tvGiftTime.setText("有效期：" + bean.getStart_time() + "至" + bean.getEnd_time());
        holder.tvCode.setText(bean.getNovice());


        //复制按钮
        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty code copies nothing and shows the failure toast instead.
                if (!TextUtils.isEmpty(bean.getNovice())) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", bean.getNovice());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    MCUtils.TS("复制成功");
                } else MCUtils.TS("复制失败，兑换码为空");
            }
        });


        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_time)
        TextView tvGiftTime;
        @BindView(R.id.btn_copy)
        TextView btnCopy;
        @BindView(R.id.tv_code_hint)
        TextView tvCodeHint;
        @BindView(R.id.tv_code)
        TextView tvCode;

        public SYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;

            // Rounds the icon's corners once per holder; holders are reused across rows, so this
            // does not repeat on each bind.
            imgIcon.setCornerRadius(9);
        }
    }

}
