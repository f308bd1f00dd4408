/*
 * Exercises the wallet screens of a signed-in MainActivity: the Funds tiles, add and withdraw
 * requests, bank details, the wallet statement, plan purchases and the profit and loss tabs. open
 * signs in, pops the MPIN screen and waits for the header balance. The other helpers then find
 * list rows by the text of one view, tap them, and read or close the single message fragment
 * tagged TOAST. Results are checked on both sides: on screen through view text and colours, and on
 * the server through its JSON user and request records. Some tests edit those records first, under
 * the state object's lock.
 */
package com.cyverio.bossmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.fragment.Funds.AddBankDetailFragment;
import com.cyverio.bossmatka.fragment.Funds.AddFundFragment;
import com.cyverio.bossmatka.fragment.Funds.FundRequestHistoryFragment;
import com.cyverio.bossmatka.fragment.Funds.FundsFragment;
import com.cyverio.bossmatka.fragment.Funds.WithdrawFundFragment;
import com.cyverio.bossmatka.fragment.ProfitLoss.LossFragment;
import com.cyverio.bossmatka.fragment.ProfitLoss.ProfitFragment;
import com.cyverio.bossmatka.fragment.Plan.PurchaseHistoryFragment;
import com.cyverio.bossmatka.fragment.Plan.TransactionFragment;
import com.cyverio.bossmatka.fragment.ProfitLoss.ProfitLossMainFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 17 to 21: the wallet screens of a signed-in MainActivity against the replacement server. */
public class WalletTest extends AppTest {

    /**
     * Set by open or directly by a test; every helper reaches the screens through it.
     */
    private MainActivity main;

    /** Signs in, starts MainActivity and pops the MPIN screen over Home. */
    private void open(String mobile) {
        main = mainSignedInAs(mobile);
        // Popping the back stack removes the MPIN screen, so Home's drawer and header can be used.
        main.getSupportFragmentManager().popBackStackImmediate();
        // The header reads 0 until the user's balance arrives, so a non-zero value marks the
        // screen as loaded; open therefore needs a user whose balance is not zero.
        waitUntil(() -> !headerPoints().equals("0"));
    }

    /**
     * Returns the fragment now in the given container: frame_main holds the menu screens and
     * frame_full the screens opened over them, and the result is null when the container is empty.
     */
    private Fragment top(int frame) {
        return main.getSupportFragmentManager().findFragmentById(frame);
    }

    private <T extends View> T view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** f applied to every row of the list, each scrolled into view and read before the next. */
    private <T> List<T> each(RecyclerView list, Function<View, T> f) {
        List<T> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // The condition already holds, so the wait only gives queued work a turn before
            // layout.
            waitUntil(() -> true);
            // Only rows near the visible area have view holders, so after scrolling the list is
            // measured and laid out at its current size to bind row i; without this the holder for
            // i can still be null.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            out.add(f.apply(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return out;
    }

    private List<String> texts(RecyclerView list, int id) {
        return each(list, row -> text(row, id));
    }

    /** Taps the row whose view with the given id reads text (or its view clickId). */
    private void tapRow(RecyclerView list, int id, String text, int clickId) {
        // Rows are scanned in order, and every row whose text matches has its click view tapped;
        // the returned flags record which rows matched.
        List<Boolean> found = each(list, row -> {
            if (!text(row, id).equals(text)) return false;
            row.findViewById(clickId).performClick();
            return true;
        });
        // Fails with the sought text as its message when no row matched.
        assertTrue(text, found.contains(true));
        waitUntil(() -> true);
    }

    private void drawer(String title) {
        // Drawer entries are found by their title and tapped on the whole row.
        tapRow(main.findViewById(R.id.rvDrawer), R.id.txtDrawerTitle, title, R.id.linearMain);
    }

    private void fundTile(String name) {
        tapRow(main.findViewById(R.id.recycle_funds), R.id.txt_game_name, name, R.id.lin_main);
    }

    /** Waits for a message, closes it and returns its text. */
    private String message() {
        String text = waitForToast(main);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TOAST")).dismiss();
        // Waiting until no TOAST fragment is left means the next call cannot return this same text
        // again.
        waitUntil(() -> toast(main) == null);
        return text;
    }

    private void tap(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        waitUntil(() -> true);
    }

    private void type(Fragment fragment, int id, String value) {
        ((TextView) view(fragment, id)).setText(value);
    }

