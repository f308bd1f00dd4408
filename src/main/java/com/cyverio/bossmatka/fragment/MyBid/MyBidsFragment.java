/*
 * Shows a two-column grid of fixed menu entries under the user's bids. initView fills a local list
 * with four names and attaches an adapter that gives each cell a colour from AppConstant's
 * palettes by position. Tapping a cell opens BidHistoryFragment, but only for the "Bid History"
 * entry; the other entries react to no tap.
 */
package com.cyverio.bossmatka.fragment.MyBid;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.model.MyBidModel;

import java.util.ArrayList;
import java.util.List;

public class MyBidsFragment extends BaseFragment {
    @BindView(R.id.recycle_mybids)
    RecyclerView recycle_mybids;
    /**
     * Holds only fixed entries; nothing in this class changes it after setmyBids.
     */
    List<MyBidModel> list_mybids;
    MyBidAdapter myBidAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mybids, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        list_mybids = new ArrayList<>();
        // The list is filled before the adapter is attached, so the first layout already shows all
        // four entries.
        setmyBids();

        recycle_mybids.setLayoutManager(new GridLayoutManager(activity, 2));
        myBidAdapter = new MyBidAdapter();
        recycle_mybids.setAdapter(myBidAdapter);


    }

    /**
     * The order of these adds sets each entry's grid position, and with it the colour chosen in
     * onBindViewHolder.
     */
    private void setmyBids() {
        list_mybids.add(new MyBidModel("Bid History"));
        list_mybids.add(new MyBidModel("Fund Request History"));
        list_mybids.add(new MyBidModel("Approved Credit History"));
        list_mybids.add(new MyBidModel("Approved Debit History"));

    }


    /**
     * No click binding calls this here; it only pops the parent fragment manager's back stack when
     * called.
     */
    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }



    class MyBidAdapter extends RecyclerView.Adapter<MyBidAdapter.BidHolder> {
        @NonNull
        @Override
        public BidHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_my_bids, parent, false);
            return new BidHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BidHolder holder, int position) {
            final MyBidModel myBidModel = list_mybids.get(position);
            holder.txt_game_name.setText(myBidModel.getBidName());

            // The position is wrapped modulo the palette length, so colours repeat when there are
            // more rows than colours; with a three-colour palette, position 4 takes index 1. The
            // light and dark arrays are indexed on their own lengths.
            holder.lin_main.setBackgroundColor(AppConstant.getSoftColorsLight[position % AppConstant.getSoftColorsLight.length]);
            ((GradientDrawable) holder.lin_circle_view.getBackground().mutate()).setColor(AppConstant.getSoftColorsDark[position % AppConstant.getSoftColorsDark.length]);
            holder.view_line.setBackgroundColor(AppConstant.getSoftColorsDark[position % AppConstant.getSoftColorsDark.length]);

            holder.lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The match ignores case and compares against the display name, so renaming
                    // the entry in setmyBids stops the navigation.
                    if (myBidModel.getBidName().equalsIgnoreCase("Bid History")) {
                        loadFragmentFull(new BidHistoryFragment(), "BidHistoryFragment");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_mybids.size();
        }

        /**
         * Filled through MyBidsFragment$MyBidAdapter$BidHolder_ViewBinding by the ButterKnife.bind
         * call below.
         */
        public class BidHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_game_name)
            TextView txt_game_name;
            @BindView(R.id.lin_main)
            LinearLayout lin_main;
            @BindView(R.id.lin_circle_view)
            LinearLayout lin_circle_view;
            @BindView(R.id.view_line)
            View view_line;

            public BidHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
