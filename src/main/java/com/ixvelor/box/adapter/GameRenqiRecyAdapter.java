/*
 * Shows the popular-games list as game rows, raising the row count to the next multiple of three
 * and filling the extra rows with the first games again. getItemCount decides how many rows exist.
 * onBindViewHolder maps each position back to a list entry, stores it in the shared recommendBean
 * field and fills in the row's icon, texts, download button, server line and tags. Tapping a row
 * opens the game detail screen, and a banner holder opens either a web page or a game from the
 * bean given to setBanner. setData must supply the list before rows bind.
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

public class GameRenqiRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<HomeDataBean.HotBeanX> objects = new ArrayList<>();

    /**
     * Holds whichever entry was bound last. Every bind overwrites it, and it is read only within
     * that same call.
     */
    private HomeDataBean.HotBeanX recommendBean;
    private Activity activity;
    /**
     * Set through setBanner and read only when a banner row binds or is tapped.
     */
    private HomeDataBean.AdvBean.HotBean hotBean;

    public GameRenqiRecyAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 1 gets the game row layout. Any other value gets the banner layout.
        if (viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_renqi, parent, false);
            viewHolder = new SYViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_banner, parent, false);
            viewHolder = new SYViewHolder2(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder_, final int position) {
        // The view type decides which holder class the cast below expects, matching the choice in
        // onCreateViewHolder.
        if (getItemViewType(position) == 1){
            final SYViewHolder viewHolder = (SYViewHolder)viewHolder_;
            // Sets the row width to 80% of the display width on the existing layout params, e.g.
            // 864 px on a 1080 px wide display.
            viewHolder.layout_game_item.getLayoutParams().width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth()*0.8);

            // The list is padded to a multiple of 3; padding positions wrap around to the first items
            if (objects.size() % 3 == 0){
                // When the size is a multiple of three there are no padding rows, so the position
                // indexes the list directly.
                recommendBean = objects.get(position);
            }else if (objects.size() % 3 == 2){
                // One entry is left over, so getItemCount adds a single padding row. For example,
                // 5 entries give 6 rows, and row 5 shows entry 0.
                if (position < objects.size()){
                    recommendBean = objects.get(position);
                }else {
                    recommendBean = objects.get(0);
                }
            }else if (objects.size() % 3 == 1){
                if (position < objects.size()){
                    recommendBean = objects.get(position);
                }else {
                    // Two padding rows exist here, at positions size and size + 1, which leave
                    // remainders 1 and 2. For example, 4 entries give 6 rows: row 4 shows entry 0
                    // and row 5 shows entry 1.
                    int temp = position % 3;
                    if (temp == 1){
                        recommendBean = objects.get(0);
                    }else if (temp == 2){
                        // The modulo keeps a one-entry list in range, so with 1 entry both padding
                        // rows 1 and 2 show entry 0.
                        recommendBean = objects.get(1 % objects.size());
                    }
                }
            }

            // The listener works from the captured position rather than recommendBean, because
            // later binds will have replaced that field by the time of the tap.
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    // Padding positions map to entries the same way as in the bind above: position
                    // size goes to entry 0, and size + 1 goes to entry 1 % size.
                    if (position == objects.size()){
                        intent.putExtra("game_id",""+objects.get(0).getGame_id());
                    }else if (position == objects.size() + 1){
                        intent.putExtra("game_id",""+objects.get(1 % objects.size()).getGame_id());
                    }else {
                        intent.putExtra("game_id",""+objects.get(position).getGame_id());
                    }

                    activity.startActivity(intent);
                }
            });


            // Images load through the context held in MCUtils.con with the options from
            // GlideUtils.
            Glide.with(MCUtils.con).
                    load(recommendBean.getIcon())
                    .apply(GlideUtils.getInstance().getApply())
                    .into(viewHolder.imgIcon);
            viewHolder.tvName.setText(recommendBean.getGame_name());
            viewHolder.tvTypeGameType.setText(recommendBean.getGame_type_name());
            viewHolder.tvTypeGameSize.setText(recommendBean.getGame_size());
            viewHolder.tvTypeGameDowNum.setText(recommendBean.getDow_num()+"人下载");
            // When CHANGE_GAME_TYPE is 1, the button reads 下载 and is blue only if down_status is
            // 1, otherwise grey. In any other mode it reads 去玩 and is always blue.
            if (Constant.CHANGE_GAME_TYPE == 1){
                viewHolder.btnDown.setText("下载");
                if (recommendBean.getDown_status() == 1){
                    viewHolder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                    viewHolder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
                }else {
                    viewHolder.btnDown.setTextColor(Color.parseColor("#d6d6d6"));
                    viewHolder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_hui_bg));
                }
            }else {
                viewHolder.btnDown.setText("去玩");
                viewHolder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                viewHolder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
            }

            //server_name 服务器名   server_time 时间
            if (TextUtils.isEmpty(recommendBean.getServer_name())){
                // With no server name, the download count is shown and the server text, time and
                // divider are hidden.
                viewHolder.tvTypeGameDowNum.setVisibility(View.VISIBLE);
                viewHolder.tvServer.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.viewLine.setVisibility(View.GONE);
            }else {
                // With a server name, the download count is hidden and the divider and server text
                // are shown.
                viewHolder.tvTypeGameDowNum.setVisibility(View.GONE);
                viewHolder.tvTypeGameDowNum.setVisibility(View.GONE);
                viewHolder.viewLine.setVisibility(View.VISIBLE);
                viewHolder.tvServer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(recommendBean.getServer_time())){
                    // Long names are cut only when a time is shown beside them. For example, a
                    // ten-character name becomes its first eight characters followed by "...".
                    if (recommendBean.getServer_name().length() > 8){
                        viewHolder.tvServer.setText(recommendBean.getServer_name().substring(0,8)+"...");
                    }else {
                        viewHolder.tvServer.setText(recommendBean.getServer_name());
                    }
                    viewHolder.tvTime.setVisibility(View.VISIBLE);
                    viewHolder.tvTime.setText(recommendBean.getServer_time());
                }else {
                    // Without a time, the full server name is shown and the time view is hidden.
                    viewHolder.tvServer.setText(recommendBean.getServer_name());
                    viewHolder.tvTime.setVisibility(View.GONE);
                }
            }

            // All three labels are hidden first because holders are reused, and only as many
            // labels as there are tags are shown again.
            viewHolder.lable1.setVisibility(View.GONE);
            viewHolder.lable2.setVisibility(View.GONE);
            viewHolder.lable3.setVisibility(View.GONE);
            if (recommendBean.getTag_name().size()>0){
                for (int i = 0; i < recommendBean.getTag_name().size(); i++) {
                    String ss = recommendBean.getTag_name().get(i);
                    // Tags past the third match no case and are not shown.
                    switch (i){
                        case 0:
                            viewHolder.lable1.setVisibility(View.VISIBLE);
                            viewHolder.lable1.setText(ss);
                            break;
                        case 1:
                            viewHolder.lable2.setVisibility(View.VISIBLE);
                            viewHolder.lable2.setText(ss);
                            break;
                        case 2:
                            viewHolder.lable3.setVisibility(View.VISIBLE);
                            viewHolder.lable3.setText(ss);
                            break;
                    }
                }
            }
        }else {
           // Banner rows depend on hotBean having been set through setBanner. It is read here and
           // again inside the click listener.
           final SYViewHolder2 viewHolder = (SYViewHolder2) viewHolder_;
           Glide.with(MCUtils.con).
                   load(hotBean.getData())
                   .apply(GlideUtils.getInstance().getApply())
                   .into(viewHolder.imgBanner);


            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 opens the banner's url in WebViewActivity with its title, and does
                    // nothing if the url is empty. Any other type opens the game detail screen for
                    // the banner's game_id.
                    if (hotBean.getType() == 0){
                        if (!TextUtils.isEmpty(hotBean.getUrl())){
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("url",hotBean.getUrl());
                            intent.putExtra("title",hotBean.getTitle());
                            activity.startActivity(intent);
                        }
                    }else {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        intent.putExtra("game_id",""+hotBean.getGame_id());
                        activity.startActivity(intent);
                    }
                }
            });

       }

    }

    @Override
    public int getItemCount() {
        // Raises the list size to the next multiple of three. For example, 4 entries give 4 - 1 +
        // 3 = 6 rows, 6 entries stay at 6, and an empty list gives 0.
        int temp = objects.size() % 3;
        int result = 0;
        if (temp == 0){
            result = objects.size();
        }else {
            result = objects.size() - temp + 3;
        }

        return result;
    }

    public void setData(List<HomeDataBean.HotBeanX> objects) {
        // Keeps the caller's list by reference and redraws all rows, padding rows included, since
        // their number depends on the new size.
        this.objects = objects;
        notifyDataSetChanged();
    }

    /**
     * Only stores the banner and triggers no refresh, so the change appears on the next bind.
     */
    public void setBanner(HomeDataBean.AdvBean.HotBean hotBean) {
        this.hotBean = hotBean;
    }

    @Override
    public int getItemViewType(int position) {

        // Returns 1 for every position, which selects SYViewHolder and the game row layout.
        return 1;
    }

    /**
     * Holder for a game row, whose fields SYViewHolder_ViewBinding fills during ButterKnife.bind.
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
        /**
         * The row's root view, kept so the click listener can be attached in onBindViewHolder.
         */
        private final View view;
        @BindView(R.id.layout_game_item)
        LinearLayout layout_game_item;

        public SYViewHolder(View view) {
            super(view);
            // Binding must come before setCornerRadius, because imgIcon is null until the binding
            // fills it.
            ButterKnife.bind(this, view);
            this.view = view;
            imgIcon.setCornerRadius(9);
        }
    }

    /**
     * Holder for a banner row, whose imgBanner field SYViewHolder2_ViewBinding fills.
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
