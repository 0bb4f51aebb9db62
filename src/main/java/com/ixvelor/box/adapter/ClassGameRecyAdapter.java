/*
 * Shows a list of games, each row with an icon, a name, a type, a count, an optional size and up
 * to three tag labels. setData swaps the backing list and redraws. onBindViewHolder resets and
 * refills every part of a recycled row from the bean at that position. The global
 * Constant.CHANGE_GAME_TYPE chooses between two row styles, and a tap on a row opens
 * GameDetActivity for that game.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.ClassGameBean;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class ClassGameRecyAdapter extends RecyclerView.Adapter<ClassGameRecyAdapter.MyViewHolder> {

    private List<ClassGameBean> listBean = new ArrayList<>();
    private Activity activity;

    public ClassGameRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ClassGameBean> beanList){
        this.listBean = beanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_class,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Declared final so the click listener below can capture this row's bean.
        final ClassGameBean bean = listBean.get(i);

        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(myViewHolder.imgIcon);
        myViewHolder.tvName.setText(bean.getGame_name());
        myViewHolder.tvType.setText(bean.getGame_type_name());

        myViewHolder.tvSize.setText(bean.getGame_size());
        myViewHolder.tvPlayNum.setText(bean.getDow_num());
        // All three labels are hidden first because holders are reused; without this, a row whose
        // game has fewer tags would still show labels left from the row bound before it.
        myViewHolder.lable1.setVisibility(View.GONE);
        myViewHolder.lable2.setVisibility(View.GONE);
        myViewHolder.lable3.setVisibility(View.GONE);
        // Shows up to three tags in order. For tags ["A", "B"], lable1 gets A, lable2 gets B and
        // lable3 stays hidden; a fourth tag has no case and is skipped. getTag_name() must not
        // return null.
        if(bean.getTag_name().size() > 0){
            for(int y = 0;y<bean.getTag_name().size();y++){
                String name = bean.getTag_name().get(y);
                switch (y){
                    case 0:
                        myViewHolder.lable1.setVisibility(View.VISIBLE);
                        myViewHolder.lable1.setText(name);
                        break;
                    case 1:
                        myViewHolder.lable2.setVisibility(View.VISIBLE);
                        myViewHolder.lable2.setText(name);
                        break;
                    case 2:
                        myViewHolder.lable3.setVisibility(View.VISIBLE);
                        myViewHolder.lable3.setText(name);
                        break;
                }
            }
        }
        // A value of 1 puts "人下载" after the count and shows the size with its separator. Any other
        // value uses "人在玩" and hides both. Each branch sets all three views, so a recycled row
        // never keeps the other style.
        if(Constant.CHANGE_GAME_TYPE == 1){
            myViewHolder.tvDownHint.setText("人下载");
            myViewHolder.viewShu2.setVisibility(View.VISIBLE);
            myViewHolder.tvSize.setVisibility(View.VISIBLE);
        }
        else{
            myViewHolder.tvDownHint.setText("人在玩");
            myViewHolder.viewShu2.setVisibility(View.GONE);
            myViewHolder.tvSize.setVisibility(View.GONE);
        }
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The game id travels to GameDetActivity as the extra "game_id".
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id",bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setData was given null.
        return listBean==null?0:listBean.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.view_shu_1)
        View viewShu1;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.tv_down_hint)
        TextView tvDownHint;
        @BindView(R.id.view_shu_2)
        View viewShu2;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            view = itemView;
        }
    }
}
