/*
 * Lets the user ask to withdraw points. initView shows the balance from the stored user detail.
 * The send button checks the typed amount and posts it to the withdraw-request endpoint. A
 * successful reply updates the shown and saved balance and closes the screen. A second button
 * opens a chat link in WhatsApp.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.content.Intent;
import android.net.Uri;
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
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.model.UserDetailModel;

public class WithdrawFundFragment extends BaseFragment {

    @BindView(R.id.edt_point)
    EditText edt_point;

    @BindView(R.id.txt_user_point)
    TextView txt_user_point;

    /**
     * Read once in initView and reused by the balance check. It is null when no user detail is
     * stored, and then the balance label keeps its layout text.
     */
    UserDetailModel userDetailModel;

    public WithdrawFundFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_withdraw_fund, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void initView() {
        userDetailModel = AppConstant.getUserDetail(activity);
        if(userDetailModel!=null){
            txt_user_point.setText(""+userDetailModel.getUserPoint());
        }

    }

    @Override
    @OnClick(R.id.lin_back)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.wtspWitdrBtn)
    public void onClickWtp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://wa.me/910000000000"));
        // Setting the package limits the view intent to the WhatsApp app, not a browser or
        // chooser.
        intent.setPackage("com.whatsapp");
        startActivity(intent);
    }

    @OnClick(R.id.btnSendRequest)
    void sendREquestClick() {
        // Checks run in order: empty, under 1000, over balance (with a stored user detail only,
        // else the server checks it), offline. The first one that fails shows its toast and no
        // request is sent. Input errors therefore show even when offline.
        if (edt_point.getText().toString().isEmpty()) {
            showToast(1, getString(R.string.enter_points));
        } else if (Long.parseLong(edt_point.getText().toString()) < 1000) {
            showToast(1, getString(R.string.minimum_withdraw_amount));
        } else if (userDetailModel != null && Long.parseLong(edt_point.getText().toString()) > userDetailModel.getUserPoint()) {
            showToast(1, getString(R.string.insufficient_withdraw_msg));
        } else if (!AppConstant.isOnline(activity)) {
            showToast(1, getString(R.string.nointernet));
        } else {
            sendWithdrawRequestApi();
        }
    }

    void sendWithdrawRequestApi(){
        RequestParams params = new RequestParams();

        // Sent as the typed string with spaces trimmed, not as a parsed number.
        params.put("withdraw_amount",edt_point.getText().toString().trim());

        // Posts to the withdraw-request endpoint; onResponse below handles the reply string.
        WebApiHelper.callPostApi(activity, "withdraw-request",params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {

                    // A reply that fails to parse throws into the catch, which only logs it, so no
                    // toast shows and the screen stays open.
                    StatusModel statusModel=new Gson().fromJson(result,StatusModel.class);

                    if(statusModel.getStatus()){
                        // On success the balance from the reply updates the MainActivity display
                        // and the "points" preference before the screen is popped. The cast
                        // requires the host activity to be MainActivity.
                        showToast(2,statusModel.getMessage());
                        ((MainActivity)activity).setUserPoint(String.valueOf(statusModel.getUser_point()));
                        SecurePreferences.savePreferences(activity,"points",String.valueOf(statusModel.getUser_point()));
                        onBack();
                    }else{
                        showToast(1,statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
