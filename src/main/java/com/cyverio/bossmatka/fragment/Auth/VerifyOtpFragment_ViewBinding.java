/*
 * Connects VerifyOtpFragment to its inflated view: fills the timer text and container, the resend
 * text and the four one-digit OTP fields, and sets four click targets. Back arrow and
 * change-number text both call onBack, resend calls onResendOTPClick, and the verify button calls
 * verifyOTP. unbind clears all seven fields and four listeners and may be called only once.
 */
package com.cyverio.bossmatka.fragment.Auth;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class VerifyOtpFragment_ViewBinding implements Unbinder {
  private VerifyOtpFragment target;

  private View viewTvResendOtp;

  private View viewLinBack;

  private View viewTxtChange;

  private View viewBtnVerify;

  /**
   * There is no single-argument constructor here; the fragment must pass its own root view as
   * source.
   */
  public VerifyOtpFragment_ViewBinding(final VerifyOtpFragment target, View source) {
    this.target = target;

    View view;
    target.txt_seconds = Utils.findRequiredViewAsType(source, R.id.txt_seconds, "field 'txt_seconds'", TextView.class);
    target.lin_timer = Utils.findRequiredViewAsType(source, R.id.lin_timer, "field 'lin_timer'", LinearLayout.class);
    // The resend view is both a field and a click target, so it is looked up once and then cast,
    // and castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'onResendOTPClick'");
    target.tvResendOtp = Utils.castView(view, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    viewTvResendOtp = view;
    // Debouncing stops rapid taps from sending several resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendOTPClick();
      }
    });
    // The four OTP boxes come from ids edt1 to edt4, in that order, matching fields edtOtp1 to
    // edtOtp4.
    target.edtOtp1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edtOtp1'", EditText.class);
    target.edtOtp2 = Utils.findRequiredViewAsType(source, R.id.edt2, "field 'edtOtp2'", EditText.class);
    target.edtOtp3 = Utils.findRequiredViewAsType(source, R.id.edt3, "field 'edtOtp3'", EditText.class);
    target.edtOtp4 = Utils.findRequiredViewAsType(source, R.id.edt4, "field 'edtOtp4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The change-number text has the same effect as the back arrow: both call onBack.
    view = Utils.findRequiredView(source, R.id.txt_change, "method 'onBack'");
    viewTxtChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Verify is wired last; like the others it is debounced against double taps.
    view = Utils.findRequiredView(source, R.id.btnVerify, "method 'verifyOTP'");
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOTP();
      }
    });
  }

  /**
   * Clears in the same set the constructor filled; a second call throws since target is already
   * null.
   */
  @Override
  public void unbind() {
    VerifyOtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_seconds = null;
    target.lin_timer = null;
    target.tvResendOtp = null;
    target.edtOtp1 = null;
    target.edtOtp2 = null;
    target.edtOtp3 = null;
    target.edtOtp4 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the fragment.
    viewTvResendOtp.setOnClickListener(null);
    viewTvResendOtp = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTxtChange.setOnClickListener(null);
    viewTxtChange = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
  }
}
