/*
 * Shows the game rate list in a vertical RecyclerView. The adapter builds its rows from
 * AppConstant.getGamesList and the shown code makes no network call. onBack does nothing here.
 */
package com.cyverio.bossmatka.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyverio.bossmatka.R;

public class GameRatesFragment extends BaseFragment {
    @BindView(R.id.recycle_game_rates)
    RecyclerView gameRates;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_rates, container, false);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onBack() {

    }

    @Override
    public void initView() {
        // activity is already set at this point, because onAttach runs before onCreateView.
        gameRates.setLayoutManager(new LinearLayoutManager(activity));
        gameRates.setAdapter(new GameRatesAdapter(activity));
    }
}
