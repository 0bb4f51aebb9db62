/*
 * Lists a game's gift packs, showing each one's name, a percentage figure and a summary, plus a
 * claim button whose label, colour and click action depend on login state, whether the gift was
 * received, remaining stock and the user's VIP level. Claiming posts the gift id to the server,
 * shows the returned code in ReceiveGiftsDialog and asks any live GameGiftFragment and
 * GameDetGiftFragment to reload. A received gift's button copies its code instead; the details
 * button opens GiftDetDialog, and a tap on the row opens GiftDetActivity. setData must supply the
 * list before any rows appear.
 */
package com.ixvelor.box.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.GameDetGiftBean;
import com.ixvelor.box.bean.GiftReceiveBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GiftDetActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.dialog.GiftDetDialog;
import com.ixvelor.box.ui.dialog.ReceiveGiftsDialog;
import com.ixvelor.box.ui.fragment.GameDetGiftFragment;
import com.ixvelor.box.ui.fragment.GameGiftFragment;

import java.util.ArrayList;

public class GameDetGiftRecyAdapter extends RecyclerView.Adapter<GameDetGiftRecyAdapter.SYViewHolder> {

    private FragmentActivity activity;
    /**
     * Null until setData is called; getItemCount reports zero until then.
     */
    private ArrayList<GameDetGiftBean> gameDetGiftBeans;
    /**
     * The current user's VIP level, compared with each gift's required level.
     */
    private int userVip;

    public GameDetGiftRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_det_gift, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int position) {
        GameDetGiftBean gameDetGiftBean = gameDetGiftBeans.get(position);

        holder.tvName.setText(gameDetGiftBean.getGiftbag_name());
        // The percentage comes from MCUtils.getPercentage of the novice count and the surplus,
        // with a % sign appended.
        holder.tvNum.setText(MCUtils.getPercentage(gameDetGiftBean.getNovice_num(), gameDetGiftBean.getSurplus()) + "%");
        holder.tvJieshao.setText(gameDetGiftBean.getDigest());

        // There are four button states: logged out or claimable shows blue Claim, received shows
        // blue Copy, and no stock or too low a VIP level shows grey Claim; for example, userVip 2,
        // gift vip 3 and surplus 10 give grey.
        if (SQLiteDbHelper.getUser() == null) {
            holder.btnLingqu.setText("领取");
            holder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
            holder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
        } else {
            if (gameDetGiftBean.getReceived() == 1) {
                holder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
                holder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
                holder.btnLingqu.setText("复制");
            } else {
                if (gameDetGiftBean.getSurplus() > 0) {
                    if (userVip >= gameDetGiftBean.getVip()) {
                        holder.btnLingqu.setText("领取");
                        holder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
                        holder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.btnLingqu.setText("领取");
                        holder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                        holder.btnLingqu.setTextColor(Color.parseColor("#999999"));
                    }
                } else {
                    holder.btnLingqu.setText("领取");
                    holder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                    holder.btnLingqu.setTextColor(Color.parseColor("#999999"));
                }
            }
        }

        holder.btnLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click repeats the bind-time checks but reads login state at click time; the
                // grey states fall through and do nothing.
                if (SQLiteDbHelper.getUser() == null) {
                    // 去登录
                    Intent intent = new Intent(activity, LoginAccountActivity.class);
                    activity.startActivity(intent);
                } else {
                    if (gameDetGiftBean.getReceived() == 1) {
                        // 复制
                        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText("Label", gameDetGiftBean.getNovice()));
                        MCUtils.TS("已复制");
                    } else {
                        if (gameDetGiftBean.getSurplus() > 0) {
                            if (userVip >= gameDetGiftBean.getVip()) {
                                // 领取
                                ReceiveGift(gameDetGiftBean);
                            }
                        }
                    }
                }
            }
        });

        holder.btnShuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 说明
                GiftDetDialog giftDetDialog = new GiftDetDialog(activity, gameDetGiftBean);
                // The dialog opens through the activity's support fragment manager, which is why
                // the adapter takes a FragmentActivity.
                giftDetDialog.show(activity.getSupportFragmentManager(), "GiftDetDialog");
            }
        });

        // holder.view is the whole row, so taps outside the two buttons open the gift detail page.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GiftDetActivity.class);
                intent.putExtra("gift_id", "" + gameDetGiftBean.getGift_id());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 领取礼包
     */
    private void ReceiveGift(GameDetGiftBean bean) {
        // Tagging with this adapter groups the request under it in OkGo, so it can be cancelled by
        // tag.
        PostRequest request = OkGo.<McResponse<GiftReceiveBean>>post(HttpCom.GIFT_RECEIVE)
                .tag(this)
                .params("gift_id", bean.getGift_id());

        request.execute(new JsonCallback<McResponse<GiftReceiveBean>>() {
            @Override
            public void onSuccess(Response<McResponse<GiftReceiveBean>> response) {
                // The loading dialog is dismissed on both success and error.
                MCUtils.DissLoadDialog();
                GiftReceiveBean data = response.body().data;
                ReceiveGiftsDialog dialog = new ReceiveGiftsDialog(activity, data.getNovice());
                dialog.show(activity.getSupportFragmentManager(), "ReceiveGiftsDialog");

                // Each fragment is asked to refetch only when its static instance is set.
                if (GameGiftFragment.instance != null) {
                    GameGiftFragment.instance.getData();
                }

                if (GameDetGiftFragment.instance != null) {
                    GameDetGiftFragment.instance.getData();
                }
            }

            @Override
            public void onError(Response<McResponse<GiftReceiveBean>> response) {
                MCUtils.DissLoadDialog();
                // Errors without an exception are not logged, and no message is shown to the user
                // here.
                if (response.getException() != null) {
                    MCLog.e("领取礼包失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return gameDetGiftBeans == null ? 0 : gameDetGiftBeans.size();
    }

    /**
     * Replaces the list reference and the VIP level together and redraws every row, so the button
     * states reflect both.
     */
    public void setData(ArrayList<GameDetGiftBean> gameDetGiftBeans, int userVip) {
        this.gameDetGiftBeans = gameDetGiftBeans;
        this.userVip = userVip;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_lingqu)
        TextView btnLingqu;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.btn_shuoming)
        TextView btnShuoming;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;
        /**
         * Kept so onBindViewHolder can attach the row-level click listener.
         */
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
