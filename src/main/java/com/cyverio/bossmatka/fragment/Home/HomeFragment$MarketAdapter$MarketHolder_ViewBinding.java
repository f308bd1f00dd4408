/*
 * Wires the six views of one market row into the holder's fields and clears them again. The
 * constructor looks each one up by id in the row's view and casts it to the declared type, and
 * unbind nulls every field it set.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class HomeFragment$MarketAdapter$MarketHolder_ViewBinding implements Unbinder {
  private HomeFragment.MarketAdapter.MarketHolder target;

  @UiThread
  public HomeFragment$MarketAdapter$MarketHolder_ViewBinding(HomeFragment.MarketAdapter.MarketHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // there has another type, so a layout change must keep all six ids and types.
    target.txt_bid_name = Utils.findRequiredViewAsType(source, R.id.txt_bid_name, "field 'txt_bid_name'", TextView.class);
    target.txt_bid_message = Utils.findRequiredViewAsType(source, R.id.txt_bid_message, "field 'txt_bid_message'", TextView.class);
    target.txt_market_status_and_time = Utils.findRequiredViewAsType(source, R.id.txt_market_status_and_time, "field 'txt_market_status_and_time'", TextView.class);
    target.txt_result = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txt_result'", TextView.class);
    target.card_clock = Utils.findRequiredViewAsType(source, R.id.card_clock, "field 'card_clock'", CardView.class);
    target.card_play = Utils.findRequiredViewAsType(source, R.id.card_play, "field 'card_play'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.MarketAdapter.MarketHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_bid_name = null;
    target.txt_bid_message = null;
    target.txt_market_status_and_time = null;
    target.txt_result = null;
    target.card_clock = null;
    target.card_play = null;
  }
}
