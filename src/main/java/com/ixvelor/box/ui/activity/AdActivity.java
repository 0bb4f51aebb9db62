/*
 * Shows a full-screen ad image passed in the launching intent, then moves on to MainActivity after
 * a countdown, a tap on the skip button, or a tap on the image. The countdown starts only once
 * Glide reports the image ready, and a failed load goes straight to MainActivity. Every exit path
 * starts MainActivity, removes pending message 1 from the handler and finishes, so the countdown
 * cannot launch MainActivity a second time.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.AdvBean;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

/**
 * 启动页广告
 */
public class AdActivity extends BaseActivity {
    private static  final String TAG = "AdActivity";

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btn_jump)
    TextView btnJump;

    /**
     * Seconds left on the countdown. The handler decrements it once per tick and leaves the screen
     * when it reaches 0.
     */
    private int time = 3;

    private AdvBean addata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ad);
        ButterKnife.bind(this);

        BarUtils.setTranslucentStatus2(this);


        // Read before the image load because its data is the image source, and its type, URL and
        // game id drive the image click handling.
        addata = (AdvBean) getIntent().getSerializableExtra("addata");

        Glide.with(this).load(addata.getData())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the user is not left on a blank screen, because MainActivity
                        // opens at once. Returning false lets Glide carry on with its own failure
                        // handling for the target.
                        MCUtils.TS("启动页广告图加载失败...");
                        Intent intent = new Intent(AdActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Starts the countdown one second after the image shows. Returning false
                        // lets Glide put the drawable into img itself.
                        handler.sendEmptyMessageDelayed(1, 1 * 1000);
                        return false;
                    }
                })
                .apply(GlideUtils.getInstance().getApply())
                .into(img);

        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdActivity.this, MainActivity.class);
                startActivity(intent);
                // Removing message 1 stops the pending countdown tick from opening MainActivity
                // again after the skip.
                handler.removeMessages(1);
                finish();
            }
        });
    }

    @OnClick(R.id.img)
    public void onViewClicked() {
        // Type 0 opens the ad URL outside the app, and any other type hands the game id to
        // MainActivity instead.
        if(addata.getType() == 0) {
            //转web
            Intent intent = new Intent(AdActivity.this, MainActivity.class);
            // MainActivity is started before the VIEW intent, so it is already open beneath
            // whatever handles the URL.
            startActivity(intent);
            try{
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(addata.getUrl());
                intent2.setData(content_url);
                startActivity(intent2);
            }catch(Exception e){
                // A URL that cannot be opened is logged and toasted, but the screen still finishes
                // because MainActivity has already been started.
                MCLog.e(TAG, e.toString());
                MCUtils.TS("跳转异常，请稍候再试");
            }

            handler.removeMessages(1);
            finish();
        }else{
            //转游戏
            Intent intent = new Intent(AdActivity.this, MainActivity.class);
            intent.putExtra("game_id", addata.getGame_id());
            startActivity(intent);
            handler.removeMessages(1);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back during the ad must not open MainActivity later.
        handler.removeMessages(1);
    }

    /**
     * Ticks once a second on message 1. Starting from time = 3, the first tick shows 2s, the
     * second shows 1s, and the third reaches 0 and opens MainActivity, so the ad stays about three
     * seconds after loading.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            // The label is set after the decrement, so the first update reads 2 rather than 3.
            btnJump.setText("跳过" + time + "s");
            if(time == 0) {
                Intent intent = new Intent(AdActivity.this, MainActivity.class);
                startActivity(intent);
                handler.removeMessages(1);
                finish();
                return;
            }
            // The next tick is scheduled only while time is still above zero, because the zero
            // case returns above.
            handler.sendEmptyMessageDelayed(1, 1 * 1000);
        }
    };
}
