/*
 * Registers a user for a mobile number whose OTP has already been checked. It collects a full
 * name, a second text field and an optional profile photo, and posts them to the "register-v2"
 * endpoint. The mobile number and OTP come in through the constructor and survive recreation
 * through the saved-instance Bundle. Tapping the photo area opens a PickerBottomSheet, whose
 * choice returns as a PickOptionEvent over EventBus; the ImagePicker result is then compressed
 * into pickFile and previewed. On success the returned user details, token and MPIN are stored, a
 * confetti animation plays, and after a short delay the flow moves to SetNewMPinFragment.
 */
package com.cyverio.bossmatka.fragment.Auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.event.PickOptionEvent;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.fragment.MPin.SetNewMPinFragment;
import com.cyverio.bossmatka.fragment.PickerBottomSheet;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterFragement extends BaseFragment {
    @BindView(R.id.img_profile)
    CircleImageView img_profile;
    @BindView(R.id.edt_fullname)
    EditText edt_fullname;
    @BindView(R.id.edt_email)
    EditText edt_email;
    /**
     * Set only by the two-argument constructor or restored in onCreate, so with the no-argument
     * constructor and no saved state they stay null and 0 and are sent that way.
     */
    String mobileNo;
    int otp ;
    /**
     * Compressed copy of the picked image. It is null until a pick succeeds, and set back to null
     * when compression throws; it is uploaded only when non-null and present on disk.
     */
    private File pickFile;
    @BindView(R.id.confeti)
    LinearLayout confeti;
    @BindView(R.id.confeti_lottie)
    LottieAnimationView confetiLottie;

    /**
     * Used when the framework recreates the fragment; the arguments then come back from the Bundle
     * in onCreate instead.
     */
    public RegisterFragement() {

    }

    public RegisterFragement(String mobileNumber, int otp) {
        this.mobileNo = mobileNumber;
        this.otp = otp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only on recreation, so values from the two-argument constructor are not
        // overwritten on first creation.
        if (savedInstanceState != null) {
            mobileNo = savedInstanceState.getString("mobileNo");
            otp = savedInstanceState.getInt("otp");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mobileNo", mobileNo);
        outState.putInt("otp", otp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_register, container, false);
        // Binding must happen before initView and before any click, because every @BindView field
        // is null until ButterKnife fills it.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void initView() {
        if (AppConstant.isOnline(activity)) {
            Typeface.createFromAsset(activity.getAssets(), "Poppins-Regular.ttf");
        }
    }

    @Override
    @OnClick(R.id.lin_back)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }


    @OnClick(R.id.rel_profile_pick)
    void profilepickSelect() {
        // The 1 is the view_type that onPickAttachFile checks, so pick events raised for other
        // screens' sheets are ignored here.
        PickerBottomSheet bottomSheet = new PickerBottomSheet(1);
        bottomSheet.show(getParentFragmentManager(), "PickerBottomSheet");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistration in onStop, so pick events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickAttachFile(PickOptionEvent event) {
        // ThreadMode.MAIN delivers on the UI thread, which ImagePicker needs. Any pick_type other
        // than 1 or 2 does nothing.
        if (event.view_type == 1) {
            if (event.pick_type == 1) {
                //Camera
                pickCamera();
            } else if (event.pick_type == 2) {
                //Gallery
                pickGallery();
            }
        }
    }

    public void pickCamera() {
        // Both pickers crop, and their request codes are what onActivityResult uses to tell the
        // camera result from the gallery result.
        ImagePicker.with(activity)
                .cameraOnly()
                .crop().start(AppConstant.CAMERA_REQESTCODE);
    }

    public void pickGallery() {
        ImagePicker.with(activity)
                .galleryOnly()
                .crop()
                .start(AppConstant.REQUEST_PICK);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery branch: the content Uri is turned into a File by the AppConstant helper and then
        // compressed. If an IOException is thrown, pickFile becomes null and a toast replaces the
        // preview.
        if (requestCode == AppConstant.REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null) {
            File insFile = AppConstant.getFileFromUri(activity, data.getData());
            try {
                pickFile = new Compressor(activity).compressToFile(insFile);
            } catch (IOException e) {
                e.printStackTrace();
                pickFile = null;
            }

            if (pickFile != null) {
                Glide.with(activity).load(pickFile).placeholder(R.drawable.placeholder).into(img_profile);
            } else {
                showToast(2, getString(R.string.file_not_found));
            }
        } else if (requestCode == AppConstant.CAMERA_REQESTCODE && resultCode == Activity.RESULT_OK && data != null) {
            // Camera branch: the Uri path is used directly as a file path. The preview loads that
            // uncompressed file, while pickFile holds the compressed copy that will be uploaded.
            Uri uri = data.getData();
            File file = new File(uri.getPath());
            try {
                pickFile = new Compressor(activity).compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                pickFile = null;
            }

            if (pickFile != null) {
                Glide.with(activity).load(new File(uri.getPath())).placeholder(R.drawable.placeholder).into(img_profile);
            } else {
                showToast(2, getString(R.string.file_not_found));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnCreateAccount)
    void createAccountClick() {
        // The network call runs only after every check in isValidate passes, and the keyboard is
        // hidden first.
        if (isValidate()) {
            AppConstant.hideKeyboard(activity);
            createAccountApi();
        }
    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast. For example,
     * "Raj" passes the empty check but fails the under-4-characters check. Connectivity is checked
     * last.
     */
    boolean isValidate() {
        if (edt_fullname.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.enter_full_name));
            return false;
        }
        if (edt_fullname.getText().toString().length() < 4) {
            showToast(1, getString(R.string.enter_proper_name));
            return false;
        }

        // Only emptiness is checked for this field; no format rule is applied.
        if (edt_email.getText().toString().isEmpty()) {
            showToast(1, "Username cannot be empty.");
            return false;
        }
        if (AppConstant.isOnline(activity)) {
            return true;
        } else {
            showToast(1, getString(R.string.nointernet));
            return false;
        }

    }

    void createAccountApi() {
        RequestParams params = new RequestParams();
        params.put("user_name", edt_fullname.getText().toString());
        params.put("user_email", edt_email.getText().toString());
        params.put("mobile_number", mobileNo);
        params.put("otp", otp);

        // The photo is attached only when present. If putting the file throws, the error is logged
        // and the request still goes out without a profile image.
        try {
            if (pickFile != null && pickFile.exists()) {
                params.put("profile", pickFile);
            }
        } catch (Exception e) {
            Log.e("tags", "File Error");
        }

        WebApiHelper.callPostApi(activity, "register-v2", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    // The response is parsed as StatusModel. getStatus decides whether the account
                    // was created, and getMessage is shown in either case.
                    StatusModel model = new Gson().fromJson(result, StatusModel.class);
                    Log.e("srkk", "Register Response received");
                    if (model.getStatus()) {
                        showToast(2, model.getMessage());

                        confetiLottie.setVisibility(View.VISIBLE);
                        confetiLottie.playAnimation();

                        // Login state is written before navigating so later screens can read the
                        // token, MPIN and login flag. The MPIN is taken from the returned user
                        // detail.
                        SecurePreferences.savePreferences(activity, "user_details", new Gson().toJson(model.getUserDetail()));
                        SecurePreferences.savePreferences(activity, "token", model.getToken());
                        SecurePreferences.savePreferences(activity, AppConstant.MPIN, model.getUserDetail().getUserPin());
                        SecurePreferences.savePreferences(activity, "is_notification", true);
                        SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, true);

                        // Ticks every 1000 ms are ignored; onFinish fires once after about 1.8 s,
                        // giving the confetti time to play before the screen is replaced.
                        new CountDownTimer(1800, 1000) {
                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                loadFragmentFullSignin(new SetNewMPinFragment(), "SetNewMPinFragment");
                            }
                        }.start();

                    } else {
                        showToast(1, model.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
