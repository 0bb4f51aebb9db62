/*
 * Shows the user's collected games, fetched as groups of records from the server, and lets the
 * user select and delete them. lazyLoad runs the first fetch through getMyCooect, which fills
 * listData and groupAdapter and posts a have-data or no-data bus tag. Management mode is switched
 * on and off by the MY_COLLECT_MANGER and MY_COLLECT_CANCEL bus tags, which reach Show and Hind.
 * The select-all button keeps isSelectAll and the check icon in step with the adapter. Delete
 * sends the chosen record ids to the server and reloads the list whichever way the call ends.
 * initView must run before any other method, because it creates groupAdapter and binds the views.
 */
package com.ixvelor.box.ui.fragment;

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

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.adapter.GameCollectGroupAdapter;
import com.ixvelor.box.base.BaseFragment;
import com.ixvelor.box.bean.GameCollectBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.MyGameActivity;

import java.util.ArrayList;
import java.util.List;

public class MyGameCollectFragment extends BaseFragment {

    /**
     * Check-mark icon whose background switches between my_game_all_s (all selected) and
     * my_game_all_n (not all selected).
     */
    @BindView(R.id.img_gou)
    ImageView imgGou;
    @BindView(R.id.btn_select_all)
    LinearLayout btnSelectAll;
    @BindView(R.id.btn_delete)
    RelativeLayout btnDelete;
    /**
     * Cleared at the start of each fetch and replaced by the response list on success. While a
     * request is in flight, or after it fails, this is empty, so collectHaveData returns false.
     */
    private List<GameCollectBean> listData = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    /**
     * Created in initView; every later call through it depends on initView having run.
     */
    private GameCollectGroupAdapter groupAdapter;

    /**
     * Mirrors the check icon. Delete and Hind reset it to false; selectAllCollect can set it from
     * outside.
     */
    private boolean isSelectAll = false;

    /**
     * Static handle to the newest instance, set in initView, so other screens can reach Show,
     * Hind, selectAllCollect and collectHaveData.
     */
    public static MyGameCollectFragment instance;

    /**
     * Becomes false at the first onPause, so onResume reloads only on later resumes and does not
     * repeat the fetch made by lazyLoad.
     */
    private boolean isFirst = true;

    @Override
    protected int setContentView() {
        return R.layout.fm_my_game;
    }

    @Override
    protected void initView(View view) {
        instance = this;
        ButterKnife.bind(this, view);
        // Registration lets the bus reach Show and Hind through their tags; onDestroy undoes it.
        BusUtils.register(this);
        groupAdapter = new GameCollectGroupAdapter(getActivity());

        recyclerView.setAdapter(groupAdapter);
        layoutNoData.setText("~ 暂无数据 ~");
    }

    @Override
    protected void lazyLoad() {
        getMyCooect();
    }


    @OnClick({R.id.btn_select_all, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                //点击全选，这里进行状态管理，状态改变切换图片
                if (isSelectAll) {
                    isSelectAll = false;
                    imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
                } else {
                    isSelectAll = true;
                    imgGou.setBackgroundResource(R.mipmap.my_game_all_s);
                }
                //更新收藏Adapter
                groupAdapter.isSelectAll(isSelectAll);
                break;
            case R.id.btn_delete:
                Delete();
                break;
        }
    }

    /**
     * Updates only the icon and the flag, not groupAdapter, so calling it never pushes a new
     * selection back into the adapter.
     */
    public void selectAllCollect(boolean isAll) {
        if (isAll) {
            imgGou.setBackgroundResource(R.mipmap.my_game_all_s);
            isSelectAll = true;
        } else {
            imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
            isSelectAll = false;
        }
    }

    private void getMyCooect() {
        listData.clear();
        OkGo.<McResponse<ArrayList<GameCollectBean>>>post(HttpCom.MY_COLLECT)
                .tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<GameCollectBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameCollectBean>>> response) {
                        //设置收藏游戏列表并刷新
                        listData = response.body().data;
                        // Counts records across all groups: for groups holding 2 and 3 records,
                        // size is 5. listData.size() counts only the groups.
                        int size = 0;
                        for (int i = 0; i < listData.size(); i++) {
                            size = size + listData.get(i).getList().size();
                        }

                        MCLog.w("LazyLoadFragment", "收藏的总数量：" + size);

                        groupAdapter.setAllSize(size);
                        groupAdapter.setListData(listData);
                        // The choice rests on the number of groups, not records. An empty result
                        // shows the placeholder, posts MY_COLLECT_NO_DATA and hides the delete
                        // button.
                        if (listData.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            BusUtils.post("MY_COLLECT_HAVE_DATA");
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                            BusUtils.post("MY_COLLECT_NO_DATA");
                            btnDelete.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameCollectBean>>> response) {
                        // Error responses that carry no exception end here with no log and no
                        // message.
                        if (response.getException() != null) {
                            MCLog.e("请求我的收藏数据失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }


    /**
     * Does nothing if no record is selected, not even a reset of the icon. Otherwise it clears
     * select-all, posts BTN_DELETE and sends the ids.
     */
    private void Delete() {
        ArrayList<GameCollectBean.ListBean> deleteList = groupAdapter.getDelete();
        if (deleteList.size() == 0) {
            return;
        }
        imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
        isSelectAll = false;
        BusUtils.post("BTN_DELETE");

        // Builds a comma list, such as ids 12 and 15 giving "12,15,". The substring below drops
        // the last comma to give "12,15".
        String ids = "";
        for (int i = 0; i < deleteList.size(); i++) {
            ids = ids + deleteList.get(i).getRecord_id() + ",";
        }
        if (!TextUtils.isEmpty(ids)) {
            delMyCooect(ids.substring(0, ids.length() - 1));
        }
    }

    /**
     * Success and error both call getMyCooect, so the list shows the server's state after any
     * outcome. Only success notifies MyGameActivity.
     */
    private void delMyCooect(String ids) {
        OkGo.<McResponse<Object>>post(HttpCom.DEL_MY_COLLECT).tag(this)
                .params("ids", ids)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.TS("删除成功");
                        if (MyGameActivity.instace != null) {
                            MyGameActivity.instace.delSucc();
                        }
                        getMyCooect();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        getMyCooect();
                        if (response.getException() != null) {
                            MCLog.e("删除我的收藏失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Enters management mode: the delete button is shown and the adapter is switched to selection
     * display.
     */
    @BusUtils.Bus(tag = "MY_COLLECT_MANGER")
    public void Show() {
        btnDelete.setVisibility(View.VISIBLE);
        groupAdapter.Show(true);
    }

    /**
     * Leaves management mode. It also clears select-all, so the next Show starts with nothing
     * marked as all selected.
     */
    @BusUtils.Bus(tag = "MY_COLLECT_CANCEL")
    public void Hind() {
        imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
        isSelectAll = false;
        btnDelete.setVisibility(View.GONE);
        groupAdapter.Show(false);
    }



    /**
     * True when the last fetch returned at least one group.
     */
    public boolean collectHaveData(){
        return listData.size() > 0;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst){
           //重新加载数据
           getMyCooect();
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
        // Clears the handle only if it still points here, so a newer instance's handle is not
        // wiped.
        if (instance == this) {
            instance = null;
        }
    }
}
