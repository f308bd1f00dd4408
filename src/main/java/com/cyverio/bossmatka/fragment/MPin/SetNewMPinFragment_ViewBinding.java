/*
 * Connects a SetNewMPinFragment to its inflated layout. The constructor looks up the new and
 * confirm OtpView fields by id and gives the set-pin button a debounced listener that calls
 * setPinClick. unbind undoes both steps and may run once only.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.cyverio.bossmatka.R;

public class SetNewMPinFragment_ViewBinding implements Unbinder {
  private SetNewMPinFragment target;

  /**
   * Keeps a reference to the button so unbind can detach its click listener after the target is
   * released.
   */
  private View viewBtnSetPin;

  @UiThread
  public SetNewMPinFragment_ViewBinding(final SetNewMPinFragment target, View source) {
    this.target = target;

    View view;
    target.mpin_view_new = Utils.findRequiredViewAsType(source, R.id.mpin_view_new, "field 'mpin_view_new'", OtpView.class);
    target.mpin_view_confirm = Utils.findRequiredViewAsType(source, R.id.mpin_view_confirm, "field 'mpin_view_confirm'", OtpView.class);
    view = Utils.findRequiredView(source, R.id.btnSetPin, "method 'setPinClick'");
    viewBtnSetPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPinClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewMPinFragment target = this.target;
    // A second unbind finds target already null and throws, because of the reset on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpin_view_new = null;
    target.mpin_view_confirm = null;

    viewBtnSetPin.setOnClickListener(null);
    viewBtnSetPin = null;
  }
}
