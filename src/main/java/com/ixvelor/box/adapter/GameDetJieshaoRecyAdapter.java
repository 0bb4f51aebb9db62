/*
 * Shows a game's introduction as one RecyclerView row. The HTML is flattened to plain text and
 * auto-linked, and any link starting with http gets a clickable span that opens it in
 * WebViewGMActivity. Each bind stores the flattened text in texts. CustomUrlSpan reads texts when
 * clicked to pick a page title, so a click uses the text from the most recent bind.
 */
package com.ixvelor.box.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.activity.WebViewGMActivity;

public class GameDetJieshaoRecyAdapter extends RecyclerView.Adapter<GameDetJieshaoRecyAdapter.SYViewHolder> {

    private String introduction;
    private String texts;
    private Activity activity;


    public GameDetJieshaoRecyAdapter(Activity activity, String introduction) {
        this.activity = activity;
        this.introduction = introduction;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_det_jieshao, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, final int position) {

        // texts must be set before any span is clicked, because CustomUrlSpan.onClick reads it to
        // build the title.
        texts = Html.fromHtml(introduction).toString();
        SpannableString ss = new SpannableString(Html.fromHtml(introduction).toString());
        interceptHyperLink(holder.textJieshao);

    }

    @Override
    public int getItemCount() {
        // One row holds the whole introduction, however long it is.
        return 1;
    }

    //将文本中以http开头的链接替换为在应用内打开的链接
    private void interceptHyperLink(TextView text) {
        // With the mask set before setText, the TextView scans the plain text for web, email,
        // phone and map links and attaches URLSpans to them. The movement method lets those spans
        // receive taps.
        text.setAutoLinkMask(Linkify.ALL);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(Html.fromHtml(introduction).toString());
        CharSequence charSequence = text.getText();
        // Spans can only be read from a Spannable; otherwise the text stays as set above.
        if (charSequence instanceof Spannable) {
            int end = charSequence.length();
            Spannable spannable = (Spannable) text.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            if (urlSpans.length == 0) {
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            for (URLSpan urlSpan : urlSpans) {  //依次遍历超链接中相应的连接。
                String htmlContent = urlSpan.getURL();
                if (htmlContent.indexOf("http") == 0) {
                    CustomUrlSpan customUrlSpan = new CustomUrlSpan(activity, htmlContent);  //自定义的超链接，继承ClickableSpan
                    // The new span covers the same start and end offsets as the matched link,
                    // applied to the copied text.
                    spannableStringBuilder.setSpan(customUrlSpan, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            text.setText(spannableStringBuilder);
        }
    }




    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.text_jieshao)
        TextView textJieshao;

        public SYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }


    /**
     * Opens its URL in WebViewGMActivity, with a title cut from texts at click time rather than at
     * bind time.
     */
    public class CustomUrlSpan extends ClickableSpan {
        private String url;
        private String title;
        private Context context;

        public CustomUrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // 标题取自文本中第一对 "|" 之间的内容
            int mStart = texts.indexOf("|");
            int mEnd = texts.indexOf("|", mStart + 1);
            // For texts "abc|Guide|x", mStart is 3 and mEnd is 9, which gives "Guide". With no "|"
            // or only one, the title is empty.
            if (mStart != -1 && mEnd != -1) title = texts.substring(mStart + 1, mEnd);
            else title = "";

            Intent intent = new Intent(context, WebViewGMActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

}
