/*
 * Shows a column of category tabs with one tab drawn as selected. selectedPos is compared with
 * each row position during binding. A tap only reports the position to the listener; the selection
 * changes only when the caller passes a position to setSelectedItem, which redraws every row.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.ClassTabBean;
import com.ixvelor.box.interfaces.ClassTabItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassTabRecyAdapter extends RecyclerView.Adapter<ClassTabRecyAdapter.MyViewHolder> {

    private List<ClassTabBean> listBean = new ArrayList<>();
    private Activity activity;
    private ClassTabItemClickListener clickListener;
    /**
     * An int field defaults to 0, so the first tab is highlighted until setSelectedItem is called.
     */
    private int selectedPos;

    public ClassTabRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ClassTabBean> beanList){
        this.listBean = beanList;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int selectedPos) {
        this.selectedPos = selectedPos;
        // Every row is redrawn because both the old and the new selected rows must change style.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ClassTabItemClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_class_tab,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        final ClassTabBean bean = listBean.get(position);
        // The listener captures the position at bind time. A full redraw after setData or
        // setSelectedItem rebinds every row, so each row then reports its current position.
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws NullPointerException if setOnItemClickListener was never called before a
                // tap.
                clickListener.onItemClick(position);
            }
        });
        // Selected tab: line visible, white background, blue text. Any other tab: line hidden,
        // light grey background, dark grey text. With selectedPos 2, only row 2 gets the selected
        // style. Both branches set all three properties so a recycled row never keeps the other
        // style.
        if(selectedPos == position){
            myViewHolder.viewLine.setVisibility(View.VISIBLE);
            myViewHolder.layoutBg.setBackgroundColor(Color.parseColor("#ffffff"));
            myViewHolder.tvName.setTextColor(Color.parseColor("#2089FE"));
            myViewHolder.tvName.setText(bean.getType_name());
        }
        else{
            myViewHolder.viewLine.setVisibility(View.GONE);
            myViewHolder.layoutBg.setBackgroundColor(Color.parseColor("#f1f1f1"));
            myViewHolder.tvName.setTextColor(Color.parseColor("#333333"));
            myViewHolder.tvName.setText(bean.getType_name());
        }

    }

    @Override
    public int getItemCount() {
        return listBean==null?0:listBean.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final View view;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            view = itemView;
        }
    }
}
