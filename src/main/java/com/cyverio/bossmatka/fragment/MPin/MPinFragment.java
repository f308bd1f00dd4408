/*
 * Screen with two cards that open PIN bottom sheets, ChangeMpinFragment for one and
 * ForgotPinFragment for the other. Both sheets are shown on the parent fragment manager with
 * setCancelable(false), so outside touches and the back key do not close them. Only their own back
 * views or a completed action dismiss them. initView and onBack do nothing here.
 */
package com.cyverio.bossmatka.fragment.MPin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;

public class MPinFragment extends BaseFragment {

    public MPinFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_mpin, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onBack() {

    }

    @OnClick(R.id.card_change_pin)
    void changePinClick() {
        ChangeMpinFragment changeMpinFragment = new ChangeMpinFragment();
        // Because it cannot be cancelled, the sheet closes only through its lin_back view or a
        // successful update.
        changeMpinFragment.setCancelable(false);
        changeMpinFragment.show(getParentFragmentManager(), "ChangeMpinFragment");
    }

    @OnClick(R.id.card_forgotpin)
    void forgotPinClick() {
        ForgotPinFragment forgotPinFragment = new ForgotPinFragment();
        forgotPinFragment.setCancelable(false);
        forgotPinFragment.show(getParentFragmentManager(), "ForgotPinFragment");
    }

}
