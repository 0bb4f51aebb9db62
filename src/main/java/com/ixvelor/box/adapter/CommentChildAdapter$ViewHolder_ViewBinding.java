/*
 * Binds the child comment row's message TextView into its view holder and clears it on unbind. The
 * constructor must run first, and a second unbind throws because the first one nulls the stored
 * target.
 */
package com.ixvelor.box.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class CommentChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentChildAdapter.ViewHolder target;

  public CommentChildAdapter$ViewHolder_ViewBinding(CommentChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain R.id.tv_comment_msg as a TextView, or ButterKnife fails here
    // while the holder is built.
    target.tvCommentMsg = Utils.findRequiredViewAsType(source, R.id.tv_comment_msg, "field 'tvCommentMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentMsg = null;
  }
}
