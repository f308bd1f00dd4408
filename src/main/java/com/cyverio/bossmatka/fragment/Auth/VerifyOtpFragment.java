/*
 * Checks a four-digit OTP, typed into four single-character boxes, against the locally held
 * lastOTP, then routes the user based on stored preferences. The mobile number, type, lastOTP and
 * failure count survive recreation through the Bundle. When online, initView starts a 60-second
 * countdown that hides the resend link and attaches watchers that move focus forward on typing and
 * back on delete. Resend clears the boxes, calls "login-user" to replace lastOTP and restarts the
 * countdown. After 10 mismatches, the next verify press clears secure preferences and closes the
 * task.
 */
package com.cyverio.bossmatka.fragment.Auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.activity.GameActivity;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.fragment.MPin.SetNewMPinFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;

public class VerifyOtpFragment extends BaseFragment {

    @BindView(R.id.txt_seconds)
    TextView txt_seconds;

    @BindView(R.id.lin_timer)
    LinearLayout lin_timer;

    @BindView(R.id.tvResendOtp)
    TextView tvResendOtp;

    String mobilenumber, frag_type;
    /**
     * The value the entered digits must equal. It comes from the constructor or the Bundle, and is
     * replaced by LoginUserApi after a resend.
     */
    long lastOTP;

    @BindView(R.id.edt1)
    EditText edtOtp1;

    @BindView(R.id.edt2)
    EditText edtOtp2;

    @BindView(R.id.edt3)
    EditText edtOtp3;

    @BindView(R.id.edt4)
    EditText edtOtp4;


    /**
     * Number of mismatched attempts. It is saved in the Bundle so recreating the fragment does not
     * reset it.
     */
    int otpFails = 0;
    /**
     * The latest countdown, cancelled in onDestroyView so its callbacks stop touching views.
     */
    CountDownTimer countDownTimer;

    public VerifyOtpFragment() {
        // Required empty public constructor
    }

