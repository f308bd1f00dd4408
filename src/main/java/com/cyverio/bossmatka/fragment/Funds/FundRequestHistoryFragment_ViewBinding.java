/*
 * Connects FundRequestHistoryFragment to its view: fills the history list and the no-data panel,
 * and sends back-arrow taps to onBack. unbind clears both fields and the listener and throws if
 * called twice.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class FundRequestHistoryFragment_ViewBinding implements Unbinder {
  private FundRequestHistoryFragment target;

  private View linBackView;

  public FundRequestHistoryFragment_ViewBinding(final FundRequestHistoryFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails when the view is bound.
    target.rcy_history = Utils.findRequiredViewAsType(source, R.id.rcy_history, "field 'rcy_history'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    // Debouncing ignores rapid repeat taps on the back arrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  /**
   * Clears the two fields and detaches the listener, so the views no longer hold the fragment.
   */
  @Override
  public void unbind() {
    FundRequestHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_history = null;
    target.linNoData = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
