/*
 * Looks up the expandable list by id into FaqFragment's field and clears it on unbind.
 * findRequiredViewAsType throws if the id is absent or the view has another type, and a second
 * unbind throws IllegalStateException.
 */
package com.cyverio.bossmatka.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  @UiThread
  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    this.target = target;

    target.expanded_listview = Utils.findRequiredViewAsType(source, R.id.expanded_listview, "field 'expanded_listview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expanded_listview = null;
  }
}
