/*
 * Fills the four views of one half-sangam bet row from its layout and nulls them on unbind. A
 * second unbind throws, because the target is cleared on the first call.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class HalfSangamAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HalfSangamAdapter.ItemHolder target;

  @UiThread
  public HalfSangamAdapter$ItemHolder_ViewBinding(HalfSangamAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.txtSangam = Utils.findRequiredViewAsType(source, R.id.txtSangam, "field 'txtSangam'", TextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txtPoints, "field 'txtPoints'", TextView.class);
    target.txtGameType = Utils.findRequiredViewAsType(source, R.id.txtGameType, "field 'txtGameType'", TextView.class);
    // imgDelete must be an ImageView; the adapter attaches the delete handler to it on every bind.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfSangamAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSangam = null;
    target.txtPoints = null;
    target.txtGameType = null;
    target.imgDelete = null;
  }
}
