/*
 * Connects LoginActivity to its layout: fills edt_mobile and routes taps on the login button to
 * loginClick. unbind reverses both steps and may run only once.
 */
package com.cyverio.bossmatka.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root view given, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'loginClick'");
    viewBtnLogin = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two login
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_mobile = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps it
    // alive.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
