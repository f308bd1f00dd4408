/*
 * Handles the sign-in form: the button reads the trimmed mobile number, checks that it is
 * non-empty and that the device is online, then posts it to login-user. The reply is parsed as a
 * StatusModel and goes one of three ways: a false status shows the server message, a reply with
 * user details stores the session data and opens OTP verification in login mode, and anything else
 * is read again as a NewUserResponse to open registration. Both next screens are fragments stacked
 * over this layout.
 */
package com.cyverio.bossmatka.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.Auth.RegisterFragement;
import com.cyverio.bossmatka.fragment.Auth.VerifyOtpFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.NewUserResponse;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.toast.ToastDialogFrag;

/**
 * Takes the mobile number and sends it to login-user; a known number goes on to the OTP screen, a new one to
 * registration. The sign-in fragments are added over this screen in login_frame.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView, because the views are looked up in the layout that call
        // inflates; a missing required view throws here.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnLogin)
    void loginClick() {
        // Trimming makes a number of only spaces count as empty.
        final String mobile = edt_mobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            showToast(1, getString(R.string.enter_mobile));
            return;
        }
        if (!AppConstant.isOnline(this)) {
            showToast(1, getString(R.string.nointernet));
            return;
        }
        AppConstant.hideKeyboard(this);

        RequestParams params = new RequestParams();
        params.put("mobile_number", mobile);
        WebApiHelper.callPostApi(this, "login-user", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    Gson gson = new Gson();
                    StatusModel model = gson.fromJson(result, StatusModel.class);
                    // A false status only shows the message; nothing is saved and no screen opens.
                    if (!model.getStatus()) {
                        showToast(1, model.getMessage());
                    } else if (model.getUserDetail() != null) {
                        // These four values are saved before the OTP is checked, so they remain
                        // stored even if verification is then abandoned.
                        SecurePreferences.savePreferences(LoginActivity.this, "user_mobile", mobile);
                        SecurePreferences.savePreferences(LoginActivity.this, "token", model.getToken());
                        SecurePreferences.savePreferences(LoginActivity.this, "user_details", gson.toJson(model.getUserDetail()));
                        SecurePreferences.savePreferences(LoginActivity.this, AppConstant.MPIN, model.getUserDetail().getUserPin());
                        loadFragment(new VerifyOtpFragment(mobile, "login", model.getLast_otp()), "VerifyOtpFragment");
                    } else {
                        // The same response body is parsed a second time, now for the number and
                        // OTP of a user not yet registered.
                        NewUserResponse newUser = gson.fromJson(result, NewUserResponse.class);
                        loadFragment(new RegisterFragement(newUser.getNumber(), newUser.getOtp()), "RegisterFragement");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * add rather than replace keeps the login layout underneath, and addToBackStack(null) lets
     * Back remove the fragment and return to number entry.
     */
    void loadFragment(Fragment frag, String tag) {
        getSupportFragmentManager().beginTransaction().add(R.id.login_frame, frag, tag).addToBackStack(null).commit();
    }

    private void showToast(int tag, String msg) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The reply can arrive after the activity is gone, and showing a dialog on a destroyed
        // FragmentManager would throw.
        if (!fragmentManager.isDestroyed())
            new ToastDialogFrag(tag, msg).show(fragmentManager, "TOAST");
    }
}
