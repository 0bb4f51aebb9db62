/*
 * Lists games kept in the local database and lets the user delete them. getMyDown rebuilds
 * listData from SQLiteDbHelper, leaving out records whose status is 3. Delete removes the chosen
 * games: it cancels each game's downloader task, deletes its package file on a background thread,
 * and deletes the database rows. It then sends refreshHandler a message that resets the selection
 * and reloads one second later. Management mode follows the MY_GAME_MANGER and MY_GAME_CANCEL bus
 * tags. onResume reloads only after the first pause.
 */
package com.ixvelor.box.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.GameDownRecyAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.MyDownBean;
import com.ixvelor.box.db.DBGame;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.tools.FileTools;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.MyGameActivity;

import java.util.ArrayList;
import java.util.List;

public class MyGameDownFragment extends BaseFragment {

    @BindView(R.id.img_gou)
    ImageView imgGou;
    @BindView(R.id.btn_select_all)
    LinearLayout btnSelectAll;
    @BindView(R.id.btn_delete)
    RelativeLayout btnDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    /**
     * Rebuilt from the database on every getMyDown.
     */
    private List<MyDownBean> listData = new ArrayList<>();
    /**
     * Replaced in initView; recyclerView uses the adapter created there.
     */
    private GameDownRecyAdapter gameDownRecyAdapter = new GameDownRecyAdapter(getActivity());
    boolean isSelectAll = false;

    public static MyGameDownFragment instance;

    private boolean isFirst = true;

    @Override
    protected int setContentView() {
        return R.layout.fm_my_game;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        // Static handle to the newest instance, cleared in onDestroy only if it still points here.
        instance = this;
        gameDownRecyAdapter = new GameDownRecyAdapter(getActivity());
        recyclerView.setAdapter(gameDownRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getMyDown();
    }

    @OnClick({R.id.btn_select_all, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                if (isSelectAll) {
                    imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
                    isSelectAll = false;
                } else {
                    imgGou.setBackgroundResource(R.mipmap.my_game_all_s);
                    isSelectAll = true;
                }
                //设置全选
                gameDownRecyAdapter.isSelectAll(isSelectAll);
                break;
            case R.id.btn_delete:
                Delete();
                break;
        }
    }

    /**
     * Sets the icon and the flag only; the adapter's selection is left as it is.
     */
    public void selectAllDown(boolean all) {
        if (all) {
            imgGou.setBackgroundResource(R.mipmap.my_game_all_s);
            isSelectAll = true;
        } else {
            imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
            isSelectAll = false;
        }
    }

    /**
     * Empty selections return before the load dialog appears. Any exception inside is logged, and
     * the steps after it are skipped.
     */
    private void Delete() {

        try {
            ArrayList<MyDownBean> deleteList = gameDownRecyAdapter.getDelete();
            if (deleteList.size() == 0) {
                return;
            }

            MCUtils.ShowLoadDialog(getActivity());

            ArrayList<DBGame> gameList = new ArrayList<>();

            for (int i = 0; i < deleteList.size(); i++) {

                // Entries with an empty game id are skipped entirely: no database row, task or
                // file is touched for them.
                if (!TextUtils.isEmpty(deleteList.get(i).getGame_id())){
                    DBGame dbGame = new DBGame();
                    dbGame.id = deleteList.get(i).getGame_id();
                    gameList.add(dbGame);
                    // The downloader's task goes too, so a new download starts afresh.
                    DBGame record = SQLiteDbHelper.getGame(dbGame.id);
                    if (record != null && !TextUtils.isEmpty(record.taskid)) {
                        // Long.parseLong throws on a non-numeric taskid. The catch below then ends
                        // Delete before deleteGames and the delayed refresh.
                        Aria.download(this).load(Long.parseLong(record.taskid)).cancel();
                    }

                    // 用线程异步去删除
                    int index = i;
                    // One thread per game deletes the package file off the main thread. Nothing
                    // waits for these threads, so the refresh below can run before a file is gone.
                    new Thread(){
                        @Override
                        public void run() {
                            MCLog.w("准备删除的路径为", FileTools.getInstance().getGamePath(deleteList.get(index).getGame_id()));

                            boolean b = FileUtils.delete(FileTools.getInstance().getGamePath(deleteList.get(index).getGame_id()));
                            MCLog.w("删除安装包是否成功", b + "");
                        }
                    }.start();
                }
            }
            // Deletes the rows for all collected ids in one call, after the loop.
            SQLiteDbHelper.deleteGames(gameList);

            // After 1000 ms the handler resets the selection, dismisses the dialog and reloads the
            // list.
            refreshHandler.sendEmptyMessageDelayed(1, 1000);

        } catch (Exception e) {
            MCLog.e("删除最近在玩异常", e.toString());
        }

    }

    /**
     * Created with the thread that builds the fragment, so handleMessage runs on that thread's
     * looper and can touch the views.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1, as sent by Delete, is handled.
            if (msg.what == 1) {
                if (MyGameActivity.instace != null) {
                    MyGameActivity.instace.delSucc();
                }
                imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
                isSelectAll = false;
                BusUtils.post("BTN_DELETE");
                MCUtils.DissLoadDialog();
                getMyDown();
            }
        }
    };

    private void getMyDown() {
        listData.clear();

        // getAllGame is called again for each check and each index, so the list is read fresh at
        // every step.
        if (SQLiteDbHelper.getAllGame() != null && SQLiteDbHelper.getAllGame().size() > 0){
            for (int i = 0; i < SQLiteDbHelper.getAllGame().size(); i++) {

                // Records with status 3 are left out of the list.
                if (SQLiteDbHelper.getAllGame().get(i).status != 3){
                    DBGame dbGame = SQLiteDbHelper.getAllGame().get(i);

                    MyDownBean myDownBean = new MyDownBean();
                    myDownBean.setGame_name(dbGame.name);
                    myDownBean.setIcon(dbGame.icon);
                    myDownBean.setGame_id(dbGame.id);
                    myDownBean.setDownStatus(dbGame.status);
                    listData.add(myDownBean);
                }
            }
        }

        // setListData runs only when something was found, so an empty result leaves the adapter's
        // old rows in place behind the hidden recyclerView.
        if (listData.size() > 0) {
            gameDownRecyAdapter.setListData(listData);
            recyclerView.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
            BusUtils.post("MY_DOWN_HAVE_DATA");
        } else {
            recyclerView.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
            BusUtils.post("MY_DOWN_NO_DATA");
        }

    }

    /**
     * Shows the delete button and puts the adapter into selection display.
     */
    @BusUtils.Bus(tag = "MY_GAME_MANGER")
    public void Show() {
        btnDelete.setVisibility(View.VISIBLE);
        gameDownRecyAdapter.Show(true);
    }

    /**
     * Leaves management mode and clears select-all.
     */
    @BusUtils.Bus(tag = "MY_GAME_CANCEL")
    public void Hind() {
        imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
        isSelectAll = false;
        btnDelete.setVisibility(View.GONE);
        gameDownRecyAdapter.Show(false);
    }

    /**
     * True when the last getMyDown found at least one listed record.
     */
    public boolean downHaveData(){
       return listData.size() > 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst){
            getMyDown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        if (instance == this) {
            instance = null;
        }
    }
}
