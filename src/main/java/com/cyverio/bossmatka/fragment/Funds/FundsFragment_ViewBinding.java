/*
 * Binds the fund grid's RecyclerView into FundsFragment and clears it on unbind. unbind can run
 * only once, because the first call drops its target.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class FundsFragment_ViewBinding implements Unbinder {
  private FundsFragment target;

  public FundsFragment_ViewBinding(FundsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks recycle_funds, so initView can use the field without a null
    // check.
    target.recycle_funds = Utils.findRequiredViewAsType(source, R.id.recycle_funds, "field 'recycle_funds'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FundsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_funds = null;
  }
}
