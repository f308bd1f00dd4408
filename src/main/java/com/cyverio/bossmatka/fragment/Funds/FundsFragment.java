/*
 * Shows a two-column grid of five fund actions and opens the matching screen when one is tapped.
 * initView first checks the stored user detail and may open the bank-detail form. It then fills
 * list_funds and only then attaches FundAdapter, so the adapter never reads a null list. The
 * adapter colours each row by its position and routes taps by comparing the row's label.
 */
package com.cyverio.bossmatka.fragment.Funds;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.fragment.Plan.TransactionFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.model.FundModel;
import com.cyverio.bossmatka.model.UserDetailModel;

import java.util.ArrayList;
import java.util.List;

public class FundsFragment extends BaseFragment {

    @BindView(R.id.recycle_funds)
    RecyclerView recycle_funds;

    /**
     * Filled by setFunds; the adapter reads it by position, so list order is grid order.
     */
    List<FundModel> list_funds;

    FundAdapter fundAdapter;

    public FundsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_funds, container, false);

        // Binding must come first because initView uses recycle_funds.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void initView() {
        // Without complete bank details and without any UPI id, ask the user to add them first
        UserDetailModel userDetailModel = AppConstant.getUserDetail(requireContext());
        // The prompt shows when no user detail is stored, or when at least one of the four bank
        // fields is null and both UPI ids are null. One UPI id alone is enough to skip it. The grid
        // below is still built either way.
        if (userDetailModel == null || (userDetailModel.getBankAccountNumber() == null || userDetailModel.getBankAccountHolder() == null ||
                userDetailModel.getBankIfscCode() == null || userDetailModel.getBankName() == null) &&
                userDetailModel.getGpay() == null &&
                userDetailModel.getPhonepay() == null) {

            showToast(1, "Please enter your bank details.");
            loadFragmentFull(new AddBankDetailFragment(), "AddBankDetailFragment");
        }
        // A new list on each initView call, so running it again does not add a second set of five
        // items.
        list_funds = new ArrayList<>();
        setFunds();

        // Two columns, so the five items fill rows of 2, 2 and 1.
        recycle_funds.setLayoutManager(new GridLayoutManager(activity, 2));
        fundAdapter = new FundAdapter();
        recycle_funds.setAdapter(fundAdapter);
    }

    private void setFunds() {
        // Taps are routed by label, so each label here must match a string in the click handler,
        // ignoring case. A label with no match does nothing when tapped.
        list_funds.add(new FundModel("Add Funds", R.drawable.ic_add));
        list_funds.add(new FundModel("Withdraw Funds", R.drawable.ic_withdraw));
        list_funds.add(new FundModel("Fund Request History", R.drawable.ic_req_history));
        list_funds.add(new FundModel("Account Statements", R.drawable.ic_statement));
        list_funds.add(new FundModel("Add Bank Details", R.drawable.ic_bank));
    }

    @Override
    public void onBack() {
        // Pops the top entry of the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
    }

    /**
     * An inner, non-static class, so it can read list_funds and activity and call the fragment's
     * loadFragmentFull.
     */
    class FundAdapter extends RecyclerView.Adapter<FundAdapter.FundHolder> {

        public class FundHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_game_name)
            TextView txt_game_name;

            @BindView(R.id.icon)
            ImageView icon;

            @BindView(R.id.lin_main)
            LinearLayout lin_main;

            @BindView(R.id.lin_circle_view)
            LinearLayout lin_circle_view;

            @BindView(R.id.view_line)
            View view_line;


            public FundHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }


        @NonNull
        @Override
        public FundHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row inflates row_my_bids, which must contain all five ids that the holder
            // binds.
            View view = LayoutInflater.from(activity).inflate(R.layout.row_my_bids, parent, false);
            return new FundHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FundHolder holder, int position) {
            FundModel fundModel = list_funds.get(position);

            holder.txt_game_name.setText(fundModel.getFundName());
            // The palette index is position modulo the palette length. With a palette of length 3,
            // position 4 gets entry 1 and the colours repeat every 3 rows.
            holder.lin_main.setBackgroundColor(AppConstant.getSoftColorsLight[position % AppConstant.getSoftColorsLight.length]);

            // mutate gives this row's background its own state, so setting its colour does not
            // change other rows that share the same drawable resource. The cast requires
            // lin_circle_view's background to be a GradientDrawable, otherwise it throws
            // ClassCastException.
            Drawable background = holder.lin_circle_view.getBackground().mutate();
            ((GradientDrawable) background).setColor(AppConstant.getSoftColorsDark[position % AppConstant.getSoftColorsDark.length]);

            holder.view_line.setBackgroundColor(AppConstant.getSoftColorsDark[position % AppConstant.getSoftColorsDark.length]);

            // getFundPhoto returns the drawable id given in setFunds, and Glide loads that
            // resource into the icon.
            Glide.with(activity).load(fundModel.getFundPhoto())
                    .into(holder.icon);

            // Each bind sets a new listener, replacing the one left by the holder's previous item
            // when it is recycled. fundModel is the item for this bind.
            holder.lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The five branches match the five labels from setFunds one to one.
                    if (fundModel.getFundName().equalsIgnoreCase("Add Funds")) {
                        loadFragmentFull(new AddFundFragment(), "AddFundFragment");
                    } else if (fundModel.getFundName().equalsIgnoreCase("Withdraw Funds")) {
                        loadFragmentFull(new WithdrawFundFragment(), "WithdrawFundFragment");
                    } else if (fundModel.getFundName().equalsIgnoreCase("Fund Request History")) {
                        loadFragmentFull(new FundRequestHistoryFragment(), "FundRequestHistoryFragment");
                    } else if (fundModel.getFundName().equalsIgnoreCase("Account Statements")) {
                        loadFragmentFull(new TransactionFragment(), "TransactionFragment");
                    } else if (fundModel.getFundName().equalsIgnoreCase("Add Bank Details")) {
                        // The same screen that initView opens when bank and UPI details are
                        // missing.
                        loadFragmentFull(new AddBankDetailFragment(), "AddBankDetailFragment");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // 5 once initView has run.
            return list_funds.size();
        }
    }

}
