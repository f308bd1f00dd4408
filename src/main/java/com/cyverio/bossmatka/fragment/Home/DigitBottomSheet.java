/*
 * Offers the digits 0 to 9 in a bottom sheet grid and hands the tapped digit to the fragment
 * tagged HalfSangamFragment in the parent fragment manager. The type string, kept across
 * recreation in the saved state, decides whether the digit goes to setCloseDigit or setOpenDigit.
 * The list is rebuilt on each view creation, and the adapter reads it directly, so it must be
 * filled before the adapter is attached.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyverio.bossmatka.R;

import java.util.ArrayList;
import java.util.List;

public class DigitBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.rvDigit)
    RecyclerView rvDigit;

    List<String> digitList;

    /**
     * "OC" in any letter case selects the close digit; any other value selects the open digit.
     */
    String type;

    public DigitBottomSheet(String type) {
        this.type = type;
    }

    public DigitBottomSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_digit_bottom_sheet, container, false);

        ButterKnife.bind(this, view);

        // Built fresh each time the view is created, in order 0 to 9, so a list position equals
        // the digit it shows.
        digitList = new ArrayList<>();

        digitList.add("0");
        digitList.add("1");
        digitList.add("2");
        digitList.add("3");
        digitList.add("4");
        digitList.add("5");
        digitList.add("6");
        digitList.add("7");
        digitList.add("8");
        digitList.add("9");

        // Three columns lay out the ten digits as three full rows and a last row holding only 9.
        rvDigit.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvDigit.setAdapter(new DigitAdapter());

        return view;
    }

    class DigitAdapter extends RecyclerView.Adapter<DigitAdapter.ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.row_digit, parent, false);

            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

            holder.txt_value.setText(digitList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The target is looked up by tag at tap time; if no such fragment is found,
                    // the tap does nothing and the sheet stays open.
                    Fragment fragment = getParentFragmentManager().findFragmentByTag("HalfSangamFragment");

                    if (fragment != null) {
                        HalfSangamFragment halfSangamFragment = (HalfSangamFragment) fragment;

                        if (type.equalsIgnoreCase("OC")) {
                            halfSangamFragment.setCloseDigit(digitList.get(position));
                        } else {
                            halfSangamFragment.setOpenDigit(digitList.get(position));
                        }

                        // Closes only after the digit has been passed on.
                        dismiss();

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always ten, the size of digitList.
            return digitList.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_value)
            TextView txt_value;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
