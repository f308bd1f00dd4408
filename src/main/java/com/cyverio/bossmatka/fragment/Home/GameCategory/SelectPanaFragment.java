/*
 * Lets the user build a list of bids for one market and game category, then sends them to the
 * server in one request. initView sets up the header, the wallet balance, the input length limit
 * and the open/close choice, and loads the digit suggestions from tempList. onAddClick checks one
 * entry against those suggestions and a minimum point amount, then adds it to bidList, which the
 * SelectPanaAdapter displays. submitClick checks market time, connectivity and balance, builds a
 * JSON bet_histories array shaped by game id, and passes it to submitUserBetApi. The constructor
 * arguments survive recreation as JSON strings in the saved-state Bundle.
 */
package com.cyverio.bossmatka.fragment.Home.GameCategory;

import android.graphics.Typeface;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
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
import com.cyverio.bossmatka.fragment.Home.HomeFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.DigitModel;
import com.cyverio.bossmatka.model.GameCategoryModel;
import com.cyverio.bossmatka.model.MarketModel;
import com.cyverio.bossmatka.model.SelectPanaModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class SelectPanaFragment extends BaseFragment {
    @BindView(R.id.txt_header_name)
    TextView txt_header_name;

    @BindView(R.id.rec_digit)
    RecyclerView rec_digit;

    @BindView(R.id.txt_total_point)
    TextView txt_total_point;

    @BindView(R.id.txtOpenPanna)
    TextView txtOpenPanna;

    @BindView(R.id.recyclerTitle)
    TextView recyclerTitle;

    @BindView(R.id.txtWalletBalance)
    TextView txtWalletBalance;

    /**
     * Entry for the digit or panna; initView sets its maximum length from the game id, and its
     * suggestions come from digit_list.
     */
    @BindView(R.id.edt1)
    AutoCompleteTextView bidTV;

    @BindView(R.id.radio_open)
    RadioButton radio_open;

    @BindView(R.id.radio_close)
    RadioButton radio_close;

    @BindView(R.id.edt_point)
    EditText edt_point;

    @BindView(R.id.txt_loss)
    TextView txt_loss;

    @BindView(R.id.txt_win)
    TextView txt_win;

    @BindView(R.id.btnAdd)
    Button btnAdd;

    /**
     * Its checked id decides OPEN or CLOSE in onAddClick; when the row is hidden for jodi games,
     * radio_close is pre-checked so bids default to CLOSE.
     */
    @BindView(R.id.radioGroup)
    RadioGroup gameTypeRadio;

    @BindView(R.id.radioGroupTableRow)
    TableRow radioGroupTableRow;

    // Filled in initView only when online; offline it stays empty, so no entry is accepted.
    List<DigitModel> digit_list = new ArrayList<>();

    /**
     * Bids added so far; the same list goes to the adapter, and submitClick reads it back through
     * adapter.getBidList().
     */
    List<SelectPanaModel> bidList = new ArrayList<>();

    SelectPanaAdapter adapter;

    MarketModel marketModel;

    GameCategoryModel gameCategoryModel;

    /**
     * Strings accepted as entries for this category; initView copies them into digit_list when
     * online.
     */
    List<String> tempList;

    String selctedDate;

    /**
     * Wallet points parsed from SecurePreferences in initView; submitClick compares the bid total
     * against this value.
     */
    int available_point;

    /**
     * Used when the system recreates the fragment; the fields are then restored from the saved
     * Bundle in onCreate.
     */
    public SelectPanaFragment() {
    }

    public SelectPanaFragment(MarketModel marketModel, GameCategoryModel gameCategoryModel, List<String> tempList, String selctedDate) {
        this.marketModel=marketModel;
        this.gameCategoryModel=gameCategoryModel;
        this.tempList=tempList;
        this.selctedDate=selctedDate;
    }

    /**
     * Restores the four constructor values from the JSON strings written in onSaveInstanceState;
     * on first creation the Bundle is null and the constructor values stand.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Gson turns each model into a plain string, so the models can go into the Bundle without
        // being Parcelable.
        outState.putString("marketModel", new Gson().toJson(marketModel));
        outState.putString("gameCategoryModel", new Gson().toJson(gameCategoryModel));
        outState.putString("tempList", new Gson().toJson(tempList));
        outState.putString("selctedDate", selctedDate);
    }

    @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_pana, container, false);
        // Views must be bound before initView, which both reads and writes them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        String txtPanna = "";
        int digit_size = 3;
        // Game ids 6 and 7 match no case, so both titles are left empty for them.
        switch ((int) gameCategoryModel.getGameId()) {
            case 1:
                txtPanna = "Single Digit";
                break;
            case 2:
                txtPanna = "Jodi Digit";
                break;
            case 3:
                txtPanna = "Single Patti";
                break;
            case 4:
                txtPanna = "Double Patti";
                break;
            case 5:
                txtPanna = "Triple Patti";
                break;
            case 8:
                txtPanna = "Jodi Digit";
                break;
        }
        txtOpenPanna.setText(txtPanna);
        recyclerTitle.setText(txtPanna);
        // parseInt throws if the stored points string is not a whole number.
        available_point=Integer.parseInt(SecurePreferences.getStringPreference(activity,"points"));
        txtWalletBalance.setText(available_point+"");
        txt_header_name.setText(gameCategoryModel.getGameName());
        // Game 1 allows one character, games 2 and 8 allow two, and games 3 to 5 allow three; any
        // other id gets a limit of 0, so nothing can be typed.
        if (gameCategoryModel.getGameId()==1){
            digit_size = 1;
        } else if (gameCategoryModel.getGameId()==2 || gameCategoryModel.getGameId()==8) {
            digit_size = 2;
        } else if (gameCategoryModel.getGameId()<6&& gameCategoryModel.getGameId()>2) {
            digit_size = 3;
        } else {
            digit_size = 0;
        }
        bidTV.setFilters(new InputFilter[]{
               new InputFilter.LengthFilter(digit_size) // Maximum allowed characters
        });

        // Shows zero win and zero loss until a point amount is typed.
        setRatio(0);

        Typeface font = Typeface.createFromAsset(activity.getAssets(), "Poppins-Regular.ttf");
        radio_open.setTypeface(font);
        radio_close.setTypeface(font);

        adapter = new SelectPanaAdapter(bidList, requireActivity(), txt_total_point,getResources());

        // Jodi bids carry no open/close choice, so the row is hidden and CLOSE is checked. Other
        // games offer the open option only while isValidTime accepts the market's open time;
        // otherwise close is forced.
        if (gameCategoryModel.getGameId()==2 || gameCategoryModel.getGameId()==8) {
            radioGroupTableRow.setVisibility(View.GONE);
            radio_close.setChecked(true);
        }else{
            radioGroupTableRow.setVisibility(View.VISIBLE);
            if (AppConstant.isValidTime(marketModel.getMarketOpenTime())) {
                radio_open.setVisibility(View.VISIBLE);
                radio_close.setVisibility(View.VISIBLE);
                radio_open.setChecked(true);
                radio_close.setChecked(false);
            } else {
                radio_open.setVisibility(View.GONE);
                radio_close.setVisibility(View.VISIBLE);
                radio_open.setChecked(false);
                radio_close.setChecked(true);
            }
        }

        if (AppConstant.isOnline(activity)) {
            // Every chip starts at 0, and the balance is read again from preferences here.
            available_point= Integer.parseInt(SecurePreferences.getStringPreference(activity, "points"));
            digit_list = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                DigitModel digitModel = new DigitModel();
                digitModel.setDigit(tempList.get(i));
                digitModel.setChip(0);
                digit_list.add(digitModel);
            }
        }

        List<String> digitNames = new ArrayList<>();
        for (int i = 0; i < digit_list.size(); i++) {
            digitNames.add(digit_list.get(i).getDigit());
        }
        // This local adapter hides the field of the same name, which is why the following lines
        // use this.adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.select_dialog_item, digitNames);
        bidTV.setAdapter(adapter);

        rec_digit.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.adapter.setBidList(bidList);
        rec_digit.setAdapter(this.adapter);

        edt_point.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lone typed 0 is cleared at once, so an amount cannot start with 0 when typed.
                // The cleared text fires the watcher again with an empty string, which resets the
                // ratio.
                if (charSequence.toString().equalsIgnoreCase("0")){
                    edt_point.setText("");
                }else if (charSequence.toString().isEmpty()){
                    setRatio(0);
                }else{
                    setRatio(Double.parseDouble(charSequence.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts each non-empty, non-zero amount to any EventBus subscriber of
                // SelectChipEvent.
                if (!s.toString().isEmpty() && !s.toString().equalsIgnoreCase("0")) {
                    EventBus.getDefault().post(new SelectChipEvent(s.toString()));
                }
            }
        });
    }

    /**
     * The win figure is the category's win ratio, rounded to two decimals, times the points; the
     * loss figure is the points themselves. For example, a ratio of 9.5 and 100 points shows a win
     * of 950.00 and a loss of 100.00.
     */
    private void setRatio(double point) {
        double ratio = AppConstant.roundTwoDecimals(gameCategoryModel.getGameWinRatio()) * point;
        txt_win.setText(getString(R.string.win_amt) + " " + String.format("%.2f", ratio));
        txt_loss.setText(getString(R.string.loss_amt) + " " + String.format("%.2f", point));
    }

    @OnClick(R.id.lin_back)
    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.btnAdd)
    void onAddClick() {
        // Both fields must be filled. Game 1 needs at least 10 points, the others at least 5, and
        // the entered text must equal one of the digit_list strings exactly.
        if (!bidTV.getText().toString().isEmpty() && !edt_point.getText().toString().isEmpty()) {
            boolean isValidAmount = true;
            if (gameCategoryModel.getGameId()==1) {
                isValidAmount =Integer.parseInt(edt_point.getText().toString())>=10;
                }else{
                isValidAmount =Integer.parseInt(edt_point.getText().toString())>=5;
            }

            boolean patternExists = false;
            // Exact string comparison, so "1" and "01" count as different entries.
            for (int i = 0; i < digit_list.size(); i++) {
                if (digit_list.get(i).getDigit().equals(bidTV.getText().toString())) {
                    patternExists = true;
                }
            }
            // CLOSE is the fallback when neither radio button is checked.
            SelectPanaModel.GameType gameType = SelectPanaModel.GameType.CLOSE;
            switch (gameTypeRadio.getCheckedRadioButtonId()) {
                case R.id.radio_close:
                    gameType = SelectPanaModel.GameType.CLOSE;
                    break;
                case R.id.radio_open:
                    gameType = SelectPanaModel.GameType.OPEN;
                    break;
                default:
                    break;
            }

            if (!isValidAmount || !patternExists) {
                // When both checks fail, the invalid digit is reported rather than the low amount.
                if (!patternExists) {
                    showToast(1, "Please select the valid Patta..");
                } else {
                    if (gameCategoryModel.getGameId()==1) {
                        showToast(1, "Minimum point amount is 10");
                    } else {
                        showToast(1, "Minimum point amount is 5");
                    }
                }
            } else {
                // Appends to the shared list. The total shown is the sum over all bids, so bids of
                // 10 and 25 display 35.
                bidList.add(new SelectPanaModel(bidTV.getText().toString(), Long.parseLong(edt_point.getText().toString()), gameType));
                adapter.setBidList(bidList);
                txt_total_point.setText(getString(R.string.total_point) + "\n" + calculatePoint(adapter.getBidList()));
                adapter.notifyDataSetChanged();
                // Clearing both fields prepares for the next entry; clearing edt_point also resets
                // the win/loss text through the watcher.
                bidTV.setText("");
                edt_point.setText("");
            }
        } else {
            showToast(1, "Please enter all the details");
        }
    }

    /**
     * Adds up the points of every bid and returns 0 for an empty list.
     */
    public static int calculatePoint(List<SelectPanaModel> addDataModelList) {
        int totalPoint=0;
        for (int i=0;i<addDataModelList.size();i++){
            totalPoint=(int) (totalPoint+addDataModelList.get(i).getPoints());
        }
        return totalPoint;
    }

    @OnClick(R.id.btnSubmit)
    void submitClick() {
        // The adapter's list, which onAddClick keeps identical to the bidList field.
        List<SelectPanaModel> bidList = adapter.getBidList();
        int total_point = 0;
        for (int i = 0; i < bidList.size(); i++) {
            total_point = (int) (total_point + bidList.get(i).getPoints());
        }

        // When neither the open time nor the close time passes isValidTime, a MarketCloseEvent is
        // posted instead of submitting. When offline, nothing happens.
        if (!AppConstant.isValidTime(marketModel.getMarketOpenTime()) && !AppConstant.isValidTime(marketModel.getMarketCloseTime())) {
            EventBus.getDefault().post(new MarketCloseEvent(marketModel, true));
        } else if (AppConstant.isOnline(activity)) {
            try {
                JSONArray jsonArr = new JSONArray();
                for (int i = 0; i < bidList.size(); i++) {
                    JSONObject obj = new JSONObject();
                    // Game 1 fills open_digit or close_digit according to the bid's type and sends
                    // the other key empty; a close bid on 7 gives close_digit 7 and an empty
                    // open_digit.
                    if (gameCategoryModel.getGameId()==1) {
                        obj.put("point", bidList.get(i).getPoints());
                        obj.put("bet_type", bidList.get(i).getGameType());

                        if (bidList.get(i).getGameType().equalsIgnoreCase("open")) {
                            obj.put(bidList.get(i).getGameType().toLowerCase(Locale.ROOT) + "_digit", bidList.get(i).getDigit());
                            obj.put("close_digit", "");
                        } else {
                            obj.put(bidList.get(i).getGameType().toLowerCase(Locale.ROOT) + "_digit", bidList.get(i).getDigit());
                            obj.put("open_digit", "");
                        }
                    }else  if (gameCategoryModel.getGameId()==2 || gameCategoryModel.getGameId()==8) {
                        // Jodi bids send only the jodi_digit key, with no open/close split.
                        obj.put("point", bidList.get(i).getPoints());
                        obj.put("bet_type", bidList.get(i).getGameType());
                        obj.put("jodi_digit", bidList.get(i).getDigit());
                    } else if (gameCategoryModel.getGameId()==3 || gameCategoryModel.getGameId()==4 || gameCategoryModel.getGameId()==5) {
                        // Patti games split open_panna and close_panna the same way game 1 splits
                        // digits.
                        obj.put("point", bidList.get(i).getPoints());
                        obj.put("bet_type", bidList.get(i).getGameType());
                        if (bidList.get(i).getGameType().equalsIgnoreCase("open")) {
                            obj.put(bidList.get(i).getGameType().toLowerCase(Locale.ROOT) + "_panna", bidList.get(i).getDigit());
                            obj.put("close_panna", "");
                        } else {
                            obj.put(bidList.get(i).getGameType().toLowerCase(Locale.ROOT) + "_panna", bidList.get(i).getDigit());
                            obj.put("open_panna", "");
                        }
                    }

                    // Any other game id adds an object with no keys for each bid.
                    jsonArr.put(obj);
                }
                JSONObject objGame = new JSONObject();
                objGame.put("bet_histories", jsonArr);
                Log.e("srk", "JSON:---> " + objGame.toString(2));

                // The total must not exceed the balance; a total equal to the balance is
                // accepted. With no bids and a negative balance, this message wins over "Please
                // Add 1 Entry".
                if (total_point > available_point) {
                    showToast(1, "Insufficient Balance");
                } else {
                    if (bidList.size() > 0) {
                        // Reached only with at least one bid and a total no greater than the
                        // balance.
                        submitUserBetApi(objGame.toString(), total_point);
                    } else {
                        showToast(1, "Please Add 1 Entry");
                    }
                }
            } catch (Exception e) {
                // A failure while building the JSON is only printed; the user sees no message.
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the market id, game id, JSON text and point total to the submit-bet endpoint through
     * WebApiHelper, then handles the StatusModel reply in the callback.
     */
    void submitUserBetApi(String history_json, long total_point) {
        RequestParams params = new RequestParams();
        params.put("market_id", marketModel.getMarketId());
        params.put("game_id", gameCategoryModel.getGameId());
        params.put("history_json", history_json);
        params.put("bet_point",total_point);

        WebApiHelper.callPostApi(activity, "submit-bet", params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel model = new Gson().fromJson(response, StatusModel.class);
                    // On success, the server's new balance goes to MainActivity and HomeFragment
                    // is refreshed. Two back-stack pops then leave this screen and the one before
                    // it, and both steps are skipped if no fragment is tagged HomeFragment.
                    if (model.getStatus()) {
                        showToast(2, model.getMessage());
                        ((MainActivity) activity).setUserPoint(String.valueOf(model.getUser_point()));

                        Fragment fragment = getParentFragmentManager().findFragmentByTag("HomeFragment");
                        if (fragment != null) {
                            ((HomeFragment) fragment).initView();
                            onBack();
                            onBack();
                        }
                    } else {
                        // On failure, the server's own message is shown and the list stays as it
                        // was.
                        showToast(1, model.getMessage());
                    }

                    ((MainActivity) getActivity()).clearBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
