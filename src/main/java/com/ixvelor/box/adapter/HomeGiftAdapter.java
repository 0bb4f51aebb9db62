/*
 * Presents games as expandable groups, each showing an icon, a name and the count of its gift
 * packages, with the packages as child rows. A child's button depends on its claim state and on
 * the VIP level passed to setUserVIP: unclaimed gifts are claimed through a POST to the
 * gift-receive endpoint, claimed ones copy their code to the clipboard, and with no saved user any
 * tap opens the login screen. A successful claim marks the bean, shows the code in a dialog and
 * redraws the list, and tapping a row opens the gift detail screen.
 */
package com.ixvelor.box.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.GiftReceiveBean;
import com.ixvelor.box.bean.HomeGiftBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.GlideUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.GiftDetActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.dialog.ReceiveGiftsDialog;
import com.ixvelor.box.ui.view.NiceImageView;

import java.util.ArrayList;

public class HomeGiftAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this empty list with the caller's list itself, so later changes to
     * that list show once notifyDataSetChanged runs.
     */
    private ArrayList<HomeGiftBean> homeGiftBeans = new ArrayList<>();
    private final FragmentActivity context;
    /**
     * Stays 0 until setUserVIP is called, so before that any gift with a vip requirement above 0
     * is drawn grey and cannot be claimed.
     */
    private int userVIP;

    public HomeGiftAdapter(FragmentActivity context, ArrayList<HomeGiftBean> homeGiftBeans) {
        this.context = context;
        this.homeGiftBeans = homeGiftBeans;
    }

    /**
     * No redraw is triggered here; rows already on screen keep their old button style until the
     * list is next refreshed.
     */
    public void setUserVIP(int userVIP) {
        this.userVIP = userVIP;
    }

    @Override
    public int getGroupCount() {
        if (homeGiftBeans.size() > 0) {
            return homeGiftBeans.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group counts as having no children, but a non-null group must return a non-null
        // gift list.
        HomeGiftBean giftBean = homeGiftBeans.get(groupPosition);
        if (giftBean != null && giftBean.getGblist().size() > 0) {
            return giftBean.getGblist().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The row views read homeGiftBeans by position directly, so no group or child object is
        // handed out and ids are all 0.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Recycled rows reuse the holder stored in the view's tag; only a fresh row is inflated
        // and bound.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        final HomeGiftBean giftBean = homeGiftBeans.get(groupPosition);
        // Glide loads the game icon with the shared request options from GlideUtils into the
        // rounded image view.
        Glide.with(MCUtils.con)
                .load(giftBean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(groupViewHolder.imgGift);
        groupViewHolder.tvName.setText(giftBean.getGame_name());
        // The count is turned into text first because setText with an int would treat it as a
        // string resource id.
        groupViewHolder.tvNum.setText(giftBean.getGblist().size() + "");

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A local holder, so each row's listeners keep the holder of the row they were bound to.
        final ItemViewHolder itemViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_child, null);
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        final HomeGiftBean.GblistBean gblistBean = homeGiftBeans.get(groupPosition).getGblist().get(childPosition);
        itemViewHolder.tvName.setText(gblistBean.getGiftbag_name());
        itemViewHolder.tvJieshao.setText(gblistBean.getDigest());
        // The text colour is reset to white on every bind, since a recycled row may still carry
        // the grey of a row that was not allowed to claim.
        itemViewHolder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
        // geted 0 means not yet claimed, so the button reads 领取; any other value means claimed and
        // the button reads 复制.
        if (gblistBean.getGeted() == 0) {
            itemViewHolder.btnLingqu.setText("领取");
            // Without a user the button stays blue, because tapping it only leads to the login
            // screen.
            if (SQLiteDbHelper.getUser() == null) {//未登录情况
                itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
            } else {
                // For example userVIP 2 with a gift needing vip 2 gives the blue button, while a
                // gift needing vip 3 gives the grey background with grey text.
                if (userVIP >= gblistBean.getVip()) {//符合领取条件
                    itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
                } else {//vip等级不符合
                    itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                    itemViewHolder.btnLingqu.setTextColor(Color.parseColor("#999999"));
                }
            }
        } else {
            itemViewHolder.btnLingqu.setText("复制");
            itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
        }
        // The listener is replaced on each bind, so a recycled row always acts on the bean it is
        // currently showing.
        itemViewHolder.btnLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SQLiteDbHelper.getUser() == null) {
                    Intent loginIntent = new Intent(context, LoginAccountActivity.class);
                    context.startActivity(loginIntent);
                } else {
                    if (gblistBean.getGeted() == 0) {
                        // This repeats the styling test, so tapping a grey button only writes a
                        // log line and sends no request.
                        if (userVIP >= gblistBean.getVip()) {//符合领取条件
                            ReceiveGift(gblistBean, itemViewHolder);
                        } else {//vip等级不符合
                            MCLog.e("领取礼包失败", "用户vip等级不符合领取条件");
                        }
                    } else {
                        // The gift's code from getNovice is put on the clipboard as plain text.
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", gblistBean.getNovice());
                        cmb.setPrimaryClip(clip);
                        MCUtils.TS("已复制");
                    }

                }
            }
        });
        // Tapping anywhere on the row opens the gift detail screen, passing the gift id as a
        // string extra.
        itemViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftDetActivity.class);
                intent.putExtra("gift_id", "" + gblistBean.getGift_id());
                context.startActivity(intent);
            }
        });
        // The bottom layout shows only under the last child of a group that is not the final
        // group; with three groups it appears after groups 0 and 1 but not group 2.
        if (isLastChild) {
            if (groupPosition == homeGiftBeans.size() - 1) {
                itemViewHolder.layoutBottom.setVisibility(View.GONE);
            } else {
                itemViewHolder.layoutBottom.setVisibility(View.VISIBLE);
            }
        } else {
            itemViewHolder.layoutBottom.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Shows the loading dialog, posts the gift id to the gift-receive endpoint with this adapter
     * as the request tag, and both callbacks dismiss the dialog before doing anything else.
     */
    private void ReceiveGift(final HomeGiftBean.GblistBean gblistBean, final ItemViewHolder itemViewHolder) {
        MCUtils.ShowLoadDialog(context);
        PostRequest<McResponse<GiftReceiveBean>> request = OkGo.<McResponse<GiftReceiveBean>>post(HttpCom.GIFT_RECEIVE).tag(this)
                .params("gift_id", gblistBean.getGift_id());
        request.execute(new JsonCallback<McResponse<GiftReceiveBean>>() {

            @Override
            public void onSuccess(Response<McResponse<GiftReceiveBean>> response) {
                MCUtils.DissLoadDialog();
                // The response data supplies the gift code that the dialog shows and that the bean
                // keeps for later copying.
                GiftReceiveBean receiveBean = response.body().data;
                ReceiveGiftsDialog receiveGiftsDialog = new ReceiveGiftsDialog(context, receiveBean.getNovice());
                receiveGiftsDialog.show(context.getSupportFragmentManager(), "ReceiveGiftsDialog");
                // The bean is marked as claimed and keeps the code, so later rebinds show the copy
                // action and it copies that code. notifyDataSetChanged then redraws every row.
                gblistBean.setGeted(1);
                gblistBean.setNovice(receiveBean.getNovice());
                itemViewHolder.btnLingqu.setText("复制");
                itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_lan_bg);
                notifyDataSetChanged();
            }

            @Override
            public void onError(Response<McResponse<GiftReceiveBean>> response) {
                MCUtils.DissLoadDialog();
                // A failed claim is only logged, and only when the response carries an exception;
                // the button keeps its claim state.
                if (response.getException() != null) {
                    MCLog.e("领取礼包失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Holds the group row's views; the image corners are rounded to 5 as soon as the views are
     * bound.
     */
    class GroupViewHolder {
        @BindView(R.id.img_gift)
        NiceImageView imgGift;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
            // getGroupView also sets this same holder as the tag, so both calls store the same
            // object.
            view.setTag(this);
            imgGift.setCornerRadius(5);
        }
    }

    /**
     * Keeps the row's root view as well, so getChildView can attach the open-detail listener to
     * the whole row.
     */
    class ItemViewHolder {
        @BindView(R.id.btn_lingqu)
        TextView btnLingqu;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;
        @BindView(R.id.layout_bottom)
        LinearLayout layoutBottom;
        private final View view;

        ItemViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
