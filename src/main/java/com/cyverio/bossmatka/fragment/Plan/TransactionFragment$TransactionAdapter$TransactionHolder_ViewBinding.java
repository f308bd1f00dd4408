/*
 * Wires the four text views of one transaction row into a TransactionHolder and clears them again.
 * The constructor looks each view up by id in the row's source view and assigns it to the holder's
 * matching field. unbind undoes this and can run only once.
 */
package com.cyverio.bossmatka.fragment.Plan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class TransactionFragment$TransactionAdapter$TransactionHolder_ViewBinding implements Unbinder {
  private TransactionFragment.TransactionAdapter.TransactionHolder target;

  public TransactionFragment$TransactionAdapter$TransactionHolder_ViewBinding(
      TransactionFragment.TransactionAdapter.TransactionHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a TextView, so the row layout must contain all four ids.
    target.txt_pay_history_title = Utils.findRequiredViewAsType(source, R.id.txt_pay_history_title, "field 'txt_pay_history_title'", TextView.class);
    target.txt_pay_history_description = Utils.findRequiredViewAsType(source, R.id.txt_pay_history_description, "field 'txt_pay_history_description'", TextView.class);
    target.txt_pay_history_date = Utils.findRequiredViewAsType(source, R.id.txt_pay_history_date, "field 'txt_pay_history_date'", TextView.class);
    target.txt_pay_history_amount = Utils.findRequiredViewAsType(source, R.id.txt_pay_history_amount, "field 'txt_pay_history_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionFragment.TransactionAdapter.TransactionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields makes any repeat call hit the check above and throw.
    this.target = null;

    target.txt_pay_history_title = null;
    target.txt_pay_history_description = null;
    target.txt_pay_history_date = null;
    target.txt_pay_history_amount = null;
  }
}
