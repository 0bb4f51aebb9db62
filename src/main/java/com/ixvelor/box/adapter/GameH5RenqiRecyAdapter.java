/*
 * Feeds a RecyclerView of game rows. setData swaps in the list and triggers a full redraw, and
 * getItemCount follows that list. Each bound row shows the icon, name, type, size, download count,
 * server info and up to three tags. Tapping a row opens GameDetActivity with the row's game id as
 * a string extra. The download button's look depends on the global Constant.CHANGE_GAME_TYPE flag
 * and the item's down_status. Every position reports view type 1, so rows are inflated from
 * item_game_renqi_h5 into SYViewHolder.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.HomeDataBean;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.WebViewActivity;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameH5RenqiRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<HomeDataBean.HotBeanX> objects = new ArrayList<>();
    private HomeDataBean.AdvBean.HotBean hotBean;

    public GameH5RenqiRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        //创建ViewHolder对象
        if (viewType == 1) {
            // Type 1 inflates the game row; any other type inflates the banner layout.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_renqi_h5, parent, false);
            holder = new SYViewHolder(view);

        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_banner, parent, false);
            holder = new SYViewHolder2(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Must stay in step with getItemViewType, since the cast below only succeeds for holders
        // made by the type 1 branch of onCreateViewHolder.
        if (getItemViewType(position) == 1) {
            SYViewHolder gameHolder = (SYViewHolder) holder;
            // Read once for binding; the click listener below looks the item up again by position
            // when tapped.
            final HomeDataBean.HotBeanX data = objects.get(position);
            // 设置要绑定"数据"了
            gameHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    // The id is turned into a String by concatenation, so GameDetActivity receives
                    // it as a string extra whatever type getGame_id returns.
                    intent.putExtra("game_id", "" + objects.get(position).getGame_id());
                    activity.startActivity(intent);
                }
            });
            //绑定“数据”到特定View
            Glide.with(MCUtils.con).load(data.getIcon()).apply(GlideUtils.getInstance().getApply()).into(gameHolder.imgIcon);
            gameHolder.tvName.setText(data.getGame_name());

            gameHolder.tvTypeGameType.setText(data.getGame_type_name());
            gameHolder.tvTypeGameSize.setText(data.getGame_size());
            // Appends the download-count suffix directly, e.g. a dow_num of 120 shows as 120人下载.
            gameHolder.tvTypeGameDowNum.setText(data.getDow_num() + "人下载");
            //修改下载按钮状态
            if (Constant.CHANGE_GAME_TYPE == 1) {
                // With the flag at 1 the button reads 下载, blue when down_status is 1 and grey for
                // any other value; otherwise it always reads 去玩 in blue. Every branch sets text,
                // color and background, so a recycled holder never keeps the previous row's style.
                gameHolder.btnDown.setText("下载");
                if (data.getDown_status() == 1) {
                    gameHolder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                    gameHolder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
                } else {
                    gameHolder.btnDown.setTextColor(Color.parseColor("#d6d6d6"));
                    gameHolder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_hui_bg));
                }
            } else {
                gameHolder.btnDown.setText("去玩");
                gameHolder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                gameHolder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
            }

            //绑定区服数据
            if (TextUtils.isEmpty(data.getServer_name())) {
                //没有数据直接不显示
                gameHolder.tvServer.setVisibility(View.GONE);
                gameHolder.tvTime.setVisibility(View.GONE);
                gameHolder.viewLine.setVisibility(View.GONE);
            } else {
                // Both branches set every server view's visibility, since a reused holder would
                // otherwise keep the state left by its previous row.
                gameHolder.viewLine.setVisibility(View.VISIBLE);
                gameHolder.tvServer.setVisibility(View.VISIBLE);
                //判断开服时间
                if (!TextUtils.isEmpty(data.getServer_time())) {
                    //区服长度大于8位加...
                    if (data.getServer_name().length() > 8) {
                        // Names longer than 8 characters are cut only when a time is also shown,
                        // e.g. 'Server-12345' (12 chars) becomes 'Server-1...'; without a time the
                        // full name is shown as is.
                        gameHolder.tvServer.setText(data.getServer_name().substring(0, 8) + "...");
                    } else {
                        gameHolder.tvServer.setText(data.getServer_name());
                    }
                    gameHolder.tvTime.setVisibility(View.VISIBLE);
                    gameHolder.tvTime.setText(data.getServer_time());
                } else {
                    gameHolder.tvServer.setText(data.getServer_name());
                    gameHolder.tvTime.setVisibility(View.GONE);
                }
            }

            //绑定标签数据
            gameHolder.lable1.setVisibility(View.GONE);
            gameHolder.lable2.setVisibility(View.GONE);
            gameHolder.lable3.setVisibility(View.GONE);
            // All three labels were hidden first so a recycled holder shows only this item's tags.
            // The loop then reveals one label per tag for indices 0 to 2 and ignores any tag
            // beyond the third. An empty tag list leaves all three hidden.
            if (data.getTag_name().size() > 0) {
                for (int i = 0; i < data.getTag_name().size(); i++) {
                    String s = data.getTag_name().get(i);
                    if (i == 0) {
                        gameHolder.lable1.setVisibility(View.VISIBLE);
                        gameHolder.lable1.setText(s);
                    } else if (i == 1) {
                        gameHolder.lable2.setVisibility(View.VISIBLE);
                        gameHolder.lable2.setText(s);
                    } else if (i == 2) {
                        gameHolder.lable3.setVisibility(View.VISIBLE);
                        gameHolder.lable3.setText(s);
                    }
                }
            }

        } else {
            SYViewHolder2 gameHolder2 = (SYViewHolder2) holder;
            //绑定数据
            Glide.with(MCUtils.con).load(hotBean.getData()).apply(GlideUtils.getInstance().getApply()).into(gameHolder2.imgBanner);
            gameHolder2.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hotBean.getType() == 0) {//链接
                        if (!TextUtils.isEmpty(hotBean.getUrl())) {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("url", hotBean.getUrl());
                            intent.putExtra("title", hotBean.getTitle());
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        intent.putExtra("game_id", "" + hotBean.getGame_id());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so the count changes only through setData.
        return objects.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then notifyDataSetChanged rebinds every
     * visible row; passing null makes the next getItemCount call throw a NullPointerException.
     */
    public void setData(List<HomeDataBean.HotBeanX> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    /**
     * Only stores the banner data; unlike setData it does not notify the RecyclerView.
     */
    public void setBanner(HomeDataBean.AdvBean.HotBean data) {
        this.hotBean = data;
    }

    /**
     * Returns 1 for every position, so onCreateViewHolder always takes the game-row branch.
     */
    @Override
    public int getItemViewType(int position) {

        return 1;
    }

    /**
     * Holder for a game row; its fields are filled by ButterKnife.bind, which must run before
     * imgIcon is touched in the constructor.
     */
    public class SYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_down)
        TextView btnDown;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type_game_type)
        TextView tvTypeGameType;
        @BindView(R.id.tv_type_game_size)
        TextView tvTypeGameSize;
        @BindView(R.id.tv_type_dow_num)
        TextView tvTypeGameDowNum;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.layout_game_item)
        LinearLayout layout_game_item;
        /**
         * The row's root view, used as the click target for opening the game detail.
         */
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Rounds the icon corners once per holder rather than on every bind.
            imgIcon.setCornerRadius(9);
        }
    }

    /**
     * Banner holder; binds imgBanner and rounds its corners the same way as the game row icon.
     */
    public class SYViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.item_img_banner)
        NiceImageView imgBanner;

        private final View view;

        public SYViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            imgBanner.setCornerRadius(9);
        }
    }
}
