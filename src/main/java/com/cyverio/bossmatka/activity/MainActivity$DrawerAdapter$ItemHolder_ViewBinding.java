/*
 * Wires a drawer row holder to its views. The constructor finds six views by id in the row's root
 * view and stores them in the holder's fields. unbind sets those fields back to null, so the
 * holder no longer holds the views. ButterKnife uses this class when ItemHolder calls
 * ButterKnife.bind(this, itemView), so an id missing from the row layout fails at bind time.
 */
package com.cyverio.bossmatka.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class MainActivity$DrawerAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MainActivity.DrawerAdapter.ItemHolder target;

  public MainActivity$DrawerAdapter$ItemHolder_ViewBinding(
      MainActivity.DrawerAdapter.ItemHolder target, View source) {
    this.target = target;

    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    // view is kept as a plain View with no cast, because the adapter only toggles its visibility
    // to mark the selected row.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imgDrawer = Utils.findRequiredViewAsType(source, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    target.txtDrawerTitle = Utils.findRequiredViewAsType(source, R.id.txtDrawerTitle, "field 'txtDrawerTitle'", TextView.class);
    target.card_notification_counter = Utils.findRequiredViewAsType(source, R.id.card_notification_counter, "field 'card_notification_counter'", CardView.class);
    target.txtNotiCounter = Utils.findRequiredViewAsType(source, R.id.txtNotiCounter, "field 'txtNotiCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.DrawerAdapter.ItemHolder target = this.target;
    // A second unbind throws, because target is cleared just below before the holder's fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMain = null;
    target.view = null;
    target.imgDrawer = null;
    target.txtDrawerTitle = null;
    target.card_notification_counter = null;
    target.txtNotiCounter = null;
  }
}
