/*
 * Connects a BidHistoryFragment to its layout. The constructor fills the list, swipe-refresh and
 * no-data fields by id, then routes clicks on lin_back through a debounced listener to onBack.
 * unbind nulls the fields, detaches that listener and may be called once only.
 */
package com.cyverio.bossmatka.fragment.MyBid;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class BidHistoryFragment_ViewBinding implements Unbinder {
  private BidHistoryFragment target;

  private View viewLinBack;

  @UiThread
  public BidHistoryFragment_ViewBinding(final BidHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another class, so
    // the fragment never gets a null field here.
    target.recycle_history = Utils.findRequiredViewAsType(source, R.id.recycle_history, "field 'recycle_history'", RecyclerView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    viewLinBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the back stack is not popped twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BidHistoryFragment target = this.target;
    // After the first unbind target is null, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_history = null;
    target.swipe_layout = null;
    target.linNoData = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
