/*
 * Drives the signed-in app end to end under Robolectric: each test signs a user in, starts
 * MainActivity, taps through real views and then checks both the screen and the server's JSON
 * state. The helpers share the current activity in main and its controller, and each view lookup
 * first runs idle so posted work on the paused main looper has run. Server state is read and
 * changed inside blocks synchronized on server.state(), and bets are picked out by user id and a
 * starting bet id. Network-driven results are awaited with waitUntil, and toasts are read with
 * toastNow, which also dismisses them.
 */
package com.cyverio.bossmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.event.RefreshEvent;
import com.cyverio.bossmatka.fragment.Home.DigitBottomSheet;
import com.cyverio.bossmatka.fragment.Home.OpenPannaBottomSheet;
import com.cyverio.bossmatka.fragment.Home.SelectDateFragment;
import com.cyverio.bossmatka.fragment.Home.GameCategory.SelectPanaFragment;
import com.cyverio.bossmatka.fragment.MyBid.BidHistoryFragment;
import com.cyverio.bossmatka.fragment.MyBid.MyBidsFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.model.MarketModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8 to 16: playing, from a signed-in MainActivity against the replacement server. */
@Config(qualifiers = "w400dp-h3000dp")
public class PlayTest extends AppTest {

    /**
     * The activity under test; it is reassigned from the controller after recreate, since the old
     * instance is then destroyed.
     */
    MainActivity main;
    ActivityController<MainActivity> controller;

    /** Signs in, starts MainActivity and unlocks it with the user's MPIN. */
    void start(String mobile) {
        // signIn yields the user's JSON, whose user_pin is the MPIN typed below; setup takes the
        // activity through create, start and resume before the PIN is entered.
        String pin = signIn(mobile).get("user_pin").getAsString();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((EditText) main.findViewById(R.id.otp_view)).setText(pin);
    }

    void home(String mobile) {
        start(mobile);
        // Three rows is the three markets these tests use, so this waits until the home list has
        // loaded from the server.
        waitUntil(() -> rows(main.findViewById(R.id.recycle_home)) == 3);
    }

    void idle() {
        // Advances the paused main looper by 50 ms of fake time so posted work and short delays
        // have run before a view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    int rows(RecyclerView rv) {
        idle();
        // Counts laid-out children, not adapter items, so a full list only counts when the tall
        // screen from the Config qualifier lets every row be laid out; a missing list or one
        // without an adapter counts as 0.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getChildCount();
    }