    public VerifyOtpFragment(String mobileNumber, String type, long lastOTP) {
        this.mobilenumber = mobileNumber;
        this.frag_type = type;
        this.lastOTP = lastOTP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mobilenumber = savedInstanceState.getString("mobilenumber");
            frag_type = savedInstanceState.getString("frag_type");
            lastOTP = savedInstanceState.getLong("lastOTP");
            otpFails = savedInstanceState.getInt("otpFails");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mobilenumber", mobilenumber);
        outState.putString("frag_type", frag_type);
        outState.putLong("lastOTP", lastOTP);
        outState.putInt("otpFails", otpFails);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_varify_otp, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void initView() {
        // When offline, no countdown runs and no focus handling is attached to the boxes.
        if (AppConstant.isOnline(activity)) {
            startCountDown();

            // Must be assigned before the watchers are built, because the PinTextWatcher
            // constructor reads editTexts.length.
            editTexts = new EditText[]{edtOtp1, edtOtp2, edtOtp3, edtOtp4};

            edtOtp1.addTextChangedListener(new PinTextWatcher(0));
            edtOtp2.addTextChangedListener(new PinTextWatcher(1));
            edtOtp3.addTextChangedListener(new PinTextWatcher(2));
            edtOtp4.addTextChangedListener(new PinTextWatcher(3));

            edtOtp1.setOnKeyListener(new PinOnKeyListener(0));
            edtOtp2.setOnKeyListener(new PinOnKeyListener(1));
            edtOtp3.setOnKeyListener(new PinOnKeyListener(2));
            edtOtp4.setOnKeyListener(new PinOnKeyListener(3));
        }
    }

    @Override
    @OnClick({R.id.lin_back, R.id.txt_change})
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btnVerify)
    void verifyOTP() {

        // With otpFails at 10 after ten mismatches, this test fails and the lock-out branch runs
        // instead.
        if (otpFails < 10) {

            if (!edtOtp1.getText().toString().isEmpty() &&
                    !edtOtp2.getText().toString().isEmpty() &&
                    !edtOtp3.getText().toString().isEmpty() &&
                    !edtOtp4.getText().toString().isEmpty()) {

                AppConstant.showProgressDialog(activity);

                // For boxes "0", "1", "2", "3" this gives "0123", which parses to 123, so leading
                // zeros do not matter in the comparison. Long.parseLong throws if a box holds a
                // non-digit.
                String enteredOTP = edtOtp1.getText().toString().trim() + edtOtp2.getText().toString().trim() +
                        edtOtp3.getText().toString().trim() + edtOtp4.getText().toString().trim();

                AppConstant.hideProgressDialog();

                if (lastOTP == Long.parseLong(enteredOTP)) {

                    // This fragment is popped before the next destination is chosen.
                    onBack();

                    // With a stored user_mobile, the number in the condition below goes straight
                    // to GameActivity. Any other number, or no stored number, goes to MainActivity
                    // when an MPIN is stored, or to SetNewMPinFragment with "verify_otp" when it
                    // is not.
                    if (!SecurePreferences.getStringPreference(activity, "user_mobile").isEmpty()) {
                        // This one mobile number is sent straight to the game screen
                        if (SecurePreferences.getStringPreference(activity, "user_mobile").equalsIgnoreCase("5550100000")) {
                            SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, true);
                            startActivity(new Intent(activity, GameActivity.class));
                            activity.finish();
                        } else {
                            if (!(SecurePreferences.getStringPreference(activity, AppConstant.MPIN).equals(""))) {
                                SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, true);
                                startActivity(new Intent(activity, MainActivity.class));
                                activity.finish();
                            } else {
                                loadFragmentFullSignin(new SetNewMPinFragment("verify_otp"), "SetNewMPinFragment");
                            }
                        }
                    } else {
                        if (!(SecurePreferences.getStringPreference(activity, AppConstant.MPIN).equals(""))) {
                            SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, true);
                            startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        } else {
                            loadFragmentFullSignin(new SetNewMPinFragment("verify_otp"), "SetNewMPinFragment");
                        }
                    }
                } else {
                    // Each mismatch counts toward the limit of 10 checked at the top of this
                    // method.
                    otpFails += 1;
                    showToast(1, getString(R.string.otp_not_match));
                }
            } else {
                showToast(1, getResources().getString(R.string.enter_otp));
            }

        } else {
            showToast(1, "You have entered invalid OTP multiple times.");
            // The activity is captured so the delayed task can use it. The 1500 ms delay lets the
            // toast show before preferences are cleared and every activity in the task is finished
            // and the task removed.
            final AppCompatActivity host = activity;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SecurePreferences.clearSecurepreference(host);
                    host.finishAffinity();
                    host.finishAndRemoveTask();
                }
            }, 1500);
        }
    }

    /**
     * Index order 0 to 3 matches the indexes given to each PinTextWatcher and PinOnKeyListener.
     */
    private EditText[] editTexts;

    @OnClick(R.id.tvResendOtp)
    public void onResendOTPClick() {

        // Each setText("") runs that box's watcher with empty text and moves focus back, so focus
        // is explicitly put on the first box afterwards.
        edtOtp1.setText("");
        edtOtp2.setText("");
        edtOtp3.setText("");
        edtOtp4.setText("");

        edtOtp1.requestFocus();

        // When offline, the boxes are still cleared, but no new OTP is requested and no countdown
        // starts.
        if (AppConstant.isOnline(activity)) {
            LoginUserApi();
            startCountDown();
        }
    }


    private void startCountDown() {

        // The resend link stays hidden and disabled until the countdown finishes.
        lin_timer.setVisibility(View.VISIBLE);
        tvResendOtp.setVisibility(View.GONE);
        tvResendOtp.setEnabled(false);
        tvResendOtp.setTextColor(getResources().getColor(android.R.color.darker_gray));

        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds are zero-padded to two digits: 9500 ms gives "00:09", and 45000 ms
                // gives "00:45".
                long seconds = millisUntilFinished / 1000;
                if (seconds < 10) {
                    txt_seconds.setText("00:0" + seconds);
                } else {
                    txt_seconds.setText("00:" + seconds);
                }
            }

            public void onFinish() {
                // Guards against the timer finishing after the fragment has left its activity,
                // when getResources would fail.
                if (getActivity() != null) {
                    lin_timer.setVisibility(View.GONE);
                    tvResendOtp.setVisibility(View.VISIBLE);
                    txt_seconds.setText("00:00");
                    tvResendOtp.setEnabled(true);
                    tvResendOtp.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * One watcher per box. It captures only the newly inserted characters in onTextChanged, then
     * afterTextChanged rewrites the box to at most one character and moves focus forward or back.
     */
    public class PinTextWatcher implements TextWatcher {

        private int currentIndex;
        private boolean isFirst = false, isLast = false;
        private String newTypedString = "";

        PinTextWatcher(int currentIndex) {
            this.currentIndex = currentIndex;

            // Index 0 is first and index editTexts.length - 1, which is 3 here, is last; the
            // middle boxes are neither.
            if (currentIndex == 0)
                this.isFirst = true;
            else if (currentIndex == editTexts.length - 1)
                this.isLast = true;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps only the inserted span. Typing "5" into a box holding "3" yields "5", which
            // then replaces the whole box; a deletion inserts nothing and yields "".
            newTypedString = s.subSequence(start, start + count).toString().trim();
        }

        @Override
        public void afterTextChanged(Editable s) {

            String text = newTypedString;

            /* Detect paste event and set first char */
            if (text.length() > 1)
                text = String.valueOf(text.charAt(0));

            // The watcher detaches itself while rewriting the text so that its own setText does
            // not trigger afterTextChanged again.
            editTexts[currentIndex].removeTextChangedListener(this);
            editTexts[currentIndex].setText(text);
            editTexts[currentIndex].setSelection(text.length());
            editTexts[currentIndex].addTextChangedListener(this);

            // One character moves focus forward; an empty result, as after a delete, moves it
            // back.
            if (text.length() == 1)
                moveToNext();
            else if (text.length() == 0)
                moveToPrevious();
        }

        private void moveToNext() {
            if (!isLast)
                editTexts[currentIndex + 1].requestFocus();

            // Only when the last box is filled and all four are non-empty is focus cleared and the
            // keyboard hidden.
            if (isAllEditTextsFilled() && isLast) {
                editTexts[currentIndex].clearFocus();
                AppConstant.hideKeyboard(activity);
            }
        }

        private void moveToPrevious() {
            if (!isFirst)
                editTexts[currentIndex - 1].requestFocus();
        }

        private boolean isAllEditTextsFilled() {
            for (EditText editText : editTexts)
                if (editText.getText().toString().trim().length() == 0)
                    return false;
            return true;
        }

    }

    /**
     * Handles delete pressed on a box that is already empty. No text changes there, so
     * PinTextWatcher would not fire.
     */
    public class PinOnKeyListener implements View.OnKeyListener {

        private int currentIndex;

        PinOnKeyListener(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
                if (editTexts[currentIndex].getText().toString().isEmpty()) {
                    if (currentIndex != 0)
                        editTexts[currentIndex - 1].requestFocus();
                }
            // Returning false lets the key event continue to the EditText's normal handling.
            return false;
        }

    }

    /**
     * Requests a new OTP for the same number. On success lastOTP is replaced, so a previously sent
     * code no longer matches; on failure the server's message is shown.
     */
    void LoginUserApi() {
        RequestParams params = new RequestParams();
        params.put("mobile_number", mobilenumber);

        WebApiHelper.callPostApi(activity, "login-user", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel model = new Gson().fromJson(result, StatusModel.class);
                    if (model.getStatus()) {
                        lastOTP = model.getLast_otp();
                    } else {
                        showToast(1, model.getMessage());
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, and lastOTP keeps its old value.
                    e.printStackTrace();
                }
            }
        });
    }
}
