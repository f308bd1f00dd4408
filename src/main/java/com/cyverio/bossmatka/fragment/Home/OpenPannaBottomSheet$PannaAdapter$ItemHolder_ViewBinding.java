/*
 * Binds the single text view of one panna grid cell into its holder and nulls it on unbind, which
 * throws if called a second time.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class OpenPannaBottomSheet$PannaAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OpenPannaBottomSheet.PannaAdapter.ItemHolder target;

  @UiThread
  public OpenPannaBottomSheet$PannaAdapter$ItemHolder_ViewBinding(
      OpenPannaBottomSheet.PannaAdapter.ItemHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no txt_value TextView.
    target.txt_value = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txt_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPannaBottomSheet.PannaAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_value = null;
  }
}
