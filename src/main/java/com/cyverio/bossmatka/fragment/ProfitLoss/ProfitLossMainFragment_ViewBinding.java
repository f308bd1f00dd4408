/*
 * Points ProfitLossMainFragment's tab and pager fields at views found by id in the inflated
 * layout, and clears those fields again on unbind.
 */
package com.cyverio.bossmatka.fragment.ProfitLoss;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyverio.bossmatka.R;

public class ProfitLossMainFragment_ViewBinding implements Unbinder {
  private ProfitLossMainFragment target;

  public ProfitLossMainFragment_ViewBinding(ProfitLossMainFragment target, View source) {
    this.target = target;

    target.tab_request = Utils.findRequiredViewAsType(source, R.id.tab_request, "field 'tab_request'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProfitLossMainFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_request = null;
    target.viewPager = null;
  }
}
