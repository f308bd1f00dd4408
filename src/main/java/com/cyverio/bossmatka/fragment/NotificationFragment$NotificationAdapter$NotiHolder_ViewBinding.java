/*
 * Assigns the four text views and the row layout of a notification row holder by id, and nulls all
 * five on unbind. Each lookup throws when the row lacks the id or its view has another type. The
 * target is cleared before the fields, so a repeated unbind throws IllegalStateException instead
 * of running twice.
 */
package com.cyverio.bossmatka.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class NotificationFragment$NotificationAdapter$NotiHolder_ViewBinding implements Unbinder {
  private NotificationFragment.NotificationAdapter.NotiHolder target;

  @UiThread
  public NotificationFragment$NotificationAdapter$NotiHolder_ViewBinding(
      NotificationFragment.NotificationAdapter.NotiHolder target, View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_msg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txt_msg'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_titleNoti = Utils.findRequiredViewAsType(source, R.id.txt_titleNoti, "field 'txt_titleNoti'", TextView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.linItem, "field 'linItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment.NotificationAdapter.NotiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_msg = null;
    target.txt_time = null;
    target.txt_titleNoti = null;
    target.linItem = null;
  }
}
