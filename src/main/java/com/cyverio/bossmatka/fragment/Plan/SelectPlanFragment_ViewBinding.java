/*
 * Connects the plan sheet's RecyclerView to the fragment's field and routes taps on the cancel
 * area to cancelClick, which dismisses the sheet; unbind reverses both. The cancel view is held in
 * its own field because the fragment has no field for it and unbind needs it to remove the
 * listener.
 */
package com.cyverio.bossmatka.fragment.Plan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class SelectPlanFragment_ViewBinding implements Unbinder {
  private SelectPlanFragment target;

  private View viewLinCancel;

  @UiThread
  public SelectPlanFragment_ViewBinding(final SelectPlanFragment target, View source) {
    this.target = target;

    View view;
    target.recycle_plan = Utils.findRequiredViewAsType(source, R.id.recycle_plan, "field 'recycle_plan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_cancel, "method 'cancelClick'");
    viewLinCancel = view;
    // Debounced, so a burst of taps on cancel does not call cancelClick over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_plan = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    viewLinCancel.setOnClickListener(null);
    viewLinCancel = null;
  }
}
