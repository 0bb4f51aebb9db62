/*
 * Binds the twelve views of a top-level comment row (avatar, name, post count, message, nested
 * reply list, time, like and comment controls) into CommentGroupAdapter.ViewHolder, and nulls them
 * all on unbind. Binding happens once per holder in its constructor, and unbind may run only once.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class CommentGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentGroupAdapter.ViewHolder target;

  public CommentGroupAdapter$ViewHolder_ViewBinding(CommentGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as NiceImageView, so the layout must use that view type for
    // R.id.img_icon.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPublishNum = Utils.findRequiredViewAsType(source, R.id.tv_publish_num, "field 'tvPublishNum'", TextView.class);
    target.tvCommentMsg = Utils.findRequiredViewAsType(source, R.id.tv_comment_msg, "field 'tvCommentMsg'", TextView.class);
    // The nested RecyclerView is the one that later receives a CommentChildAdapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgDz = Utils.findRequiredViewAsType(source, R.id.img_dz, "field 'imgDz'", ImageView.class);
    target.tvDzNum = Utils.findRequiredViewAsType(source, R.id.tv_dz_num, "field 'tvDzNum'", TextView.class);
    // The like and comment buttons are LinearLayouts that wrap their icon and count views.
    target.btnLayoutDz = Utils.findRequiredViewAsType(source, R.id.btn_layout_dz, "field 'btnLayoutDz'", LinearLayout.class);
    target.imgPl = Utils.findRequiredViewAsType(source, R.id.img_pl, "field 'imgPl'", ImageView.class);
    target.tvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tvPlNum'", TextView.class);
    target.btnLayoutPl = Utils.findRequiredViewAsType(source, R.id.btn_layout_pl, "field 'btnLayoutPl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentGroupAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first leaves the binding unusable even if a later line throws.
    this.target = null;

    target.imgIcon = null;
    target.tvNickName = null;
    target.tvPublishNum = null;
    target.tvCommentMsg = null;
    target.recyclerView = null;
    target.tvTime = null;
    target.imgDz = null;
    target.tvDzNum = null;
    target.btnLayoutDz = null;
    target.imgPl = null;
    target.tvPlNum = null;
    target.btnLayoutPl = null;
  }
}
