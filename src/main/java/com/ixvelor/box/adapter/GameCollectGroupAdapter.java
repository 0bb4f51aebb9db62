/*
 * Lists favorited games grouped by date, with each row holding a 4-column grid driven by its own
 * GameCollectChildAdapter. The beans are shared by reference with the child adapters, so Show,
 * isSelectAll and getDelete work directly on the show and Select flags that the cells toggle. A
 * static instance field lets child cells reach this adapter to count selections. setListData and
 * setAllSize should both be called before rows bind.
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
import com.ixvelor.box.bean.GameCollectBean;
import com.ixvelor.box.tools.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GameCollectGroupAdapter extends RecyclerView.Adapter<GameCollectGroupAdapter.ViewHolder> {

    /**
     * Points at the most recently constructed adapter; GameCollectChildAdapter reads it to call
     * getDelete.
     */
    public static GameCollectGroupAdapter instance = null;

    private String TAG = "GameCollectGroupAdapter";
    private List<GameCollectBean> listData = new ArrayList<>();
    private Activity activity;
    private int allSize = 0;

    public GameCollectGroupAdapter(Activity activity) {
        instance = this;
        this.activity = activity;
    }

    public void setListData(List<GameCollectBean> listData) {
        this.listData = listData;
        // 刷新数据
        notifyDataSetChanged();
    }

    /**
     * The value is passed to a new child adapter each time a row is bound, so existing rows pick it
     * up on their next bind.
     */
    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameCollectGroupAdapter.ViewHolder holder, int position) {
        // 获取对应的分组
        GameCollectBean bean = listData.get(position);

        holder.tvTime.setText(bean.getDate());

        // Copying into the holder's list keeps the child adapter's list reference stable across
        // rebinds; the bean objects are still shared, so flags set in a cell reach getDelete.
        holder.list.clear();
        holder.list.addAll(listData.get(position).getList());

        // The layout manager and spacing decoration are set only on first bind, because adding the
        // decoration on every rebind would stack the spacing.
        if (holder.childAdapter == null) {
            // 创建Adapter
            holder.childAdapter = new GameCollectChildAdapter(activity, holder.list, allSize);
            // 配置自定义布局管理器
            GridLayoutManager manager = new GridLayoutManager(activity, 4);
            holder.recyclerViewGroup.setLayoutManager(manager);
            holder.recyclerViewGroup.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
            // 设置Adapter
            holder.recyclerViewGroup.setAdapter(holder.childAdapter);
        } else {
            holder.childAdapter = new GameCollectChildAdapter(activity, holder.list, allSize);
            holder.recyclerViewGroup.setAdapter(holder.childAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 显示编辑
     */
    public void Show(boolean show) {

        // Marks every item in every group, then redraws all rows so each cell shows or hides its
        // tick button.
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < listData.get(i).getList().size(); j++) {
                listData.get(i).getList().get(j).show = show;
            }
        }
        notifyDataSetChanged();
        // Leaving edit mode also clears every selection, which triggers a second full refresh.
        if (!show) {
            isSelectAll(false);
        }
    }

    /**
     * 全选
     */
    public void isSelectAll(boolean bools) {
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < listData.get(i).getList().size(); j++) {
                listData.get(i).getList().get(j).Select = bools;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取已选中的收藏
     */
    public ArrayList<GameCollectBean.ListBean> getDelete() {

        // Results come in group order, then item order within each group; an empty list means
        // nothing is ticked.
        ArrayList<GameCollectBean.ListBean> beans = new ArrayList<>();

        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < listData.get(i).getList().size(); j++) {
                GameCollectBean.ListBean bean = listData.get(i).getList().get(j);

                if (bean.Select) {
                    beans.add(bean);
                }
            }
        }

        return beans;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.recyclerView_group)
        RecyclerView recyclerViewGroup;
        private GameCollectChildAdapter childAdapter;
        /**
         * Owned by the holder and handed to its child adapter, which reads it directly.
         */
        private List<GameCollectBean.ListBean> list = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
