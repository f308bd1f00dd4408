/*
 * Lists the user's fund and withdrawal requests: initView starts with an empty list and, when
 * online, fetches fund-request-history. A successful reply replaces the list and either shows the
 * recycler with a fresh adapter or, for an empty list, the no-data panel. The inner adapter reads
 * the fragment's list_history and resources directly, so it only works while attached to this
 * fragment.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.model.WithdrawHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's fund requests (credit) and withdrawals (debit) with their status.
 */
public class FundRequestHistoryFragment extends BaseFragment {

    @BindView(R.id.rcy_history)
    RecyclerView rcy_history;

    @BindView(R.id.linNoData)
    LinearLayout linNoData;

    /**
     * Shared between the network callback, which replaces it, and the adapter, which reads it on
     * every bind.
     */
    List<WithdrawHistoryModel> list_history;

    public FundRequestHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.funds_request_history, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void initView() {
        // Starting with an empty list keeps getItemCount at zero until data arrives.
        list_history = new ArrayList<>();
        rcy_history.setLayoutManager(new LinearLayoutManager(activity));

        // Offline, only a toast is shown; neither the recycler nor the no-data panel changes
        // visibility.
        if (AppConstant.isOnline(activity)) {
            getFundRequestHistoryApi();
        } else {
            showToast(1, getString(R.string.nointernet));
        }
    }

    @Override
    @OnClick(R.id.lin_back)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    void getFundRequestHistoryApi() {
        WebApiHelper.callGetApi(activity, "fund-request-history", true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel statusModel = new Gson().fromJson(result, StatusModel.class);

                    if (statusModel.getStatus()) {
                        // A missing list in a successful reply is treated as empty, so the no-data
                        // branch shows rather than a null error.
                        list_history = statusModel.getWithdrawList() != null ? statusModel.getWithdrawList() : new ArrayList<>();

                        if (list_history.size() > 0) {
                            rcy_history.setVisibility(View.VISIBLE);
                            linNoData.setVisibility(View.GONE);
                            // A new adapter is set on each load instead of notifying the old one,
                            // which works because the adapter reads the field the line above set.
                            rcy_history.setAdapter(new RequestHistoryAdapter());
                        } else {
                            rcy_history.setVisibility(View.GONE);
                            linNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false status shows the message and leaves any earlier list on screen.
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Not static, so it can reach activity, list_history and getResources of the fragment.
     */
    class RequestHistoryAdapter extends RecyclerView.Adapter<RequestHistoryAdapter.RequestHolder> {

        @NonNull
        @Override
        public RequestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.funds_row_request_history, parent, false);
            return new RequestHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RequestHolder holder, int position) {
            WithdrawHistoryModel model = list_history.get(position);

            // Only a type of credit, in any case, counts as an add-fund row; any other value,
            // empty included, is shown as a withdrawal. For example credit with amount 500 shows
            // +500 in green, and debit shows -500 in red.
            if ("credit".equalsIgnoreCase(model.getType())) {
                holder.txt_title.setText("Add Fund Request");
                holder.txt_amt.setTextColor(getResources().getColor(R.color.green));
                holder.txt_amt.setText("+" + model.getAmount());
            } else {
                holder.txt_title.setText("Withdraw Request");
                holder.txt_amt.setTextColor(getResources().getColor(R.color.red));
                holder.txt_amt.setText("-" + model.getAmount());
            }

            // The status text is shown as received. Its colour is green for approved, red for
            // rejected and the pending colour for any other value.
            holder.txt_status.setText(model.getStatus());
            if ("approved".equalsIgnoreCase(model.getStatus())) {
                holder.txt_status.setTextColor(getResources().getColor(R.color.green));
            } else if ("rejected".equalsIgnoreCase(model.getStatus())) {
                holder.txt_status.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.txt_status.setTextColor(getResources().getColor(R.color.pending));
            }

            holder.txt_date.setText(model.getDate());
        }

        @Override
        public int getItemCount() {
            // Reads the current field, so it matches the list the adapter binds from.
            return list_history.size();
        }

        public class RequestHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_title)
            TextView txt_title;

            @BindView(R.id.txt_amt)
            TextView txt_amt;

            @BindView(R.id.txt_status)
            TextView txt_status;

            @BindView(R.id.txt_date)
            TextView txt_date;

            /**
             * Binding in the constructor fills the row's four text views once per holder, not on
             * every bind.
             */
            public RequestHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
