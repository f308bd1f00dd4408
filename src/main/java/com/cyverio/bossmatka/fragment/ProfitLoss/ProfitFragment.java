/*
 * Shows a list of profit entries and their total, using data passed in by the creator rather than
 * fetched here. The two-argument constructor supplies the list and total. They are saved into the
 * state bundle as JSON and a string, and onCreate reads them back when the system recreates the
 * fragment through the empty constructor. onCreateView binds the views, and initView attaches a
 * ProfitAdapter that reads list_profit on each call, but only when the device is online.
 */
package com.cyverio.bossmatka.fragment.ProfitLoss;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.model.ProfitLossModel;

import java.util.List;

public class ProfitFragment extends BaseFragment {
    @BindView(R.id.rec_profit_loss)
    RecyclerView rec_profit_loss;

    @BindView(R.id.txt_total)
    TextView txt_total;

    /**
     * Null on a fresh no-argument instance until onCreate restores it; the adapter reads it
     * directly for every count and row.
     */
    List<ProfitLossModel> list_profit;
    String total_profit;

    /**
     * Used by the system on recreation; the fields stay null unless saved state supplies them.
     */
    public ProfitFragment() {
    }

    public ProfitFragment(List<ProfitLossModel> list_profit, String total_profit) {
        this.list_profit = list_profit;
        this.total_profit = total_profit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment carries saved state. The TypeToken gives Gson the element
        // type, so it builds ProfitLossModel objects rather than maps.
        if (savedInstanceState != null) {
            list_profit = new Gson().fromJson(savedInstanceState.getString("list_profit"), new TypeToken<List<ProfitLossModel>>() {
            }.getType());
            total_profit = savedInstanceState.getString("total_profit");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null list is saved as the JSON text null and restored as null.
        outState.putString("list_profit", new Gson().toJson(list_profit));
        outState.putString("total_profit", total_profit);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not resolved against the
        // container.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_profit_loss_list, null);
        ButterKnife.bind(this, v);

        initView();
        return v;
    }

    @Override
    public void initView() {
        // Offline, no adapter is attached and the total keeps the layout's text. Unlike the loss
        // list, no background colour is set on the total.
        if (AppConstant.isOnline(activity)) {
            rec_profit_loss.setLayoutManager(new LinearLayoutManager(getActivity()));
            rec_profit_loss.setAdapter(new ProfitAdapter());
            txt_total.setText(total_profit);
        }
    }

    @Override
    public void onBack() {

    }


    class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.ProfitViewHolder> {

        @NonNull
        @Override
        public ProfitAdapter.ProfitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.row_profit_loss, parent, false);
            return new ProfitViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ProfitAdapter.ProfitViewHolder holder, int position) {
            // Fields are shown as given, and the point text always gets the profit colour string.
            ProfitLossModel model = list_profit.get(position);
            holder.txt_date.setText(model.getDate());
            holder.txt_username.setText(model.getUsername());
            holder.txt_desc.setText(model.getDescription());
            holder.txt_point.setText(model.getPoint());
            holder.txt_point.setTextColor(Color.parseColor("#cc018001"));
        }

        @Override
        public int getItemCount() {
            return list_profit.size();
        }

        public class ProfitViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_date)
            TextView txt_date;
            @BindView(R.id.txt_username)
            TextView txt_username;
            @BindView(R.id.txt_desc)
            TextView txt_desc;
            @BindView(R.id.txt_point)
            TextView txt_point;

            public ProfitViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
