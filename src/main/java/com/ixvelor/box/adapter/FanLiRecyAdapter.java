/*
 * Shows a plain list of strings, one TextView per row, using the item_game_fanli layout.
 * setListData swaps in the whole list and redraws. Each bind writes the string at its position
 * into the row's text view.
 */
package com.ixvelor.box.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;

import java.util.ArrayList;
import java.util.List;

public class FanLiRecyAdapter extends RecyclerView.Adapter<FanLiRecyAdapter.SYViewHolder> {
    /**
     * Starts empty so the list shows no rows until data arrives.
     */
    private List<String> listData = new ArrayList<>();
    private FragmentActivity activity;

    public FanLiRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the caller's list itself rather than a copy and refreshes every row.
     */
    public void setListData(List<String> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_fanli, parent, false);
        SYViewHolder syViewHolder = new SYViewHolder(view);
        return syViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, final int position) {
        // The string is shown as is, without any formatting.
        String str = listData.get(position);
        holder.tvZi.setText(str);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_zi)
        TextView tvZi;
        private final View view;

        public SYViewHolder(View itemView) {
            super(itemView);
            // Binding runs before the item view is stored, and the ViewHolder constructor has
            // already checked that the view is not null.
            ButterKnife.bind(this, itemView);
            view = itemView;
        }

    }
}
