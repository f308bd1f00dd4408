/*
 * Binds the six TextViews of one purchase-history row to the holder's fields by looking each up by
 * id in the row view, and clears them again on unbind. The constructor runs once per holder,
 * before any field is read. After unbind the target reference is null, so the binding cannot be
 * used again.
 */
package com.cyverio.bossmatka.fragment.Plan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class PurchaseHistoryFragment$PurchaseHistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryFragment.PurchaseHistoryAdapter.HistoryHolder target;

  @UiThread
  public PurchaseHistoryFragment$PurchaseHistoryAdapter$HistoryHolder_ViewBinding(
      PurchaseHistoryFragment.PurchaseHistoryAdapter.HistoryHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the row layout or
    // the view is not a TextView, so a layout edit that drops an id fails when the holder is
    // created rather than later as a null field.
    target.txt_first_char = Utils.findRequiredViewAsType(source, R.id.txt_first_char, "field 'txt_first_char'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_detail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txt_detail'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_amt = Utils.findRequiredViewAsType(source, R.id.txt_amt, "field 'txt_amt'", TextView.class);
    target.txt_ref_id = Utils.findRequiredViewAsType(source, R.id.txt_ref_id, "field 'txt_ref_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryFragment.PurchaseHistoryAdapter.HistoryHolder target = this.target;
    // The first unbind sets target to null, so any second call throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_first_char = null;
    target.txt_title = null;
    target.txt_detail = null;
    target.txt_date = null;
    target.txt_amt = null;
    target.txt_ref_id = null;
  }
}
