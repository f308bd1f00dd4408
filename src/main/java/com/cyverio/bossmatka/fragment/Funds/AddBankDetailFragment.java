/*
 * Lets the user edit payout details: the form is pre-filled from the stored user details, and
 * submit checks the input before posting all six fields to add-bank-details. On success the
 * server's updated user details replace the stored copy, a success toast shows and the fragment
 * pops itself off the back stack. On a false status only the server message is shown and the form
 * stays open.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.model.UserDetailModel;

/**
 * Bank account and UPI details. As in FundsFragment, the four bank fields together or one UPI id
 * are enough.
 */
public class AddBankDetailFragment extends BaseFragment {

    @BindView(R.id.edt_account_number)
    EditText edt_account_number;

    @BindView(R.id.edt_account_holder)
    EditText edt_account_holder;

    @BindView(R.id.edt_ifsc_code)
    EditText edt_ifsc_code;

    @BindView(R.id.edt_bank_name)
    EditText edt_bank_name;

    /**
     * The two UPI fields, gpay and phonepay, are the alternative to a complete set of four bank
     * fields.
     */
    @BindView(R.id.edt_gpay)
    EditText edt_gpay;

    @BindView(R.id.edt_phonepay)
    EditText edt_phonepay;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public AddBankDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.funds_add_bank_detail, container, false);
        ButterKnife.bind(this, view);
        // initView writes into the bound fields, so it must come after ButterKnife.bind.
        initView();

        return view;
    }

    @Override
    public void initView() {
        // With no stored details the method returns null and all fields stay blank.
        UserDetailModel userDetailModel = AppConstant.getUserDetail(activity);
        if (userDetailModel != null) {
            edt_account_number.setText(userDetailModel.getBankAccountNumber());
            edt_account_holder.setText(userDetailModel.getBankAccountHolder());
            edt_ifsc_code.setText(userDetailModel.getBankIfscCode());
            edt_bank_name.setText(userDetailModel.getBankName());
            edt_gpay.setText(userDetailModel.getGpay());
            edt_phonepay.setText(userDetailModel.getPhonepay());
        }
    }

    @Override
    @OnClick(R.id.lin_back)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btnSubmit)
    void submitClick() {
        // All four bank fields must be non-blank; for example account number, holder and bank name
        // filled with IFSC blank gives false.
        boolean bankComplete = !text(edt_account_number).isEmpty() && !text(edt_account_holder).isEmpty()
                && !text(edt_ifsc_code).isEmpty() && !text(edt_bank_name).isEmpty();

        // Submission needs the full bank set or at least one UPI id, so the example above still
        // passes if gpay is filled. Input is checked before connectivity, so an empty form reports
        // missing details even when offline.
        if (!bankComplete && text(edt_gpay).isEmpty() && text(edt_phonepay).isEmpty()) {
            showToast(1, "Please enter your bank details.");
        } else if (!AppConstant.isOnline(activity)) {
            showToast(1, getString(R.string.nointernet));
        } else {
            addBankDetailsApi();
        }
    }

    /**
     * Trimmed text is used both for the checks and for the values sent, so surrounding spaces
     * never reach the server.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * All six fields are sent every time, blank ones as empty strings, so the server gets the
     * whole form, not just the part filled.
     */
    void addBankDetailsApi() {
        RequestParams params = new RequestParams();
        params.put("bank_account_number", text(edt_account_number));
        params.put("bank_account_holder", text(edt_account_holder));
        params.put("bank_ifsc_code", text(edt_ifsc_code));
        params.put("bank_name", text(edt_bank_name));
        params.put("gpay", text(edt_gpay));
        params.put("phonepay", text(edt_phonepay));

        WebApiHelper.callPostApi(activity, "add-bank-details", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel statusModel = new Gson().fromJson(result, StatusModel.class);

                    if (statusModel.getStatus()) {
                        // The stored user_details are replaced with the server's copy, so the next
                        // initView pre-fills the saved values.
                        SecurePreferences.savePreferences(activity, "user_details", new Gson().toJson(statusModel.getUserDetail()));
                        showToast(2, statusModel.getMessage());
                        // Closing runs after the toast is shown, so the success message stays up
                        // over the previous screen.
                        onBack();
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    // Parse failures are printed only; the user sees no message and the form stays
                    // open.
                    e.printStackTrace();
                }
            }
        });
    }

}
