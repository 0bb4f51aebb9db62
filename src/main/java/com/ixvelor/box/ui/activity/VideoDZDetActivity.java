/*
 * Shows a vertical, page-by-page list of videos taken from the intent, plays whichever page
 * settles on screen and fetches further pages from the server when the last item is reached.
 * onCreate reads the start page, start position and list, and if the list is non-empty
 * initListener installs the adapter and a MyLayoutManager. That layout manager's pager callbacks
 * drive playVideo, releaseVideo and getDzVides. The current item's player, video view and
 * BarrageView are cached in fields so that the danmu toggle and the pause, resume and destroy
 * callbacks act on what is playing. Constant.IS_SHOW_DANMU is a global flag that the toggle also
 * persists, and Constant.CAN_PLAY_VIDEO gates both starting and resuming playback.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.VideoTJAdapter;
import com.ixvelor.box.adapter.VideoTJAdapter.VideoViewHolder;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.VideoBean;
import com.ixvelor.box.easybarrage.Barrage;
import com.ixvelor.box.easybarrage.BarrageView;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.interfaces.OnViewPagerListener;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.MyLayoutManager;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.tools.StatusBarUtil;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoDZDetActivity extends BaseActivity {

  @BindView(R.id.img_top)
  ImageView imgTop;
  @BindView(R.id.btn_back)
  RelativeLayout btnBack;
  @BindView(R.id.img_danmu)
  ImageView imgDanmu;
  @BindView(R.id.btn_tanmu)
  RelativeLayout btnTanmu;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;

  private MyLayoutManager myLayoutManager;
  private VideoTJAdapter videoTJAdapter;

  /**
   * Player of the page last passed to playVideo; it stays null until the first page plays, which
   * is why the lifecycle methods check it.
   */
  private TXVodPlayer playVideoView;
  private TXCloudVideoView txVideoView;
  private BarrageView playDanmmu;
  /**
   * Adapter position of the playing page; onPageSelected compares against it to skip re-selection,
   * and barrages are built from listData at this index.
   */
  private int selectedPos;

  /**
   * Lets onInitComplete start playback only once; every later page change arrives through
   * onPageSelected.
   */
  private boolean isFirst = true;
  /**
   * Last page number requested; it starts from the intent's page extra (0 if absent) and is
   * incremented before each load-more request.
   */
  private int page;
  private List<VideoBean> listData = new ArrayList();
  /**
   * Reused buffer: cleared and refilled with one Barrage per comment whenever barrages are
   * rebuilt.
   */
  private List<Barrage> listDanMu = new ArrayList<>();
  private String TAG = VideoDZDetActivity.class.getSimpleName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_video_dz_det);
    ButterKnife.bind(this);

    BarUtils.setTranslucentStatus2(this);

    ViewGroup.LayoutParams layoutParams = imgTop.getLayoutParams();
    // Gives the top image the status bar's height so the content below it starts beneath the
    // status bar area.
    layoutParams.height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
    StatusBarUtil.setIsHuaWei(imgTop, this);

    page = getIntent().getIntExtra("page", 0);
    selectedPos = getIntent().getIntExtra("selected_pos", 0);
    // The list_data extra must be a serialized List<VideoBean>; it replaces the empty list set in
    // the field initializer.
    listData = (List<VideoBean>) getIntent().getSerializableExtra("list_data");

    if (Constant.IS_SHOW_DANMU) {
      imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_on);
    } else {
      imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_off);
    }
    // With an empty list, no adapter or pager listener is installed, so nothing plays and no
    // further pages are requested.
    if (listData.size() > 0) {
      initListener(selectedPos);
    }
  }

  @OnClick({R.id.btn_back, R.id.btn_tanmu})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.btn_tanmu:
        // Flips the global flag, stores the new value, and either clears the current BarrageView
        // or rebuilds it from the playing item's comments.
        if (Constant.IS_SHOW_DANMU) {
          imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_off);
          Constant.IS_SHOW_DANMU = false;
          SharedPreferencesUtils.setDanmu(this, false);
          danmuOff();
        } else {
          imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_on);
          Constant.IS_SHOW_DANMU = true;
          SharedPreferencesUtils.setDanmu(this, true);
          danmuOn();
        }
        break;
    }
  }

  private void initListener(final int position) {
    videoTJAdapter = new VideoTJAdapter(this);
    videoTJAdapter.setListData(listData);
    myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    // The pending scroll is recorded before the manager is attached, so the first layout opens at
    // the chosen item; for example, selected_pos 3 opens on the fourth video.
    myLayoutManager.scrollToPositionWithOffset(position, 0);
    myLayoutManager.setStackFromEnd(true);
    recyclerView.setAdapter(videoTJAdapter);
    recyclerView.setLayoutManager(myLayoutManager);
    myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
      @Override
      public void onInitComplete(int position, boolean isNext) {
        if (isFirst) {
          isFirst = false;
          selectedPos = position;
          playVideo(position);
          // If the first page shown is already the last item, the next server page is requested at
          // once.
          if (position == listData.size() - 1) {
            page += 1;
            getDzVides(page);
          }
        }
      }

      @Override
      public void onPageSelected(int position, boolean isNext) {
        // An equal position means the pager settled back on the playing page, so playback is not
        // restarted.
        if (position == selectedPos) {
          return;
        } else {
          selectedPos = position;
          Log.i(TAG, "选择位置:" + position + " 下一页:" + isNext);
          playVideo(position);
          // Reaching the last index triggers a load; with 10 items, selecting position 9 requests
          // page + 1.
          if (position == listData.size() - 1) {
            MCLog.w(TAG, "加载更多视频数据");
            page += 1;
            getDzVides(page);
          }
        }
      }

      @Override
      public void onPageRelease(boolean isNext, int position) {
        Log.i(TAG, "释放位置:" + position + " 下一页:" + isNext);
        // When isNext is true the child at index 0 is released, otherwise the child at index 1, so
        // the outgoing page's position among the attached children determines which player stops.
        if (isNext) {
          releaseVideo(0);
        } else {
          releaseVideo(1);
        }
      }
    });
  }

  private void getDzVides(int pg) {
    PostRequest postRequest = OkGo.post(HttpCom.VIDEO_LIST_DZ)
        .tag(this);
    postRequest.params("page", String.valueOf(pg));
    postRequest.execute(new JsonCallback<McResponse<List<VideoBean>>>() {
      @Override
      public void onSuccess(Response<McResponse<List<VideoBean>>> response) {
        // A null or empty result appends nothing, but page has already been incremented, so the
        // next request asks for the page after it.
        if (response.body().data != null && response.body().data.size() > 0) {
          listData.addAll(response.body().data);
          // RecyclerView rejects adapter changes made while it is computing a layout, so in that
          // case the update is posted to run after the layout pass.
          if (recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
              @Override
              public void run() {
                videoTJAdapter.setListData(listData);
              }
            });
          } else {
            videoTJAdapter.setListData(listData);
          }
        }
      }

      @Override
      public void onError(Response<McResponse<List<VideoBean>>> response) {
        // A failed response without an attached exception is not logged.
        if (response.getException() != null) {
          MCLog.e("获取点赞视频列表失败", MCUtils.getErrorString(response));
        }
      }
    });
  }

  /**
   * 播放视频
   */
  private void playVideo(int position) {
    // The player and views come from child 0 rather than from position; position only chooses the
    // video URL, while barrages read selectedPos, which both callers set to the same value
    // beforehand.
    View itemView = recyclerView.getChildAt(0);
    if (itemView == null) {
      return;
    }
    VideoViewHolder viewHolder = (VideoViewHolder) recyclerView.getChildViewHolder(itemView);
    playVideoView = viewHolder.mVodPlayer;
    ImageView imgBtn = (ImageView) itemView.findViewById(R.id.btn_start);
    txVideoView = (TXCloudVideoView) itemView.findViewById(R.id.video_view);
    playDanmmu = itemView.findViewById(R.id.danmuView);

    // Barrages are rebuilt only when danmu is on and the item has comments; otherwise the
    // BarrageView keeps whatever state it had.
    if (Constant.IS_SHOW_DANMU) {
      if (listData.get(selectedPos).getComment().size() > 0) {
        listDanMu.clear();
        playDanmmu.destroy();
        for (int i = 0; i < listData.get(selectedPos).getComment().size(); i++) {
          String str = listData.get(selectedPos).getComment().get(i);
          Barrage barrage = new Barrage(str);
          barrage.setColor(R.color.bai);
          listDanMu.add(barrage);
        }
        playDanmmu.setBarrages(listDanMu);
      }
    }

    // When playback is not allowed, the start button is shown instead; playVideoView still points
    // at this page, so onResume can check it later.
    if (Constant.CAN_PLAY_VIDEO) {
      imgBtn.animate().alpha(0).start();
      playVideoView.startPlay(listData.get(position).getVideo_url());
    } else {
      imgBtn.animate().alpha(1).start();
    }
  }

  /**
   * 释放视频
   */
  private void releaseVideo(int index) {
    View itemView = recyclerView.getChildAt(index);
    if (itemView == null) {
      return;
    }
    ImageView imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
    ImageView imgStart = (ImageView) itemView.findViewById(R.id.btn_start);
    BarrageView barrageView = (BarrageView) itemView.findViewById(R.id.danmuView);
    TXCloudVideoView txCloudVideoView = (TXCloudVideoView) itemView.findViewById(R.id.video_view);

    VideoViewHolder viewHolder = (VideoViewHolder) recyclerView.getChildViewHolder(itemView);
    // Stops the outgoing page's player and tears down its video view and barrages, then shows its
    // cover and hides its start button, so the page looks idle if it scrolls back.
    viewHolder.mVodPlayer.stopPlay(true);

    txCloudVideoView.onDestroy();
    barrageView.destroy();
    imgCover.animate().alpha(1).start();
    imgStart.animate().alpha(0).start();
  }

  private void danmuOff() {
    // playDanmmu is null until the first playVideo call, so toggling before any page has played
    // only changes the flag and the icon.
    if (playDanmmu != null) {
      playDanmmu.destroy();
      playDanmmu.animate().alpha(0).start();
    }
  }

  private void danmuOn() {
    if (playDanmmu != null) {
      // Rebuilds and shows barrages only when the item has comments; with none, the view stays
      // hidden from the earlier danmuOff.
      if (listData.get(selectedPos).getComment().size() > 0) {
        listDanMu.clear();
        for (int i = 0; i < listData.get(selectedPos).getComment().size(); i++) {
          String str = listData.get(selectedPos).getComment().get(i);
          Barrage barrage = new Barrage(str);
          barrage.setColor(R.color.bai);
          listDanMu.add(barrage);
        }
        playDanmmu.setBarrages(listDanMu);
        playDanmmu.animate().alpha(1).start();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resumes only a paused player and only when playback is allowed, so returning to the activity
    // never restarts a stream that is already running.
    if (playVideoView != null && !playVideoView.isPlaying()) {
      if (Constant.CAN_PLAY_VIDEO) {
        playVideoView.resume();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (playVideoView != null && playVideoView.isPlaying()) {
      playVideoView.pause();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    //销毁TXVodPlayer
    if (playVideoView != null) {
      // Only the last played page's player and video view are released here; pages released
      // earlier were already stopped by releaseVideo.
      playVideoView.stopPlay(true);
    }
    if (txVideoView != null) {
      txVideoView.onDestroy();
    }
  }
}
