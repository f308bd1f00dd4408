/*
 * Lists each game from AppConstant.getGamesList with its payout for a stake of 10; each row shows
 * the game name and a rate line built from the game's win ratio. The list is loaded once in the
 * constructor and is not changed afterwards.
 */
package com.cyverio.bossmatka.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.model.GameCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class GameRatesAdapter extends RecyclerView.Adapter<GameRatesAdapter.ItemHolder> {
    private List<GameCategoryModel> list_category = new ArrayList<>();
    private Activity activity;

    public GameRatesAdapter(Activity activity) {
        this.activity = activity;

        list_category = AppConstant.getGamesList(activity);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.game_rates_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.gameName.setText(list_category.get(position).getGameName());

        // The rate is 10 times the win ratio, formatted with no decimals: a ratio of 9.5 gives "10
        // Ka 95", and 1.25 gives 12.5, which %.0f rounds half-up to "10 Ka 13".
        holder.gameRates.setText("10 Ka " + String.format("%.0f", (10.0 * list_category.get(position).getGameWinRatio())));
    }

    @Override
    public int getItemCount() {
        return list_category.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gameName)
        TextView gameName;
        @BindView(R.id.gameRates)
        TextView gameRates;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Binds gameName and gameRates once for each row view created.
            ButterKnife.bind(this, itemView);
        }
    }
}
