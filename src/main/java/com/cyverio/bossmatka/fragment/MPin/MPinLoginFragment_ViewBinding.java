/*
 * Looks up the required otp_view in the inflated layout for MPinLoginFragment and fails fast if
 * the id is absent. unbind nulls the field again, and a second unbind throws
 * IllegalStateException. No click listeners are attached.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.cyverio.bossmatka.R;

public class MPinLoginFragment_ViewBinding implements Unbinder {
    private MPinLoginFragment target;

    public MPinLoginFragment_ViewBinding(MPinLoginFragment target, View source) {
        this.target = target;

        target.otp_view = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otp_view'", OtpView.class);
    }

    @Override
    public void unbind() {
        MPinLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otp_view = null;
    }
}