    View row(View root, int rvId, int position) {
        idle();
        RecyclerView rv = root.findViewById(rvId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so asking
        // for one off screen fails here with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    View top() {
        idle();
        // The view of the fragment now in frame_full, the full-screen container that game lists
        // and bet screens are loaded into; it throws if that container is empty.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_full).getView();
    }

    void tap(View v) {
        // performClick returns false when no click listener is set, so this assertion also catches
        // a view that is not wired up.
        assertTrue(v.performClick());
        idle();
    }

    void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /**
     * setText fires the field's text watchers, which is how the win amount updates without any
     * tap.
     */
    void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Home row of the market, then the game's tile; returns the screen on top. */
    View openGame(int market, int game) {
        // market and game are 1-based; the game tile is taken from the game list that the market
        // row puts on top.
        tap(row(main.findViewById(R.id.frame_main), R.id.recycle_home, market - 1));
        tap(row(top(), R.id.recycle_category, game - 1));
        return top();
    }

    View byTag(String tag) {
        idle();
        // Finds a screen by the tag it was added with, which still works after recreation; throws
        // if no fragment has the tag.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Takes the network away; the Runnable gives it back. */
    Runnable offline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so the returned Runnable can put it back; with a null active
        // network the app sees itself offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        return () -> shadowOf(cm).setActiveNetworkInfo(online);
    }

    View sheet(String tag) {
        idle();
        DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        // null both when no fragment has the tag and when it was dismissed, so tests can assert
        // that a sheet has closed.
        return f == null || !f.isAdded() ? null : f.getView();
    }

    String toastNow() {
        // The toast is a DialogFragment tagged TOAST; it is dismissed right after reading so it
        // does not stay over the screen when the next toast is checked.
        String msg = waitForToast(main);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TOAST")).dismiss();
        idle();
        return msg;
    }

    /** The bets the server holds for the user, as "bet_type bet point" lines, newest last. */
    List<String> bets(String mobile, int from) {
        List<String> out = new ArrayList<>();
        // Locks the same object the tests lock when editing server state, so the bets array is not
        // read while it is being changed.
        synchronized (server.state()) {
            long id = server.user(mobile).get("id").getAsLong();
            for (JsonElement el : server.state().getAsJsonArray("bets")) {
                JsonObject b = el.getAsJsonObject();
                // from is a bet id: tests pass 7, so bets already on the server with lower ids are
                // left out; a 10-point Open bet on 5 becomes Open 5 10.
                if (b.get("user_id").getAsLong() == id && b.get("id").getAsLong() >= from) {
                    out.add(b.get("bet_type").getAsString() + " " + b.get("bet").getAsString() + " " + b.get("point").getAsLong());
                }
            }
        }
        return out;
    }

    long points(String mobile) {
        // Reads the balance straight from the server's user record, not from the app.
        return server.user(mobile).get("user_point").getAsLong();
    }

    void drawer(int position) {
        // position indexes the drawer's rows: the tests use 1 for bid history and 5 for game
        // rates.
        tap(row(main.findViewById(R.id.drawer_layout), R.id.rvDrawer, position));
    }

    // ---- 8. Home ----

    @Test
    public void homeShowsMarketsWalletAndCounterAndReloadsOnPull() throws Exception {
        home("5550100001");
        View frame = main.findViewById(R.id.frame_main);
        // Market 1 has no result yet, so every digit is a star and the text turns red.
        TextView none = row(frame, R.id.recycle_home, 0).findViewById(R.id.txt_result);
        assertEquals("***-**-***", none.getText().toString());
        assertEquals(main.getColor(R.color.red), none.getCurrentTextColor());
        // With only an open result, the first panna and first jodi digit are filled and the close
        // half stays starred.
        assertEquals("128-1*-***", text(row(frame, R.id.recycle_home, 1), R.id.txt_result));
        assertEquals("145-03-580", text(row(frame, R.id.recycle_home, 2), R.id.txt_result));
        assertEquals("Night Moon", text(row(frame, R.id.recycle_home, 2), R.id.txt_bid_name));
        assertEquals("4990", text(main.getWindow().getDecorView(), R.id.txt_user_point));
        assertTrue(drawerCounters().contains("3"));

        // Both changes are made on the server only, so the new values can appear only after the
        // pull reloads home.
        synchronized (server.state()) {
            server.market(1).addProperty("open_result", "579-1");
            server.user("5550100001").addProperty("user_point", 4000);
        }
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_layout);
        pull(swipe);
        // The new balance is the sign that the reload finished; the market row and the spinner are
        // checked after it.
        waitUntil(() -> text(main.getWindow().getDecorView(), R.id.txt_user_point).equals("4000"));
        assertEquals("579-1*-***", text(row(frame, R.id.recycle_home, 0), R.id.txt_result));
        assertFalse(swipe.isRefreshing());

        tap(main.findViewById(R.id.telegramBtn));
        assertEquals("https://downloads.example/telegram", shadowOf(main).getNextStartedActivity().getDataString());
        // The WhatsApp button is tested with a package named com.whatsapp installed, and its
        // intent must then target that package.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(main.getPackageManager()).installPackage(whatsapp);
        tap(main.findViewById(R.id.wtspBtn));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("https://wa.me/15550100000", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
    }

    /** What a finished pull-down gesture does (view animations do not run here). */
    void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reads SwipeRefreshLayout's private listener and calls it directly, because the drag
        // gesture relies on animations; this depends on the library keeping the field name
        // mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    List<String> drawerCounters() {
        List<String> out = new ArrayList<>();
        RecyclerView rv = main.findViewById(R.id.rvDrawer);
        // rows is re-evaluated each pass and idles the looper each time; only rows whose counter
        // card is visible contribute their text.
        for (int i = 0; i < rows(rv); i++) {
            View r = rv.getChildAt(i);
            if (r.findViewById(R.id.card_notification_counter).getVisibility() == View.VISIBLE) out.add(text(r, R.id.txtNotiCounter));
        }
        return out;
    }

    @Test
    public void homeOpenedOfflineLoadsOnPullAndAFalseStatusStopsTheSpinner() throws Exception {
        // The network is removed before the activity starts and restored right after, so the first
        // home load happens offline and only the pull fills the list.
        Runnable online = offline();
        start("5550100001");
        online.run();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_layout);
        pull(swipe);
        waitUntil(() -> rows(main.findViewById(R.id.recycle_home)) == 3);

