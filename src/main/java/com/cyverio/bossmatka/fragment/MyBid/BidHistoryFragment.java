/*
 * Shows the user's bet history in a pull-to-refresh list. initView builds an empty list and its
 * adapter, then calls getBidHistoryApi when online. On a successful reply that method swaps in the
 * new list, stores and shows the user's points, and switches between the list and the no-data
 * panel. The nested adapter reads the fragment's bid_history field directly, so the list and the
 * adapter share one state. While the fragment is started, a RefreshEvent on the EventBus triggers
 * a quiet reload and then posts a RefreshPointEvent.
 */
package com.cyverio.bossmatka.fragment.MyBid;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.event.RefreshEvent;
import com.cyverio.bossmatka.event.RefreshPointEvent;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.BidHistoryModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BidHistoryFragment extends BaseFragment {
    @BindView(R.id.recycle_history)
    RecyclerView recycle_history;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.linNoData)
    LinearLayout linNoData;

    /**
     * Replaced as a whole on each successful response rather than filled in place; the adapter
     * reads this field every time, so a new list is shown once notifyDataSetChanged runs.
     */
    List<BidHistoryModel> bid_history;
    BetHistoryAdapter betHistoryAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_bid_history, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // Starting with an empty list means getItemCount returns 0 until the first response
        // arrives, rather than throwing on null.
        bid_history = new ArrayList<>();
        recycle_history.setLayoutManager(new LinearLayoutManager(activity));
        betHistoryAdapter = new BetHistoryAdapter();
        recycle_history.setAdapter(betHistoryAdapter);
        // When offline, no request is sent until a pull-down.
        if (AppConstant.isOnline(activity)) {
            getBidHistoryApi(true);

        }


        // A pull-down always asks for the progress indicator, while event-driven reloads pass
        // false.
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBidHistoryApi(true);
                // This runs straight after the request is sent, before its callback, so it redraws
                // whatever list is held at that moment.
                betHistoryAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick(R.id.lin_back)
    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }


    /**
     * progress is handed on to WebApiHelper.callGetApi unchanged; the spinner is switched off
     * before the call, so the swipe indicator never stays up for the whole request.
     */
    void getBidHistoryApi(boolean progress) {
        if (swipe_layout.isRefreshing())
            swipe_layout.setRefreshing(false);

        WebApiHelper.callGetApi(activity, "get-bet-history", progress, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    // When status is false, the list and the points are left as they were and only
                    // the server message is shown.
                    if (statusModel.getStatus()) {
                        bid_history = statusModel.getBidhistory();
                        // The points are written to preferences and the toolbar receives the same
                        // value; the cast needs the host activity to be a MainActivity.
                        SecurePreferences.savePreferences(activity, "points", String.valueOf(statusModel.getUser_point()));
                        ((MainActivity) activity).setUserPoint(String.valueOf(statusModel.getUser_point()));
                        // An empty list hides the RecyclerView and shows linNoData in its place.
                        // No adapter refresh is needed here because the list is hidden.
                        if (bid_history.size() > 0) {
                            recycle_history.setVisibility(View.VISIBLE);
                            linNoData.setVisibility(View.GONE);
                            betHistoryAdapter.notifyDataSetChanged();
                        } else {
                            recycle_history.setVisibility(View.GONE);
                            linNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means RefreshFragment only receives
        // events while the fragment is visible; events posted while it is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshFragment(RefreshEvent event) {
        getBidHistoryApi(false);
        EventBus.getDefault().post(new RefreshPointEvent());
    }

    class BetHistoryAdapter extends RecyclerView.Adapter<BetHistoryAdapter.BetHolder> {
        @NonNull
        @Override
        public BetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_bid_history, parent, false);
            return new BetHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BetHolder holder, int position) {
            // Holders are reused, so every field set below must be written on each bind or it
            // keeps the previous row's value.
            BidHistoryModel bidHistory = bid_history.get(position);

            holder.txt_market_name.setText(bidHistory.getMarketName());

            // These games are shown without their game type
            if (bidHistory.getGameId() == 2 || bidHistory.getGameId() == 6 || bidHistory.getGameId() == 7 || bidHistory.getGameId() == 8) {
                holder.txt_game_name.setText(bidHistory.getGameName());
            } else
                holder.txt_game_name.setText(bidHistory.getGameName() + " (" + bidHistory.getGameType() + ")");

            holder.txt_points.setText(String.valueOf(bidHistory.getGamePoint()));
            holder.txt_digit.setText(bidHistory.getBet());
            holder.txt_date.setText(bidHistory.getDate());
            holder.txt_result.setText(bidHistory.getResult());

            // Status 0, 1 and 2 map to Pending, Win and Loss. Each also recolours the badge and
            // the digit. Any other value leaves the recycled holder's earlier text and colours
            // unchanged.
            if (bidHistory.getStatus() == 0) {
                holder.txt_status.setText("Pending");
                holder.txt_status.setTextColor(getResources().getColor(R.color.white));
                ((GradientDrawable) holder.rel_status.getBackground().mutate()).setColor(getResources().getColor(R.color.pending));
                holder.txt_digit.setTextColor(getResources().getColor(R.color.pending));
            } else if (bidHistory.getStatus() == 1) {
                holder.txt_status.setText("Win");
                holder.txt_status.setTextColor(getResources().getColor(R.color.white));
                ((GradientDrawable) holder.rel_status.getBackground().mutate()).setColor(getResources().getColor(R.color.win_color));
                holder.txt_digit.setTextColor(getResources().getColor(R.color.win_color));
            } else if (bidHistory.getStatus() == 2) {
                holder.txt_status.setText("Loss");
                holder.txt_status.setTextColor(getResources().getColor(R.color.white));
                ((GradientDrawable) holder.rel_status.getBackground().mutate()).setColor(getResources().getColor(R.color.loss_color));
                holder.txt_digit.setTextColor(getResources().getColor(R.color.loss_color));
            }

        }

        @Override
        public int getItemCount() {
            return bid_history.size();
        }

        /**
         * The fields are filled by BidHistoryFragment$BetHistoryAdapter$BetHolder_ViewBinding
         * through the ButterKnife.bind call in the constructor.
         */
        public class BetHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_market_name)
            TextView txt_market_name;
            @BindView(R.id.txt_game_name)
            TextView txt_game_name;
            @BindView(R.id.txt_points)
            TextView txt_points;
            @BindView(R.id.txt_digit)
            TextView txt_digit;
            @BindView(R.id.txt_result)
            TextView txt_result;
            @BindView(R.id.txt_date)
            TextView txt_date;
            @BindView(R.id.txt_status)
            TextView txt_status;
            @BindView(R.id.rel_status)
            RelativeLayout rel_status;


            public BetHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
