/*
 * Connects a SYViewHolder2 to its banner image: the constructor looks up R.id.item_img_banner
 * under the holder's view and stores it in imgBanner, and unbind clears that field again.
 */
package com.ixvelor.box.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.view.NiceImageView;

public class GameXinYouRecyAdapter$SYViewHolder2_ViewBinding implements Unbinder {
  private GameXinYouRecyAdapter.SYViewHolder2 target;

  @UiThread
  public GameXinYouRecyAdapter$SYViewHolder2_ViewBinding(GameXinYouRecyAdapter.SYViewHolder2 target,
      View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.item_img_banner, "field 'imgBanner'", NiceImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameXinYouRecyAdapter.SYViewHolder2 target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
  }
}
