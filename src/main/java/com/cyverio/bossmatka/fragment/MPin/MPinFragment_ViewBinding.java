/*
 * Connects the two cards of MPinFragment to their click handlers. No fields are bound, because
 * MPinFragment declares none. Each card gets a debounced listener and is kept so unbind can detach
 * it. unbind works once: it clears target and both listeners, and a repeat call throws
 * IllegalStateException.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class MPinFragment_ViewBinding implements Unbinder {
    private MPinFragment target;

    private View viewCardChangePin;

    private View viewCardForgotpin;

    public MPinFragment_ViewBinding(final MPinFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.card_change_pin, "method 'changePinClick'");
        viewCardChangePin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePinClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_forgotpin, "method 'forgotPinClick'");
        viewCardForgotpin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotPinClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared in place, with no fragment fields to null afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewCardChangePin.setOnClickListener(null);
        viewCardChangePin = null;
        viewCardForgotpin.setOnClickListener(null);
        viewCardForgotpin = null;
    }
}
