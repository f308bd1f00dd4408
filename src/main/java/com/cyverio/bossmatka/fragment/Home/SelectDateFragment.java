/*
 * Lists the days of a market so that the user can pick one. The market id, market name and game id
 * arrive through the constructor and are saved and restored with the instance state. When the
 * device is online, initView attaches an adapter over the empty list_date and posts a request to
 * the getdateweeek endpoint. The response then replaces list_date and refreshes the adapter. A tap
 * on a date that is not open shows a market-closed toast.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.cyverio.bossmatka.model.SelectDateModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;

public class SelectDateFragment extends BaseFragment {
   @BindView(R.id.recycle_date)
   RecyclerView recycle_date;

    private DateAdapter dateAdapter;
     /**
      * Replaced in full by each successful response; the adapter always reads this field, never a
      * copy of it.
      */
     List<SelectDateModel> list_date;
    /**
     * Used only in the row click handler, where it is compared against values 1 to 5.
     */
    long gameId;
    String marketId, marketName;

    public SelectDateFragment(long gameId, String marketId, String marketName) {
        this.gameId = gameId;
        this.marketId = marketId;
        this.marketName = marketName;
    }

    /**
     * Used when the system re-creates the fragment; the fields then come from the saved state in
     * onCreate.
     */
    public SelectDateFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values written in onSaveInstanceState, because the no-argument constructor
        // leaves them unset.
        if (savedInstanceState != null) {
            gameId = savedInstanceState.getLong("gameId");
            marketId = savedInstanceState.getString("marketId");
            marketName = savedInstanceState.getString("marketName");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("gameId", gameId);
        outState.putString("marketId", marketId);
        outState.putString("marketName", marketName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_select_date, container, false);
        // Binding must come before initView, since initView uses recycle_date.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void initView() {


        list_date = new ArrayList<>();

        // When offline, no layout manager or adapter is attached and no request is sent.
        if (AppConstant.isOnline(activity)) {
            recycle_date.setLayoutManager(new LinearLayoutManager(activity));
            dateAdapter = new DateAdapter();
            recycle_date.setAdapter(dateAdapter);
            // Runs after the adapter is attached, so the response only has to notify it.
            getDateApi();

        }


    }

    @OnClick(R.id.lin_back)
    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * An inner class, so it reads the fragment's list_date, activity and gameId directly.
     */
    class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateHolder> {

        @NonNull
        @Override
        public DateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_date_item, parent, false);
            return new DateHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DateHolder holder, int position) {
            SelectDateModel selectDateModel = list_date.get(position);
            holder.txt_dayname.setText(selectDateModel.getDay());
            // The raw date goes through AppConstant.dateYYYYToDD before it is shown.
            holder.txt_date_status.setText(AppConstant.dateYYYYToDD(selectDateModel.getDate()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A date whose open flag is false gets the market-closed toast instead.
                    if (selectDateModel.isIs_open()) {
                        // Game-specific navigation is not wired up yet
                        if (gameId == 1 || gameId == 2 || gameId == 3 || gameId == 4) {

                        } else if (gameId < 5) {
                        } else if (gameId == 5) {

                        }


                    } else {
                        showToast(1, getString(R.string.market_close));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_date.size();
        }

        public class DateHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_dayname)
            TextView txt_dayname;
            @BindView(R.id.txt_date_status)
            TextView txt_date_status;


            public DateHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }

    void getDateApi() {

        RequestParams params = new RequestParams();
        // User id and unique id are read from secure preferences; the market id comes from the
        // fragment's own state.
        params.put("user_id", SecurePreferences.getStringPreference(activity, "user_id"));
        params.put("unique_id", SecurePreferences.getStringPreference(activity, "unique_id"));
        params.put("market_id", marketId);

        WebApiHelper.callPostApi(activity, "getdateweeek", params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {

                    // Parses the whole body as a StatusModel; the status flag decides between the
                    // date list and the server message.
                    StatusModel model = new Gson().fromJson(response, StatusModel.class);

                    if (model.getStatus()) {


                        // The adapter sees the new list as soon as the field is reassigned,
                        // because it reads list_date on every call.
                        list_date = model.getDateList();
                        if (list_date.size() > 0) {
                            recycle_date.setVisibility(View.VISIBLE);
                            // Rebinds all rows against the newly assigned list.
                            dateAdapter.notifyDataSetChanged();
                        } else {
                            // An empty list hides the recycler view entirely.
                            recycle_date.setVisibility(View.GONE);
                        }


                    } else {
                        showToast(1, model.getMessage());
                    }

                } catch (Exception e) {
                    // Malformed JSON or any other exception is only printed, so the earlier list
                    // stays on screen.
                    e.printStackTrace();
                }
            }
        });
    }
}
