/*
 * Inflates a screen with four switches, for main, my bet, startline and jackpot notifications, and
 * gives each the Poppins-Regular font loaded from the app's assets. The back hook does nothing.
 */
package com.cyverio.bossmatka.fragment.Setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.switch_main_notification)
    SwitchCompat switch_main_notification;
    @BindView(R.id.switch_mybet_notification)
    SwitchCompat switch_mybet_notification;
    @BindView(R.id.switch_startline_notification)
    SwitchCompat switch_startline_notification;
    @BindView(R.id.switch_jackpot_notification)
    SwitchCompat switch_jackpot_notification;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_setting, container, false);
        // Binding has to run before initView, which reads all four bound switches.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // Typeface.createFromAsset throws a RuntimeException if the asset cannot be found, so the
        // font file has to ship in the assets folder under exactly this name.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "Poppins-Regular.ttf");
        switch_main_notification.setTypeface(font);
        switch_mybet_notification.setTypeface(font);
        switch_startline_notification.setTypeface(font);
        switch_jackpot_notification.setTypeface(font);
        AppConstant.isOnline(activity);
    }

    @Override
    public void onBack() {

    }
}
