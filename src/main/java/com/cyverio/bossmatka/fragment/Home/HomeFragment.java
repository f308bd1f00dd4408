/*
 * Shows the market list on the home screen as a two-column grid and keeps it in step with the
 * server's get-home reply. initView sets up the adapter over list_market and asks for data when
 * online. Pull-to-refresh and the two EventBus events ask again; the events arrive only between
 * onStart and onStop. A reply either opens a blocking update dialog, or stores the user's details,
 * points and game categories and swaps in the new market list. Tapping a market opens its game
 * screen when AppConstant.isValidTime accepts its close time, and posts a MarketCloseEvent
 * otherwise.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.event.MarketCloseEvent;
import com.cyverio.bossmatka.event.RefreshEvent;
import com.cyverio.bossmatka.event.RefreshPointEvent;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.GenericMethods;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.ChipsettingModel;
import com.cyverio.bossmatka.model.MarketModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    public List<ChipsettingModel> chip_array;
    public List<String> figure_array;
    public List<String> jodi_array;
    @BindView(R.id.recycle_home)
    RecyclerView recycle_home;
    @BindView(R.id.linNoData)
    LinearLayout linNoData;

    MarketAdapter marketAdapter;

    /**
     * The adapter reads this field on every call rather than holding its own copy, so a reply
     * replaces the field and then only needs to notify the adapter.
     */
    List<MarketModel> list_market;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        // Binding must come before initView, which uses recycle_home, linNoData and swipe_layout
        // straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onBack() {

    }

    @Override
    public void initView() {
        // Created empty before the adapter is attached, so getItemCount returns 0 until the first
        // reply instead of reading a null list.
        list_market = new ArrayList<>();
        chip_array = new ArrayList<>();
        figure_array = new ArrayList<>();
        jodi_array = new ArrayList<>();

        // When offline, nothing is loaded until the user pulls to refresh.
        recycle_home.setLayoutManager(new GridLayoutManager(activity, 2));

        marketAdapter = new MarketAdapter();
        recycle_home.setAdapter(marketAdapter);
        if (AppConstant.isOnline(activity)) {
            getMarketListApi(true);

        }

        // A pull always uses reset mode, so the current list stays visible under the spinner.
        swipe_layout.setOnRefreshListener(() -> getMarketListApi(true));

    }

    @OnClick(R.id.wtspBtn)
    public void onClickWtsp() {
        openUrl("https://wa.me/15550100000", "com.whatsapp");
    }

    @OnClick(R.id.telegramBtn)
    public void onClickTelegram() {
        openUrl("https://downloads.example/telegram", null);
    }

    /**
     * When appPackage is given and that app is installed, the intent is pinned to it. Otherwise
     * the system chooses any handler for the link.
     */
    public void openUrl(String url, String appPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        if (appPackage != null && GenericMethods.isAppInstalled(requireContext(), appPackage)) {
            intent.setPackage(appPackage);
        }

        startActivity(intent);
    }

    /**
     * isReset true shows the spinner over the current list; false hides the whole swipe layout
     * until the reply makes it visible again.
     */
    public void getMarketListApi(boolean isReset) {
        if (isReset) {
            swipe_layout.setRefreshing(true);
        } else {
            swipe_layout.setVisibility(View.GONE);
        }
        RequestParams params = new RequestParams();
        // only send the local token when the server does not have it yet
        if (!SecurePreferences.getStringPreference(activity, "server_fcm_token").equals(SecurePreferences.getStringPreference(activity, "fcm_token"))) {
            params.put("fcm_token", SecurePreferences.getStringPreference(activity, "fcm_token"));
        } else {
            params.put("fcm_token", "");
        }

        params.put("latitude", "22.7788");
        params.put("longitude", "77.1555");
        params.put("device_name", AppConstant.getDeviceNames());
        params.put("app_version", "3.05");
        params.put("device_type", "Android");
        params.put("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));


        WebApiHelper.callPostApi(activity, "get-home", params, false, new CallBack() {
            @Override
            public void onResponse(String response) {
                // Any exception from parsing or from a missing field is logged, and the spinner
                // stops and the layout shows again with the data it had.
                try {
                    StatusModel model = new Gson().fromJson(response, StatusModel.class);
                    if (model.getStatus()){
                        // The spinner and layout are restored before the version check, so the
                        // update dialog opens over a visible screen.
                        swipe_layout.setRefreshing(false);
                        swipe_layout.setVisibility(View.VISIBLE);

                        // Versions compare as decimal numbers. A server value of "3.1" gives 3.05
                        // < 3.1 and shows the dialog, while "3.05" or "3.0" carry on. A value that
                        // is not a number throws into the catch. The early return skips storing
                        // user data and keeps the old list.
                        if (Double.parseDouble("3.05") < Double.parseDouble(model.getApp_version())) {
                            showAppUpdateDialog(model.getApp_version());
                            return;
                        }

                            // The user details are stored as JSON text in preferences.
                            SecurePreferences.savePreferences(activity, "user_details", new Gson().toJson(model.getUserDetail()));

                            // setting notification token from server
                            SecurePreferences.savePreferences(activity, "server_fcm_token", model.getUserDetail().getToken());

                            // Points are saved as text and also pushed to the activity's header.
                            // The cast needs the host activity to be MainActivity.
                            SecurePreferences.savePreferences(activity, "points", String.valueOf(model.getUser_point()));
                            ((MainActivity) activity).setUserPoint(String.valueOf(model.getUser_point()));
                            ((MainActivity) activity).setNotificationCounter(model.getTotal_notification(),true);
                            AppConstant.setGamesList(activity, model.getGameCategoryList());
                            // The field is replaced, not filled in place. Because the adapter
                            // reads list_market on each call, notifyDataSetChanged is enough for
                            // it to see the new list. A null market list throws into the catch.
                            list_market = model.getMarketList();
                            // An empty list hides the grid and shows linNoData in its place.
                            if (list_market.size() > 0) {
                                recycle_home.setVisibility(View.VISIBLE);
                                linNoData.setVisibility(View.GONE);
                                marketAdapter.notifyDataSetChanged();
                            } else {
                                recycle_home.setVisibility(View.GONE);
                                linNoData.setVisibility(View.VISIBLE);
                            }

                    } else{
                        // When status is false, the server's message is shown as a toast and the
                        // list is left as it was.
                        swipe_layout.setRefreshing(false);
                        swipe_layout.setVisibility(View.VISIBLE);
                        showToast(1,model.getMessage());
                    }

                }catch (Exception e){
                    Log.e("srkk","Catch:---"+e.getMessage());
                    e.printStackTrace();
                    swipe_layout.setRefreshing(false);
                    swipe_layout.setVisibility(View.VISIBLE);
                }
            }
        });

    }



    /**
     * The dialog can't be cancelled, and outside taps don't close it, so its update button is the
     * only way out. That button opens the download link and finishes the activity.
     */
    private void showAppUpdateDialog(String serverVersion) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, so the transparent background is set only when a window
        // exists. This lets the layout's own shape show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.update_dialog);
        TextView txtVersionCode = dialog.findViewById(R.id.txtVersionCode);
        Button btnUpdate = dialog.findViewById(R.id.btnUpdate);

        // For example, server version 3.1 shows as "V3.1".
        txtVersionCode.setText("V" + serverVersion);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.example/app")));
                dialog.dismiss();
                // Finishing the activity after opening the link closes this screen along with the
                // dialog.
                activity.finish();
            }
        });

        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the two refresh events below reach
        // the fragment only while it is started. Because these subscriptions are not sticky,
        // events posted while it is stopped are not delivered later.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both events reload with isReset false, which hides the swipe layout until the reply arrives.
     * MAIN thread mode lets the handlers touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPoints(RefreshPointEvent refreshPointEvent) {
        getMarketListApi(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshFragment(RefreshEvent refreshEvent) {
        getMarketListApi(false);
    }

    /**
     * An inner, non-static class, so it reaches list_market, activity, getResources and
     * loadFragmentFull on the fragment directly.
     */
    class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketHolder> {
        @NonNull
        @Override
        public MarketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_home_item, parent, false);
            return new MarketHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MarketHolder holder, int position) {

            final MarketModel marketModel = list_market.get(position);
            // Selecting the TextView lets a marquee-styled label scroll long market names. Marquee
            // scrolling starts only on a selected or focused view.
            holder.txt_bid_name.setSelected(true);
            holder.txt_bid_name.setText(marketModel.getMarketName());

            holder.txt_market_status_and_time.setText(AppConstant.timeForamte(marketModel.getMarketOpenTime()));

            // Only the first result entry is shown. An open result "A" with a null close result
            // gives "A*-***". With no entries, the red placeholder "***-**-***" appears.
            if (marketModel.getResult_list().size() > 0) {

                holder.txt_result.setText(marketModel.getResult_list().get(0).getOpenResult() + "" + (marketModel.getResult_list().get(0).getCloseResult() != null ? marketModel.getResult_list().get(0).getCloseResult() : "*-***"));
                holder.txt_result.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                holder.txt_result.setText("***-**-***");
                holder.txt_result.setTextColor(getResources().getColor(R.color.red));
            }

            // The listener keeps this row's final marketModel, and isValidTime is checked at tap
            // time. So a market whose close time passes while it is on screen is sent to the close
            // event when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConstant.isValidTime(marketModel.getMarketCloseTime())) {
                        loadFragmentFull(new GameCategoryFragment(marketModel), "GameCategoryFragment");
                    } else {
                        EventBus.getDefault().post(new MarketCloseEvent(marketModel, true));
                    }
                }
            });

            // The clock card always posts a MarketCloseEvent. The flag is false while the close
            // time is still valid and true after it.
            holder.card_clock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConstant.isValidTime(marketModel.getMarketCloseTime())) {
                        EventBus.getDefault().post(new MarketCloseEvent(marketModel, false));
                    } else {
                        EventBus.getDefault().post(new MarketCloseEvent(marketModel, true));
                    }
                }
            });

        }

        @Override
        public int getItemCount() {

            // Returns zero before the first reply, because initView set an empty list.
            return list_market.size();
        }

        public class MarketHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_bid_name)
            TextView txt_bid_name;
            @BindView(R.id.txt_bid_message)
            TextView txt_bid_message;
            @BindView(R.id.txt_market_status_and_time)
            TextView txt_market_status_and_time;
            @BindView(R.id.txt_result)
            TextView txt_result;
            @BindView(R.id.card_clock)
            CardView card_clock;
            @BindView(R.id.card_play)
            CardView card_play;

            public MarketHolder(@NonNull View itemView) {
                super(itemView);
                // Binds the six view fields once per holder. Later binds reuse them through
                // onBindViewHolder.
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
