/*
 * Runs the full sangam bid screen: the user enters an open and a close panna of three digits each
 * and a point amount, adds bids to a list, and submits them together. onAddClick derives the jodi
 * from the two pannas and appends a bid to a list shared with RecordAdapter. RecordAdapter draws
 * and deletes rows and keeps the total label current. submitClick checks the market time, the
 * network and the wallet balance read in initView, then passes a JSON array of the bids to
 * submitUserBetApi. While the user types, the points field drives the win and loss labels through
 * setRatio.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.event.MarketCloseEvent;
import com.cyverio.bossmatka.event.SelectChipEvent;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.DigitModel;
import com.cyverio.bossmatka.model.FullSangamModel;
import com.cyverio.bossmatka.model.GameCategoryModel;
import com.cyverio.bossmatka.model.HalfSangamModel;
import com.cyverio.bossmatka.model.MarketModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class FullSangamFragment extends BaseFragment {
    /**
     * Row list for rvRecords. After the first add, its list is the same object as bidList, so a
     * change made through either one is seen by both.
     */
    RecordAdapter recordAdapter;
    @BindView(R.id.rvRecords)
    RecyclerView rvRecords;
    @BindView(R.id.txtOpenPanna)
    TextView txtOpenPanna;
    @BindView(R.id.txtClosePanna)
    TextView txtClosePanna;

    /**
     * Sum of the bids. It is recounted from zero on each submit and sent as bet_point.
     */
    long total_points = 0;
    long points = 0;
    @BindView(R.id.txtWalletBalance)
    TextView txtWalletBalance;
    @BindView(R.id.txt_total_point)
    TextView txt_total_point;
    /**
     * Wallet balance, read once in initView. Submit refuses any total above it.
     */
    int available_point;
    @BindView(R.id.edt1)
    AutoCompleteTextView edt1;
    @BindView(R.id.edt2)
    AutoCompleteTextView edt2;
    @BindView(R.id.edtPoints)
    EditText edtPoints;
    @BindView(R.id.txt_loss)
    TextView txt_loss;
    @BindView(R.id.txt_win)
    TextView txt_win;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDate)
    TextView txtDate;
    /**
     * Bids added on this screen. onAddClick hands this list to recordAdapter by reference.
     */
    List<FullSangamModel> bidList = new ArrayList<>();
    MarketModel marketModel;
    GameCategoryModel gameCategoryModel;
    /**
     * Suggestions shown in both panna fields.
     */
    List<String> tempList;
    List<HalfSangamModel> halfSangamList;
    String selctedDate;
    List<DigitModel> digit_list;

    public FullSangamFragment(MarketModel marketModel, GameCategoryModel gameCategoryModel,
                              List<String> tempList, String selctedDate) {
        this.marketModel = marketModel;
        this.gameCategoryModel = gameCategoryModel;
        this.tempList = tempList;
        this.selctedDate = selctedDate;
    }

    /**
     * Used when the system recreates the fragment. The fields are then restored from the saved
     * state in onCreate.
     */
    public FullSangamFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. It restores the four values that onSaveInstanceState wrote as
        // JSON strings. The bid list is not among them, so it starts empty again.
        if (savedInstanceState != null) {
            marketModel = new Gson().fromJson(savedInstanceState.getString("marketModel"), MarketModel.class);
            gameCategoryModel = new Gson().fromJson(savedInstanceState.getString("gameCategoryModel"), GameCategoryModel.class);
            tempList = new Gson().fromJson(savedInstanceState.getString("tempList"), new TypeToken<List<String>>() {}.getType());
            selctedDate = savedInstanceState.getString("selctedDate");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The models and the list are stored as Gson JSON strings so that a Bundle can hold them.
        outState.putString("marketModel", new Gson().toJson(marketModel));
        outState.putString("gameCategoryModel", new Gson().toJson(gameCategoryModel));
        outState.putString("tempList", new Gson().toJson(tempList));
        outState.putString("selctedDate", selctedDate);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_full_sangam, container, false);
        ButterKnife.bind(this, view);
        // Must come after bind, because setRatio writes to the bound labels. It shows 0.00 before
        // any points are typed.
        setRatio(0);
        initView();
        return view;
    }

    @Override
    public void initView() {
        txtTitle.setText(gameCategoryModel.getGameName());
        // The stored points preference is parsed as an integer. It is read only here, so it is not
        // refreshed until initView runs again.
        available_point = Integer.parseInt(SecurePreferences.getStringPreference(activity, "points"));
        txtWalletBalance.setText(available_point + "");
        txtDate.setText(AppConstant.dateYYYYToDD(selctedDate));
        halfSangamList = new ArrayList<>();
        rvRecords.setLayoutManager(new LinearLayoutManager(activity));
        recordAdapter = new RecordAdapter();
        rvRecords.setAdapter(recordAdapter);
        // One suggestion adapter feeds both panna fields.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.select_dialog_item, tempList);
        edt1.setAdapter(adapter);
        edt2.setAdapter(adapter);
        // Limits each panna field to three characters, which matches the three-digit check in
        // onAddClick.
        edt1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        edt2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        edtPoints.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone 0 is cleared at once. The setText call re-enters this watcher with empty
                // text, and that pass resets the ratio to 0.
                if (s.toString().equalsIgnoreCase("0")) {
                    edtPoints.setText("");
                } else if (s.toString().isEmpty()) {
                    setRatio(0);
                } else {
                    // Any other text is taken as the stake. For example, 25 shows a loss of 25.00.
                    setRatio(Double.parseDouble(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts the typed amount so listeners can mark the matching chip. Empty text and a
                // lone 0 post nothing.
                if (!s.toString().isEmpty() && !s.toString().equalsIgnoreCase("0")) {
                    EventBus.getDefault().post(new SelectChipEvent(s.toString()));
                }
            }
        });
    }

    @OnClick(R.id.btnAdd)
    public void onAddClick() {
        // Both pannas must be three digits and the points filled before a bid is added.
        if (!edt1.getText().toString().matches("[0-9]{3}") || !edt2.getText().toString().matches("[0-9]{3}") || edtPoints.getText().toString().isEmpty()) {
            showToast(1, "Please enter all the details");
            return;
        } else {
            // Stakes below 10 are refused. For example, 9 shows the minimum message and leaves the
            // fields as they are.
            int enteredPoints = Integer.parseInt(edtPoints.getText().toString());
            if (enteredPoints >= 10) {
                points = 0;
                int closingNumber = 0, openingNumber = 0;
                // Adds up the three digits of each panna in the same loop. Open 123 gives 6 and
                // close 459 gives 18, so the jodi below is "68".
                for (int i = 0; i < 3; i++) {
                    char closingDigitChar = edt2.getText().charAt(i);
                    int closingDigit = Integer.parseInt(String.valueOf(closingDigitChar));
                    closingNumber += closingDigit;

                    char openingDigitChar = edt1.getText().charAt(i);
                    int openingDigit = Integer.parseInt(String.valueOf(openingDigitChar));
                    openingNumber += openingDigit;
                }
                // Jodi is the last digit of each panna's digit sum
                String jodi = "" + (openingNumber % 10) + (closingNumber % 10);
                bidList.add(new FullSangamModel(edt2.getText().toString(), edt1.getText().toString(), Long.parseLong(edtPoints.getText().toString()),
                        "Close", jodi));
                // Passes the fragment's own list, so from here on the adapter and the fragment
                // hold one list. Then it redraws the rows.
                recordAdapter.setBidList(bidList);

                // The total is recounted from the adapter's list instead of kept as a running sum,
                // so adds and deletes stay in step.
                txt_total_point.setText(getString(R.string.total_point) + "\n" + calculatePoint(recordAdapter.getBidList()));
                // Clearing the points field re-enters the watcher and sets the labels back to
                // 0.00.
                edt1.setText("");
                edt2.setText("");
                edtPoints.setText("");
            } else {
                showToast(1, "Minimum points must be 10");
            }
        }
    }

    /**
     * Fills the open panna field from outside the fragment. onAddClick then validates it like
     * typed text.
     */
    public void setOpenPanna(String openPanna) {
        edt1.setText(openPanna);
    }

    public void setClosePanna(String closePanna) {
        edt2.setText(closePanna);
    }

    /**
     * Sends every listed bid at once. The checks run in order: market time, then network, then
     * balance, then a non-empty list. When offline it returns without a message.
     */
    @OnClick(R.id.btnSubmit)
    void submitClick() {
        List<FullSangamModel> bidList = recordAdapter.getBidList();
        // Recounted from zero so that repeated submits do not add up.
        total_points = 0;
        if (!bidList.isEmpty()) {
            Log.e(bidList.get(0).getJodi() + "", "");
        }
        for (int i = 0; i < bidList.size(); i++) {
            total_points += bidList.get(i).getPoints();
        }
        // The bids are accepted when either the open or the close time check passes. The
        // market-closed event is posted only when both fail.
        boolean valid = AppConstant.isValidTime(marketModel.getMarketOpenTime()) || AppConstant.isValidTime(marketModel.getMarketCloseTime());
        if (!valid) {
            EventBus.getDefault().post(new MarketCloseEvent(marketModel, true));
        } else {
            if (AppConstant.isOnline(activity)) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < bidList.size(); i++) {
                        JSONObject itemObject = new JSONObject();
                        // Each bid becomes one object. bet_type is the same open string for every
                        // row.
                        itemObject.put("point", bidList.get(i).getPoints());
                        itemObject.put("open_panna", bidList.get(i).getOpenPanna() + "");
                        itemObject.put("jodi_digit", bidList.get(i).getJodi());
                        itemObject.put("close_panna", bidList.get(i).getClosePanna() + "");
                        itemObject.put("bet_type", getString(R.string.open));
                        jsonArray.put(itemObject);
                    }
                    JSONObject commonObj = new JSONObject();
                    commonObj.put("bet_histories", jsonArray);
                    // A total above the balance is refused; one equal to it is covered.
                    if (total_points > available_point) {
                        showToast(1, "Insufficient Balance");
                        return;
                    }
                    // An empty list totals 0, passes the balance check and ends here with a
                    // prompt.
                    if (bidList.size() > 0) {
                        submitUserBetApi(commonObj.toString(), total_points);
                    } else {
                        showToast(1, "Please Add 1 Entry");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Win is the game's win ratio, rounded by AppConstant.roundTwoDecimals, times the stake. Loss
     * is the stake itself. With a ratio of 9.5 and 10 points, the labels show 95.00 and 10.00.
     */
    private void setRatio(double point) {
        double win = AppConstant.roundTwoDecimals(gameCategoryModel.getGameWinRatio()) * point;
        txt_win.setText(getString(R.string.win_amt) + " " + String.format("%.2f", win));
        txt_loss.setText(getString(R.string.loss_amt) + " " + String.format("%.2f", point));
    }

    /**
     * Posts the market, the game, the bid JSON and the total to submit-bet. The callback parses
     * the reply as a StatusModel.
     */
    void submitUserBetApi(String historyList, long total_points) {
        RequestParams params = new RequestParams();
        params.put("market_id", marketModel.getMarketId());
        params.put("game_id", gameCategoryModel.getGameId());
        params.put("history_json", historyList);
        params.put("bet_point", total_points);
        WebApiHelper.callPostApi(activity, "submit-bet", params, true,
                new CallBack() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                            // On success, the new balance goes to MainActivity. If a fragment
                            // tagged HomeFragment is found, it is rebuilt and the back stack is
                            // popped twice.
                            if (statusModel.getStatus()) {
                                showToast(2, statusModel.getMessage());
                                ((MainActivity) activity).setUserPoint(String.valueOf(statusModel.getUser_point()));
                                Fragment fragment = getParentFragmentManager().findFragmentByTag("HomeFragment");
                                if (fragment != null) {
                                    ((HomeFragment) fragment).initView();
                                    onBack();
                                    onBack();
                                }
                            } else {
                                // On failure, the server's message is shown. In both cases the
                                // back stack is then cleared through MainActivity.
                                showToast(1, statusModel.getMessage());
                            }
                            ((MainActivity) getActivity()).clearBackStack();
                        } catch (Exception e) {
                            // A malformed response or a failed cast is only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    @OnClick(R.id.lin_back)
    public void onBack() {
        // Pops one entry from the parent manager's back stack. submitUserBetApi calls this twice
        // in a row.
        getParentFragmentManager().popBackStack();
    }

    /**
     * Adds up the points of the given bids into an int. An empty list gives 0.
     */
    public static int calculatePoint(List<FullSangamModel> b_list) {
        int sum = 0;
        for (int i = 0; i < b_list.size(); i++) {
            sum += b_list.get(i).getPoints();
        }
        return sum;
    }

    /**
     * Draws one row per bid as open-jodi-close with its points, and lets each row delete its own
     * bid.
     */
    class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ItemHolder> {
        private List<FullSangamModel> bidList = new ArrayList<>();

        public List<FullSangamModel> getBidList() {
            return bidList;
        }

        /**
         * Keeps the list it is given, not a copy, and then redraws all rows.
         */
        public void setBidList(List<FullSangamModel> bidList) {
            this.bidList = bidList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_item_half_sangam, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecordAdapter.ItemHolder holder, int position) {
            final FullSangamModel model = bidList.get(position);
            holder.txtSangam.setText(model.getOpenPanna() + "-" + model.getJodi() + "-" + model.getClosePanna());
            holder.txtPoints.setText(model.getPoints() + "");
            // Every row is labelled Close.
            holder.txtGameType.setText("Close");
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes this row's bid from the shared list, then recounts the total label
                    // from the bids that remain.
                    bidList.remove(model);
                    txt_total_point.setText(getString(R.string.total_point) + "\n" + calculatePoint(recordAdapter.getBidList()));
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return bidList.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtSangam)
            TextView txtSangam;
            @BindView(R.id.txtPoints)
            TextView txtPoints;
            @BindView(R.id.txtGameType)
            TextView txtGameType;
            @BindView(R.id.imgDelete)
            ImageView imgDelete;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                // Binds the row's views through the ItemHolder binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
