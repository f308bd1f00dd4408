/*
 * Bottom sheet for changing a four-digit PIN. The update button runs isValidate, and changePinApi
 * posts the old and new PIN only when every check passes. ButterKnife binds the views in
 * onCreateView, the dialog is expanded fully when shown, and its container background is cleared
 * once the activity exists. Validation errors and server messages go through showToast, which
 * shows a ToastDialogFrag on the parent fragment manager. On success the PIN returned by the
 * server is stored under AppConstant.MPIN and the sheet closes.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.mukesh.OtpView;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.toast.ToastDialogFrag;

public class ChangeMpinFragment extends BottomSheetDialogFragment {

    @BindView(R.id.otp_view_pin)
    OtpView otp_view_pin;

    @BindView(R.id.edt_old_pin)
    EditText edt_old_pin;

    @BindView(R.id.edt_new_pin)
    EditText edt_new_pin;

    @BindView(R.id.edt_confirm_pin)
    EditText edt_confirm_pin;

    public ChangeMpinFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_change_pin, container, false);
        // Binding must happen before initView or any click handler reads the EditText fields,
        // which stay null until then.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @OnClick(R.id.lin_back)
    public void onBack() {
        dismiss();
    }

    @OnClick(R.id.btnUpdatePin)
    void updatePinClick() {
        // The network call runs only when validation passes; each failing check has already shown
        // its own toast.
        if (isValidate()) {
            changePinApi();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // input adjust resize
        // Each setSoftInputMode call sets the whole mode, so this one takes effect: the window
        // resizes for the keyboard and opens with it hidden.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Expanding has to wait until the dialog is shown, because the design_bottom_sheet
        // container only exists inside the BottomSheetDialog by then; otherwise the sheet can open
        // in its default, partly collapsed state.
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
        // getView() is non-null here because onCreateView has already returned; its parent is the
        // sheet container, whose own background would otherwise paint behind this layout.
        View parent = (View) getView().getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
    }

    public void initView() {
    }

    /**
     * Checks stop at the first failure and show one toast: old PIN present and exactly 4
     * characters, new PIN likewise, confirm PIN likewise, new equals confirm, new differs from the
     * user's current PIN, then device online. Example: old "123" with new "5678" fails at the old
     * PIN's length check with enter_4_digit_pin and never reaches the new PIN.
     */
    boolean isValidate() {
        if (edt_old_pin.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.enter_old_pin));
            return false;
        } else if (edt_old_pin.getText().toString().length() != 4) {
            showToast(1, getString(R.string.enter_4_digit_pin));
            return false;
        }
        if (edt_new_pin.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.enter_new_pin));
            return false;
        } else if (edt_new_pin.getText().toString().length() != 4) {
            showToast(1, getString(R.string.enter_4_digit_pin));
            return false;
        }
        if (edt_confirm_pin.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.enter_confirm_pin));
            return false;
        } else if (edt_confirm_pin.getText().toString().length() != 4) {
            showToast(1, getString(R.string.enter_4_digit_pin));
            return false;
        } else if (!edt_new_pin.getText().toString().equals(edt_confirm_pin.getText().toString())) {
            showToast(1, getString(R.string.pin_not_match));
            return false;
        } else if (edt_new_pin.getText().toString().equals(AppConstant.getUserDetail(requireContext()).getUserPin())) {
            showToast(1, "Pin cannot be the same as current Pin. Please try with other Pin");
            return false;
        } else if (!AppConstant.isOnline(getActivity())) {
            showToast(1, getString(R.string.nointernet));
            return false;
        }
        return true;
    }

    /**
     * Type 1 is used for errors and 2 for success messages throughout these fragments. The toast
     * is only shown while the parent manager exists and is not destroyed, so a late network
     * callback does not try to show it on a dead manager.
     */
    private void showToast(int type, String msg) {
        FragmentManager fm = getParentFragmentManager();
        ToastDialogFrag toastDialogFrag = new ToastDialogFrag(type, msg);
        if (fm != null && !fm.isDestroyed()) {
            toastDialogFrag.show(fm, "TOAST");
        }
    }

    void changePinApi() {
        RequestParams params = new RequestParams();
        params.put("old_pin", edt_old_pin.getText().toString());
        params.put("new_pin", edt_new_pin.getText().toString());

        // Posts the typed old and new PIN as form params to the change-pin endpoint; the response
        // arrives in onResponse as a raw string.
        WebApiHelper.callPostApi(getActivity(), "change-pin", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    Gson gson = new Gson();
                    // Malformed JSON, or a null result leading to a NullPointerException on
                    // getStatus, is caught below and only printed, so the sheet stays open with no
                    // message.
                    StatusModel data = gson.fromJson(result, StatusModel.class);
                    if (data.getStatus()) {
                        // The saved PIN is the one the server returns, not the typed text, and
                        // MPinLoginFragment later checks entries against this stored value.
                        SecurePreferences.savePreferences(getActivity(), AppConstant.MPIN, data.getUserNewPin());
                        showToast(2, data.getMessage());
                        dismiss();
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
