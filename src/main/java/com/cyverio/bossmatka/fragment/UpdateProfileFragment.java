/*
 * Profile edit screen: it fills name, email and phone from the stored user details and loads the
 * stored photo. Tapping the photo opens PickerBottomSheet with view type 1. While the fragment is
 * started, the resulting PickOptionEvent launches an ImagePicker camera or gallery crop, and
 * onActivityResult compresses the chosen image into pickFile. On submit, validation runs, then
 * name, email and, when present, pickFile are posted to update-profile. On success the returned
 * user details are saved, MainActivity refreshes its profile display, and the screen pops.
 */
package com.cyverio.bossmatka.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.event.PickOptionEvent;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.model.UserDetailModel;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateProfileFragment extends BaseFragment {

    @BindView(R.id.img_profile)
    CircleImageView img_profile;
    @BindView(R.id.edt_fullname)
    EditText edt_fullname;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_phone)
    EditText edt_phone;

    /**
     * Compressed image to upload; null until a pick succeeds, and reset to null when a later
     * compression fails.
     */
    private File pickFile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_edit_profile, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void initView() {
        UserDetailModel userDetailModel = AppConstant.getUserDetail(activity);
        // With no stored user, the fields stay empty and no image loads.
        if (userDetailModel == null) {
            return;
        }
        edt_phone.setText(userDetailModel.getUserMobile());
        edt_email.setText(userDetailModel.getUserEmail());
        edt_fullname.setText(userDetailModel.getUserName());
        // The stored profile value is appended to AppConstant.IMAGE_URL to form the address Glide
        // loads.
        Glide.with(activity).load(AppConstant.IMAGE_URL + userDetailModel.getUserProfile()).into(img_profile);
    }

    @Override
    @OnClick(R.id.lin_back)
    public void onBack() {
        // Also called after a successful update to leave the screen.
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.rel_profile_pick)
    void profilepickSelect() {
        // View type 1 tags this sheet's events as this fragment's; onPickAttachFile ignores any
        // other value.
        new PickerBottomSheet(1).show(getParentFragmentManager(), "PickerBottomSheet");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a pick event posted while the fragment is
        // stopped does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickAttachFile(PickOptionEvent event) {
        // Any other view_type, or a pick_type other than 1 or 2, does nothing.
        if (event.view_type == 1) {
            if (event.pick_type == 1) {
                pickCamera();
            } else if (event.pick_type == 2) {
                pickGallery();
            }
        }
    }

    public void pickCamera() {
        // Each picker uses its own request code, which onActivityResult uses to tell a camera
        // result from a gallery result.
        ImagePicker.with(activity)
                .cameraOnly()
                .crop()
                .start(AppConstant.CAMERA_REQESTCODE);
    }

    public void pickGallery() {
        ImagePicker.with(activity)
                .galleryOnly()
                .crop()
                .start(AppConstant.REQUEST_PICK);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery result: the Uri is resolved to a File and compressed. If compression throws,
        // pickFile is cleared, so an earlier pick is not sent, and the not-found toast shows.
        if (requestCode == AppConstant.REQUEST_PICK && resultCode == RESULT_OK && null != data) {
            File file = AppConstant.getFileFromUri(activity, data.getData());
            try {
                pickFile = new Compressor(activity).compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                pickFile = null;
            }
            if (pickFile != null) {
                Glide.with(activity).load(pickFile).placeholder(R.drawable.placeholder).into(img_profile);
            } else {
                showToast(2, getString(R.string.file_not_found));
            }
        } else if (requestCode == AppConstant.CAMERA_REQESTCODE && resultCode == RESULT_OK && null != data) {
            // Camera result: the Uri path is used directly as a file path. The preview shows the
            // uncompressed file, while pickFile holds the compressed copy. A failed compression
            // clears pickFile and shows the not-found toast, as for the gallery.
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
        // super runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnUpdateProfile)
    void updateProfileClick() {
        // The request is sent only when every check passes.
        if (isValidate()) {
            updateProfileApi();
        }
    }

    boolean isValidate() {
        // Checks run in order and stop at the first failure, so only one toast shows. For example,
        // the name "Ram" is 3 characters long and fails the length check before the email is
        // looked at. Phone is never checked.
        if (edt_fullname.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.enter_full_name));
            return false;
        } else if (edt_fullname.getText().toString().length() < 4) {
            showToast(1, getString(R.string.enter_proper_name));
            return false;
        } else if (edt_email.getText().toString().isEmpty()) {
            showToast(1, "Username cannot be empty.");
            return false;

        } else if (!AppConstant.isOnline(activity)) {
            showToast(1, getString(R.string.nointernet));
            return false;
        }
        return true;
    }

    private void updateProfileApi() {
        RequestParams params = new RequestParams();
        // Only name, email and the optional picture are sent; the phone field is not.
        params.put("user_name", edt_fullname.getText().toString());
        params.put("user_email", edt_email.getText().toString());

        try {
            // Without a compressed file on disk, the request carries only the two text fields.
            if (pickFile != null && pickFile.exists()) {
                params.put("user_profile", pickFile);
            }
        } catch (Exception e) {
            Log.e("tags", "File Error");
        }

        WebApiHelper.callPostApi(activity, "update-profile", params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    // A false status shows the server message and keeps the screen open.
                    if (statusModel.getStatus()) {
                        showToast(2, statusModel.getMessage());
                        // The returned user details replace the stored user_details before
                        // MainActivity refreshes, so the refresh can read the new values.
                        SecurePreferences.savePreferences(activity,"user_details",new Gson().toJson(statusModel.getUserDetail()));

                        ((MainActivity) activity).setUserProfile();

                        onBack();
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception ex) {
                    // A response that fails to parse, or a null result, is only printed; no toast
                    // shows.
                    ex.printStackTrace();
                }
            }
        });
    }
}
