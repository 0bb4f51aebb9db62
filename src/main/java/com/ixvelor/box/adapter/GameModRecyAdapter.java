/*
 * Shows a fixed grid of seven category tiles with no data list. onBindViewHolder picks each tile's
 * label and icon by position, and onItemClick maps the same positions to actions. Tile width is
 * set once per holder so five tiles span the screen width minus a fixed margin. Most tiles open
 * HomeModActivity with a tab index extra. Position 4 instead requires a logged-in user and then
 * calls MCUtils.getAuthCode with the coupon URL.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.easybarrage.BarrageTools;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.HomeModActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;

public class GameModRecyAdapter extends RecyclerView.Adapter<GameModRecyAdapter.SYViewHolder> {

    /**
     * Serves as the Context for the size conversion and the Intents, and starts every activity.
     */
    private Activity activity;

    public GameModRecyAdapter(Activity activity) {
        this.activity = activity;

    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_mod, parent, false);
        SYViewHolder holder = new SYViewHolder(view);
        ViewGroup.LayoutParams layoutParams = holder.itemMOD.getLayoutParams();
        // Width is the screen width minus BarrageTools.dp2px(activity, 90), split five ways. For
        // example, if dp2px returns 270 on a 1080-pixel screen, each tile gets (1080 - 270) / 5 =
        // 162 pixels, and integer division drops any remainder.
        layoutParams.width = (ScreenUtils.getScreenWidth() - BarrageTools.dp2px(activity, 90)) / 5;
        // Reassigning the params makes the view apply the new width.
        holder.itemMOD.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, final int position) {
        // Cases 0 to 6 must match getItemCount's 7 and the cases in onItemClick; a position with
        // no case would keep whatever label and icon the recycled holder showed before.
        switch (position) {
            case 0:
                holder.tvMOD.setText("MOD");
                holder.imgIcon.setImageResource(R.mipmap.icon_mod);
                break;
            case 1:
                holder.tvMOD.setText("免广告");
                holder.imgIcon.setImageResource(R.mipmap.icon_no_ad);
                break;
            case 2:
                holder.tvMOD.setText("GM");
                holder.imgIcon.setImageResource(R.mipmap.icon_gm);
                break;
            case 3:
                holder.tvMOD.setText("常用软件");
                holder.imgIcon.setImageResource(R.mipmap.icon_changyongruanjian);
                break;
            case 4:
                holder.tvMOD.setText("送648");
                holder.imgIcon.setImageResource(R.mipmap.icon_648);
                break;
            case 5:
                holder.tvMOD.setText("汉化");
                holder.imgIcon.setImageResource(R.mipmap.icon_hanhua);
                break;
            case 6:
                holder.tvMOD.setText("单机");
                holder.imgIcon.setImageResource(R.mipmap.icon_danji);
                break;
        }

        // The captured position alone decides the action, so the seven tiles must keep a fixed
        // order.
        holder.itemMOD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });
    }

    /**
     * Positions 0 to 3 pass their own index as the position extra, while 5 and 6 pass 4 and 5,
     * because position 4 handles the coupon instead of opening a HomeModActivity tab. For example,
     * tapping 单机 (position 6) sends position 5.
     */
    private void onItemClick(int position) {
        switch (position) {
            case 0:
                Intent modIntent = new Intent(activity, HomeModActivity.class);
                modIntent.putExtra("position", 0);
                activity.startActivity(modIntent);
                break;
            case 1:
                Intent ggIntent = new Intent(activity, HomeModActivity.class);
                ggIntent.putExtra("position", 1);
                activity.startActivity(ggIntent);
                break;
            case 2:
                Intent GMIntent = new Intent(activity, HomeModActivity.class);
                GMIntent.putExtra("position", 2);
                activity.startActivity(GMIntent);
                break;
            case 3:
                Intent ruanjianIntent = new Intent(activity, HomeModActivity.class);
                ruanjianIntent.putExtra("position", 3);
                activity.startActivity(ruanjianIntent);
                break;
            case 4:
                //送648优惠券
                if (SQLiteDbHelper.getUser() == null) {
                    // Without a stored user the tap shows a login toast, opens
                    // LoginAccountActivity and returns before the coupon request.
                    Toast.makeText(activity, "请登录后领取", Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, LoginAccountActivity.class));
                    return;
                }
                MCUtils.getAuthCode(activity, HttpCom.COUPON_URL);
                break;
            case 5:
                Intent changeyuIntent = new Intent(activity, HomeModActivity.class);
                changeyuIntent.putExtra("position", 4);
                activity.startActivity(changeyuIntent);
                break;
            case 6:
                Intent danjiIntent = new Intent(activity, HomeModActivity.class);
                danjiIntent.putExtra("position", 5);
                activity.startActivity(danjiIntent);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Fixed count; adding a tile means extending both switches as well.
        return 7;
    }

    /**
     * Holder for one tile; ButterKnife.bind fills the three fields, which onCreateViewHolder needs
     * right after construction.
     */
    public class SYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_mod)
        ImageView imgIcon;
        @BindView(R.id.tv_mod)
        TextView tvMOD;
        @BindView(R.id.item_linearlayout_mod)
        LinearLayout itemMOD;

        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
