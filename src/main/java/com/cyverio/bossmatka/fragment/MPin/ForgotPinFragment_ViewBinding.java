package com.cyverio.bossmatka.fragment.MPin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.cyverio.bossmatka.R;

public class ForgotPinFragment_ViewBinding implements Unbinder {
    private ForgotPinFragment target;

    private View view7f0901b4;

    private View view7f0900b6;

    public ForgotPinFragment_ViewBinding(final ForgotPinFragment target, View source) {
        this.target = target;

        View view;
        target.otp_view_forgot_pin = Utils.findRequiredViewAsType(source, R.id.otp_view_forgot_pin, "field 'otp_view_forgot_pin'", OtpView.class);
        view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
        view7f0901b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnForgotPin, "method 'forgotPinClick'");
        view7f0900b6 = view;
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

        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
    }
}
