/*
 * Lists MyDownBean entries with name, icon and a status text, and supports a selection mode for
 * picking entries. Show turns the per-row select buttons on or off, isSelectAll sets every row's
 * Select flag, and getDelete collects the selected beans; the first two write their flags into the
 * beans and rebind through notifyDataSetChanged. Row select taps tell MyGameDownFragment.instance
 * whether all rows are now selected, and a plain row tap opens GameDetActivity for that game.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.MyDownBean;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.fragment.MyGameDownFragment;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameDownRecyAdapter extends RecyclerView.Adapter<GameDownRecyAdapter.MyDownHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setListData is called.
     */
    private List<MyDownBean> listData = new ArrayList<>();
    private Activity activity;

    private String TAG = "GameDownRecyAdapter";

    public GameDownRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself; the show and Select flags set later are written into those
     * same bean objects.
     */
    public void setListData(List<MyDownBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public MyDownHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_my_down, viewGroup, false);
        MyDownHolder holder = new MyDownHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyDownHolder holder, int i) {
        final MyDownBean bean = listData.get(i);
        holder.tvGameName.setText(bean.getGame_name());

        // Codes 0 to 5 each get their own text; any other code, such as 6 or -1, shows the waiting
        // text.
        switch (bean.getDownStatus()) {
            case 0:
                holder.tvGameMsg.setText("未下载");
                break;
            case 1:
                holder.tvGameMsg.setText("已暂停下载");
                break;
            case 2:
                holder.tvGameMsg.setText("已下载，未安装");
                break;
            case 3:
                holder.tvGameMsg.setText("已安装");
                break;
            case 4:
                holder.tvGameMsg.setText("正在下载中...");
                break;
            case 5:
                holder.tvGameMsg.setText("下载失败!");
                break;
            default:
                holder.tvGameMsg.setText("等待中...");
                break;
        }

        Glide.with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);

        // In select mode the row is disabled, so its tap no longer opens the game page while the
        // select button is shown.
        if (bean.show) {
            holder.btnSelect.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
        } else {
            holder.btnSelect.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
        }

        if (bean.Select) {
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);
        } else {
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);
        }

        // Deselecting tells the fragment, when its instance is set, that not all rows are
        // selected. Selecting checks whether every row is now selected: with 3 rows and 2 already
        // selected, selecting the third gives getDelete().size() 3 == listData.size() 3, so
        // selectAllDown(true) is sent.
        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.Select) {
                    bean.Select = false;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);
                    if (MyGameDownFragment.instance != null) {
                        MyGameDownFragment.instance.selectAllDown(false);
                    }
                } else {
                    bean.Select = true;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);
                    if (getDelete().size() == listData.size()) {
                        if (MyGameDownFragment.instance != null) {
                            MyGameDownFragment.instance.selectAllDown(true);
                        }
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // game_id goes as a String extra, so the receiving activity has to read it as a
                // String.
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
     * Leaving select mode also clears every Select flag through isSelectAll(false), which rebinds
     * a second time.
     */
    public void Show(boolean show) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).show = show;
        }
        notifyDataSetChanged();
        if (!show) {
            isSelectAll(false);
        }
    }

    public void isSelectAll(boolean select) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).Select = select;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of selected beans in list order; it is empty when nothing is selected,
     * and the caller may change it without touching listData.
     */
    public ArrayList<MyDownBean> getDelete() {
        ArrayList<MyDownBean> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            MyDownBean bean = listData.get(i);
            if (bean.Select) {
                list.add(bean);
            }
        }
        return list;
    }

    public class MyDownHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.btn_select)
        RelativeLayout btnSelect;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_msg)
        TextView tvGameMsg;
        private final View view;

        /**
         * ButterKnife.bind must run first, since setCornerRadius uses the bound imgIcon.
         */
        public MyDownHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            imgIcon.setCornerRadius(9);
        }
    }
}
