/*
 * Shows the user's purchase history and point balance. Creating the view binds the views; when
 * online, it then fetches the purchase list from the server, stores the returned point total in
 * preferences, and either fills a RecyclerView through the inner adapter or shows an empty-state
 * layout. The adapter has no list of its own and reads the fragment's listPurchase field, so that
 * field must be assigned before the adapter is attached. The recharge button opens the
 * plan-selection bottom sheet, and back pops the parent back stack.
 */
package com.cyverio.bossmatka.fragment.Plan;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.PurchaseModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryFragment extends BaseFragment {

    @BindView(R.id.rcy_history)
    RecyclerView rcy_history;

    @BindView(R.id.linNoData)
    LinearLayout linNoData;

    @BindView(R.id.txt_user_point)
    TextView txt_user_point;

    /**
     * Starts as an empty list in initView and is replaced by the server's list in the response
     * callback; the adapter indexes into whichever list this field currently holds.
     */
    List<PurchaseModel> listPurchase;

    private PurchaseHistoryAdapter purchaseHistoryAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_purchase_history, container, false);
        // Binding has to come before initView, because initView and the later API callback both
        // use the bound views.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void initView() {

        listPurchase = new ArrayList<>();

        // When offline, no layout manager is set and nothing is fetched, so the list and the empty
        // view keep the visibility declared in the layout.
        if (AppConstant.isOnline(activity)) {
            rcy_history.setLayoutManager(new LinearLayoutManager(activity));
            getPurchaseHistoryApi();
        }


    }

    @OnClick(R.id.btnRecharge)
    void rechargeClick() {
        SelectPlanFragment selectPlanFragment = new SelectPlanFragment();
        // Shown as a dialog through the parent fragment manager, so it opens over this screen
        // without replacing it.
        selectPlanFragment.show(getParentFragmentManager(), "SelectPlanFragment");
    }

    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    void getPurchaseHistoryApi() {

        WebApiHelper.callGetApi(activity, "my-purchase-list", true, new CallBack() {
            @Override
            public void onResponse(String response) {

                try {
                    Gson gson = new Gson();
                    // Any exception from parsing or reading the response is printed and leaves the
                    // screen as it was; a response whose status is false changes nothing.
                    StatusModel responseModel = gson.fromJson(response, StatusModel.class);

                    if (responseModel.getStatus()) {

                        listPurchase = responseModel.getPurchaseList();
                        // Concatenating with an empty string turns the numeric point value into
                        // text, e.g. 150 is shown as "150".
                        txt_user_point.setText("" + responseModel.getUser_point());

                        // The same balance is saved as a string under the "points" key.
                        SecurePreferences.savePreferences(activity, "points", String.valueOf(responseModel.getUser_point()));

                        if (listPurchase.size() > 0) {
                            rcy_history.setVisibility(View.VISIBLE);
                            linNoData.setVisibility(View.GONE);

                            // A new adapter is created on every successful response, and it reads
                            // the listPurchase that was just assigned above.
                            purchaseHistoryAdapter = new PurchaseHistoryAdapter();
                            rcy_history.setAdapter(purchaseHistoryAdapter);
                        } else {
                            rcy_history.setVisibility(View.GONE);
                            linNoData.setVisibility(View.VISIBLE);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.HistoryHolder> {

        @NonNull
        @Override
        public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_purchase_history, parent, false);
            return new HistoryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {

            PurchaseModel purchaseModel = listPurchase.get(position);

            // The concatenation converts the HTML-decoded title back into plain text, and the
            // package name follows in parentheses, e.g. title "Gold" and package "P1" give
            // "Gold(P1)".
            holder.txt_title.setText(Html.fromHtml(purchaseModel.getPurchaseTitle()) + "(" + purchaseModel.getPackageName() + ")");
            holder.txt_amt.setText("" + purchaseModel.getTotalPrice());
            holder.txt_detail.setText(Html.fromHtml(purchaseModel.getPackageDescription()));
            // Only the first character of the title is shown, as the row's initial, so the title
            // must be non-empty when the row is bound.
            holder.txt_first_char.setText(Html.fromHtml("" + purchaseModel.getPurchaseTitle().charAt(0)));

        }

        @Override
        public int getItemCount() {
            return listPurchase.size();
        }

        public class HistoryHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_first_char)
            TextView txt_first_char;

            @BindView(R.id.txt_title)
            TextView txt_title;

            @BindView(R.id.txt_detail)
            TextView txt_detail;

            @BindView(R.id.txt_date)
            TextView txt_date;

            @BindView(R.id.txt_amt)
            TextView txt_amt;

            @BindView(R.id.txt_ref_id)
            TextView txt_ref_id;


            public HistoryHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the six TextView fields through the matching generated binding class for
                // this holder.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
