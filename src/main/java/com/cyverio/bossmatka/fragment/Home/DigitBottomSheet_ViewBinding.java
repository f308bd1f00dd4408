/*
 * Binds the digit grid RecyclerView of DigitBottomSheet by id and clears that field on unbind,
 * which works only once and throws on a second call.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class DigitBottomSheet_ViewBinding implements Unbinder {
  private DigitBottomSheet target;

  public DigitBottomSheet_ViewBinding(DigitBottomSheet target, View source) {
    this.target = target;

    // Fails at bind time if rvDigit is absent or is not a RecyclerView.
    target.rvDigit = Utils.findRequiredViewAsType(source, R.id.rvDigit, "field 'rvDigit'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DigitBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDigit = null;
  }
}
