/*
 * Shows the user's profit and loss records as two swipeable tabs, both filled from one server
 * call. onCreateView binds the views and builds the pager adapter, then initView requests the
 * "get_profit_loss" endpoint, but only when the device is online. On a successful status the
 * callback stores both lists and both totals in fields. Only after that does it attach the adapter
 * to the ViewPager and link the TabLayout, so getItem reads filled fields when it builds the two
 * pages. A failed status shows the server message as a toast.
 */
package com.cyverio.bossmatka.fragment.ProfitLoss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.ProfitLossModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.List;

public class ProfitLossMainFragment extends BaseFragment {
    @BindView(R.id.tab_request)
    TabLayout tab_request;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ProfitFragment profitFragment;
    LossFragment lossFragment;
    /**
     * Index 0 is the profit tab and index 1 the loss tab, matching the two positions that getItem
     * handles.
     */
    CharSequence Titles[] = {"Profit", "Loss"};
    ViewPagerAdapter adapter;
    /**
     * Set only by the response callback, so these stay null until a successful status arrives.
     */
    String total_profit, total_loss;
    List<ProfitLossModel> list_profit, list_loss;

    public ProfitLossMainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_profit_loss, container, false);
        ButterKnife.bind(this, view);
        // The tab count is taken from the title array's length, so Titles and the branches in
        // getItem have to stay in step.
        adapter = new ViewPagerAdapter(Titles, Titles.length);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // When offline nothing is requested and the pager never gets an adapter, so both tabs stay
        // absent.
        if (AppConstant.isOnline(activity))
            getProfitLossApi();
    }

    void getProfitLossApi() {
        RequestParams params = new RequestParams();
        // The user is identified by the two values stored under "user_id" and "unique_id" in
        // SecurePreferences.
        params.put("user_id", SecurePreferences.getStringPreference(activity, "user_id"));
        params.put("unique_id", SecurePreferences.getStringPreference(activity, "unique_id"));
        WebApiHelper.callPostApi(activity, "get_profit_loss", params, true, new CallBack() {
            @Override
            public void onResponse(String strResponse) {
                try {
                    StatusModel statusModel = new Gson().fromJson(strResponse, StatusModel.class);
                    if (statusModel.getStatus()) {
                        list_profit = statusModel.getUserProfitList();
                        list_loss = statusModel.getUserLossList();
                        total_profit = statusModel.getUserProfitSum();
                        total_loss = statusModel.getUserLostSum();
                        // The adapter is attached only after the four fields are set, because the
                        // pages are built from them at that moment.
                        tab_request.setupWithViewPager(viewPager);
                        viewPager.setAdapter(adapter);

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
    public void onBack() {

    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        CharSequence Titles[];
        int NumbOfTabs;


        public ViewPagerAdapter(CharSequence[] Titles, int NumbOfTabs) {
            // The child fragment manager makes the page fragments belong to this fragment rather
            // than to the activity.
            super(getChildFragmentManager());
            this.Titles = Titles;
            this.NumbOfTabs = NumbOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                // Each call builds a fresh page from the current fields and keeps a reference to
                // it in profitFragment; position 1 does the same with lossFragment.
                profitFragment = new ProfitFragment(list_profit, total_profit);
                return profitFragment;
            } else if (position == 1) {
                lossFragment = new LossFragment(list_loss, total_loss);
                return lossFragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return Titles[position];
        }

        @Override
        public int getCount() {
            return NumbOfTabs;
        }
    }
}
