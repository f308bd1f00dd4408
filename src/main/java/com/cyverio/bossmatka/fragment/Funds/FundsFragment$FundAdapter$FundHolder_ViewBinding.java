/*
 * Binds and clears the five views of one fund grid row. The constructor looks up each view in the
 * row's root and writes it into the holder's fields. unbind sets those fields back to null and can
 * run only once.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class FundsFragment$FundAdapter$FundHolder_ViewBinding implements Unbinder {
  private FundsFragment.FundAdapter.FundHolder target;

  public FundsFragment$FundAdapter$FundHolder_ViewBinding(FundsFragment.FundAdapter.FundHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row layout or the view has another
    // type. After construction no field of the holder is null.
    target.txt_game_name = Utils.findRequiredViewAsType(source, R.id.txt_game_name, "field 'txt_game_name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    target.lin_circle_view = Utils.findRequiredViewAsType(source, R.id.lin_circle_view, "field 'lin_circle_view'", LinearLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    FundsFragment.FundAdapter.FundHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_game_name = null;
    target.icon = null;
    target.lin_main = null;
    target.lin_circle_view = null;
    target.view_line = null;
  }
}
