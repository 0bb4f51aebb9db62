/*
 * Shows game entries grouped under date rows, each row holding a two-column grid built by
 * ServerTodayChildAdapter. setListData swaps the group list and redraws. Each ViewHolder owns a
 * list and a child adapter, and every bind refills that list from the group's bean. The child
 * adapter is created on a holder's first bind; later binds only tell it that the list changed.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.ServerTodayBean;

import java.util.ArrayList;
import java.util.List;

public class ServerTodayGroupAdapter extends RecyclerView.Adapter<ServerTodayGroupAdapter.ViewHolder> {

    private String TAG = "ServerTodayGroupAdapter";
    private List<ServerTodayBean> listData = new ArrayList<>();
    private Activity activity;

    public ServerTodayGroupAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListData(List<ServerTodayBean> mList) {
        this.listData = mList;
        // Redraws every group row, which in turn refills each bound child grid.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_today_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ServerTodayBean bean = listData.get(position);
        holder.tvDate.setText(bean.getTime());
        // The holder's own list is refilled instead of passing bean.getList() on, so the child
        // adapter built once keeps reading one list object. For example, a group with 4 games
        // replaced by one with 2 leaves exactly 2 entries.
        holder.list.clear();
        holder.list.addAll(bean.getList());

        // The first bind of a holder builds the child adapter and a 2-column GridLayoutManager. A
        // recycled holder already has both, so it only notifies the adapter.
        if (holder.childAdapter == null) {
            holder.childAdapter = new ServerTodayChildAdapter(activity, holder.list);
            final GridLayoutManager mLayoutManager = new GridLayoutManager(activity,2);
            holder.recyclerViewGroup.setLayoutManager(mLayoutManager);
            holder.recyclerViewGroup.setAdapter(holder.childAdapter);
        } else {
            holder.childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerViewGroup;
        /**
         * Owned by this holder and shared by reference with its child adapter, which is why it is
         * cleared and refilled rather than replaced.
         */
        private List<ServerTodayBean.ListBean> list = new ArrayList<>();
        private ServerTodayChildAdapter childAdapter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
