/*
 * Binds MyBidsFragment's single RecyclerView field by id when constructed and sets it back to null
 * on unbind. A second unbind throws, because target is cleared after the first call.
 */
package com.cyverio.bossmatka.fragment.MyBid;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class MyBidsFragment_ViewBinding implements Unbinder {
  private MyBidsFragment target;

  @UiThread
  public MyBidsFragment_ViewBinding(MyBidsFragment target, View source) {
    this.target = target;

    // Throws here if the layout has no recycle_mybids of type RecyclerView.
    target.recycle_mybids = Utils.findRequiredViewAsType(source, R.id.recycle_mybids, "field 'recycle_mybids'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBidsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_mybids = null;
  }
}
