/*
 * Connects ChangeMpinFragment to its inflated layout. The constructor looks up the four input
 * views by id into the fragment's package-private fields, then attaches debounced click listeners
 * that call onBack and updatePinClick. Every lookup is required, so a layout missing one of these
 * ids fails at bind time with the quoted field or method name in the error. unbind reverses all of
 * this once.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.cyverio.bossmatka.R;

public class ChangeMpinFragment_ViewBinding implements Unbinder {
    private ChangeMpinFragment target;

    private View viewLinBack;

    private View viewBtnUpdatePin;

    public ChangeMpinFragment_ViewBinding(final ChangeMpinFragment target, View source) {
        this.target = target;

        View view;
        target.otp_view_pin = Utils.findRequiredViewAsType(source, R.id.otp_view_pin, "field 'otp_view_pin'", OtpView.class);
        target.edt_old_pin = Utils.findRequiredViewAsType(source, R.id.edt_old_pin, "field 'edt_old_pin'", EditText.class);
        target.edt_new_pin = Utils.findRequiredViewAsType(source, R.id.edt_new_pin, "field 'edt_new_pin'", EditText.class);
        target.edt_confirm_pin = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pin, "field 'edt_confirm_pin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
        viewLinBack = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on update
        // does not post the change twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUpdatePin, "method 'updatePinClick'");
        viewBtnUpdatePin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updatePinClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first makes a second unbind fail fast with
        // IllegalStateException instead of touching views already released.
        ChangeMpinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otp_view_pin = null;
        target.edt_old_pin = null;
        target.edt_new_pin = null;
        target.edt_confirm_pin = null;

        // The listeners hold the fragment, so detaching them releases it from the views.
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewBtnUpdatePin.setOnClickListener(null);
        viewBtnUpdatePin = null;
    }
}
