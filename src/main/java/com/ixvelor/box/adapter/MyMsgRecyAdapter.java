/*
 * Lists the user's messages in a RecyclerView and styles each row by its read state and jump
 * event. onBindViewHolder sets the time and title, then shows the marker and one title color for
 * unread messages. For jump events 1 and 2 it calls setStyle, which appends a link label to the
 * content and makes that label clickable. Clicking the label for event 1 hands the coupon URL to
 * MCUtils.getAuthCode; for event 2 it calls getServerGame, which asks the server for a game id and
 * opens GameDetActivity with it.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.MyMsgBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 我的消息适配器
 */
public class MyMsgRecyAdapter extends RecyclerView.Adapter<MyMsgRecyAdapter.SYViewHolder> {
    //显示的数据
    private List<MyMsgBean> listData = new ArrayList<>();
    /**
     * Source of color resources, and the context for the coupon call and for starting
     * GameDetActivity.
     */
    private FragmentActivity activity;

    //礼包展示的dialog
    private TipsDialog giftDialog;

    public MyMsgRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * Keeps the passed list itself, not a copy; it must not be null, since getItemCount reads its
     * size.
     */
    public void setListData(ArrayList<MyMsgBean> listBeanData) {
        this.listData = listBeanData;
        notifyDataSetChanged();
    }


    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_msg, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int i) {
        // RecyclerView binds only positions below getItemCount, so this index is within the
        // current list.
        MyMsgBean bean = listData.get(i);

        holder.tvTime.setText(bean.getCreate_time());
        holder.tvTitle.setText(bean.getTitle());

        // Only status 1 counts as read. Any other value, including 0, shows the marker and the lan
        // title color; both branches set both properties, so a recycled row never keeps the
        // previous row's state.
        if (bean.getRead_status() == 1) {
            holder.pint.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.hui_666));
        } else {
            holder.pint.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.lan));
        }


        // Any jump event other than 1 or 2 shows the content as plain text with no link.
        switch (bean.getJump_event()) {
            //优惠券
            case 1:
                String lastText = "点击查看>";
                setStyle(holder.tvCon, bean, lastText);
                break;
            //去体验的通知
            case 2:
                String goText = "去体验>";
                setStyle(holder.tvCon, bean, goText);
                break;

            //默认状态
            default:
                holder.tvCon.setText(bean.getContent());
                break;
        }


    }


    /**
     * Builds the text as the content, three spaces, then matchStr, and makes every match of
     * matchStr clickable. Example: content "abc" with "去体验>" gives "abc   去体验>", ten characters,
     * so the span covers positions 6 to 10. matchStr is compiled as a regular expression, so a
     * copy of the label inside the content is matched and linked too.
     */
    private void setStyle(TextView tvCon, MyMsgBean bean, String matchStr) {
        String lastText = bean.getContent() + "   " + matchStr;
        SpannableString spanStr = new SpannableString(lastText);
        //匹配正则表达式
        Pattern pattern = Pattern.compile(matchStr);
        //指定要匹配的字符串
        Matcher matcher = pattern.matcher(lastText);


        while (matcher.find()) {
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Reads the jump event of the bean captured at bind time and acts on that row.
                    switch (bean.getJump_event()) {
                        //优惠券
                        case 1:
                            MCUtils.getAuthCode(activity, HttpCom.COUPON_URL + "/type/1");
                            break;
                        //去体验的通知
                        case 2:
                            getServerGame(bean, activity);
                            break;
                    }


                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link in #2089FE with an underline, replacing the default link
                    // style.
                    ds.setColor(Color.parseColor("#2089FE"));
                    ds.setUnderlineText(true);
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A transparent highlight means tapping the link leaves no colored background behind.
        tvCon.setHighlightColor(0);
        tvCon.setText(spanStr);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        tvCon.setMovementMethod(LinkMovementMethod.getInstance());

    }


    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.pint)
        View pint;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_con)
        TextView tvCon;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public SYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }


    /**
     * 获取开服游戏信息
     * tip_game_id：游戏ID
     */
    private void getServerGame(MyMsgBean bean, Activity activity) {
        // Sends the message's game id as tip_game_id and expects the response data to be the id of
        // the game to open.
        OkGo.<McResponse<String>>post(HttpCom.NOTICE_GAME)
                .tag(this)//调用者场景
                .params("tip_game_id", bean.getGame_id())
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String gameId = response.body().data;
                        // A null or empty id from the server opens nothing and shows no message.
                        if (!TextUtils.isEmpty(gameId)) {
                            Intent niceIntent = new Intent(activity, GameDetActivity.class);
                            niceIntent.putExtra("game_id", gameId);
                            activity.startActivity(niceIntent);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // Dismisses any loading dialog; the error is logged and shown as a toast
                        // only when the response carries an exception.
                        MCUtils.DissLoadDialog();//取消loading
                        if (response.getException() != null) {
                            MCLog.e("获取开服的游戏信息失败", MCUtils.getErrorString(response));//错误日志提示
                            MCUtils.TS(MCUtils.getErrorString(response));//error toast提示
                        }
                    }
                });
    }


}
