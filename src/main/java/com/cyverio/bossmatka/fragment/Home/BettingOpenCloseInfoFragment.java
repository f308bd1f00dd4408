/*
 * Shows a bottom sheet with one market's name, today's weekday, and its result and last-bid open
 * and close times, plus a closed-market notice when requested. The model and flag come in through
 * the two-argument constructor. They are written to the saved state as a JSON string and a
 * boolean, and read back in onCreate, so a recreated instance built with the empty constructor
 * still has them when onCreateView calls initView. The dialog is forced to its expanded state when
 * shown, and both buttons simply dismiss it.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.model.MarketModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BettingOpenCloseInfoFragment extends BottomSheetDialogFragment {

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_day_name)
    TextView txt_day_name;


    @BindView(R.id.txt_bid_messgae)
    TextView txt_bid_messgae;

    @BindView(R.id.txt_result_open_time)
    TextView txt_result_open_time;

    @BindView(R.id.txt_result_close_time)
    TextView txt_result_close_time;

    @BindView(R.id.txt_last_bid_open_time)
    TextView txt_last_bid_open_time;

    @BindView(R.id.txt_last_bid_close_time)
    TextView txt_last_bid_close_time;


    /**
     * Market whose details are shown; it is restored from JSON after recreation, and Gson writes a
     * null model as "null", which reads back as null.
     */
    MarketModel marketModel;
    /**
     * When true, initView makes the closed-market message visible.
     */
    boolean isMarketClose;

    /**
     * Both values are held in fields, kept across a recreation by the saved state, and initView
     * reads them when the view is created, so they must be set before then.
     */
    public BettingOpenCloseInfoFragment(MarketModel marketModel, boolean isMarketClose) {
        this.marketModel = marketModel;
        this.isMarketClose = isMarketClose;
    }

    /**
     * Used when the system recreates the fragment; the fields are then filled from the saved state
     * in onCreate.
     */
    public BettingOpenCloseInfoFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is only present on recreation; on a first creation the constructor values
        // stand.
        if (savedInstanceState != null) {
            marketModel = new Gson().fromJson(savedInstanceState.getString("marketModel"), MarketModel.class);
            isMarketClose = savedInstanceState.getBoolean("isMarketClose");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("marketModel", new Gson().toJson(marketModel));
        outState.putBoolean("isMarketClose", isMarketClose);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView, which writes into the bound text fields.
        View view = inflater.inflate(R.layout.bottomsheet_open_close_info, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * Fills the views from the fields; any exception, such as one from a null marketModel, is
     * printed, and the views not yet reached keep their layout text.
     */
    public void initView() {
        try {
            // "EEEE" gives the full weekday name of the current date in the device language, such
            // as Monday.
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
            String name = dayFormat.format(new Date());
            txt_day_name.setText(name);

            txt_name.setText(marketModel.getMarketName());

            // When false, the message view's visibility is left as the layout defines it.
            if (isMarketClose) {
                txt_bid_messgae.setVisibility(View.VISIBLE);
                txt_bid_messgae.setText(getString(R.string.market_close));
            }


            // A seconds field is appended before formatting, so a stored time such as 10:30 is
            // passed to timeForamte as 10:30:00.
            txt_result_open_time.setText(AppConstant.timeForamte(marketModel.getResultOpenTime() + ":00"));
            txt_result_close_time.setText(AppConstant.timeForamte(marketModel.getResultCloseTime() + ":00"));
            txt_last_bid_open_time.setText(AppConstant.timeForamte(marketModel.getMarketOpenTime() + ":00"));
            txt_last_bid_close_time.setText(AppConstant.timeForamte(marketModel.getMarketCloseTime() + ":00"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Resize mode makes the window shrink for the on-screen keyboard instead of being covered
        // by it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
                // super.onCreateDialog.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // Expands the sheet on show, so it opens at full height rather than at its
                // collapsed peek height.
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after the view exists; the next line sets the view's parent container to
        // transparent, so that container draws no background of its own behind the sheet layout.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * Cancel and OK both close the sheet and have no other effect.
     */
    @OnClick(R.id.btnCancel)
    public void onBack() {
        dismiss();
    }

    @OnClick(R.id.btnOk)
    public void onOkClick() {
        dismiss();
    }

}
