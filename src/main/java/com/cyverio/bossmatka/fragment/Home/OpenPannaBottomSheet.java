/*
 * Shows a list of panna strings in a three-column bottom sheet and hands the one the user taps
 * back to the sangam screen that opened it. The type chooses the receiver: "full" sends the value
 * to the fragment tagged FullSangamFragment, and anything else to the one tagged
 * HalfSangamFragment. changeType then picks which of that fragment's setters gets the value. The
 * list and both codes survive recreation by being written to the saved state as strings and read
 * back in onCreate, before onCreateView builds the adapter over them.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyverio.bossmatka.R;

import java.util.List;

public class OpenPannaBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.rvPanna)
    RecyclerView rvPanna;
    List<String> tempList;
    String changeType;

    String type;



    public OpenPannaBottomSheet(List<String> tempList, String type, String changeType) {
        this.tempList = tempList;
        this.type = type;
        this.changeType = changeType;
    }

    /**
     * Used when the system recreates the sheet. The fields then come only from the saved state
     * read in onCreate.
     */
    public OpenPannaBottomSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Gson with a TypeToken rebuilds the generic List<String> from its JSON text. With no
            // saved state, the constructor's values stay.
            tempList = new Gson().fromJson(savedInstanceState.getString("tempList"), new TypeToken<List<String>>() {}.getType());
            type = savedInstanceState.getString("type");
            changeType = savedInstanceState.getString("changeType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is stored as JSON text, for example ["123","456"], which the TypeToken parse in
        // onCreate turns back into a list.
        outState.putString("tempList", new Gson().toJson(tempList));
        outState.putString("type", type);
        outState.putString("changeType", changeType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_panna_bottom_sheet, container, false);
        ButterKnife.bind(this, view);

        // Three cells per row. The adapter reads tempList directly, so the list must be set by the
        // constructor or by restored state before this point.
        rvPanna.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPanna.setAdapter(new PannaAdapter());

        return view;
    }

    class PannaAdapter extends RecyclerView.Adapter<PannaAdapter.ItemHolder>{

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_panna, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // Each cell shows the string at its position. The click handler reads the same
            // position when the tap happens.
            holder.txt_value.setText(tempList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comparison ignores case, so "Full" and "FULL" also take the full-sangam
                    // path.
                    if(type.equalsIgnoreCase("full")) {
                        Fragment fullSangamFragment = getParentFragmentManager().findFragmentByTag("FullSangamFragment");
                        if (fullSangamFragment != null) {
                            // "OP" sets the open panna and "CP" the close panna. Any other code
                            // leaves the fragment unchanged, but the sheet still dismisses.
                            if (changeType.equalsIgnoreCase("OP")) {
                                ((FullSangamFragment) fullSangamFragment).setOpenPanna(tempList.get(position));
                            } else if (changeType.equalsIgnoreCase("CP")){
                                ((FullSangamFragment) fullSangamFragment).setClosePanna(tempList.get(position));
                            }

                            // The sheet dismisses only when the tagged fragment is found in the
                            // parent manager. Otherwise the tap does nothing and the sheet stays
                            // open.
                            dismiss();

                        }
                    } else {
                        Fragment halfSangamFragment = getParentFragmentManager().findFragmentByTag("HalfSangamFragment");
                        if (halfSangamFragment != null) {

                            // "OC" calls setPanna and "CO" calls setChangePanna on the half-sangam
                            // fragment, again ignoring case.
                            if (changeType.equalsIgnoreCase("OC")) {
                                ((HalfSangamFragment) halfSangamFragment).setPanna(tempList.get(position));
                            } else if (changeType.equalsIgnoreCase("CO")){
                                ((HalfSangamFragment) halfSangamFragment).setChangePanna(tempList.get(position));
                            }

                            dismiss();

                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return tempList.size();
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
