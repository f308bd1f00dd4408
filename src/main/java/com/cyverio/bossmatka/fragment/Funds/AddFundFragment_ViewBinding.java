/*
 * Connects AddFundFragment to its view: fills the points label and the amount field, sends
 * back-arrow taps to onBack and send taps to sendRequestClick. unbind clears both fields and both
 * listeners and may run only once.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class AddFundFragment_ViewBinding implements Unbinder {
  private AddFundFragment target;

  private View linBackView;

  private View btnSendRequestView;

  public AddFundFragment_ViewBinding(final AddFundFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or of the wrong class, so a broken layout fails
    // at once.
    target.txt_user_point = Utils.findRequiredViewAsType(source, R.id.txt_user_point, "field 'txt_user_point'", TextView.class);
    target.edt_point = Utils.findRequiredViewAsType(source, R.id.edt_point, "field 'edt_point'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendRequest, "method 'sendRequestClick'");
    btnSendRequestView = view;
    // Debouncing keeps a double tap from sending two add-fund requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendRequestClick();
      }
    });
  }

  /**
   * target is set to null first, so a second call throws rather than clearing twice.
   */
  @Override
  public void unbind() {
    AddFundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_user_point = null;
    target.edt_point = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
    btnSendRequestView.setOnClickListener(null);
    btnSendRequestView = null;
  }
}
