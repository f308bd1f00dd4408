/*
 * Collects bet entries for one market and game, each pairing a single digit with a panna and a
 * point stake, and submits them together. onChangeClick switches between two input layouts and
 * sets the type string, which decides which pair of fields onAddClick reads. Each added entry goes
 * into records and is handed to HalfSangamAdapter, and the total label is then recomputed.
 * submitClick sums the stakes, checks market time and connectivity, builds a bet_histories JSON
 * array and, when the balance covers the total, calls submitUserBetApi, which posts it and on
 * success refreshes the wallet and navigates back. The constructor arguments survive recreation as
 * Gson JSON in the saved Bundle.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.cyverio.bossmatka.model.GameCategoryModel;
import com.cyverio.bossmatka.model.HalfSangamModel;
import com.cyverio.bossmatka.model.MarketModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class HalfSangamFragment extends BaseFragment  {
    @BindView(R.id.rvRecords)
    RecyclerView rvRecords;
    @BindView(R.id.txtWalletBalance)
    TextView txtWalletBalance;

    @BindView(R.id.edt1)
    AutoCompleteTextView edt1;
    @BindView(R.id.edt1cp)
    AutoCompleteTextView edt1cp;
    @BindView(R.id.edt2)
    AutoCompleteTextView edt2;

    @BindView(R.id.txt_total_point)
    TextView txt_total_point;

    @BindView(R.id.edt2OD)
    AutoCompleteTextView edt2OD;
    @BindView(R.id.edtPoints)
    EditText edtPoints;


    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.lin2)
    LinearLayout lin2;

    @BindView(R.id.txt_loss)
    TextView txt_loss;
    @BindView(R.id.txt_win)
    TextView txt_win;
    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.txtTitle)
    TextView txtTitle;


    HalfSangamAdapter recordAdapter;
    List<HalfSangamModel> halfSangamList;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * total_points is recomputed from the adapter's list on every submit. available_point is read
     * once in initView from the stored "points" preference and compared against that total.
     */
    long total_points = 0;
    int available_point;
    long points = 0;
    /**
     * onAddClick appends to this list and hands it to the adapter. Nothing in this class clears
     * it, so entries accumulate for the fragment's lifetime.
     */
    List<HalfSangamModel> records = new ArrayList<>();

    /**
     * These start as false and "Close", but initView calls onChangeClick once, which sets true and
     * "Close" and shows lin1. Each later tap alternates between "Open" (lin2 shown) and "Close"
     * (lin1 shown).
     */
    boolean is_oc = false;
    String type = "Close";
    MarketModel marketModel;
    GameCategoryModel gameCategoryModel;
    List<String> tempList;
    String selctedDate;
    List<DigitModel> digit_list;


    /**
     * Used for fresh creation. When the system recreates the fragment it uses the no-argument
     * constructor, and onCreate then refills these four fields from the saved Bundle.
     */
    public HalfSangamFragment(MarketModel marketModel, GameCategoryModel gameCategoryModel, List<String> tempList,String selctedDate) {
        this.marketModel = marketModel;
        this.gameCategoryModel = gameCategoryModel;
        this.tempList = tempList;
        this.selctedDate = selctedDate;
    }

    public HalfSangamFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this restore, gameCategoryModel would be null after recreation, and setRatio in
        // onCreateView would fail on it.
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
        // The models are stored as Gson JSON strings, so they need no Parcelable support. tempList
        // needs a TypeToken when read back because its element type is erased at runtime.
        outState.putString("marketModel", new Gson().toJson(marketModel));
        outState.putString("gameCategoryModel", new Gson().toJson(gameCategoryModel));
        outState.putString("tempList", new Gson().toJson(tempList));
        outState.putString("selctedDate", selctedDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_half_sangam, container, false);
        ButterKnife.bind(this, view);
        // This must follow ButterKnife.bind, because setRatio writes to txt_win and txt_loss.
        setRatio(0);
        initView();
        return view;
    }

    /**
     * Win is the game's win ratio rounded to two decimals times the stake, and loss is the stake
     * itself. For example, a ratio of 9.5 and a stake of 10 shows win 95.00 and loss 10.00.
     */
    private void setRatio(double point) {
        double win = AppConstant.roundTwoDecimals(gameCategoryModel.getGameWinRatio()) * point;
        txt_win.setText(getString(R.string.win_amt) + " " + String.format("%.2f", win));
        txt_loss.setText(getString(R.string.loss_amt) + " " + String.format("%.2f", point));
    }

    @Override
    public void initView() {
        txtTitle.setText(gameCategoryModel.getGameName());
        // A stored value that is not an integer makes parseInt throw NumberFormatException here.
        available_point = Integer.parseInt(SecurePreferences.getStringPreference(activity, "points"));
        txtWalletBalance.setText("" + available_point);
        txtDate.setText(AppConstant.dateYYYYToDD(selctedDate));
        // This sets the initial "Close" mode and clears the inputs, so it must run after binding.
        onChangeClick();
        halfSangamList = new ArrayList<>();
        rvRecords.setLayoutManager(new LinearLayoutManager(activity));
        recordAdapter = new HalfSangamAdapter(getActivity(), txt_total_point, getResources());
        rvRecords.setAdapter(recordAdapter);
        // tempList supplies suggestions for both panna fields, edt1cp and edt2, while the digits 0
        // to 9 feed edt1 and edt2OD.
        ArrayAdapter adapter = new ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, tempList);
        edt1cp.setAdapter(adapter);
        edt2.setAdapter(adapter);

        List<String> digit_list = new ArrayList<>();

        for (int i = 0; i < 10; ++i) {
            digit_list.add(i + "");
        }
        ArrayAdapter adapterD = new ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, digit_list);
        edt2OD.setAdapter(adapterD);
        edt1.setAdapter(adapterD);

        // Only edt1cp (3 characters) and edt2OD (1 character) get length filters; edt1 and edt2
        // accept longer text than their suggestions.
        edt1cp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        edt2OD.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

        edtPoints.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A field whose whole text is "0" is cleared. That re-enters this callback with
                // empty text, which resets the ratio display to 0.
                if (s.toString().equalsIgnoreCase("0")) {
                    edtPoints.setText("");
                } else if (s.toString().isEmpty()) {
                    setRatio(0);
                } else {
                    setRatio(Double.parseDouble(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty or "0" stake posts nothing. Any other text is posted as a
                // SelectChipEvent on the default EventBus.
                if (s.toString().isEmpty() || s.toString().equalsIgnoreCase("0")) {
                } else {
                    EventBus.getDefault().post(new SelectChipEvent(s.toString()));
                }
            }
        });
    }


    @OnClick(R.id.btnAdd)
    public void onAddClick() {
        // Both modes pass the digit-suggestion field first and the panna-suggestion field second.
        // "Open" reads edt1 and edt2, and "Close" reads edt2OD and edt1cp.
        if (type.equals("Open")) {
            if (edt1.getText().toString().isEmpty() || edt2.getText().toString().isEmpty() || edtPoints.getText().toString().isEmpty()) {

                showToast(1, "Please enter all the details");
            } else if (Integer.parseInt(edtPoints.getText().toString()) >= 10) {
                records.add(new HalfSangamModel(edt1.getText().toString(), edt2.getText().toString(), Long.parseLong(edtPoints.getText().toString()), type));
                // The same records list is passed each time, and the total label is rebuilt from
                // the adapter's list through calculatePoint.
                recordAdapter.setRecords(records);
                txt_total_point.setText(getString(R.string.total_point) + "\n" + calculatePoint(recordAdapter.getRecords()));
                // All five inputs are cleared, including those of the hidden layout.
                edt1.setText("");
                edt2.setText("");
                edt1cp.setText("");
                edt2OD.setText("");
                edtPoints.setText("");
            } else {
                showToast(1, "Minimum points is must be 10.");
            }
        } else if (type.equals("Close")) {
            if (edt1cp.getText().toString().isEmpty() || edt2OD.getText().toString().isEmpty() || edtPoints.getText().toString().isEmpty()) {

                showToast(1, "Please enter all the details");
            } else if (Integer.parseInt(edtPoints.getText().toString()) >= 10) {
                records.add(new HalfSangamModel(edt2OD.getText().toString(), edt1cp.getText().toString(), Long.parseLong(edtPoints.getText().toString()), type));
                recordAdapter.setRecords(records);
                txt_total_point.setText(getString(R.string.total_point) + "\n" + calculatePoint(recordAdapter.getRecords()));
                edt1.setText("");
                edt2.setText("");
                edt1cp.setText("");
                edt2OD.setText("");
                edtPoints.setText("");
            } else {
                showToast(1, "Minimum points is must be 10.");
            }
        }

    }

    /**
     * setPanna fills edt2, the panna field of "Open" mode.
     */
    public void setPanna(String panna) {
        edt2.setText(panna);
    }

    /**
     * setChangePanna fills edt1cp, the panna field of "Close" mode.
     */
    public void setChangePanna(String panna) {
        edt1cp.setText(panna);
    }

    /**
     * setOpenDigit fills edt2OD, which is the digit field read in "Close" mode.
     */
    public void setOpenDigit(String digit) {
        edt2OD.setText(digit);
    }

    /**
     * setCloseDigit fills edt1, which is the digit field read in "Open" mode.
     */
    public void setCloseDigit(String digit) {
        edt1.setText(digit);
    }

    // Toggles between the "Open" and "Close" input layouts and clears all inputs
    @OnClick(R.id.cardChange)
    public void onChangeClick() {
        if (is_oc) {
            is_oc = false;
            type = "Open";
            edt1.setText("");
            edt2.setText("");
            edt1cp.setText("");
            edt2OD.setText("");
            edtPoints.setText("");
            // The layout shown must match the fields onAddClick reads for this type: "Open" uses
            // lin2 and "Close" uses lin1.
            lin1.setVisibility(View.GONE);
            lin2.setVisibility(View.VISIBLE);
        } else {
            is_oc = true;
            type = "Close";
            edt1.setText("");
            edt2.setText("");
            edt1cp.setText("");
            edt2OD.setText("");
            edtPoints.setText("");
            lin1.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnSubmit)
    void submitClick() {
        List<HalfSangamModel> list = recordAdapter.getRecords();
        // The total is reset before summing, so repeated submits do not add onto the previous
        // total.
        total_points = 0;
        for (int i = 0; i < list.size(); i++) {
            total_points = total_points + list.get(i).getPoints();
        }

        // The bet proceeds if either the open time or the close time passes isValidTime, and a
        // MarketCloseEvent is posted only when both fail. When the device is offline nothing
        // happens and no message is shown.
        if (AppConstant.isValidTime(marketModel.getMarketOpenTime()) || AppConstant.isValidTime(marketModel.getMarketCloseTime())) {
            if (AppConstant.isOnline(activity)) {

                try {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("point", list.get(i).getPoints());
                        // The type is matched case-insensitively. "Open" sends its panna as
                        // open_panna and its digit as close_digit. "Close" sends its digit as
                        // open_digit and its panna as close_panna. Unused keys are sent as empty
                        // strings.
                        if (list.get(i).getType().equalsIgnoreCase("open")) {
                            jsonObject.put("open_panna", list.get(i).getPanna() + "");
                            jsonObject.put("open_digit", "");
                            jsonObject.put("close_panna", "");
                            jsonObject.put("close_digit", list.get(i).getDigit());
                        } else if (list.get(i).getType().equalsIgnoreCase("close")) {
                            jsonObject.put("open_panna", "");
                            jsonObject.put("open_digit", list.get(i).getDigit() + "");
                            jsonObject.put("close_panna", list.get(i).getPanna() + "");
                            jsonObject.put("close_digit", "");
                        }
                        // bet_type is "Close" for every entry, whatever its own type.
                        jsonObject.put("bet_type", "Close");
                        jsonArray.put(jsonObject);

                    }
                    JSONObject jsonBets = new JSONObject();
                    jsonBets.put("bet_histories", jsonArray);

                    // A total above the balance is rejected; one equal to it is covered. This check
                    // runs before the empty-list check, so an empty list with a negative balance
                    // reports "Insufficient Balance".
                    if (total_points > available_point) {
                        showToast(1, "Insufficient Balance");
                    } else {
                        // An empty list with enough balance only shows a toast.
                        if (list.size() > 0) {
                            submitUserBetApi(jsonBets.toString(), total_points);
                        } else {
                            showToast(1, "Please Add 1 Entry");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            EventBus.getDefault().post(new MarketCloseEvent(marketModel,true));
        }
    }

    /**
     * Posts market_id, game_id, the history JSON string and the total stake as bet_point to the
     * "submit-bet" endpoint, then parses the reply as a StatusModel.
     */
    void submitUserBetApi(String jsonBets, long total_points) {
        RequestParams params = new RequestParams();
        params.put("market_id", marketModel.getMarketId());
        params.put("game_id", gameCategoryModel.getGameId());
        params.put("history_json", jsonBets);
        params.put("bet_point", total_points);
        WebApiHelper.callPostApi(activity, "submit-bet", params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    // On success the message is shown and MainActivity's displayed points are set
                    // from user_point. HomeFragment, found by tag, is refreshed and two back-stack
                    // entries are popped, but only when that fragment exists.
                    if (statusModel.getStatus()) {
                        showToast(2, statusModel.getMessage());
                        ((MainActivity) activity).setUserPoint(String.valueOf(statusModel.getUser_point()));
                        Fragment fragment = getParentFragmentManager().findFragmentByTag("HomeFragment");
                        if (fragment != null) {
                            ((HomeFragment) fragment).initView();
                            // popBackStack is asynchronous, so both pops are queued and run later.
                            onBack();
                            onBack();
                        }
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                    ((MainActivity) getActivity()).clearBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @OnClick(R.id.lin_back)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Sums all stakes; for example, stakes of 10 and 25 give 35. The compound += on an int with a
     * long operand casts each sum back to int.
     */
    public static int calculatePoint(List<HalfSangamModel> list) {
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            total += list.get(i).getPoints();
        }
        return total;
    }


}
