/*
 * Renders a grid of menu entries, each with an icon and a name, and sends taps on them to other
 * screens. The list given to the constructor is used as-is for both the item count and binding.
 * Each bound row gets a click listener that passes the row's position to onItemClick, and the
 * point indicator is hidden on every row. onItemClick checks for a stored user first and then
 * picks a screen by position.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.MyGridBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.ui.activity.GameBillActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.MyCashBackActivity;
import com.ixvelor.box.ui.activity.MyGameActivity;
import com.ixvelor.box.ui.activity.MyGiftActivity;

import java.util.ArrayList;

public class MyCommonMoreRecyAdapter extends RecyclerView.Adapter<MyCommonMoreRecyAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor. getItemCount calls size on it, so it must not be
     * null.
     */
    private ArrayList<MyGridBean> listData;
    private String TAG = "MyCommonMoreRecyAdapter";
    private Activity activity;

    public MyCommonMoreRecyAdapter(ArrayList<MyGridBean> listData, Activity activity) {

        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyGridBean bean = listData.get(position);

        holder.imgIcon.setImageDrawable(bean.img);
        holder.tvName.setText(bean.name);
        // A new listener is set on every bind. It replaces the one from the row's earlier position
        // when the holder is reused.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
        // Always hidden here, because this adapter keeps no state that marks a row for the point.
        holder.imgPoint.setVisibility(View.GONE);
    }

    /**
     * Without a logged-in user, every entry goes to login instead. Positions 0 to 3 open games,
     * gifts, bills and cash-back records.
     */
    private void onItemClick(int position) {
        // Checked on every tap rather than once, so logging in or out while the list is shown
        // takes effect on the next tap.
        if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginAccountActivity.class));
            return;
        }
        // Positions past 3 match no case and do nothing. For example, a fifth entry at position 4
        // is shown but its taps have no effect.
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, MyGameActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, MyGiftActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, GameBillActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, MyCashBackActivity.class));
                break;

        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.layout_view)
        LinearLayout layoutView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_point)
        ImageView imgPoint;
        private final View view;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields before the holder reaches onBindViewHolder.
            ButterKnife.bind(this, view);
            this.view = view;

        }
    }
}
