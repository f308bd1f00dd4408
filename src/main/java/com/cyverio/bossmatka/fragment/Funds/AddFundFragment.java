/*
 * Shows the stored point balance and sends an add-fund request for the entered amount. initView
 * reads the cached user details once; the send button checks for a non-blank amount and a
 * connection, then posts to add-fund-request. On success a toast shows and the fragment pops
 * itself; on a false status only the message is shown.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.model.UserDetailModel;

/**
 * Add funds screen. The request is recorded as pending on the server, so the balance does not
 * change until it is approved.
 */
public class AddFundFragment extends BaseFragment {

    @BindView(R.id.edt_point)
    EditText edt_point;

    @BindView(R.id.txt_user_point)
    TextView txt_user_point;

    /**
     * Cached in initView from stored preferences; null when no user details are saved.
     */
    UserDetailModel userDetailModel;

    public AddFundFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.funds_add_fund, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void initView() {
        userDetailModel = AppConstant.getUserDetail(activity);
        if (userDetailModel != null) {
            // Concatenating with an empty string turns the number into text; passing an int
            // straight to setText would be taken as a string resource id.
            txt_user_point.setText("" + userDetailModel.getUserPoint());
        }
    }

    @Override
    @OnClick(R.id.lin_back)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btnSendRequest)
    void sendRequestClick() {
        // Only blankness is checked here; the amount is sent as typed, trimmed, with no numeric or
        // range check.
        if (edt_point.getText().toString().trim().isEmpty()) {
            showToast(1, getString(R.string.enter_points));
        } else if (!AppConstant.isOnline(activity)) {
            showToast(1, getString(R.string.nointernet));
        } else {
            sendAddFundRequestApi();
        }
    }

    void sendAddFundRequestApi() {
        RequestParams params = new RequestParams();
        params.put("amount", edt_point.getText().toString().trim());

        WebApiHelper.callPostApi(activity, "add-fund-request", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel statusModel = new Gson().fromJson(result, StatusModel.class);

                    // Success closes the screen, but the shown balance is not reloaded here.
                    if (statusModel.getStatus()) {
                        showToast(2, statusModel.getMessage());
                        onBack();
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    // Parse failures are printed only, leaving the screen as it was with no
                    // message.
                    e.printStackTrace();
                }
            }
        });
    }

}
