/*
 * Renders the replies under one top-level comment as coloured message lines in a RecyclerView. The
 * parent adapter passes a whole AllCommentBean through setData, and each row reads the reply at
 * its position from that bean's comment list. Each line joins the replier's name, an optional
 * target name and the content, and every occurrence of a name gets a non-underlined ClickableSpan.
 * Tapping a row asks the activity's static instance to open its popup in mode 3 for that reply.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.AllCommentBean;
import com.ixvelor.box.ui.activity.VideoCommentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentChildAdapter extends RecyclerView.Adapter<CommentChildAdapter.ViewHolder> {
    private String TAG = "CommentChildAdapter";
    private Activity activity;
    /**
     * Must be set through setData before the RecyclerView queries this adapter, since both the row
     * count and every bind read it directly.
     */
    private AllCommentBean bean;

    public CommentChildAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the whole bean and redraws every row; the row count then follows
     * bean.getComment().size().
     */
    public void setData(AllCommentBean bean){
        this.bean = bean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_child, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The first name comes from user_account and the reply target from comment_account.
        final String user_nick_name = bean.getComment().get(position).getUser_account();
        final String comment_nike_name = bean.getComment().get(position).getComment_account();
        String content = bean.getComment().get(position).getContent(); //评论内容

        // Compares the parent bean's user_id with this reply's comment_id. When they are equal,
        // only one name is shown, e.g. "Ann：hi" with a full-width colon.
        if (bean.getUser_id() == bean.getComment().get(position).getComment_id()){ //判断是否是楼主回复
            String msgStr = user_nick_name+"："+content;
            SpannableString spannableString = new SpannableString(msgStr);
            //正则匹配
            if (!TextUtils.isEmpty(user_nick_name)) {
                // Pattern.quote makes names such as "a.b" or "(x)" match literally. The loop
                // colours every occurrence, so a name that also appears inside the content is
                // coloured there too.
                Pattern pattern = Pattern.compile(Pattern.quote(user_nick_name));
                Matcher matcher = pattern.matcher(msgStr);
                while (matcher.find()) {
                    //设置不同字体颜色
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds ) {   //设置文字颜色
                            ds .setColor(Color.parseColor("#618FC2"));
                            //下划线
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    };
                    spannableString.setSpan( clickableSpan ,  matcher.start(),matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // A transparent highlight keeps a tapped span from flashing a background colour.
            holder.tvCommentMsg.setHighlightColor(0x00);
            holder.tvCommentMsg.setText(spannableString);
            // Without LinkMovementMethod the spans are drawn but never receive touches.
            holder.tvCommentMsg.setMovementMethod(LinkMovementMethod.getInstance());
        }else { //不是楼主回复
            // User "Ann", target "Bob" and content "hi" give "Ann回复Bob：hi".
            String msgStr = user_nick_name+"回复"+comment_nike_name+"："+content;
            // The comparison is null-safe, so a missing account reaches the empty check below.
            if (TextUtils.equals(user_nick_name, comment_nike_name)){
                // When both names are the same, the target is dropped: "Ann回复：hi".
                msgStr = user_nick_name+"回复："+content;
            }
            SpannableString spannableString = new SpannableString(msgStr);
            //正则匹配
            if (!TextUtils.isEmpty(user_nick_name)) {
                Pattern pattern = Pattern.compile(Pattern.quote(user_nick_name));
                Matcher matcher = pattern.matcher(msgStr);
                while (matcher.find()) {
                    //设置不同字体颜色
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds ) {   //设置文字颜色
                            ds .setColor(Color.parseColor("#618FC2"));
                            //下划线
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    };
                    spannableString.setSpan( clickableSpan ,  matcher.start(),matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The target name is coloured separately. If it is a substring of the user name, e.g.
            // "An" inside "Ann", both spans cover the overlapping characters.
            if (!TextUtils.isEmpty(comment_nike_name)){
                Pattern pattern = Pattern.compile(Pattern.quote(comment_nike_name));
                Matcher matcher = pattern.matcher(msgStr);
                while (matcher.find()) {
                    //设置不同字体颜色
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds ) {   //设置文字颜色
                            ds .setColor(Color.parseColor("#618FC2"));
                            //下划线
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    };
                    spannableString.setSpan( clickableSpan ,  matcher.start(),matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.tvCommentMsg.setHighlightColor(0x00);
            holder.tvCommentMsg.setText(spannableString);
            holder.tvCommentMsg.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Uses the position this row was bound with to pick the reply's zi_id and user_account for
        // popup mode 3.
        holder.tvCommentMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoCommentActivity.instance.showPopupWindow(3,bean.getComment().get(position).getZi_id(),bean.getComment().get(position).getUser_account());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry in the bean's comment list.
        return bean.getComment().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private View view;
        private List<AllCommentBean.CommentBean> list = new ArrayList<>();
        @BindView(R.id.tv_comment_msg)
        TextView tvCommentMsg;

        /**
         * ButterKnife fills tvCommentMsg from the inflated item view through the generated binding
         * class.
         */
        ViewHolder(View v){
            super(v);
            view = v;
            ButterKnife.bind(this,view);
        }

    }
}
