/*
 * Binds home-screen slide beans to a banner carousel: each slide becomes a full-size rounded image
 * loaded through Glide, and tapping it opens a page chosen from the slide's type, url and title.
 * Holders are created by onCreateHolder and filled by onBindView, which also sets the click
 * handler for the current slide. The activity given to the constructor is the one every navigation
 * starts from.
 */
package com.ixvelor.box.adapter.pager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.HomeDataBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.NewsActivity;
import com.ixvelor.box.ui.activity.WebViewActivity;
import com.ixvelor.box.ui.view.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeDataBean.AdvBean.SlideBean, ImageAdapter.BannerViewHolder> {
    /**
     * Used as the context for every Intent and startActivity call made when a slide is tapped.
     */
    private final Activity activity;

    public ImageAdapter(List<HomeDataBean.AdvBean.SlideBean> mDatas, Activity activity) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.activity = activity;
    }

    /**
     * Holds the single image view that onCreateHolder builds as the whole item view.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundImageView imageView;

        public BannerViewHolder(RoundImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        RoundImageView imageView = new RoundImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeDataBean.AdvBean.SlideBean data, int position, int size) {
        // The image is loaded from the slide's data field; the same default banner image is shown
        // while loading and when loading fails.
        Glide.with(MCUtils.con)
                .load(data.getData())
                .apply(GlideUtils.getInstance().getApply())
                .placeholder(R.mipmap.image_banner_default)
                .error(R.mipmap.image_banner_default)
                .into(holder.imageView);
        // A new listener is set on every bind and captures this bind's slide, so a recycled view
        // always responds to the slide it currently shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 slides lead to a web page or a title-chosen screen; every other type
                // opens the game detail screen for the slide's game id.
                if (data.getType() == 0) {
                    // With no url, the title picks the page. Keywords are checked in this order
                    // and the first match wins; a title matching none (or none at all, as on the
                    // placeholder slide) does nothing.
                    if (TextUtils.isEmpty(data.getUrl())) {
                        String title = data.getTitle() + "";
                        if (title.contains("代金券")) {
                            MCUtils.getAuthCode(activity, HttpCom.COUPON_URL);
                        } else if (title.contains("试玩有奖")) {
                            MCUtils.getAuthCode(activity, HttpCom.TPLAY_URL);
                        } else if (title.contains("邀请奖励")) {
                            MCUtils.getAuthCode(activity, HttpCom.INVITE_URL);
                        } else if (title.contains("活动") || title.contains("公告")) {
                            activity.startActivity(new Intent(activity, NewsActivity.class));
                        }
                    } else {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        // Concatenating with an empty string turns a null url or title into the
                        // text "null", so the extras are always non-null strings.
                        intent.putExtra("url", data.getUrl() + "");
                        intent.putExtra("title", data.getTitle() + "");
                        activity.startActivity(intent);
                    }

                } else {
                    // The game id is sent as a string extra under "game_id", converted with the
                    // same empty-string concatenation.
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", data.getGame_id() + "");
                    activity.startActivity(intent);
                }

            }
        });
    }

}
