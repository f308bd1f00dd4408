/*
 * Connects ForgotPinFragment to its layout. It fills otp_view_forgot_pin from the view tree and
 * routes debounced clicks on lin_back and btnForgotPin to onBack and forgotPinClick. A missing id
 * fails immediately in the constructor. unbind may run once: it clears the field and detaches both
 * listeners, and a repeat call throws IllegalStateException.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.cyverio.bossmatka.R;

public class ForgotPinFragment_ViewBinding implements Unbinder {
    private ForgotPinFragment target;

    private View viewLinBack;

    private View viewBtnForgotPin;

    public ForgotPinFragment_ViewBinding(final ForgotPinFragment target, View source) {
        this.target = target;

        View view;
        target.otp_view_forgot_pin = Utils.findRequiredViewAsType(source, R.id.otp_view_forgot_pin, "field 'otp_view_forgot_pin'", OtpView.class);
        view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
        viewLinBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // The local view variable is reused for each clickable view, so the copy kept in
        // viewBtnForgotPin is what unbind needs to detach this listener.
        view = Utils.findRequiredView(source, R.id.btnForgotPin, "method 'forgotPinClick'");
        viewBtnForgotPin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotPinClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otp_view_forgot_pin = null;

        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewBtnForgotPin.setOnClickListener(null);
        viewBtnForgotPin = null;
    }
}
