/*
 * Connects TransactionFragment's three views and its recharge button to the inflated layout. The
 * constructor fills the view fields by id and attaches a debounced click listener that calls
 * rechargeClick. unbind nulls the fields and detaches that listener, and can run only once.
 */
package com.cyverio.bossmatka.fragment.Plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  /**
   * Kept so unbind can remove the listener attached here; the fragment itself has no field for
   * this button.
   */
  private View btnRechargeView;

  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    target.recycle_history = Utils.findRequiredViewAsType(source, R.id.recycle_history, "field 'recycle_history'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    target.txt_user_point = Utils.findRequiredViewAsType(source, R.id.txt_user_point, "field 'txt_user_point'", TextView.class);
    btnRechargeView = Utils.findRequiredView(source, R.id.btnRecharge, "method 'rechargeClick'");
    // DebouncingOnClickListener drops taps that arrive before its debounce resets, so a quick
    // double tap calls rechargeClick once.
    btnRechargeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rechargeClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_history = null;
    target.linNoData = null;
    target.txt_user_point = null;

    // The listener captures target, so removing it stops the button from keeping the fragment
    // reachable.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