        // BASE_URL is a static field, so every later request from the app goes to this cms
        // endpoint, which answers home with a false status carrying Page not found.
        AppConstant.BASE_URL = server.baseUrl() + "cms?slug="; // answers get-home with a false status
        pull(swipe);
        assertEquals("Page not found", toastNow());
        assertFalse(swipe.isRefreshing());
        // A RefreshEvent on the default EventBus must run the same home reload, shown by the same
        // message a second time.
        EventBus.getDefault().post(new RefreshEvent());
        assertEquals("Page not found", toastNow());
        // A false status must not hide the pull-down layout.
        assertEquals(View.VISIBLE, swipe.getVisibility());
    }

    @Test
    public void newerServerVersionShowsOnlyTheUpdateDialog() {
        synchronized (server.state()) {
            // With 3.10 on the server the app is expected to show the update dialog and nothing
            // else: home stays empty, the balance stays 0, no points are stored and the drawer
            // shows no counters.
            server.state().addProperty("app_version", "3.10");
        }
        start("5550100001");
        // Waits for a dialog that has the version field, so any other dialog does not satisfy the
        // wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtVersionCode) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V3.10", ((TextView) dialog.findViewById(R.id.txtVersionCode)).getText().toString());
        assertEquals(0, rows(main.findViewById(R.id.recycle_home)));
        assertEquals("0", text(main.getWindow().getDecorView(), R.id.txt_user_point));
        assertEquals("", storedPoints());
        assertTrue(drawerCounters().isEmpty());
        tap(dialog.findViewById(R.id.btnUpdate));
        // The update button finishes the activity.
        assertTrue(main.isFinishing());
    }

    // ---- 9. Market times sheet ----

    @Test
    public void closedMarketAndClockShowTheMarketTimes() {
        home("5550100001");
        View frame = main.findViewById(R.id.frame_main);
        // Night Moon, row 2, is closed, so its row opens the times sheet instead of its game list,
        // and frame_full stays empty after OK.
        tap(row(frame, R.id.recycle_home, 2));
        View info = sheet("BettingOpenCloseInfoFragment");
        assertEquals("Night Moon", text(info, R.id.txt_name));
        assertEquals(View.VISIBLE, info.findViewById(R.id.txt_bid_messgae).getVisibility());
        assertEquals(main.getString(R.string.market_close), text(info, R.id.txt_bid_messgae));
        assertEquals("12:05 AM", text(info, R.id.txt_result_open_time));
        assertEquals("12:10 AM", text(info, R.id.txt_result_close_time));
        assertEquals("12:00 AM", text(info, R.id.txt_last_bid_close_time));
        tap(info, R.id.btnOk);
        assertNull(sheet("BettingOpenCloseInfoFragment"));
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frame_full));

        // The clock card of Noon Star opens the same sheet without the closed message, with 11:59
        // PM as its last bid time.
        tap(row(frame, R.id.recycle_home, 1).findViewById(R.id.card_clock));
        info = sheet("BettingOpenCloseInfoFragment");
        assertEquals("Noon Star", text(info, R.id.txt_name));
        assertEquals(View.GONE, info.findViewById(R.id.txt_bid_messgae).getVisibility());
        assertEquals("11:59 PM", text(info, R.id.txt_last_bid_close_time));
    }

    // ---- 10. Games of a market ----

    @Test
    public void openMarketOffersEveryGameAndAfterOpenTimeOnlyFourGames() {
        home("5550100001");
        // Market 1 is open, so games 6, 7 and 8 open their own screens; Group Jodi's screen uses
        // txt_header_name where the sangam screens use txtTitle. Each back press returns to the
        // game list, and the last one returns to home.
        View games = openGame(1, 6);
        assertEquals("Half Sangam", text(games, R.id.txtTitle));
        main.onBackPressed();
        assertEquals("Full Sangam", text(openGameFromList(7), R.id.txtTitle));
        main.onBackPressed();
        assertEquals("Group Jodi", text(openGameFromList(8), R.id.txt_header_name));
        main.onBackPressed();
        main.onBackPressed();

        tap(row(main.findViewById(R.id.frame_main), R.id.recycle_home, 1));
        View list = top();
        assertEquals("Noon Star", text(list, R.id.header_name));
        assertEquals(8, rows(list.findViewById(R.id.recycle_category)));
        for (int game = 1; game <= 8; game++) {
            tap(row(list, R.id.recycle_category, game - 1));
            // Past Noon Star's open time only games 1, 3, 4 and 5 open SelectPanaFragment; every
            // other game shows the times sheet, and either way the game list must be on top again
            // afterwards.
            boolean offered = game == 1 || game == 3 || game == 4 || game == 5;
            assertEquals("game " + game, !offered, sheet("BettingOpenCloseInfoFragment") != null);
            if (offered) {
                assertTrue(main.getSupportFragmentManager().findFragmentByTag("SelectPanaFragment") != null);
                main.onBackPressed();
            } else {
                ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BettingOpenCloseInfoFragment")).dismiss();
            }
            idle();
            // Views compare by identity, so this checks that the very same game list view is still
            // on top.
            assertEquals(list, top());
        }
    }

    /**
     * Opens a game, 1-based, from the game list already on top.
     */
    View openGameFromList(int game) {
        tap(row(top(), R.id.recycle_category, game - 1));
        return top();
    }

    // ---- 11. SelectPanaFragment ----

    @Test
    public void singleDigitBetsAreChargedAndShowInBidHistory() {
        home("5550100001");
        View pana = openGame(1, 1);
        assertEquals("4990", text(pana, R.id.txtWalletBalance));
        type(pana, R.id.edt1, "5");
        type(pana, R.id.edt_point, "10");
        // 10 points on a single digit shows a win of 95.00, the same 10 Ka 95 rate the game rates
        // screen lists.
        assertEquals(main.getString(R.string.win_amt) + " 95.00", text(pana, R.id.txt_win));
        tap(pana, R.id.btnAdd);
        type(pana, R.id.edt1, "7");
        type(pana, R.id.edt_point, "20");
        tap(pana, R.id.btnAdd);
        type(pana, R.id.edt1, "9");
        type(pana, R.id.edt_point, "40");
        tap(pana, R.id.btnAdd);
        assertEquals(3, rows(pana.findViewById(R.id.rec_digit)));
        // Deleting the third entry, 9 for 40 points, leaves 10 + 20 = 30 as the total.
        tap(row(pana, R.id.rec_digit, 2), R.id.imgDelete);
        assertEquals(main.getString(R.string.total_point) + "\n30", text(pana, R.id.txt_total_point));
        tap(pana, R.id.btnSubmit);

        assertEquals("Bet placed successfully", toastNow());
        // 4990 - 30 = 4960 on the server; the two bets keep their own points and the Open session.
        assertEquals(4960, points("5550100001"));
        assertEquals(List.of("Open 5 10", "Open 7 20"), bets("5550100001", 7));
        assertEquals("4960", text(main.getWindow().getDecorView(), R.id.txt_user_point));
        // A successful submit clears frame_full, leaving the user on home.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frame_full));
        // The locally stored balance is polled until it matches as well.
        waitUntil(() -> storedPoints().equals("4960"));

        drawer(1);
        View history = main.getSupportFragmentManager().findFragmentByTag("BidHistoryFragment").getView();
        // More than one row means the fetched history has arrived; the newest bet, 7 for 20
        // points, is listed first.
        waitUntil(() -> rows(history.findViewById(R.id.recycle_history)) > 1);
        View newest = row(history, R.id.recycle_history, 0);
        assertEquals("7", text(newest, R.id.txt_digit));
        assertEquals("20", text(newest, R.id.txt_points));
        assertEquals("Pending", text(newest, R.id.txt_status));
        assertEquals("Single Digit (Open)", text(newest, R.id.txt_game_name));
    }

    String storedPoints() {
        // The balance the app keeps in SecurePreferences under points.
        return SecurePreferences.getStringPreference(main, "points");
    }

    List<String> entries(int game) {
        // game is 1-based like openGame; the game's JSON is turned into its list of valid entries,
        // which feeds the picker sheets and the directly built SelectPanaFragment.
        return AppConstant.getGamesExtractJsonList(main, AppConstant.getGamesList(main).get(game - 1).getGameJson());
    }

    @Test
    public void entriesMustBeInTheGamesListAndMeetTheMinimumPoints() {
        home("5550100001");
        View pana = openGame(1, 1);
        // An empty add is refused before the point rule; a refused add keeps the typed digit,
        // while a successful one clears it.
        tap(pana, R.id.btnAdd);
        assertEquals("Please enter all the details", toastNow());
        type(pana, R.id.edt1, "5");
        type(pana, R.id.edt_point, "9");
        tap(pana, R.id.btnAdd);
        assertEquals("Minimum point amount is 10", toastNow());
        assertEquals("5", text(pana, R.id.edt1));
        main.onBackPressed();

        // Game 3 checks the entry against its games list, so 112 is refused there but 123 passes,
        // and its minimum is 5 points instead of 10.
        pana = openGameFromList(3);
        type(pana, R.id.edt1, "112");
        type(pana, R.id.edt_point, "5");
        tap(pana, R.id.btnAdd);
        assertEquals("Please select the valid Patta..", toastNow());
        type(pana, R.id.edt1, "123");
        type(pana, R.id.edt_point, "4");
        tap(pana, R.id.btnAdd);
        assertEquals("Minimum point amount is 5", toastNow());
        type(pana, R.id.edt_point, "5");
        tap(pana, R.id.btnAdd);
        assertEquals(1, rows(pana.findViewById(R.id.rec_digit)));
        assertEquals("", text(pana, R.id.edt1));
    }

    @Test
    public void gameTappedOfflineOpensItsScreen() {
        home("5550100001");
        tap(row(main.findViewById(R.id.frame_main), R.id.recycle_home, 0));
        // Only the game tap happens offline; opening the game's screen is expected to work without
        // the network.
        offline();
        assertEquals("Single Digit", text(openGameFromList(1), R.id.txt_header_name));
    }

    @Test
    public void openOrCloseFollowsTheMarketsOpenTime() {
        home("5550100001");
        // Market 1 game 3 before its open time offers both sessions; choosing Close makes the
        // entry's type Close.
        View pana = openGame(1, 3);
        assertEquals(View.VISIBLE, pana.findViewById(R.id.radio_open).getVisibility());
        pana.findViewById(R.id.radio_close).performClick();
        type(pana, R.id.edt1, "123");
        type(pana, R.id.edt_point, "5");
        tap(pana, R.id.btnAdd);
        assertEquals("Close", text(row(pana, R.id.rec_digit, 0), R.id.txtGameType));
        main.onBackPressed();

        // Jodi hides the session choice entirely, yet its bet is still stored as Close.
        View jodi = openGameFromList(2);
        assertEquals(View.GONE, jodi.findViewById(R.id.radioGroupTableRow).getVisibility());
        type(jodi, R.id.edt1, "45");
        type(jodi, R.id.edt_point, "5");
        tap(jodi, R.id.btnAdd);
        tap(jodi, R.id.btnSubmit);
        assertEquals("Bet placed successfully", toastNow());
        // After a submit the app returns home and reloads its three markets before the next game
        // is opened.
        waitUntil(() -> rows(main.findViewById(R.id.recycle_home)) == 3);

        // Noon Star is past its open time, so game 4 hides Open and starts with Close checked.
        pana = openGame(2, 4);
        assertEquals(View.GONE, pana.findViewById(R.id.radio_open).getVisibility());
        assertTrue(((android.widget.RadioButton) pana.findViewById(R.id.radio_close)).isChecked());
        type(pana, R.id.edt1, "112");
        type(pana, R.id.edt_point, "5");
        tap(pana, R.id.btnAdd);
        tap(pana, R.id.btnSubmit);
        assertEquals("Bet placed successfully", toastNow());
        assertEquals(List.of("Close 45 5", "Close 112 5"), bets("5550100001", 7));

        // Market 3 is closed; building the screen straight from its server JSON skips the home
        // row, and submitting then shows the closed message in the times sheet and adds no bet,
        // leaving the count at 2.
        MarketModel closed = new Gson().fromJson(server.market(3), MarketModel.class);
        main.loadFragmentFull(new SelectPanaFragment(closed, AppConstant.getGamesList(main).get(0), entries(1), AppConstant.getCurrentDate()), "SelectPanaFragment");
        View late = top();
        assertEquals(View.GONE, late.findViewById(R.id.radio_open).getVisibility());
        type(late, R.id.edt1, "5");
        type(late, R.id.edt_point, "10");
        tap(late, R.id.btnAdd);
        tap(late, R.id.btnSubmit);
        assertEquals(main.getString(R.string.market_close), text(sheet("BettingOpenCloseInfoFragment"), R.id.txt_bid_messgae));
        assertEquals(2, bets("5550100001", 7).size());
    }

    @Test
    public void betsBeyondTheBalanceAreRefused() {
        home("5550100002");
        View pana = openGame(1, 1);
        // Submitting with no entries is refused before any balance check.
        tap(pana, R.id.btnSubmit);
        assertEquals("Please Add 1 Entry", toastNow());
        type(pana, R.id.edt1, "3");
        type(pana, R.id.edt_point, "201");
        tap(pana, R.id.btnAdd);
        tap(pana, R.id.btnSubmit);
        // 201 points is above this user's balance, so the submit is refused.
        assertEquals("Insufficient Balance", toastNow());
        tap(row(pana, R.id.rec_digit, 0), R.id.imgDelete);

        // The balance drops to 50 on the server only; the refusal of 60 points then reads
        // Insufficient balance with a lower-case b, unlike the 201 case, and the server's balance
        // and bets must stay untouched.
        synchronized (server.state()) {
            server.user("5550100002").addProperty("user_point", 50);
        }
        type(pana, R.id.edt1, "3");
        type(pana, R.id.edt_point, "60");
        tap(pana, R.id.btnAdd);
        tap(pana, R.id.btnSubmit);
        assertEquals("Insufficient balance", toastNow());
        assertEquals(50, points("5550100002"));
        assertEquals(List.of(), bets("5550100002", 7));
    }

    // ---- 12. HalfSangamFragment ----

    void pick(DialogFragment sheet, int rvId, int position) {
        // Shows the sheet over the bet screen, taps one row and expects the sheet to close itself
        // after passing the pick on.
        sheet.show(main.getSupportFragmentManager(), "sheet");
        idle();
        tap(row(sheet.getView(), rvId, position));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void halfSangamInBothModesWithTheSheets() {
        home("5550100001");
        View half = openGame(1, 6);
        // Row positions map straight to values here: digit row 4 is 4 and digit row 8 is 8, while
        // panna rows 0 and 1 of entries(6) are 111 and 112.
        pick(new DigitBottomSheet("OD"), R.id.rvDigit, 4);
        assertEquals("4", text(half, R.id.edt2OD));
        List<String> list = entries(6);
        pick(new OpenPannaBottomSheet(list, "half", "CO"), R.id.rvPanna, 1);
        assertEquals("112", text(half, R.id.edt1cp));
        type(half, R.id.edtPoints, "9");
        tap(half, R.id.btnAdd);
        // Half sangam's minimum is 10 points.
        assertEquals("Minimum points is must be 10.", toastNow());
        type(half, R.id.edtPoints, "10");
        tap(half, R.id.btnAdd);
        assertEquals("44-112", text(row(half, R.id.rvRecords, 0), R.id.txtSangam));

        // cardChange switches to the other half sangam layout, whose fields edt1 and edt2 take the
        // digit and panna from the OC sheets.
        tap(half, R.id.cardChange);
        assertEquals(View.VISIBLE, half.findViewById(R.id.lin2).getVisibility());
        pick(new DigitBottomSheet("OC"), R.id.rvDigit, 8);
        assertEquals("8", text(half, R.id.edt1));
        pick(new OpenPannaBottomSheet(list, "half", "OC"), R.id.rvPanna, 0);
        assertEquals("111", text(half, R.id.edt2));
        type(half, R.id.edtPoints, "20");
        tap(half, R.id.btnAdd);
        assertEquals("111-83", text(row(half, R.id.rvRecords, 1), R.id.txtSangam));
        // Fields are cleared after a successful add, so adding again at once is refused.
        tap(half, R.id.btnAdd);
        assertEquals("Please enter all the details", toastNow());

        tap(half, R.id.btnSubmit);
        assertEquals("Bet placed successfully", toastNow());
        // Both entries are sent under Close as digit and panna pairs, 4-112 and 111-8, each with
        // its own points, and 10 + 20 = 30 is charged.
        assertEquals(List.of("Close 4-112 10", "Close 111-8 20"), bets("5550100001", 7));
        assertEquals(4960, points("5550100001"));
        assertEquals("4960", text(main.getWindow().getDecorView(), R.id.txt_user_point));
    }

    @Test
    public void betScreensSheetsAndDaysSurviveRecreation() {
        home("5550100001");
        // Builds a stack of Half Sangam, Full Sangam (row 6), Single Digit (row 0) and the days
        // screen over the game list, with two picker sheets open, then recreates the activity.
        openGame(1, 6);
        View games = byTag("GameCategoryFragment");
        tap(row(games, R.id.recycle_category, 6));
        tap(row(games, R.id.recycle_category, 0));
        main.loadFragmentFull(new SelectDateFragment(1, "3", "Night Moon"), "SelectDateFragment");
        new DigitBottomSheet("OC").show(main.getSupportFragmentManager(), "digit");
        new OpenPannaBottomSheet(entries(6), "half", "OC").show(main.getSupportFragmentManager(), "panna");
        idle();
        // recreate destroys the activity and builds a new one, so main must be read again from the
        // controller and each screen is found by tag.
        controller.recreate();
        main = controller.get();
        assertEquals("Sunrise Day", text(byTag("GameCategoryFragment"), R.id.header_name));
        assertEquals("Full Sangam", text(byTag("FullSangamFragment"), R.id.txtTitle));
        assertEquals("Single Digit", text(byTag("SelectPanaFragment"), R.id.txt_header_name));
        waitUntil(() -> rows(byTag("SelectDateFragment").findViewById(R.id.recycle_date)) == 7);
        // The restored sheets must still deliver their picks, which land in the restored
        // HalfSangamFragment.
        tap(row(sheet("digit"), R.id.rvDigit, 8));
        tap(row(sheet("panna"), R.id.rvPanna, 0));
        View half = byTag("HalfSangamFragment");
        assertEquals("Half Sangam", text(half, R.id.txtTitle));
        assertEquals("8", text(half, R.id.edt1));
        assertEquals("111", text(half, R.id.edt2));
    }

    // ---- 13. FullSangamFragment ----

    @Test
    public void fullSangamSendsEachEntrysOwnPoints() {
        home("5550100001");
        View full = openGame(1, 7);
        // Full sangam needs a three-digit panna in both fields and at least 10 points; 12 counts
        // as incomplete.
        type(full, R.id.edt1, "123");
        type(full, R.id.edt2, "789");
        type(full, R.id.edtPoints, "5");
        tap(full, R.id.btnAdd);
        assertEquals("Minimum points must be 10", toastNow());
        type(full, R.id.edt1, "12");
        type(full, R.id.edtPoints, "10");
        tap(full, R.id.btnAdd);
        assertEquals("Please enter all the details", toastNow());
        type(full, R.id.edt1, "123");
        type(full, R.id.edtPoints, "10");
        tap(full, R.id.btnAdd);
        // The middle pair matches the last digit of each panna's digit sum: 1+2+3 = 6 and 7+8+9 =
        // 24 gives 4, so 123 and 789 become 123-64-789.
        assertEquals("123-64-789", text(row(full, R.id.rvRecords, 0), R.id.txtSangam));
        List<String> list = entries(7);
        // The OP and CP sheets at rows 0 and 1 fill the panna fields with 111 and 112, giving
        // 111-34-112 by the same sums.
        pick(new OpenPannaBottomSheet(list, "full", "OP"), R.id.rvPanna, 0);
        pick(new OpenPannaBottomSheet(list, "full", "CP"), R.id.rvPanna, 1);
        type(full, R.id.edtPoints, "20");
        tap(full, R.id.btnAdd);
        type(full, R.id.edt1, "555");
        type(full, R.id.edt2, "555");
        type(full, R.id.edtPoints, "40");
        tap(full, R.id.btnAdd);
        // The third entry, 555-555 at 40 points, is removed, leaving 10 + 20 = 30.
        tap(row(full, R.id.rvRecords, 2), R.id.imgDelete);
        assertEquals(main.getString(R.string.total_point) + "\n30", text(full, R.id.txt_total_point));
        tap(full, R.id.btnSubmit);
        assertEquals("Bet placed successfully", toastNow());
        // Each entry is sent with its own points rather than one shared amount.
        assertEquals(List.of("Open 123-64-789 10", "Open 111-34-112 20"), bets("5550100001", 7));
        assertEquals(4960, points("5550100001"));
    }

    // ---- 14. Bid history ----

    @Test
    public void bidHistoryShowsStatusesAndColours() {
        home("5550100001");
        drawer(1);
        View history = main.getSupportFragmentManager().findFragmentByTag("BidHistoryFragment").getView();
        // This user's five stored bets are listed newest first, and each status sets the digit's
        // colour.
        waitUntil(() -> rows(history.findViewById(R.id.recycle_history)) == 5);
        String[][] want = {{"Pending", "7"}, {"Loss", "45"}, {"Win", "6"}, {"Loss", "127"}, {"Win", "112"}};
        int[] colours = {R.color.pending, R.color.loss_color, R.color.win_color, R.color.loss_color, R.color.win_color};
        for (int i = 0; i < want.length; i++) {
            View r = row(history, R.id.recycle_history, i);
            assertEquals(want[i][0], text(r, R.id.txt_status));
            assertEquals(want[i][1], text(r, R.id.txt_digit));
            assertEquals(main.getColor(colours[i]), ((TextView) r.findViewById(R.id.txt_digit)).getCurrentTextColor());
        }
        assertEquals("Jodi Digit", text(row(history, R.id.recycle_history, 1), R.id.txt_game_name));
        assertEquals(View.GONE, history.findViewById(R.id.linNoData).getVisibility());
    }

    @Test
    public void noBetsShowsNoDataAndMyBidsOpensHistory() {
        // User 5550100000 has no bets on the server.
        home("5550100000");
        main.loadFragment(new MyBidsFragment(), "MyBidsFragment");
        idle();
        View tiles = main.getSupportFragmentManager().findFragmentByTag("MyBidsFragment").getView();
        assertEquals("Bid History", text(row(tiles, R.id.recycle_mybids, 0), R.id.txt_game_name));
        // The Bid History tile opens the history in frame_full rather than under the drawer tag.
        tap(row(tiles, R.id.recycle_mybids, 0), R.id.lin_main);
        View history = top();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_full) instanceof BidHistoryFragment);
        // The empty state appears only after the fetch returns, so it is waited for.
        waitUntil(() -> history.findViewById(R.id.linNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.recycle_history).getVisibility());
    }

    // ---- 15. Game rates ----

    @Test
    public void gameRatesComeFromTheGamesHomeStored() {
        home("5550100001");
        synchronized (server.state()) {
            // Game 1's win_ratio is raised on the server after home has loaded; the rates screen
            // still shows 10 Ka 95, so it uses the games saved at home load rather than fetching
            // again.
            server.state().getAsJsonArray("games").get(0).getAsJsonObject().addProperty("win_ratio", 9);
        }
        drawer(5);
        View rates = main.getSupportFragmentManager().findFragmentByTag("GameRatesFragment").getView();
        assertEquals(8, rows(rates.findViewById(R.id.recycle_game_rates)));
        assertEquals("Single Digit", text(row(rates, R.id.recycle_game_rates, 0), R.id.gameName));
        assertEquals("10 Ka 95", text(row(rates, R.id.recycle_game_rates, 0), R.id.gameRates));
        assertEquals("10 Ka 1500", text(row(rates, R.id.recycle_game_rates, 2), R.id.gameRates));
        assertEquals("10 Ka 100000", text(row(rates, R.id.recycle_game_rates, 6), R.id.gameRates));
    }

    // ---- 16. Market days ----

    @Test
    public void selectDateListsTheWeekAndAClosedDayShowsTheMessage() {
        home("5550100001");
        main.loadFragmentFull(new SelectDateFragment(1, "3", "Night Moon"), "SelectDateFragment");
        View days = top();
        // Seven rows cover today and the next six days; row 0 is today, in dd-MM-yyyy with the
        // English day name, taken from the device clock.
        waitUntil(() -> rows(days.findViewById(R.id.recycle_date)) == 7);
        java.time.LocalDate today = java.time.LocalDate.now();
        assertEquals(today.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(row(days, R.id.recycle_date, 0), R.id.txt_date_status));
        assertEquals(today.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH), text(row(days, R.id.recycle_date, 0), R.id.txt_dayname));
        tap(row(days, R.id.recycle_date, 0));
        // This market is closed today, so tapping today shows the closed message.
        assertEquals(main.getString(R.string.market_close), toastNow());
        // The next day is expected to be open, except that when today is Saturday the test skips
        // Sunday and taps the day after; no toast may appear.
        int open = today.getDayOfWeek() == java.time.DayOfWeek.SATURDAY ? 2 : 1;
        tap(row(days, R.id.recycle_date, open));
        assertNull(toast(main));
    }

    @Test
    public void bidHistoryOpenedOfflineFillsOnPullDown() throws Exception {
        home("5550100001");
        // The history screen is opened offline so its first load finds nothing; once the network
        // returns, pulling its own swipe layout loads the five bets.
        Runnable online = offline();
        drawer(1);
        View history = byTag("BidHistoryFragment");
        online.run();
        pull(history.findViewById(R.id.swipe_layout));
        waitUntil(() -> rows(history.findViewById(R.id.recycle_history)) == 5);
    }
}
