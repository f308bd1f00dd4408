/*
 * Connects BettingOpenCloseInfoFragment to its inflated layout. The constructor looks up the seven
 * text views and two buttons by id, assigns the text views to the fragment's fields, and routes
 * button clicks to onBack and onOkClick; unbind later clears all of it.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class BettingOpenCloseInfoFragment_ViewBinding implements Unbinder {
  private BettingOpenCloseInfoFragment target;

  /**
   * Button views are kept so unbind can remove their click listeners.
   */
  private View viewBtnCancel;

  private View viewBtnOk;

  public BettingOpenCloseInfoFragment_ViewBinding(final BettingOpenCloseInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_day_name = Utils.findRequiredViewAsType(source, R.id.txt_day_name, "field 'txt_day_name'", TextView.class);
    target.txt_bid_messgae = Utils.findRequiredViewAsType(source, R.id.txt_bid_messgae, "field 'txt_bid_messgae'", TextView.class);
    target.txt_result_open_time = Utils.findRequiredViewAsType(source, R.id.txt_result_open_time, "field 'txt_result_open_time'", TextView.class);
    target.txt_result_close_time = Utils.findRequiredViewAsType(source, R.id.txt_result_close_time, "field 'txt_result_close_time'", TextView.class);
    target.txt_last_bid_open_time = Utils.findRequiredViewAsType(source, R.id.txt_last_bid_open_time, "field 'txt_last_bid_open_time'", TextView.class);
    target.txt_last_bid_close_time = Utils.findRequiredViewAsType(source, R.id.txt_last_bid_close_time, "field 'txt_last_bid_close_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onBack'");
    viewBtnCancel = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onOkClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    BettingOpenCloseInfoFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners stops the fragment and the views from keeping references to
    // each other after unbind.
    target.txt_name = null;
    target.txt_day_name = null;
    target.txt_bid_messgae = null;
    target.txt_result_open_time = null;
    target.txt_result_close_time = null;
    target.txt_last_bid_open_time = null;
    target.txt_last_bid_close_time = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
