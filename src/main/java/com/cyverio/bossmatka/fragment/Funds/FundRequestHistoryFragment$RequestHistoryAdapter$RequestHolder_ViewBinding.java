/*
 * Connects one history row's view to its holder: fills the title, amount, status and date text
 * views. The row has no click targets, so unbind only clears those four fields, and it throws if
 * called again.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class FundRequestHistoryFragment$RequestHistoryAdapter$RequestHolder_ViewBinding implements Unbinder {
  private FundRequestHistoryFragment.RequestHistoryAdapter.RequestHolder target;

  /**
   * The row's item view is passed as source, so lookups stay inside that row.
   */
  public FundRequestHistoryFragment$RequestHistoryAdapter$RequestHolder_ViewBinding(
      FundRequestHistoryFragment.RequestHistoryAdapter.RequestHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout as a TextView, or the lookup throws when the holder is
    // made.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_amt = Utils.findRequiredViewAsType(source, R.id.txt_amt, "field 'txt_amt'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
  }

  /**
   * With no listeners to detach, undoing the binding only nulls the four fields.
   */
  @Override
  public void unbind() {
    FundRequestHistoryFragment.RequestHistoryAdapter.RequestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_amt = null;
    target.txt_status = null;
    target.txt_date = null;
  }
}
