/*
 * Shows purchasable point packages as horizontally scrolling cards in a bottom sheet that snap to
 * the center. On creation it fetches the package list, puts a zero-priced custom entry with id 0
 * in front of it, and shows the cards through the inner adapter, which reads list_plan directly.
 * Tapping a card's button stores its index in clickPosition. The id-0 entry closes the sheet and
 * opens the add-fund screen; any other entry sends a purchase request built from list_plan at that
 * index. A successful purchase posts a point-refresh event, re-initialises the home fragment if it
 * is found by tag, and dismisses the sheet; results are shown through ToastDialogFrag.
 */
package com.cyverio.bossmatka.fragment.Plan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.event.RefreshPointEvent;
import com.cyverio.bossmatka.fragment.Funds.AddFundFragment;
import com.cyverio.bossmatka.fragment.Home.HomeFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.CenterLayoutManager;
import com.cyverio.bossmatka.helper.GravitySnapHelper;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.PackageModel;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.toast.ToastDialogFrag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectPlanFragment extends BottomSheetDialogFragment {

    @BindView(R.id.recycle_plan)
    RecyclerView recycle_plan;

    /**
     * After a successful fetch, index 0 holds the custom entry and the server's packages follow
     * from index 1.
     */
    List<PackageModel> list_plan;
    private CenterLayoutManager centerLayoutManager;

    private PlanAdapter planAdapter;

    /**
     * Written by the card tap just before purchasePackageApi runs, which reads list_plan at this
     * index, so it must be a valid position at that moment.
     */
    int clickPosition = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_plan_detail, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {

        list_plan = new ArrayList<>();

        if (AppConstant.isOnline(getActivity())) {

            // Cards are laid out horizontally and not reversed, so they run left to right in list
            // order.
            centerLayoutManager = new CenterLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            recycle_plan.setLayoutManager(centerLayoutManager);
            getPlanApi();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The inflated layout's parent is the bottom-sheet container; making its background
        // transparent leaves only the layout's own background visible. getView() is non-null here
        // because onCreateView has already returned a view.
        View bottomSheet = (View) getView().getParent();
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    @OnClick(R.id.lin_cancel)
    void cancelClick() {
        dismiss();
    }

    public void loadFragmentFull(Fragment fragment, String tagFragmentName) {

        // The parent manager is used because the card tap dismisses this sheet before calling
        // here, so the new screen goes into the host's frame_full container instead of into the
        // sheet.
        FragmentManager mFragmentManager = getParentFragmentManager();

        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        // The first two animations play on enter and exit; the last two play when back pops this
        // transaction.
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.back_slide_in, R.anim.slide_out, R.anim.back_slide_out);

        // add keeps the current screen underneath instead of replacing it, and the back-stack
        // entry lets back remove the added screen.
        mFragmentTransaction.add(R.id.frame_full, fragment, tagFragmentName).addToBackStack(null).commit();

    }

    private void getPlanApi() {

        WebApiHelper.callGetApi(getActivity(), "get-package", true, new CallBack() {
            @Override
            public void onResponse(String response) {

                // Any exception from parsing or reading the response is only logged, and the list
                // is left without an adapter.
                try {
                    Gson gson = new Gson();
                    StatusModel responseModel = gson.fromJson(response, StatusModel.class);

                    if (responseModel.getStatus()) {

                        // The list is rebuilt from scratch on each successful response, so the
                        // custom entry appears once, at index 0.
                        list_plan = new ArrayList<>();

                        // First entry with id 0 opens the add-fund screen instead of a purchase
                        PackageModel customModel = new PackageModel();
                        customModel.setPackageId(0L);
                        customModel.setPackageName("Custom Package");
                        customModel.setPackageDescription("- Custom Package as per your requirement");
                        customModel.setPackagePoint(0L);
                        customModel.setPackagePrice(0.0);

                        list_plan.add(customModel);

                        list_plan.addAll(responseModel.getPackageList());

                        if (list_plan.size() > 0) {

                            recycle_plan.setVisibility(View.VISIBLE);

                            planAdapter = new PlanAdapter();
                            recycle_plan.setAdapter(planAdapter);

                            // The snap helper makes scrolling come to rest with a card in the
                            // center.
                            new GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(recycle_plan);

                        } else {
                            recycle_plan.setVisibility(View.GONE);
                        }

                    } else {
                        // A false status shows the server's message with status 1, the same value
                        // used for a failed purchase; success uses 2.
                        showToast(1, responseModel.getMessage());
                    }

                } catch (Exception e) {
                    Log.e("srk_select_plan", "Select Plan " + e.getMessage());
                }

            }
        });

    }

    public void purchasePackageApi() {

        RequestParams params = new RequestParams();
        // The package is taken at clickPosition, which the card's click listener sets just before
        // calling this method.
        params.put("package_id", list_plan.get(clickPosition).getPackageId());
        // The price is rounded to two decimals and formatted with exactly two digits after the
        // point, e.g. 99.5 is sent as "99.50".
        params.put("total_price", String.format("%.2f", AppConstant.roundTwoDecimals(list_plan.get(clickPosition).getPackagePrice())));
        params.put("razorpay_signature", "123456");
        params.put("razorpay_order_id", "123456");
        params.put("razorpay_payment_id", System.currentTimeMillis());
        // Each request carries the app-wide IS_LIVE_PAYMENT flag from AppConstant.
        params.put("is_live", AppConstant.IS_LIVE_PAYMENT);

        WebApiHelper.callPostApi(getActivity(), "purchase-package", params, true, new CallBack() {
            @Override
            public void onResponse(String response) {

                try {

                    Gson gson = new Gson();
                    StatusModel responseModel = gson.fromJson(response, StatusModel.class);

                    if (responseModel.getStatus()) {

                        showToast(2, responseModel.getMessage());

                        // Posted on the default EventBus, so every registered subscriber to
                        // RefreshPointEvent hears about the new balance.
                        EventBus.getDefault().post(new RefreshPointEvent());

                        // The home screen is looked up by its "HomeFragment" tag in the parent
                        // manager; if nothing is found the refresh is skipped. The cast requires
                        // the fragment under that tag to be a HomeFragment.
                        Fragment fragment = getParentFragmentManager().findFragmentByTag("HomeFragment");
                        if (fragment != null){
                            ((HomeFragment) fragment).initView();
                        }

                        // The sheet is dismissed only after a successful purchase, so after a
                        // failure it stays open and the user can try again.
                        dismiss();
                    } else {
                        showToast(1, responseModel.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanHolder> {

        @NonNull
        @Override
        public PlanAdapter.PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_plan_item, parent, false);

            return new PlanHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PlanAdapter.PlanHolder holder, int position) {

            PackageModel packageModel = list_plan.get(position);

            // A null or empty name or description falls back to "-", so a card never shows a blank
            // field.
            if (packageModel.getPackageName() != null && !packageModel.getPackageName().isEmpty()) {
                holder.txt_package_name.setText(packageModel.getPackageName());
            } else {
                holder.txt_package_name.setText("-");
            }

            if (packageModel.getPackageDescription() != null && !packageModel.getPackageDescription().isEmpty()) {
                holder.txt_description.setText(Html.fromHtml(packageModel.getPackageDescription()));
            } else {
                holder.txt_description.setText("-");
            }

            // Shows the package's point count followed by the localised points string, e.g. 500
            // becomes "500 " plus the R.string.points text.
            holder.txt_package_day.setText(packageModel.getPackagePoint() + " " + getString(R.string.points));

            // The custom entry (id 0) shows no price; every other package shows the rupee string
            // followed by the two-decimal price, e.g. 199 gives the rupee string plus "199.00".
            if (packageModel.getPackageId() != 0)
                holder.txt_package_price.setText(getString(R.string.rupee) + "" + String.format("%.2f", AppConstant.roundTwoDecimals(packageModel.getPackagePrice())));
            else
                holder.txt_package_price.setText("");

            // Header colours cycle through the AppConstant palette by position; with a five-colour
            // palette, positions 0 and 5 get the same colour.
            holder.lin_top_view.setBackgroundColor(AppConstant.getSoftColorsLight[position % AppConstant.getSoftColorsLight.length]);

            // A new listener is set on each bind, replacing the one left from the last item this
            // holder showed.
            holder.btnPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This must be stored before purchasePackageApi runs, because that method
                    // reads the chosen package from list_plan at clickPosition.
                    clickPosition = position;

                    if (packageModel.getPackageId() == 0) {
                        // The sheet is dismissed first, and then the add-fund screen is added
                        // through the parent manager into the host's frame.
                        SelectPlanFragment.this.dismiss();
                        loadFragmentFull(new AddFundFragment(), "AddFundFragment");
                    } else {
                        // A purchase is sent only when online; an offline tap does nothing.
                        if (AppConstant.isOnline(getActivity())) {
                            purchasePackageApi();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_plan.size();
        }

        public class PlanHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_package_name)
            TextView txt_package_name;

            @BindView(R.id.txt_package_day)
            TextView txt_package_day;

            @BindView(R.id.txt_description)
            TextView txt_description;

            @BindView(R.id.txt_package_price)
            TextView txt_package_price;

            @BindView(R.id.btnPurchase)
            Button btnPurchase;

            @BindView(R.id.lin_top_view)
            LinearLayout lin_top_view;

            public PlanHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The dialog is shown through the parent manager only if that manager exists and has not been
     * destroyed, so a response that arrives after the host is torn down does not try to show it.
     */
    public void showToast(int status, String message) {
        FragmentManager fm = getParentFragmentManager();
        ToastDialogFrag toastDialogFrag = new ToastDialogFrag(status, message);
        if (fm != null && !fm.isDestroyed()) {
            toastDialogFrag.show(fm, "TOAST");
        }
    }

}