    private String headerPoints() {
        // Returns the balance text inside the header's wallet block, such as 4990.
        return text(main.findViewById(R.id.linear_wallet), R.id.txt_user_point);
    }

    private long serverPoints(String mobile) {
        return server.user(mobile).get("user_point").getAsLong();
    }

    private List<String> requestsOf(long userId) {
        List<String> out = new ArrayList<>();
        // Reads the request array under the state object's lock, as every edit in these tests
        // does.
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("requests")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("user_id").getAsLong() == userId) {
                    // Each request becomes one line of type, amount and status, such as credit 500
                    // pending, in the array's order.
                    out.add(r.get("type").getAsString() + " " + r.get("amount").getAsLong() + " " + r.get("status").getAsString());
                }
            }
        }
        return out;
    }

    @Test
    public void fundsMenuShowsFiveTilesAndAsksForBankDetailsFirst() {
        // This user has no bank details, so opening Funds puts the bank screen over it and
        // explains why.
        open("5550100002");
        drawer("Funds");
        assertTrue(top(R.id.frame_main) instanceof FundsFragment);
        // The five tiles are read in list order.
        assertEquals(List.of("Add Funds", "Withdraw Funds", "Fund Request History", "Account Statements", "Add Bank Details"),
                texts(main.findViewById(R.id.recycle_funds), R.id.txt_game_name));
        assertTrue(top(R.id.frame_full) instanceof AddBankDetailFragment);
        assertEquals("Please enter your bank details.", message());
    }

    @Test
    public void aUpiIdAloneIsEnoughAndTheOtherTilesOpenTheirScreens() {
        synchronized (server.state()) {
            // Giving the user only a UPI id is enough for Funds not to ask for bank details.
            server.user("5550100002").addProperty("phonepay", "neha@upi");
        }
        open("5550100002");
        drawer("Funds");
        assertNull(top(R.id.frame_full));
        assertNull(toast(main));
        fundTile("Account Statements");
        assertTrue(top(R.id.frame_full) instanceof TransactionFragment);
        // Back closes the statement before the next tile is tapped.
        main.onBackPressed();
        waitUntil(() -> true);
        fundTile("Add Bank Details");
        // The bank screen comes prefilled with the stored UPI id.
        assertEquals("neha@upi", text(top(R.id.frame_full).requireView(), R.id.edt_phonepay));
    }

    @Test
    public void addFundsAndWithdrawThenBothAreInRequestHistory() {
        open("5550100001");
        drawer("Funds");
        assertNull(top(R.id.frame_full));

        fundTile("Add Funds");
        Fragment add = top(R.id.frame_full);
        assertTrue(add instanceof AddFundFragment);
        // The add screen shows the current balance of 4990 points.
        assertEquals("4990", text(add.requireView(), R.id.txt_user_point));
        type(add, R.id.edt_point, "500");
        tap(add, R.id.btnSendRequest);
        assertEquals("Fund request submitted", message());
        // A submitted add request closes the screen and leaves the server balance at 4990, since
        // the request is only pending.
        assertNull(top(R.id.frame_full));
        assertEquals(4990, serverPoints("5550100001"));

        fundTile("Withdraw Funds");
        Fragment withdraw = top(R.id.frame_full);
        assertTrue(withdraw instanceof WithdrawFundFragment);
        type(withdraw, R.id.edt_point, "1500");
        tap(withdraw, R.id.btnSendRequest);
        assertEquals("Withdrawal request submitted", message());
        // A withdrawal is taken off at once: 4990 minus 1500 leaves 3490 on the server and in the
        // header.
        assertEquals(3490, serverPoints("5550100001"));
        assertEquals("3490", headerPoints());
        // User 1001's two earlier requests come first, then the two just made, in the order they
        // were sent.
        assertEquals(List.of("credit 730 approved", "credit 2000 rejected", "credit 500 pending", "debit 1500 pending"), requestsOf(1001));

        fundTile("Fund Request History");
        Fragment history = top(R.id.frame_full);
        assertTrue(history instanceof FundRequestHistoryFragment);
        RecyclerView list = view(history, R.id.rcy_history);
        waitUntil(() -> list.getAdapter() != null);
        // The history screen lists the same four requests newest first, with withdrawals signed
        // minus and additions plus.
        assertEquals(List.of("Withdraw Request -1500 pending", "Add Fund Request +500 pending",
                "Add Fund Request +2000 rejected", "Add Fund Request +730 approved"),
                each(list, row -> text(row, R.id.txt_title) + " " + text(row, R.id.txt_amt) + " " + text(row, R.id.txt_status)));
        // The no-data panel stays hidden while there are rows.
        assertEquals(View.GONE, ((View) view(history, R.id.linNoData)).getVisibility());
    }

    @Test
    public void badAmountsAreRefusedByTheAppOrTheServer() {
        open("5550100001");
        // Loads the add screen directly, skipping the Funds menu and its bank check.
        main.loadFragmentFull(new AddFundFragment(), "AddFundFragment");
        waitUntil(() -> true);
        Fragment add = top(R.id.frame_full);
        // Empty points and zero points are refused without any request being added, as the count
        // at the end confirms.
        tap(add, R.id.btnSendRequest);
        assertEquals("Please enter points.", message());
        type(add, R.id.edt_point, "0");
        tap(add, R.id.btnSendRequest);
        assertEquals("Please enter valid points", message());
        main.getSupportFragmentManager().popBackStackImmediate();

        main.loadFragmentFull(new WithdrawFundFragment(), "WithdrawFundFragment");
        waitUntil(() -> true);
        Fragment withdraw = top(R.id.frame_full);
        tap(withdraw, R.id.btnSendRequest);
        assertEquals("Please enter points.", message());
        type(withdraw, R.id.edt_point, "999");
        tap(withdraw, R.id.btnSendRequest);
        // 999 is below the 1000 minimum and 4991 is one more than the 4990 balance the app shows,
        // so both are refused with the app's own messages.
        assertEquals("Minimum withdrawal is 1000 points.", message());
        type(withdraw, R.id.edt_point, "4991");
        tap(withdraw, R.id.btnSendRequest);
        assertEquals("You do not have enough points to withdraw this amount.", message());
        synchronized (server.state()) {
            // The server's balance drops to 1500 while the app still holds 4990, so 2000 passes
            // the app's check and is refused only by the server, with a different message.
            server.user("5550100001").addProperty("user_point", 1500);
        }
        type(withdraw, R.id.edt_point, "2000");
        tap(withdraw, R.id.btnSendRequest);
        assertEquals("Insufficient balance", message());

        // No refused attempt added a request; user 1001 keeps its two earlier ones and the balance
        // set above.
        assertEquals(2, requestsOf(1001).size());
        assertEquals(1500, serverPoints("5550100001"));
    }

    @Test
    public void withNoStoredUserDetailFundsAsksForBankDetailsAndTheServerChecksTheWithdrawal() {
        open("5550100001");
        // With the stored user detail blanked, Funds asks for bank details, and a 6000 withdrawal
        // gets the server's Insufficient balance message rather than the app's own one.
        SecurePreferences.savePreferences(main, "user_details", "");
        drawer("Funds");
        assertEquals("Please enter your bank details.", message());
        main.onBackPressed();
        fundTile("Withdraw Funds");
        Fragment withdraw = top(R.id.frame_full);
        type(withdraw, R.id.edt_point, "6000");
        tap(withdraw, R.id.btnSendRequest);
        assertEquals("Insufficient balance", message());
        type(withdraw, R.id.edt_point, "1500");
        tap(withdraw, R.id.btnSendRequest);
        assertEquals("Withdrawal request submitted", message());
        // 1500 is then accepted: 4990 minus 1500 gives 3490.
        assertEquals(3490, serverPoints("5550100001"));
    }

    @Test
    public void requestHistoryWithNoRequestsShowsNoData() {
        synchronized (server.state()) {
            JsonArray requests = server.state().getAsJsonArray("requests");
            // Walks backwards, so removing an element does not shift the ones still to be checked.
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getAsJsonObject().get("user_id").getAsLong() == 1003) requests.remove(i);
            }
        }
        open("5550100002");
        main.loadFragmentFull(new FundRequestHistoryFragment(), "FundRequestHistoryFragment");
        waitUntil(() -> true);
        View noData = view(top(R.id.frame_full), R.id.linNoData);
        // The no-data panel appears once the empty reply is handled, and the list is hidden.
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((View) view(top(R.id.frame_full), R.id.rcy_history)).getVisibility());
    }

    @Test
    public void bankDetailsRefusedByServerThenSavedAndFundsStopsAsking() {
        open("5550100002");
        drawer("Funds");
        assertEquals("Please enter your bank details.", message());
        Fragment bank = top(R.id.frame_full);
        // Submitting with every box empty gives the same bank-details prompt.
        tap(bank, R.id.btnSubmit);
        assertEquals("Please enter your bank details.", message());
        type(bank, R.id.edt_account_number, "009876543210");
        type(bank, R.id.edt_account_holder, "Neha Singh");
        // A five-character IFSC code is refused and no account number reaches the server.
        type(bank, R.id.edt_ifsc_code, "12345");
        type(bank, R.id.edt_bank_name, "Example Bank");
        tap(bank, R.id.btnSubmit);
        assertEquals("Please enter a valid IFSC code", message());
        assertFalse(server.user("5550100002").has("bank_account_number"));

        type(bank, R.id.edt_ifsc_code, "EXMP0004321");
        type(bank, R.id.edt_gpay, "neha.singh@upi");
        tap(bank, R.id.btnSubmit);
        assertEquals("Bank details saved", message());
        // A valid IFSC code plus a GPay id closes the bank screen and is saved both on the server
        // and in the stored user detail.
        assertNull(top(R.id.frame_full));
        assertEquals("EXMP0004321", server.user("5550100002").get("bank_ifsc_code").getAsString());
        assertEquals("neha.singh@upi", server.user("5550100002").get("gpay").getAsString());
        assertEquals("neha.singh@upi", AppConstant.getUserDetail(main).getGpay());
        assertEquals("009876543210", AppConstant.getUserDetail(main).getBankAccountNumber());

        // Leaving Funds and opening it again shows it no longer asks for bank details.
        drawer("Home");
        drawer("Funds");
        assertTrue(top(R.id.frame_main) instanceof FundsFragment);
        assertNull(top(R.id.frame_full));
        assertNull(toast(main));
    }

    @Test
    public void walletStatementFromDrawerAndHeaderWithRecharge() {
        open("5550100001");
        drawer("Wallet");
        Fragment statement = top(R.id.frame_main);
        assertTrue(statement instanceof TransactionFragment);
        RecyclerView list = view(statement, R.id.recycle_history);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("4990", text(statement.requireView(), R.id.txt_user_point));
        // Amounts are coloured by sign, green for credits and red for debits, as compared against
        // the colour resources.
        int green = main.getColor(R.color.green);
        int red = main.getColor(R.color.red);
        List<String> rows = each(list, row -> {
            TextView amount = row.findViewById(R.id.txt_pay_history_amount);
            int colour = amount.getCurrentTextColor();
            return text(row, R.id.txt_pay_history_description) + " " + amount.getText() + (colour == green ? " green" : colour == red ? " red" : "");
        });
        // Nine rows: the first is a bet debit, the third a winning credit and the last the starter
        // package credit.
        assertEquals(9, rows.size());
        assertEquals("Sunrise Day - Single Digit: 1 bet -10 red", rows.get(0));
        assertEquals("Night Moon - Single Digit (6) +950 green", rows.get(2));
        assertEquals("Starter package: 500 points +500 green", rows.get(8));

        drawer("Home");
        // Tapping the header's wallet block opens the same statement, whose recharge button opens
        // the add screen full screen.
        main.findViewById(R.id.linear_wallet).performClick();
        waitUntil(() -> top(R.id.frame_main) instanceof TransactionFragment);
        tap(top(R.id.frame_main), R.id.btnRecharge);
        assertTrue(top(R.id.frame_full) instanceof AddFundFragment);
    }

    private RecyclerView openPlans() {
        main.loadFragment(new PurchaseHistoryFragment(), "PurchaseHistoryFragment");
        waitUntil(() -> true);
        tap(top(R.id.frame_main), R.id.btnRecharge);
        // The plan list is reached from the purchase history's recharge button and is looked up by
        // tag rather than by container.
        RecyclerView list = view(main.getSupportFragmentManager().findFragmentByTag("SelectPlanFragment"), R.id.recycle_plan);
        // Its adapter is set only once the plans arrive.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private void buy(RecyclerView plans, String name) {
        // Taps the purchase button of the row whose package name matches.
        tapRow(plans, R.id.txt_package_name, name, R.id.btnPurchase);
    }

    @Test
    public void plansListCustomFirstThenPackagesAndUnpaidPurchaseIsRefused() {
        open("5550100001");
        RecyclerView plans = openPlans();
        // The custom package comes before the server's packages.
        assertEquals(List.of("Custom Package", "Starter", "Silver", "Gold"), texts(plans, R.id.txt_package_name));
        buy(plans, "Starter");
        // With no payment recorded the purchase is refused and the balance stays at 4990.
        assertEquals("Payment not received. Please complete the payment to buy this package.", message());
        assertEquals(4990, serverPoints("5550100001"));

        buy(plans, "Custom Package");
        // Choosing the custom package closes the plan list and opens the add screen instead.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SelectPlanFragment"));
        assertTrue(top(R.id.frame_full) instanceof AddFundFragment);
    }

    @Test
    public void paidPurchaseAddsPointsAndShowsInPurchaseHistory() {
        // The server is told the payment was made before the screens load.
        server.setPaymentMade(true);
        open("5550100001");
        buy(openPlans(), "Silver");
        assertEquals("Package purchased successfully", message());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SelectPlanFragment"));
        // Silver adds 1100 points, so 4990 becomes 6090.
        assertEquals(6090, serverPoints("5550100001"));

        main.loadFragment(new PurchaseHistoryFragment(), "PurchaseHistoryFragment");
        waitUntil(() -> true);
        Fragment history = top(R.id.frame_main);
        RecyclerView list = view(history, R.id.rcy_history);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("6090", text(history.requireView(), R.id.txt_user_point));
        // Newest first: Silver, bought now, then the earlier Starter purchase; the amount column
        // shows Silver's price as 1000.0.
        assertEquals(List.of("Package Purchase(Silver)", "Package Purchase(Starter)"), texts(list, R.id.txt_title));
        assertEquals("1000.0", texts(list, R.id.txt_amt).get(0));
    }

    @Test
    public void profitAndLossTabsListSettledBetsAndSums() {
        open("5550100001");
        main.loadFragment(new ProfitLossMainFragment(), "ProfitLossMainFragment");
        waitUntil(() -> top(R.id.frame_main) instanceof ProfitLossMainFragment);
        ViewPager pager = view(top(R.id.frame_main), R.id.viewPager);
        // Both pages are children once the pager has built them, so the rows of the unselected tab
        // can be read too.
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        TabLayout tabs = view(top(R.id.frame_main), R.id.tab_request);
        assertEquals("Profit", tabs.getTabAt(0).getText().toString());
        assertEquals("Loss", tabs.getTabAt(1).getText().toString());

        View profit = pager.getChildAt(0);
        View loss = pager.getChildAt(1);
        // Profit lists winning bets, 950 plus 3000 giving 3950; loss lists 50 plus 20 giving 70.
        assertEquals(List.of("Night Moon - Single Digit (6) 950", "Sunrise Day - Double Patti (112) 3000"), lines(profit));
        assertEquals("3950", text(profit, R.id.txt_total));
        assertEquals(List.of("Sunrise Day - Jodi Digit (45) 50", "Noon Star - Single Patti (127) 20"), lines(loss));
        assertEquals("70", text(loss, R.id.txt_total));
        // Selecting the second tab moves the pager to page 1.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
    }

    private boolean pagesInActivity() {
        // Looks only at the activity's own fragment manager, not at any child manager.
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProfitFragment || f instanceof LossFragment);
    }

    @Test
    public void profitAndLossPagesShowAgainAfterLeavingAndSurviveARecreate() {
        signIn("5550100001");
        // Built here rather than through open, so the controller is kept for the recreate below.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        main.getSupportFragmentManager().popBackStackImmediate();
        // Round 0 opens the tabs, leaves for Home and checks that no page fragment stays in the
        // activity; round 1 opens them again, and the totals must show as before.
        for (int round = 0; round < 2; round++) {
            main.loadFragment(new ProfitLossMainFragment(), "ProfitLossMainFragment");
            waitUntil(() -> top(R.id.frame_main) instanceof ProfitLossMainFragment);
            ViewPager pager = view(top(R.id.frame_main), R.id.viewPager);
            waitUntil(() -> pager.getChildCount() == 2);
            assertEquals("3950", text(pager.getChildAt(0), R.id.txt_total));
            assertEquals("70", text(pager.getChildAt(1), R.id.txt_total));
            if (round == 0) {
                drawer("Home");
                assertFalse(pagesInActivity());
            }
        }
        // Recreating with the tabs open must still leave no page fragment in the activity's own
        // manager.
        c.recreate();
        main = c.get();
        waitUntil(() -> true);
        assertFalse(pagesInActivity());
    }

    private List<String> lines(View page) {
        // Each row becomes its description followed by its points, such as a bet name and 950.
        return each(page.findViewById(R.id.rec_profit_loss), row -> text(row, R.id.txt_desc) + " " + text(row, R.id.txt_point));
    }
}
