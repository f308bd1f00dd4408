/*
 * Looks up the six views of one plan card by id and assigns them to the holder: the coloured
 * header, four labels and the purchase button. Unbind clears them. The purchase button gets no
 * click handler here; the adapter sets a new listener on it every time it binds a row, so this
 * class only provides the view references.
 */
package com.cyverio.bossmatka.fragment.Plan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class SelectPlanFragment$PlanAdapter$PlanHolder_ViewBinding implements Unbinder {
  private SelectPlanFragment.PlanAdapter.PlanHolder target;

  @UiThread
  public SelectPlanFragment$PlanAdapter$PlanHolder_ViewBinding(
      SelectPlanFragment.PlanAdapter.PlanHolder target, View source) {
    this.target = target;

    target.lin_top_view = Utils.findRequiredViewAsType(source, R.id.lin_top_view, "field 'lin_top_view'", LinearLayout.class);
    target.txt_package_name = Utils.findRequiredViewAsType(source, R.id.txt_package_name, "field 'txt_package_name'", TextView.class);
    target.txt_package_day = Utils.findRequiredViewAsType(source, R.id.txt_package_day, "field 'txt_package_day'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.txt_package_price = Utils.findRequiredViewAsType(source, R.id.txt_package_price, "field 'txt_package_price'", TextView.class);
    // The lookup is typed as Button, so the view with this id in the row layout must be a Button
    // or a subclass, or the lookup throws.
    target.btnPurchase = Utils.findRequiredViewAsType(source, R.id.btnPurchase, "field 'btnPurchase'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlanFragment.PlanAdapter.PlanHolder target = this.target;
    // The first unbind sets target to null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_top_view = null;
    target.txt_package_name = null;
    target.txt_package_day = null;
    target.txt_description = null;
    target.txt_package_price = null;
    target.btnPurchase = null;
  }
}
