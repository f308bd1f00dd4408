/*
 * Connects the day-name and date-status TextViews of one date row to its holder, and clears them
 * on unbind. A missing or mistyped view makes the constructor throw.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class SelectDateFragment$DateAdapter$DateHolder_ViewBinding implements Unbinder {
  private SelectDateFragment.DateAdapter.DateHolder target;

  @UiThread
  public SelectDateFragment$DateAdapter$DateHolder_ViewBinding(
      SelectDateFragment.DateAdapter.DateHolder target, View source) {
    this.target = target;

    // Each lookup searches the inflated row view for the given id.
    target.txt_dayname = Utils.findRequiredViewAsType(source, R.id.txt_dayname, "field 'txt_dayname'", TextView.class);
    target.txt_date_status = Utils.findRequiredViewAsType(source, R.id.txt_date_status, "field 'txt_date_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateFragment.DateAdapter.DateHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_dayname = null;
    target.txt_date_status = null;
  }
}
