/*
 * Connects WithdrawFundFragment to its layout. Two views are looked up into the fragment's fields,
 * and three clickable views get listeners that call the back, chat and send-request methods. Those
 * views are kept in fields so unbind can remove each listener and drop every reference. A second
 * unbind throws.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class WithdrawFundFragment_ViewBinding implements Unbinder {
  private WithdrawFundFragment target;

  private View linBackView;

  private View wtspWitdrBtnView;

  private View btnSendRequestView;

  public WithdrawFundFragment_ViewBinding(final WithdrawFundFragment target, View source) {
    this.target = target;

    target.txt_user_point = Utils.findRequiredViewAsType(source, R.id.txt_user_point, "field 'txt_user_point'", TextView.class);
    target.edt_point = Utils.findRequiredViewAsType(source, R.id.edt_point, "field 'edt_point'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    // DebouncingOnClickListener drops a click that lands before it is re-enabled after the
    // previous one. This keeps a quick double tap from sending two withdraw requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.wtspWitdrBtn, "method 'onClickWtp'");
    wtspWitdrBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendRequest, "method 'sendREquestClick'");
    btnSendRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendREquestClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_user_point = null;
    target.edt_point = null;

    // Listeners are removed before the fields are nulled, since these fields are the binding's
    // only reference to those views.
    linBackView.setOnClickListener(null);
    linBackView = null;
    wtspWitdrBtnView.setOnClickListener(null);
    wtspWitdrBtnView = null;
    btnSendRequestView.setOnClickListener(null);
    btnSendRequestView = null;
  }
}
