/*
 * Connects AddBankDetailFragment to its view: fills the six text fields for bank and UPI details,
 * sends back-arrow taps to onBack and submit taps to submitClick. unbind clears those six fields
 * and both listeners and throws if called a second time.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class AddBankDetailFragment_ViewBinding implements Unbinder {
  private AddBankDetailFragment target;

  private View linBackView;

  private View btnSubmitView;

  /**
   * Only this two-argument form exists; the fragment passes its inflated root view as the place to
   * search.
   */
  public AddBankDetailFragment_ViewBinding(final AddBankDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is not an EditText, so a layout
    // mismatch fails when the view is created.
    target.edt_account_number = Utils.findRequiredViewAsType(source, R.id.edt_account_number, "field 'edt_account_number'", EditText.class);
    target.edt_account_holder = Utils.findRequiredViewAsType(source, R.id.edt_account_holder, "field 'edt_account_holder'", EditText.class);
    target.edt_ifsc_code = Utils.findRequiredViewAsType(source, R.id.edt_ifsc_code, "field 'edt_ifsc_code'", EditText.class);
    target.edt_bank_name = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edt_bank_name'", EditText.class);
    target.edt_gpay = Utils.findRequiredViewAsType(source, R.id.edt_gpay, "field 'edt_gpay'", EditText.class);
    target.edt_phonepay = Utils.findRequiredViewAsType(source, R.id.edt_phonepay, "field 'edt_phonepay'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    // Debouncing ignores rapid repeat taps on the back arrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submitClick'");
    btnSubmitView = view;
    // Debouncing also stops a double tap on submit from posting the details twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
  }

  /**
   * Undoes the constructor; target becomes null first, so a repeat call is caught by the check
   * above.
   */
  @Override
  public void unbind() {
    AddBankDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_account_number = null;
    target.edt_account_holder = null;
    target.edt_ifsc_code = null;
    target.edt_bank_name = null;
    target.edt_gpay = null;
    target.edt_phonepay = null;

    // Listeners are removed before their view references are dropped, so the views stop holding
    // the fragment.
    linBackView.setOnClickListener(null);
    linBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
