/*
 * Binds the sheet's grid list into the rvPanna field from the inflated sheet view and nulls it on
 * unbind. A second unbind throws because target is already cleared.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class OpenPannaBottomSheet_ViewBinding implements Unbinder {
  private OpenPannaBottomSheet target;

  @UiThread
  public OpenPannaBottomSheet_ViewBinding(OpenPannaBottomSheet target, View source) {
    this.target = target;

    // Throws if the sheet layout lacks rvPanna or the view there is not a RecyclerView.
    target.rvPanna = Utils.findRequiredViewAsType(source, R.id.rvPanna, "field 'rvPanna'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPannaBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPanna = null;
  }
}
