/*
 * Small working replacement of the JitPack-only OtpView library (no registry serves it), with just
 * the members this app calls.
 */
package com.mukesh;

public interface OnOtpCompletionListener {

    void onOtpCompleted(String otp);
}
