/*
 * Fills the eight view fields of a bid-history row holder from its item view, and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, so a missing id or a view of the
 * wrong class fails right away while the row is being created. The holder's constructor runs this
 * binding through ButterKnife.bind, so every BetHolder has its fields set before onBindViewHolder
 * uses them.
 */
package com.cyverio.bossmatka.fragment.MyBid;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class BidHistoryFragment$BetHistoryAdapter$BetHolder_ViewBinding implements Unbinder {
  private BidHistoryFragment.BetHistoryAdapter.BetHolder target;

  @UiThread
  public BidHistoryFragment$BetHistoryAdapter$BetHolder_ViewBinding(BidHistoryFragment.BetHistoryAdapter.BetHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field, so that a failed lookup reports which one is absent.
    target.txt_market_name = Utils.findRequiredViewAsType(source, R.id.txt_market_name, "field 'txt_market_name'", TextView.class);
    target.txt_game_name = Utils.findRequiredViewAsType(source, R.id.txt_game_name, "field 'txt_game_name'", TextView.class);
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    target.txt_digit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txt_digit'", TextView.class);
    target.txt_result = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txt_result'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    // rel_status is cast as a RelativeLayout here; the adapter later casts its background to a
    // GradientDrawable to recolour the status badge.
    target.rel_status = Utils.findRequiredViewAsType(source, R.id.rel_status, "field 'rel_status'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidHistoryFragment.BetHistoryAdapter.BetHolder target = this.target;
    // Only the first unbind goes through; after that target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views from the holder object.
    target.txt_market_name = null;
    target.txt_game_name = null;
    target.txt_points = null;
    target.txt_digit = null;
    target.txt_result = null;
    target.txt_date = null;
    target.txt_status = null;
    target.rel_status = null;
  }
}
