/*
 * Binds LossFragment's list and total views from its layout and clears them later. Both lookups
 * throw IllegalStateException naming the field if the id is missing or of another type. unbind
 * nulls target first, so a repeat call throws.
 */
package com.cyverio.bossmatka.fragment.ProfitLoss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class LossFragment_ViewBinding implements Unbinder {
  private LossFragment target;

  public LossFragment_ViewBinding(LossFragment target, View source) {
    this.target = target;

    target.rec_profit_loss = Utils.findRequiredViewAsType(source, R.id.rec_profit_loss, "field 'rec_profit_loss'", RecyclerView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
  }

  @Override
  public void unbind() {
    LossFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_profit_loss = null;
    target.txt_total = null;
  }
}
