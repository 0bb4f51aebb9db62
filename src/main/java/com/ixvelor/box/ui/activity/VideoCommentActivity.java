/*
 * Shows one game's comments in a paged list and lets the user post a new comment or a reply from a
 * bottom popup. Comments are fetched by POST with page and game_id; the first page loads in
 * onCreate and each load-more raises the page field before requesting the next one. Results build
 * up in listData, which page 1 empties first and which is handed to the adapter after each
 * non-empty response. A failed load-more lowers the page field again so the same page is asked for
 * next time. A static field exposes the live instance while it exists.
 */
package com.ixvelor.box.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.CommentGroupAdapter;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.AllCommentBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentActivity extends BaseActivity {

  @BindView(R.id.layout_no_data)
  LinearLayout layoutNoData;
  @BindView(R.id.tv_comment_size)
  TextView tvCommentSize;
  @BindView(R.id.btn_comment)
  RelativeLayout btnComment;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.layout_other)
  RelativeLayout layoutOther;
  @BindView(R.id.smartRefresh)
  SmartRefreshLayout smartRefresh;
  @BindView(R.id.btn_colse)
  ImageView btnColse;

  /**
   * Both come from intent extras; gameId is sent with every fetch and post.
   */
  private String commentSize, gameId;
  private CommentGroupAdapter adapter;
  /**
   * Collects comments across pages; the adapter always receives this same list object.
   */
  private List<AllCommentBean> listData = new ArrayList<>();
  /**
   * Next page to request, starting at 1; raised before each load-more and lowered again if that
   * request fails.
   */
  private int page = 1;

  /**
   * Set in onCreate and cleared in onDestroy while it still points at that instance.
   */
  public static VideoCommentActivity instance;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    instance = this;
    setContentView(R.layout.act_video_comment);
    BarUtils.setTranslucentStatus2(this);
    ButterKnife.bind(this);
    commentSize = getIntent().getStringExtra("comment_size");
    gameId = getIntent().getStringExtra("game_id");
    // The count header stays hidden until a non-empty page arrives; the text is set now, e.g. an
    // extra of "12" gives "12条评论", and a missing extra gives "null条评论".
    tvCommentSize.setVisibility(View.GONE);
    tvCommentSize.setText(commentSize + "条评论");
    adapter = new CommentGroupAdapter(this);
    recyclerView.setAdapter(adapter);
    smartRefresh.setRefreshFooter(new BallPulseFooter(this));
    // Pull-to-refresh is off, so paging only moves forward through load-more, apart from the
    // rollback on errors.
    smartRefresh.setEnableRefresh(false);
    smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Raising the page before the request means a failure must undo it: if page 2 fails,
        // onError sets the field back to 1 and the next load-more asks for 2 again.
        page++;
        getCommens(page);
      }
    });
    getCommens(page);
  }

  @Override
  protected void onDestroy() {
    // Cleared only if it still points here, so a newer instance created before this one is
    // destroyed keeps its reference.
    if (instance == this) instance = null;
    super.onDestroy();
  }

  @OnClick({R.id.btn_colse, R.id.btn_comment, R.id.layout_other})
  public void onViewClicked(View view) {
    // Both the close icon and the outer area close the screen; the comment button opens the popup
    // as type 1, a new top-level comment with no target comment.
    switch (view.getId()) {
      case R.id.btn_colse:
        finish();
        break;
      case R.id.layout_other:
        finish();
        break;
      case R.id.btn_comment: //显示评论提交框
        showPopupWindow(1, 0, "");
        break;
    }
  }

  /**
   * The parameter page shadows the field; the callbacks compare the two to decide whether to roll
   * the field back.
   */
  private void getCommens(final int page) {
    // Emptied before the request is sent, so a page-1 reload does not duplicate entries; the
    // adapter only sees the change once a response arrives.
    if (page == 1) listData.clear();
    OkGo.<McResponse<List<AllCommentBean>>>post(HttpCom.COMMENT_ALL).tag(this).params("page", String.valueOf(page)).params("game_id", gameId).execute(new JsonCallback<McResponse<List<AllCommentBean>>>() {
      @Override
      public void onSuccess(Response<McResponse<List<AllCommentBean>>> response) {
        // An empty or null data list on a later page leaves the list as it is and only stops the
        // footer animation; on page 1 it switches to the empty-state view.
        if (response.body().data != null && response.body().data.size() > 0) {
          layoutNoData.setVisibility(View.GONE);
          smartRefresh.setVisibility(View.VISIBLE);
          tvCommentSize.setVisibility(View.VISIBLE);
          listData.addAll(response.body().data);
          adapter.setListData(listData);
        } else {
          if (page == 1) {
            layoutNoData.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
            tvCommentSize.setVisibility(View.GONE);
          }
        }
        // Both finish calls run on every response because the caller may be the initial load or a
        // load-more.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
      }

      @Override
      public void onError(Response<McResponse<List<AllCommentBean>>> response) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A page-1 failure shows the empty state; a later failure lowers the field only if no
        // newer load-more has moved it, e.g. field 3 with a failed page 3 becomes 2, but a field
        // already at 4 stays.
        if (page == 1) {
          tvCommentSize.setVisibility(View.GONE);
          layoutNoData.setVisibility(View.VISIBLE);
          smartRefresh.setVisibility(View.GONE);
        } else if (VideoCommentActivity.this.page == page) {
          VideoCommentActivity.this.page = page - 1;
        }
        // The toast appears only when the response carries an exception.
        if (response.getException() != null)  MCUtils.TS("获取评论数据失败：" + MCUtils.getErrorString(response));
      }
    });
  }

  /**
   * Builds a new popup on every call. type picks the hint (1 new comment, 2 and 3 other prompts, 3
   * naming commentAccount), and any type other than 1 also sends commentID and commentAccount with
   * the post.
   */
  public void showPopupWindow(final int type, final int commentID, final String commentAccount) {
    LayoutInflater mLayoutInflater = LayoutInflater.from(this);
    View popupView = mLayoutInflater.inflate(R.layout.popu_coument_edit, null);
    // The focusable flag lets the popup take keyboard input and close on outside touches.
    final PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopWindow.setContentView(popupView);
    mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    mPopWindow.setFocusable(true);
    // The popup's own outer area closes it when tapped.
    RelativeLayout layout = popupView.findViewById(R.id.layout_other);
    final EditText edtMsg = popupView.findViewById(R.id.edt_msg);
    TextView btnPublish = popupView.findViewById(R.id.btn_publish);
    final TextView tvMsgNum = popupView.findViewById(R.id.tv_text_num);

    switch (type) {
      case 1:
        edtMsg.setHint("亲，点评内容不少于10个字~");
        break;
      case 2:
        edtMsg.setHint("向Ta请教~");
        break;
      case 3:
        edtMsg.setHint("回复 " + commentAccount);
        break;
    }

    edtMsg.requestFocus();
    layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPopWindow.dismiss();
      }
    });

    // The keyboard request is delayed 100 ms because the popup is only shown at the end of this
    // method, so the edit field is not yet on screen when this line runs.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edtMsg, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
      }
    }, 100);

    // After any dismissal, the keyboard is hidden 100 ms later using the activity window's token;
    // if the decor view is gone, nothing happens.
    mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          public void run() {
            //隐藏输入法
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getWindow().peekDecorView();
            if (view != null) {
              imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
          }
        }, 100);
      }
    });

    edtMsg.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Shows the character count out of 500, e.g. 37 characters gives "37/500"; nothing here
        // stops input beyond 500.
        if (!TextUtils.isEmpty(editable.toString()))
          tvMsgNum.setText(editable.toString().length() + "/500");
        else
          tvMsgNum.setText("0/500");
      }
    });

    btnPublish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String content = edtMsg.getText().toString();
        // Counts raw characters without trimming, so ten spaces pass the 10-character minimum.
        if (content.length() < 10) {
          MCUtils.TS("评论字数不可少于10个");
          return;
        }
        // Type 1 posts content and game_id only; every other type also sends comment_id and
        // comment_account.
        if(type==1){
          OkGo.<McResponse<Object>>post(HttpCom.PUSH_COMMENT).tag(this).params("content", content).params("game_id", gameId).execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
              // The popup closes only on success, so on an error the typed text stays for another
              // try.
              MCUtils.TS("评论发表成功，请等待平台审核~");
              mPopWindow.dismiss();
            }
            @Override
            public void onError(Response<McResponse<Object>> response) {
              if (response.getException() != null)  MCUtils.TS("评论发表：" + MCUtils.getErrorString(response));
            }
          });
        }else{
          OkGo.<McResponse<Object>>post(HttpCom.PUSH_COMMENT).tag(this).params("content", content).params("game_id", gameId).params("comment_id",commentID).params("comment_account",commentAccount).execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
              MCUtils.TS("评论发表成功，请等待平台审核~");
              mPopWindow.dismiss();
            }
            @Override
            public void onError(Response<McResponse<Object>> response) {
              if (response.getException() != null)  MCUtils.TS("评论发表：" + MCUtils.getErrorString(response));
            }
          });
        }
      }
    });
    // Gives the popup content a translucent black backdrop behind the input area.
    popupView.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    // Anchors the popup to the bottom of the activity window at full width.
    mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

}
