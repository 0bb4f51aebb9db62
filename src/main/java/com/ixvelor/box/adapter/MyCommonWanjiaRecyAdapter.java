/*
 * Renders a grid of entries and sends taps to web pages, a messages screen or a chat. Rows show an
 * icon and a name. setShowPoint stores a single row index whose point indicator is visible and
 * redraws the list, and every bind compares its position against that index. Taps pass the row
 * position to onItemClick, which requires a logged-in user for every position except 6.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.MyMsgActivity;

import java.util.ArrayList;

/**
 * 其他常用
 */
public class MyCommonWanjiaRecyAdapter extends RecyclerView.Adapter<MyCommonWanjiaRecyAdapter.ViewHolder> {
    /**
     * Used by reference from the constructor. It must not be null, since getItemCount reads its
     * size.
     */
    private ArrayList<MyGridBean> listData;
    private String TAG = "MyCommonWanjiaRecyAdapter";
    private Activity activity;
    /**
     * Index of the row that shows the point; an index outside the list (the default -1) hides it
     * on every row.
     */
    private int pos = -1;

    public MyCommonWanjiaRecyAdapter(ArrayList<MyGridBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    /**
     * Only one index is kept, so a later call moves the point rather than adding one. For example,
     * setShowPoint(5) then setShowPoint(2) leaves only row 2 marked, and passing -1 clears it.
     */
    public void setShowPoint(int pos) {
        this.pos = pos;
        // Every row is rebound because both the previously marked row and the newly marked row
        // need to update.
        notifyDataSetChanged();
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
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
        // Both branches set visibility, so a recycled holder that showed the point on an earlier
        // row gets it hidden again.
        if (pos == position) {
            holder.imgPoint.setVisibility(View.VISIBLE);
        } else {
            holder.imgPoint.setVisibility(View.GONE);
        }

    }

    private void onItemClick(int position) {
        // Position 6 skips the login check, so the chat entry works without a user. Any other tap
        // without a stored user opens the login screen instead.
        if (position != 6) {
            if (SQLiteDbHelper.getUser() == null) {
                activity.startActivity(new Intent(activity, LoginAccountActivity.class));
                return;
            }
        }
        switch (position) {
            case 0:
                // Cases 0 to 4 each pass a different page address from HttpCom, together with the
                // activity, to MCUtils.getAuthCode.
                MCUtils.getAuthCode(activity, HttpCom.COUPON_URL);
                break;
            case 1:
                MCUtils.getAuthCode(activity, HttpCom.INVITE_URL);
                break;
            case 2:
                MCUtils.getAuthCode(activity, HttpCom.TPLAY_URL);
                break;
            case 3:
                MCUtils.getAuthCode(activity, HttpCom.TRUMPET_URL);
                break;
            case 4:
                MCUtils.getAuthCode(activity, HttpCom.REBATE_URL);
                break;
            case 5:
                activity.startActivity(new Intent(activity, MyMsgActivity.class));
                break;
            case 6:
                // Nothing happens when no chat number is set, for example when Constant.serverQQ
                // is empty or null. Positions above 6 also do nothing.
                if (!TextUtils.isEmpty(Constant.serverQQ)) {
                    MCUtils.toQQChat(activity, Constant.serverQQ);
                }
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
            // Fills the @BindView fields from the row view before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
