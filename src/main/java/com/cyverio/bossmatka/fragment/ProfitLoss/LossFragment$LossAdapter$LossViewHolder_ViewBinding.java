/*
 * Wires the date, username, description and point text views of one loss row into a LossViewHolder
 * and clears them later. Each lookup throws IllegalStateException naming the field when the id is
 * missing or not a TextView. unbind nulls target before the fields, so a second call throws
 * instead of running again.
 */
package com.cyverio.bossmatka.fragment.ProfitLoss;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class LossFragment$LossAdapter$LossViewHolder_ViewBinding implements Unbinder {
  private LossFragment.LossAdapter.LossViewHolder target;

  public LossFragment$LossAdapter$LossViewHolder_ViewBinding(
      LossFragment.LossAdapter.LossViewHolder target, View source) {
    this.target = target;

    // These ids come from row_profit_loss, the same row layout the profit list inflates.
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_point = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txt_point'", TextView.class);
  }

  @Override
  public void unbind() {
    LossFragment.LossAdapter.LossViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_date = null;
    target.txt_username = null;
    target.txt_desc = null;
    target.txt_point = null;
  }
}
