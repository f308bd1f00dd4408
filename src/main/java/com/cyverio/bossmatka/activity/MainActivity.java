/*
 * Hosts the main screen, which has a drawer of DrawerModel rows drawn by the inner DrawerAdapter,
 * a main frame whose content loadFragment swaps, and a full frame where loadFragmentFull stacks
 * back-stacked overlays such as the MPin login and the profile editor. Selection state lives in
 * drawerList, which the adapter, setHomeFragment, clearBackStack and setNotificationCounter all
 * share; each one changes the flags and then calls notifyDataSetChanged so the rows and the header
 * title are redrawn. Back presses pop overlays, fall back to Home, or ask before exiting. Market
 * open/close dialogs arrive through EventBus while the activity is started.
 */
package com.cyverio.bossmatka.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.event.MarketCloseEvent;
import com.cyverio.bossmatka.fragment.CmsFragment;
import com.cyverio.bossmatka.fragment.FaqFragment;
import com.cyverio.bossmatka.fragment.Funds.FundsFragment;
import com.cyverio.bossmatka.fragment.GameRatesFragment;
import com.cyverio.bossmatka.fragment.Home.BettingOpenCloseInfoFragment;
import com.cyverio.bossmatka.fragment.Home.HomeFragment;
import com.cyverio.bossmatka.fragment.MPin.ChangeMpinFragment;
import com.cyverio.bossmatka.fragment.MPin.MPinLoginFragment;
import com.cyverio.bossmatka.fragment.MyBid.BidHistoryFragment;
import com.cyverio.bossmatka.fragment.Plan.PurchaseHistoryFragment;
import com.cyverio.bossmatka.fragment.Plan.SelectPlanFragment;
import com.cyverio.bossmatka.fragment.Plan.TransactionFragment;
import com.cyverio.bossmatka.fragment.ProfitLoss.ProfitLossMainFragment;
import com.cyverio.bossmatka.fragment.Setting.SettingFragment;
import com.cyverio.bossmatka.fragment.SubmitIdea.SubmitIdeaFragment;
import com.cyverio.bossmatka.fragment.UpdateProfileFragment;
import com.cyverio.bossmatka.fragment.Video.VideoFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.ChipsettingModel;
import com.cyverio.bossmatka.model.DrawerModel;
import com.cyverio.bossmatka.model.StatusModel;
import com.cyverio.bossmatka.model.UserDetailModel;
import com.cyverio.bossmatka.toast.ToastDialogFrag;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    /**
     * Drawer rows in display order. setDrawerMenu rebuilds the list and the adapter reads it by
     * position, so it must exist before any selection or counter method runs.
     */
    List<DrawerModel> drawerList;

    DrawerAdapter drawerAdapter;

    /**
     * Public and created empty in onCreate, before setDrawerMenu loads the first fragment, so code
     * holding this activity can reach them.
     */
    public List<ChipsettingModel> chip_array;
    public List<String> figure_array;
    public List<String> jodi_array;
    public List<String> pana_array;
    public List<String> cycle_array;

    @BindView(R.id.rvDrawer)
    RecyclerView rvDrawer;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @BindView(R.id.header_name)
    TextView header_name;

    @BindView(R.id.txt_user_name)
    TextView txt_user_name;

    @BindView(R.id.txt_mobile)
    TextView txt_mobile;

    @BindView(R.id.img_user_profile)
    CircleImageView img_user_profile;

    @BindView(R.id.txt_user_point)
    TextView txt_user_point;

    /**
     * Wallet area of the drawer header; onCreate makes a tap on it open TransactionFragment in the
     * main frame.
     */
    @BindView(R.id.linear_wallet)
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks the annotated views up in
        // the inflated layout; every @BindView field is null until then.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // setDefaultNightMode applies to the whole app process, not only to this screen, so every
        // later screen is forced to the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setUserProfile();

        chip_array = new ArrayList<>();
        figure_array = new ArrayList<>();
        jodi_array = new ArrayList<>();
        pana_array = new ArrayList<>();
        cycle_array = new ArrayList<>();
        // setDrawerMenu also commits HomeFragment into the main frame and saves IS_FIRST_TIME, and
        // both happen before the MPin check below reads that flag.
        setDrawerMenu();

        // When true and none was restored, the MPin screen is added over Home in frame_full and put
        // on the back stack; onBackPressed treats its presence as a reason to exit.
        if (SecurePreferences.getBooleanPreference(this, AppConstant.IS_FIRST_TIME) && getSupportFragmentManager().findFragmentByTag("MPinLoginFragment") == null) {
            loadFragmentFull(new MPinLoginFragment(), "MPinLoginFragment");
        }

        // The push token is only requested with a connection; an offline start skips it until the
        // next onCreate.
        if (AppConstant.isOnline(this)) {
            generateFirebaseToken();
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new TransactionFragment(), "TransactionFragment");
            }
        });


    }

    /**
     * Fills the drawer header from the stored user details. The image URL is IMAGE_URL followed by
     * the stored profile value, and the placeholder shows until Glide loads it. With no details
     * stored, the header shows the app name and an empty mobile line.
     */
    public void setUserProfile() {
        UserDetailModel userDetailModel = AppConstant.getUserDetail(this);
        if (userDetailModel != null) {
            txt_user_name.setText(userDetailModel.getUserName());
            txt_mobile.setText(userDetailModel.getUserMobile());

            Glide.with(this).load(AppConstant.IMAGE_URL + userDetailModel.getUserProfile()).placeholder(R.drawable.ic_profile_placeholder).into(img_user_profile);

        } else {
            txt_user_name.setText(getString(R.string.app_name));
            txt_mobile.setText("");
        }
    }

    /**
     * Asks Firebase Messaging for the device token asynchronously and stores it under "fcm_token".
     * A failed task returns early and writes nothing, so any value saved earlier stays.
     */
    private void generateFirebaseToken() {

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }

                String fcmToken = task.getResult();
                SecurePreferences.savePreferences(MainActivity.this, "fcm_token", fcmToken);
            }
        });
    }

    /**
     * Bound by ButterKnife to the ic_home view; opens the drawer from the start edge.
     */
    @OnClick(R.id.ic_home)
    public void onDrawerIconClick() {
        drawer_layout.openDrawer(Gravity.START);
    }


    /**
     * Nothing happens when the drawer is already shut, so callers can call this before any
     * navigation without checking first.
     */
    public void closeDrawer() {
        if (drawer_layout.isDrawerOpen(Gravity.START)) {
            drawer_layout.closeDrawer(Gravity.START);
        }
    }

    /**
     * List order is a contract: index 0 must stay Home (setHomeFragment, clearBackStack) and index
     * 6 (Alerts) is the row whose counter setNotificationCounter sets.
     */
    public void setDrawerMenu() {
        drawerList = new ArrayList<>();

        drawerList.add(new DrawerModel(getString(R.string.home), R.drawable.ic_home_fill));
        drawerList.add(new DrawerModel(getString(R.string.mybids), R.drawable.ic_my_bids_fill));
        drawerList.add(new DrawerModel(getString(R.string.funds), R.drawable.ic_funds_fill));
        drawerList.add(new DrawerModel(getString(R.string.mpin), R.drawable.ic_pin_fill));
        drawerList.add(new DrawerModel(getString(R.string.wallet), R.drawable.ic_account_statement_fill));
        // This title is a literal, and the click handler matches the same literal, so the two must
        // change together.
        drawerList.add(new DrawerModel("Game Rates", R.drawable.ic_rates));
        drawerList.add(new DrawerModel(getString(R.string.menu_alert), R.drawable.ic_ghanto));

        drawerList.add(new DrawerModel(getString(R.string.menu_jodi), R.drawable.ic_jodi));
        drawerList.add(new DrawerModel(getString(R.string.share_application), R.drawable.ic_share_app_fill));
        drawerList.add(new DrawerModel(getString(R.string.logout), R.drawable.ic_logout));


        // Home is selected and HomeFragment is loaded before the adapter is attached, so the first
        // bind already sees row 0 selected and writes its title into header_name.
        rvDrawer.setLayoutManager(new LinearLayoutManager(this));
        drawerAdapter = new DrawerAdapter();
        drawerList.get(0).setSelect(true);
        loadFragment(new HomeFragment(), "HomeFragment");
        SecurePreferences.savePreferences(this, AppConstant.IS_FIRST_TIME, true);
        rvDrawer.setAdapter(drawerAdapter);
    }

    /**
     * Replaces whatever is in frame_main without a back stack entry, so Back never returns to the
     * previous main fragment and onBackPressed falls back to Home instead. commit runs later, so
     * findFragmentByTag may not see the new tag straight away.
     */
    public void loadFragment(Fragment frag, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_main, frag, tag).commit();
    }

    /**
     * Adds the fragment over frame_full and pushes a back stack entry, so the overlay stays above
     * the main frame until it is popped.
     */
    public void loadFragmentFull(Fragment frag, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.frame_full, frag, tag).addToBackStack(null).commit();
    }

    /**
     * Handles three cases in order: a back stack entry exists, the main frame is not Home, or Home
     * is showing. Example: with UpdateProfileFragment overlaid the count is 1 and there is no MPin
     * tag, so it pops. A second Back with BidHistoryFragment in the main frame loads Home. A third
     * Back shows the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            // While the MPin screen is present, Back leaves the app instead of popping, so the PIN
            // screen is never removed to uncover the main screen.
            if (getSupportFragmentManager().findFragmentByTag("MPinLoginFragment") != null) {
                // finishAffinity ends the activities of this task, and finishAndRemoveTask also
                // removes the task from recents.
                finishAffinity();
                finishAndRemoveTask();
            } else
                getSupportFragmentManager().popBackStack();
        } else {
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") == null) {
                setHomeFragment();
            } else {

                // The exit prompt reuses custom_dialog_layout with exit texts; the transparent
                // window background set below lets the layout's own shape show.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.custom_dialog_layout);

                TextView txt_title = dialog.findViewById(R.id.txt_dialog_title);
                TextView txt_msg = dialog.findViewById(R.id.txt_dialog_msg);
                TextView yes = dialog.findViewById(R.id.txt_yes);
                TextView cancel = dialog.findViewById(R.id.txt_cancel);

                txt_title.setText(getString(R.string.exit));

                txt_msg.setText(R.string.exit_msg);

                yes.setText(getString(R.string.exit));
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finishAffinity closes every activity in this task, not only this one.
                        finishAffinity();
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

            }
        }
    }

    /**
     * Resets the drawer to Home. It clears every flag, selects row 0, sets the header and redraws,
     * then replaces the main frame with a new HomeFragment.
     */
    public void setHomeFragment() {
        for (int i = 0; i < drawerList.size(); i++) {
            drawerList.get(i).setSelect(false);
        }

        drawerList.get(0).setSelect(true);

        header_name.setText(getString(R.string.home));
        drawerAdapter.notifyDataSetChanged();
        loadFragment(new HomeFragment(), "HomeFragment");
    }

    /**
     * Inner class, so it reads drawerList and header_name and calls the activity's navigation
     * methods directly.
     */
    class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            View view = inflater.inflate(R.layout.row_item_drawer, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, final int position) {
            final DrawerModel drawerModel = drawerList.get(position);
            // Binding the selected row also writes its title into header_name, so the header
            // follows whichever row is rebound as selected after notifyDataSetChanged.
            if (drawerModel.isSelect()) {
                header_name.setText(drawerModel.getTitle());
                holder.linearMain.setBackground(getResources().getDrawable(R.drawable.theme_gradient_alpha));
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.linearMain.setBackground(getResources().getDrawable(R.drawable.top_corner_round));

                holder.view.setVisibility(View.INVISIBLE);
            }

            // The badge shows only when enabled and the count is positive. A count of 150 shows
            // "99+", 42 shows "42", and 0 hides the card.
            if (drawerModel.isShowNotificationCounterView() && drawerModel.getNotificationCounter() > 0) {
                holder.card_notification_counter.setVisibility(View.VISIBLE);
                if (drawerModel.getNotificationCounter() > 99) {
                    holder.txtNotiCounter.setText("99+");
                } else
                    holder.txtNotiCounter.setText("" + drawerModel.getNotificationCounter());
            } else {
                holder.card_notification_counter.setVisibility(View.GONE);
            }

            // getImage holds the drawable resource id given in setDrawerMenu, and Glide loads it
            // from resources.
            Glide.with(getApplicationContext())
                    .load(drawerModel.getImage())
                    .into(holder.imgDrawer);
            holder.txtDrawerTitle.setText(drawerModel.getTitle());

            // Taps are routed by comparing the row's title with string resources, ignoring case,
            // not by position. A title that matches no branch only gets its selection updated
            // below.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.home))) {
                        closeDrawer();
                        loadFragment(new HomeFragment(), "HomeFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.mybids))) {
                        closeDrawer();
                        loadFragment(new BidHistoryFragment(), "BidHistoryFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.funds))) {
                        closeDrawer();
                        loadFragment(new FundsFragment(), "FundsFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.mpin))) {
                        // The MPin change opens as a non-cancelable dialog instead of replacing
                        // the main frame.
                        closeDrawer();
                        ChangeMpinFragment mpinFragment = new ChangeMpinFragment();
                        mpinFragment.setCancelable(false);
                        mpinFragment.show(getSupportFragmentManager(), "ChangeMpinFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.purchase))) {
                        closeDrawer();
                        new SelectPlanFragment().show(getSupportFragmentManager(), "SelectPlanFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.wallet))) {
                        closeDrawer();
                        loadFragment(new TransactionFragment(), "TransactionFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase("Game Rates")) {
                        closeDrawer();
                        loadFragment(new GameRatesFragment(), "GameRatesFragment");
                    }else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.menu_jodi))) {
                        // Opens an external page in the browser, which takes the user out of the
                        // app; this title is in the exclusion list below, so the row does not stay
                        // selected.
                        closeDrawer();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://results-site.example/"));
                        startActivity(browserIntent);
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.purchase_history))) {
                        closeDrawer();
                        loadFragment(new PurchaseHistoryFragment(), "PurchaseHistoryFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.acc_statement))) {
                        closeDrawer();
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.support))) {
                        closeDrawer();
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.profit_loss))) {
                        closeDrawer();
                        loadFragment(new ProfitLossMainFragment(), "ProfitLossMainFragment");
                    }else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.menu_alert))) {
                        closeDrawer();
                        loadFragment(new VideoFragment(), "VideoFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.notice_board_rules))) {
                        closeDrawer();
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.game_rates))) {
                        closeDrawer();
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.submit_idea))) {
                        closeDrawer();
                        loadFragment(new SubmitIdeaFragment(), "SubmitIdeaFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.setting))) {
                        closeDrawer();
                        loadFragment(new SettingFragment(), "SettingFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.share_application))) {
                        closeDrawer();
                        try {
                            closeDrawer();
                            AppConstant.shareApp(MainActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.about_us))) {
                        closeDrawer();
                        // The four CMS pages share the "CmsFragment" tag and differ only in the
                        // page key passed to the constructor.
                        loadFragment(new CmsFragment("about_us"), "CmsFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.contact_us))) {
                        closeDrawer();
                        loadFragment(new CmsFragment("contact_us"), "CmsFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.tearms_condition))) {
                        closeDrawer();
                        loadFragment(new CmsFragment("terms_and_conditions"), "CmsFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.privacy_policy))) {
                        closeDrawer();
                        loadFragment(new CmsFragment("privacy_policy"), "CmsFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.faq))) {
                        closeDrawer();
                        loadFragment(new FaqFragment(), "FaqFragment");
                    } else if (drawerModel.getTitle().equalsIgnoreCase(getResources().getString(R.string.logout))) {
                        closeDrawer();
                        showLogoutDialog();
                    }

                    // Selection is rebuilt on every tap. All flags are cleared first, then the
                    // tapped position is set unless its title is excluded, so at most one row is
                    // selected afterwards.
                    for (int i = 0; i < drawerList.size(); i++) {
                        drawerList.get(i).setSelect(false);
                    }

                    // Entries that open a dialog, an action or the browser don't stay selected
                    if (!drawerModel.getTitle().equalsIgnoreCase(getString(R.string.purchase)) && !drawerModel.getTitle().equalsIgnoreCase(getString(R.string.logout)) && !drawerModel.getTitle().equalsIgnoreCase(getString(R.string.mpin)) && !drawerModel.getTitle().equalsIgnoreCase(getString(R.string.share_application)) && !drawerModel.getTitle().equalsIgnoreCase(getString(R.string.menu_jodi))) {
                        drawerList.get(position).setSelect(true);
                    }

                    // Rebinds every row so backgrounds, markers and header_name match the new
                    // selection.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return drawerList.size();
        }

        /**
         * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields
         * through the generated ItemHolder binding.
         */
        class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.linearMain)
            LinearLayout linearMain;

            @BindView(R.id.view)
            View view;

            @BindView(R.id.imgDrawer)
            ImageView imgDrawer;

            @BindView(R.id.txtDrawerTitle)
            TextView txtDrawerTitle;

            @BindView(R.id.txtNotiCounter)
            TextView txtNotiCounter;

            @BindView(R.id.card_notification_counter)
            CardView card_notification_counter;

            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }

    /**
     * Asks for confirmation with the shared dialog layout. Only the logout button calls logoutApi,
     * and the dialog is dismissed once that call returns.
     */
    void showLogoutDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog_layout);

        TextView txt_title = dialog.findViewById(R.id.txt_dialog_title);
        TextView txt_msg = dialog.findViewById(R.id.txt_dialog_msg);
        TextView yes = dialog.findViewById(R.id.txt_yes);
        TextView cancel = dialog.findViewById(R.id.txt_cancel);

        txt_title.setText(getString(R.string.logout));

        txt_msg.setText(R.string.logout_msg);

        yes.setText(R.string.logout);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutApi();
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Calls the logout-user endpoint and parses the reply as StatusModel. On a true status it
     * stores IS_LOGIN as false, starts LoginActivity and finishes this activity; otherwise it
     * shows the server message in a toast with tag 1. A parse exception is caught and printed, and
     * the user stays on this screen.
     */
    void logoutApi() {
        WebApiHelper.callGetApi(this, "logout-user", true, new CallBack() {
            @Override
            public void onResponse(String resp) {
                try {

                    Gson gson = new Gson();
                    StatusModel statusModel = gson.fromJson(resp, StatusModel.class);

                    if (statusModel.getStatus()) {
                        SecurePreferences.savePreferences(MainActivity.this, AppConstant.IS_LOGIN, false);
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        finish();
                    } else
                        showToast(1, statusModel.getMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only resets the drawer selection to row 0 and the header title to Home. It does not pop the
     * back stack or load a fragment.
     */
    public void clearBackStack() {
        for (int i = 0; i < drawerList.size(); i++) {
            drawerList.get(i).setSelect(false);
        }
        drawerList.get(0).setSelect(true);
        header_name.setText(getString(R.string.home));
        drawerAdapter.notifyDataSetChanged();
    }

    /**
     * Forwards each result to every fragment the support manager holds, whatever the request code,
     * so each fragment must ignore codes it did not start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows the balance text in the drawer header as given, without formatting.
     */
    public void setUserPoint(String userPoint) {
        txt_user_point.setText("" + userPoint);
    }

    /**
     * Index 6 is the seventh entry (Alerts) added in setDrawerMenu; if that list is reordered, the
     * counter moves to a different row.
     */
    public void setNotificationCounter(long count, boolean showCountView) {
        drawerList.get(6).setNotificationCounter(count);
        drawerList.get(6).setShowNotificationCounterView(showCountView);
        drawerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows ToastDialogFrag only while the fragment manager is not destroyed, so a reply that
     * arrives after teardown shows nothing.
     */
    private void showToast(int tag, String msg) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ToastDialogFrag toastDialogFragment = new ToastDialogFrag(tag, msg);
        if (fragmentManager != null && !fragmentManager.isDestroyed())
            toastDialogFragment.show(fragmentManager, "TOAST");
    }

    /**
     * A tap on the profile header closes the drawer and opens the editor as a back-stacked
     * overlay, so Back returns to the screen underneath.
     */
    @OnClick(R.id.linear_profile)
    void editProfileClick() {
        closeDrawer();
        loadFragmentFull(new UpdateProfileFragment(), "UpdateProfileFragment");
    }

    /**
     * Registration is tied to onStart and onStop, so this activity only receives events while it
     * is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, where dialogs can be shown; each event opens a new
     * BettingOpenCloseInfoFragment built from its market model and close flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMarketTimeDialog(MarketCloseEvent event) {
        BettingOpenCloseInfoFragment fragment = new BettingOpenCloseInfoFragment(event.marketModel, event.isMarketClose);
        fragment.show(getSupportFragmentManager(), "BettingOpenCloseInfoFragment");
    }
}
