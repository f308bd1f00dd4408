/*
 * Screen for setting a new PIN, with new and confirm code entry views. btnSetPin validates both
 * entries, hides the keyboard and posts the new PIN to the same change-pin endpoint
 * ChangeMpinFragment uses. On success it stores the server's PIN under MPIN, marks the user logged
 * in and past first run, starts MainActivity and finishes the current activity; on failure it
 * shows the server's message. onBack pops this fragment from the parent back stack, matching how
 * ForgotPinFragment adds it.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;

public class SetNewMPinFragment extends BaseFragment {

    @BindView(R.id.mpin_view_new)
    OtpView mpin_view_new;

    @BindView(R.id.mpin_view_confirm)
    OtpView mpin_view_confirm;

    /**
     * frag_type is set only by the one-argument constructor, which ForgotPinFragment calls with
     * "forgot"; when the system recreates the fragment it uses the empty constructor, leaving
     * frag_type null. newPin is written when the first entry is completed.
     */
    String frag_type, newPin;

    public SetNewMPinFragment() {
    }

    public SetNewMPinFragment(String frag_type) {
        this.frag_type = frag_type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_set_new_mpin, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        mpin_view_new.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                newPin = otp;
                AppConstant.hideKeyboard(activity);
            }
        });

        mpin_view_confirm.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                AppConstant.hideKeyboard(activity);
            }
        });
    }

    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btnSetPin)
    void setPinClick() {
        if (isValidate()) {
            AppConstant.hideKeyboard(getActivity());
            setPinApi();
        }
    }

    /**
     * Checks stop at the first failure: new entry empty or shorter than 4, confirm entry empty or
     * shorter than 4, the two differ, then offline. Example: new "1234" with confirm "1243" passes
     * both length checks and fails at the match with pin_not_match.
     */
    boolean isValidate() {
        if (mpin_view_new.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.enter_pin));
            return false;
        } else if (mpin_view_new.getText().toString().length() < 4) {
            showToast(1, getString(R.string.enter_4_digit_pin));
            return false;
        } else if (mpin_view_confirm.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.enter_confirm_pin));
            return false;
        } else if (mpin_view_confirm.getText().toString().length() < 4) {
            showToast(1, getString(R.string.enter_4_digit_pin));
            return false;
        } else if (!mpin_view_new.getText().toString().equalsIgnoreCase(mpin_view_confirm.getText().toString())) {
            showToast(1, getString(R.string.pin_not_match));
            return false;
        } else if (!AppConstant.isOnline(activity)) {
            showToast(1, getString(R.string.nointernet));
            return false;
        } else {
            return true;
        }
    }

    void setPinApi() {
        RequestParams params = new RequestParams();
        params.put("old_pin", "");
        // The new PIN is read from the view as typed; the confirm entry serves only for
        // validation.
        params.put("new_pin", mpin_view_new.getText().toString());

        WebApiHelper.callPostApi(getActivity(), "change-pin", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    Gson gson = new Gson();
                    StatusModel data = gson.fromJson(result, StatusModel.class);
                    if (data.getStatus()) {
                        // All three preferences are written before startActivity is called.
                        SecurePreferences.savePreferences(getActivity(), AppConstant.MPIN, data.getUserNewPin());
                        SecurePreferences.savePreferences(activity, AppConstant.IS_FIRST_TIME, false);
                        SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, true);
                        startActivity(new Intent(activity, MainActivity.class));
                        // Finishing the host activity takes this fragment and the whole back stack
                        // with it.
                        activity.finish();
                        showToast(2, data.getMessage());
                    } else {
                        showToast(1, data.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
