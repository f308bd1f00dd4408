/*
 * Shows the game categories of one market in a two-column grid. On a tap it opens the betting
 * screen for that game, or posts a market-closed event, depending on how the market's open and
 * close times pass isValidTime. The market comes in through the constructor and is saved to and
 * restored from instance state as JSON, so it survives recreation. initView runs from onCreateView
 * after view binding and loads the stored game list only when the device is online. The nested
 * adapter reads the fragment's list_category and marketModel directly and keeps no copies of its
 * own.
 */
package com.cyverio.bossmatka.fragment.Home;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.event.MarketCloseEvent;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.fragment.Home.GameCategory.SelectPanaFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.model.GameCategoryModel;
import com.cyverio.bossmatka.model.MarketModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameCategoryFragment extends BaseFragment {

    @BindView(R.id.recycle_category)
    RecyclerView recycle_category;

    @BindView(R.id.header_name)
    TextView header_name;

    @BindView(R.id.linNoData)
    LinearLayout linNoData;

    CategoryAdapter categoryAdapter;

    MarketModel marketModel;
    /**
     * Shared with CategoryAdapter, which reads it for binding and for the item count; initView
     * replaces it with the stored games list.
     */
    List<GameCategoryModel> list_category;

    public GameCategoryFragment() {
    }

    /**
     * marketModel must be set before the view is created. The no-argument constructor leaves it
     * null until onCreate restores it after a recreation, and initView reads it at once.
     */
    public GameCategoryFragment(MarketModel marketModel) {
        this.marketModel = marketModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the constructor value stays; on recreation Gson turns the saved string
        // back into a MarketModel.
        if (savedInstanceState != null) {
            marketModel = new Gson().fromJson(savedInstanceState.getString("marketModel"), MarketModel.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a JSON string under the same key that onCreate reads back.
        outState.putString("marketModel", new Gson().toJson(marketModel));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_game_category, container, false);
        // Binding must come before initView, which writes to header_name and the list views at
        // once.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        header_name.setText(marketModel.getMarketName());
        // Assigned before the online check, so the field is never null after initView, even when
        // offline.
        list_category = new ArrayList<>();
        // When offline nothing else is set up: there is no layout manager and no adapter, and
        // neither the grid nor the no-data view changes visibility.
        if (AppConstant.isOnline(activity)) {
            recycle_category.setLayoutManager(new GridLayoutManager(activity, 2));
            categoryAdapter = new CategoryAdapter();
            recycle_category.setAdapter(categoryAdapter);
            // The adapter was attached before this assignment, but it reads the field on every
            // call, so notifyDataSetChanged below is enough to show the new list.
            list_category = AppConstant.getGamesList(activity);
            if (list_category.size() > 0) {
                recycle_category.setVisibility(View.VISIBLE);
                linNoData.setVisibility(View.GONE);
                categoryAdapter.notifyDataSetChanged();
            } else {
                showToast(1, getString(R.string.no_game_found));
                recycle_category.setVisibility(View.GONE);
                linNoData.setVisibility(View.VISIBLE);
            }


        }
    }

    @OnClick(R.id.lin_back)
    @Override
    public void onBack() {
        // Returns to the previous entry on the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
    }

    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CatHolder> {

        @NonNull
        @Override
        public CatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell reuses the row_my_bids layout, which must contain the five ids that
            // CatHolder binds.
            View view = LayoutInflater.from(activity).inflate(R.layout.row_my_bids, parent, false);
            return new CatHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CatHolder holder, int position) {

            GameCategoryModel model = list_category.get(position);
            holder.txt_game_name.setText(model.getGameName());
            // Colours cycle by position: with a palette of 6 entries, position 8 takes index 8 % 6
            // = 2.
            holder.lin_main.setBackgroundColor(AppConstant.getSoftColorsLight[position % AppConstant.getSoftColorsLight.length]);
            // mutate gives this cell's drawable its own state, so setting the colour does not tint
            // other rows sharing the same resource; the cast requires the background to be a
            // GradientDrawable.
            GradientDrawable backgroundGradient = (GradientDrawable) holder.lin_circle_view.getBackground().mutate();
            backgroundGradient.setColor(AppConstant.getSoftColorsDark[position % AppConstant.getSoftColorsDark.length]);
            holder.view_line.setBackgroundColor(AppConstant.getSoftColorsDark[position % AppConstant.getSoftColorsDark.length]);
            // The logo path is appended to the base image URL, and the placeholder shows until the
            // image loads.
            Glide.with(activity)
                    .load(AppConstant.IMAGE_URL + model.getGameLogo())
                    .placeholder(R.drawable.singlepanu)
                    .into(holder.icon);

            holder.itemView.setOnClickListener(view -> {
                // The game's JSON is turned into the list of options passed to the next screen.
                List<String> list = AppConstant.getGamesExtractJsonList(activity, model.getGameJson());
                // While isValidTime accepts the open time, every game is offered: ids 6 and 7 get
                // their own screens and all other ids go to the selection screen.
                if (AppConstant.isValidTime(marketModel.getMarketOpenTime())) {
                    if (model.getGameId() == 6) {
                        loadFragmentFull(new HalfSangamFragment(marketModel, model, list, AppConstant.getCurrentDate()), "HalfSangamFragment");
                    } else if (model.getGameId() == 7) {
                        loadFragmentFull(new FullSangamFragment(marketModel, model, list, AppConstant.getCurrentDate()), "FullSangamFragment");
                    } else {
                        loadFragmentFull(new SelectPanaFragment(marketModel, model, list, AppConstant.getCurrentDate()), "SelectPanaFragment");
                    }
                } else if (AppConstant.isValidTime(marketModel.getMarketCloseTime())) {
                    // Between open and close time only games 1, 3, 4 and 5 can still be played
                    if (model.getGameId() == 1 || model.getGameId() == 3 || model.getGameId() == 4 || model.getGameId() == 5) {
                        loadFragmentFull(new SelectPanaFragment(marketModel, model, list, AppConstant.getCurrentDate()), "SelectPanaFragment");
                    } else {
                        // Any other game id in this window is refused by posting a
                        // MarketCloseEvent for this market.
                        EventBus.getDefault().post(new MarketCloseEvent(marketModel, true));
                    }
                } else {
                    // Neither time passes the check, so every game is refused.
                    EventBus.getDefault().post(new MarketCloseEvent(marketModel, true));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the fragment's field, so the count follows whatever list initView last
            // assigned.
            return list_category.size();
        }

        public class CatHolder extends RecyclerView.ViewHolder {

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

            public CatHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the five fields below through the generated CatHolder view binding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
