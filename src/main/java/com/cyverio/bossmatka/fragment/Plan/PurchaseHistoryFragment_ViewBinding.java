/*
 * Connects the purchase-history screen's list, empty-state layout and point label to the
 * fragment's fields, and routes taps on the recharge button to rechargeClick; unbind undoes all of
 * this. The button view is kept in its own field, because the fragment has no field for it and
 * unbind needs it to remove the listener.
 */
package com.cyverio.bossmatka.fragment.Plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class PurchaseHistoryFragment_ViewBinding implements Unbinder {
  private PurchaseHistoryFragment target;

  private View viewBtnRecharge;

  @UiThread
  public PurchaseHistoryFragment_ViewBinding(final PurchaseHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rcy_history = Utils.findRequiredViewAsType(source, R.id.rcy_history, "field 'rcy_history'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    target.txt_user_point = Utils.findRequiredViewAsType(source, R.id.txt_user_point, "field 'txt_user_point'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRecharge, "method 'rechargeClick'");
    viewBtnRecharge = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled, so a quick double tap does not open two plan sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_history = null;
    target.linNoData = null;
    target.txt_user_point = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps the fragment reachable.
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
  }
}
