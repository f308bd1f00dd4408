/*
 * Fills the four view fields of a menu row holder from its item view and nulls them on unbind.
 * view_line is found with findRequiredView and needs no cast, since the field is a plain View; the
 * other three are checked against their declared classes. unbind works once, because it clears
 * target after the first call.
 */
package com.cyverio.bossmatka.fragment.MyBid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class MyBidsFragment$MyBidAdapter$BidHolder_ViewBinding implements Unbinder {
  private MyBidsFragment.MyBidAdapter.BidHolder target;

  @UiThread
  public MyBidsFragment$MyBidAdapter$BidHolder_ViewBinding(MyBidsFragment.MyBidAdapter.BidHolder target,
      View source) {
    this.target = target;

    target.txt_game_name = Utils.findRequiredViewAsType(source, R.id.txt_game_name, "field 'txt_game_name'", TextView.class);
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    target.lin_circle_view = Utils.findRequiredViewAsType(source, R.id.lin_circle_view, "field 'lin_circle_view'", LinearLayout.class);
    // No type is given, so any view with this id is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBidsFragment.MyBidAdapter.BidHolder target = this.target;
    // Throws when the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_game_name = null;
    target.lin_main = null;
    target.lin_circle_view = null;
    target.view_line = null;
  }
}
