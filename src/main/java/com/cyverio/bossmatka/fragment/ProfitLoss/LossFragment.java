/*
 * Shows a list of loss entries and their total, using data handed in by the creator rather than
 * fetched here. The list and total arrive through the two-argument constructor. They are saved
 * into the state bundle as a JSON string and a plain string. When the system recreates the
 * fragment through the empty constructor, onCreate reads them back. onCreateView binds the views,
 * and initView attaches a LossAdapter that reads list_loss on each call, but only when the device
 * is online.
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

public class LossFragment extends BaseFragment {

    @BindView(R.id.rec_profit_loss)
    RecyclerView rec_profit_loss;

    /**
     * Stays null on a fresh no-argument instance until onCreate restores it, and the adapter's
     * getItemCount reads it directly.
     */
    List<ProfitLossModel> list_loss;
    String total_loss;

    @BindView(R.id.txt_total)
    TextView txt_total;

    /**
     * Used when the system recreates the fragment; both data fields stay null until onCreate
     * restores them from saved state.
     */
    public LossFragment() {
    }

    public LossFragment(List<ProfitLossModel> list_loss, String total_loss) {
        this.list_loss = list_loss;
        this.total_loss = total_loss;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; a fresh one keeps the constructor's values.
        // The TypeToken keeps the element type, so Gson builds ProfitLossModel objects rather than
        // maps.
        if (savedInstanceState != null) {
            list_loss = new Gson().fromJson(savedInstanceState.getString("list_loss"), new TypeToken<List<ProfitLossModel>>() {
            }.getType());
            total_loss = savedInstanceState.getString("total_loss");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null list is written as the JSON text null and comes back as null in onCreate.
        outState.putString("list_loss", new Gson().toJson(list_loss));
        outState.putString("total_loss", total_loss);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root parameters are not resolved against the
        // container.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_profit_loss_list, null);
        ButterKnife.bind(this, v);

        initView();
        return v;
    }

    @Override
    public void initView() {
        // Offline, no adapter is attached and the total label keeps whatever text the layout gives
        // it.
        if (AppConstant.isOnline(activity)) {
            rec_profit_loss.setLayoutManager(new LinearLayoutManager(getActivity()));
            rec_profit_loss.setAdapter(new LossAdapter());
            // The total's background uses the same colour string as each row's point text below.
            txt_total.setBackgroundColor(Color.parseColor("#CCD9090D"));
            txt_total.setText(total_loss);
        }
    }

    @Override
    public void onBack() {

    }

    class LossAdapter extends RecyclerView.Adapter<LossAdapter.LossViewHolder> {

        @NonNull
        @Override
        public LossAdapter.LossViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.row_profit_loss, parent, false);
            return new LossViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull LossAdapter.LossViewHolder holder, int position) {
            // Each row shows the model's fields as given, and the point text always gets the loss
            // colour.
            ProfitLossModel model = list_loss.get(position);
            holder.txt_date.setText(model.getDate());
            holder.txt_username.setText(model.getUsername());
            holder.txt_desc.setText(model.getDescription());
            holder.txt_point.setText(model.getPoint());
            holder.txt_point.setTextColor(Color.parseColor("#CCD9090D"));
        }

        @Override
        public int getItemCount() {
            return list_loss.size();
        }

        public class LossViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_date)
            TextView txt_date;
            @BindView(R.id.txt_username)
            TextView txt_username;
            @BindView(R.id.txt_desc)
            TextView txt_desc;
            @BindView(R.id.txt_point)
            TextView txt_point;

            public LossViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
