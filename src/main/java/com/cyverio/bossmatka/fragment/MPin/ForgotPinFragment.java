/*
 * Bottom sheet for the forgot-PIN path, built around a single code entry view. If the device is
 * online when the view is built, completing the entry hides the keyboard. The forgot-PIN button
 * dismisses the sheet and adds a SetNewMPinFragment in "forgot" mode to the frame_full container
 * of the parent fragment manager, with slide animations and a back stack entry. Dialog setup
 * matches ChangeMpinFragment: the window resizes for the keyboard, the sheet is expanded on show,
 * and the container is transparent.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.helper.AppConstant;

public class ForgotPinFragment extends BottomSheetDialogFragment {

    @BindView(R.id.otp_view_forgot_pin)
    OtpView otp_view_forgot_pin;

    public ForgotPinFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_forgot_pin, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // The completion listener is attached only when the device is online at creation time;
        // offline, finishing the entry leaves the keyboard up.
        if (AppConstant.isOnline(getActivity())) {
            otp_view_forgot_pin.setOtpCompletionListener(new OnOtpCompletionListener() {
                @Override
                public void onOtpCompleted(String otp) {
                    hideKeyboard(otp_view_forgot_pin);
                }
            });
        }

    }

    public void hideKeyboard(View view) {
        // getActivity() must be non-null, so this works only while the fragment is attached; the
        // view's window token tells the input method which window to hide from.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick(R.id.lin_back)
    public void onBack() {
        dismiss();
    }

    @OnClick(R.id.btnForgotPin)
    void forgotPinClick() {

        dismiss();
        hideKeyboard(otp_view_forgot_pin);
        SetNewMPinFragment setNewMPinFragment = new SetNewMPinFragment("forgot");
        loadFragmentFull(setNewMPinFragment, "SetNewMPinFragment");

    }

    /**
     * add, not replace, leaves the fragment underneath in place beneath the new one.
     * addToBackStack(null) lets popBackStack, which SetNewMPinFragment.onBack calls, remove it
     * again. The four animations are enter, exit, pop-enter and pop-exit, in that order.
     */
    public void loadFragmentFull(Fragment fragment, String tag) {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in, R.anim.back_slide_in, R.anim.slide_out, R.anim.back_slide_out);
        ft.add(R.id.frame_full, fragment, tag).addToBackStack(null).commit();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Same setup as ChangeMpinFragment: the later setSoftInputMode call's flags are the ones
        // that apply, and the sheet is expanded once it is shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // input adjust resize
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears the sheet container's background so that only this layout's own background shows.
        View parent = (View) getView().getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
    }
}
