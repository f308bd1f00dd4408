/*
 * Binds the four views of one bid row to the row holder's fields, and later clears them. The
 * constructor looks up each id in the inflated row and fails if a view is missing or has the wrong
 * type. unbind sets the fields to null, so the holder no longer keeps the views.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class FullSangamFragment$RecordAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FullSangamFragment.RecordAdapter.ItemHolder target;

  public FullSangamFragment$RecordAdapter$ItemHolder_ViewBinding(
      FullSangamFragment.RecordAdapter.ItemHolder target, View source) {
    this.target = target;

    target.txtSangam = Utils.findRequiredViewAsType(source, R.id.txtSangam, "field 'txtSangam'", TextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txtPoints, "field 'txtPoints'", TextView.class);
    target.txtGameType = Utils.findRequiredViewAsType(source, R.id.txtGameType, "field 'txtGameType'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullSangamFragment.RecordAdapter.ItemHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSangam = null;
    target.txtPoints = null;
    target.txtGameType = null;
    target.imgDelete = null;
  }
}
