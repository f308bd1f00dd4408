/*
 * PIN lock screen. When all digits are entered in otp_view, the code is compared with the PIN
 * stored under AppConstant.MPIN, which ChangeMpinFragment and SetNewMPinFragment write. A match
 * pops this fragment off the parent back stack, showing whatever it was added over. A mismatch
 * shows an error, clears the entry and raises the keyboard for another try. onBack is empty.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.SecurePreferences;

public class MPinLoginFragment extends BaseFragment {

    @BindView(R.id.otp_view)
    OtpView otp_view;

    public MPinLoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_login_mpin, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        otp_view.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otps) {
                AppConstant.hideKeyboard(activity);
                // The comparison ignores case, which for a digit string behaves like plain equals.
                if (otps.equalsIgnoreCase(SecurePreferences.getStringPreference(activity, AppConstant.MPIN))) {
                    getParentFragmentManager().popBackStack();
                } else {
                    showToast(1, getString(R.string.pin_not_match));
                    // Clearing the entry lets the completion listener fire again on the next full
                    // entry.
                    otp_view.setText("");
                    otp_view.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard was hidden at the start of this callback, so it is forced back
                    // up for the retry.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        });
    }

    @Override
    public void onBack() {

    }

}
