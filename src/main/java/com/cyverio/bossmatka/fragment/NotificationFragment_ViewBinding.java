/*
 * Looks up the notification list and the empty-state layout in an inflated view and stores them in
 * a NotificationFragment's fields. unbind later sets those fields back to null so the fragment no
 * longer points at the views.
 */
package com.cyverio.bossmatka.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // text names the field in that error.
    target.recycle_notification = Utils.findRequiredViewAsType(source, R.id.recycle_notification, "field 'recycle_notification'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_notification = null;
    target.linNoData = null;
  }
}
