/*
 * Binds the single digit text view of a DigitAdapter row holder by id and clears it on unbind.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class DigitBottomSheet$DigitAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DigitBottomSheet.DigitAdapter.ItemHolder target;

  public DigitBottomSheet$DigitAdapter$ItemHolder_ViewBinding(
      DigitBottomSheet.DigitAdapter.ItemHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks txt_value or that view is not a TextView.
    target.txt_value = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txt_value'", TextView.class);
  }

  @Override
  public void unbind() {
    DigitBottomSheet.DigitAdapter.ItemHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_value = null;
  }
}
