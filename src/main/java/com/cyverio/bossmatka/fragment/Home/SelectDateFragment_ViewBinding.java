/*
 * Binds the date fragment's RecyclerView and its back button, and later releases both. The
 * constructor fills recycle_date and sends clicks on lin_back to onBack. unbind clears the field,
 * removes the click listener and may run only once.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class SelectDateFragment_ViewBinding implements Unbinder {
  private SelectDateFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View linBackView;

  @UiThread
  public SelectDateFragment_ViewBinding(final SelectDateFragment target, View source) {
    this.target = target;

    View view;
    target.recycle_date = Utils.findRequiredViewAsType(source, R.id.recycle_date, "field 'recycle_date'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one double tap does not pop
    // the back stack twice.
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
    SelectDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_date = null;

    // Removing the listener stops the back view from calling onBack on a fragment that is already
    // unbound.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
