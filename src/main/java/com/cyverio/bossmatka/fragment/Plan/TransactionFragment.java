/*
 * Shows the user's transaction history and point balance in a list. When the device is online,
 * initView sets a layout manager and calls the get-transactions endpoint. The callback parses a
 * StatusModel, stores its list in list_trans, and pushes the balance to the label, the preferences
 * and MainActivity. It then either attaches a new TransactionAdapter or shows the empty-state
 * panel. The inner adapter reads list_trans directly, so it is attached only after that field
 * holds the response list. A recharge button opens AddFundFragment.
 */
package com.cyverio.bossmatka.fragment.Plan;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.fragment.Funds.AddFundFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.model.TransactionModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionFragment extends BaseFragment {

    @BindView(R.id.recycle_history)
    RecyclerView recycle_history;
    @BindView(R.id.linNoData)
    LinearLayout linNoData;
    @BindView(R.id.txt_user_point)
    TextView txt_user_point;
    /**
     * Rows the adapter shows. The field starts as an empty list and is only ever replaced whole by
     * the server's list, never appended to.
     */
    List<TransactionModel> list_trans;
    private TransactionAdapter transactionAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_transaction, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void initView() {
        // Set before the online check so the field is non-null even offline. Offline, no layout
        // manager, request or adapter is set up and the views keep their layout state.
        list_trans = new ArrayList<>();
        if (AppConstant.isOnline(activity)) {
            recycle_history.setLayoutManager(new LinearLayoutManager(activity));
            callTransAPI();
        }
    }

    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    public void callTransAPI() {
        // Sends a GET to get-transactions; the reply comes back as a raw JSON string in onResponse
        // below.
        WebApiHelper.callGetApi(activity, "get-transactions", true, new CallBack() {
            @Override
            public void onResponse(String response) {
                // Any exception here is printed and swallowed, leaving the views as they were.
                // Examples are malformed JSON, a null model, a null list or an activity that is
                // not a MainActivity.
                try {
                    StatusModel model = new Gson().fromJson(response, StatusModel.class);
                    if (model.getStatus()) {
                        list_trans = model.getTransactionList();
                        // The same point value goes to three places: the label, the "points"
                        // preference and the activity. This keeps all three in step after each
                        // successful refresh.
                        txt_user_point.setText(String.valueOf(model.getUser_point()));
                        SecurePreferences.savePreferences(activity, "points", String.valueOf(model.getUser_point()));
                        ((MainActivity) activity).setUserPoint(String.valueOf(model.getUser_point()));
                        // A non-empty list gets a fresh adapter on every response. An empty one
                        // hides the list and shows linNoData instead.
                        if (list_trans.size() > 0) {
                            recycle_history.setVisibility(View.VISIBLE);
                            linNoData.setVisibility(View.GONE);
                            transactionAdapter = new TransactionAdapter();
                            recycle_history.setAdapter(transactionAdapter);
                            AppConstant.runLayoutAnimation(recycle_history);
                        } else {
                            recycle_history.setVisibility(View.GONE);
                            linNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false status only shows the server's message; the list, the balance
                        // and the stored points stay unchanged.
                        Toast.makeText(activity, model.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called through the binding's click listener on btnRecharge; it opens the add-funds screen.
     */
    @OnClick(R.id.btnRecharge)
    void rechargeClick() {
        loadFragmentFull(new AddFundFragment(), "AddFundFragment");
    }


    /**
     * Keeps no list of its own: every call reads the outer list_trans, so the row count and
     * contents follow whatever that field holds at the time.
     */
    public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionHolder> {
        @NonNull
        @Override
        public TransactionAdapter.TransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_transaction, parent, false);
            return new TransactionHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TransactionAdapter.TransactionHolder holder, int position) {
            TransactionModel model = list_trans.get(position);
            // Title and message are parsed as HTML, so markup in them is rendered rather than
            // shown as literal tags.
            holder.txt_pay_history_title.setText(Html.fromHtml(model.getTitle()));
            holder.txt_pay_history_description.setText(Html.fromHtml(model.getMessage()));
            holder.txt_pay_history_date.setText(AppConstant.getddmmyyyyTime(model.getCreatedDate(), activity));
            // The prefix picks sign and colour. "plus" in any case gives green with a leading +,
            // so prefix PLUS with point 50 shows "+50". "Minus" in any case gives red with a
            // leading -. Anything else gives black with the rupee string and a space. A null
            // prefix throws here.
            if (model.getPrefix().equalsIgnoreCase("plus")) {
                holder.txt_pay_history_amount.setTextColor(getResources().getColor(R.color.green));
                holder.txt_pay_history_amount.setText("+" + model.getPoint());
            } else if (model.getPrefix().equalsIgnoreCase("Minus")) {
                holder.txt_pay_history_amount.setTextColor(getResources().getColor(R.color.red));
                holder.txt_pay_history_amount.setText("-" + model.getPoint());
            } else {
                holder.txt_pay_history_amount.setTextColor(getResources().getColor(R.color.black));
                holder.txt_pay_history_amount.setText(getString(R.string.rupee) + " " + model.getPoint());
            }
        }

        @Override
        public int getItemCount() {
            return list_trans.size();
        }

        /**
         * Holds one row's four text views; ButterKnife fills them in the constructor through the
         * matching binding class.
         */
        public class TransactionHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_pay_history_title)
            TextView txt_pay_history_title;
            @BindView(R.id.txt_pay_history_description)
            TextView txt_pay_history_description;
            @BindView(R.id.txt_pay_history_date)
            TextView txt_pay_history_date;
            @BindView(R.id.txt_pay_history_amount)
            TextView txt_pay_history_amount;

            public TransactionHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
