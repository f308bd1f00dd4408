/*
 * Binds the four views of one bid row to the holder's fields by resource id, and clears them
 * again. The constructor looks up each id inside the given row view and throws if a view is
 * missing or has the wrong type. unbind nulls the fields and can run only once per binding.
 */
package com.cyverio.bossmatka.fragment.Home.GameCategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class SelectPanaAdapter$SelectPanaHolder_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the holder; unbind sets it to null.
   */
  private SelectPanaAdapter.SelectPanaHolder target;

  @UiThread
  public SelectPanaAdapter$SelectPanaHolder_ViewBinding(SelectPanaAdapter.SelectPanaHolder target,
      View source) {
    this.target = target;

    // The view with id txtSangam fills the field named txt_bid_number.
    target.txt_bid_number = Utils.findRequiredViewAsType(source, R.id.txtSangam, "field 'txt_bid_number'", TextView.class);
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txtPoints, "field 'txt_points'", TextView.class);
    target.txt_game_type = Utils.findRequiredViewAsType(source, R.id.txtGameType, "field 'txt_game_type'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'deleteButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPanaAdapter.SelectPanaHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_bid_number = null;
    target.txt_points = null;
    target.txt_game_type = null;
    target.deleteButton = null;
  }
}
