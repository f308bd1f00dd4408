/*
 * Exercises MainActivity's other screens and GameActivity end to end against the local server.
 * Tests change the server's JSON state while holding its lock, start the app signed in, and reach
 * screens through drawer rows or by loading fragments directly. They then check both the views and
 * the server's state. Dialogs are read through ShadowDialog and started intents through
 * ShadowActivity, and background replies are awaited with waitUntil.
 */
package com.cyverio.bossmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyverio.bossmatka.activity.GameActivity;
import com.cyverio.bossmatka.activity.LoginActivity;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.activity.SplashActivity;
import com.cyverio.bossmatka.fragment.CmsFragment;
import com.cyverio.bossmatka.fragment.FaqFragment;
import com.cyverio.bossmatka.fragment.Funds.FundsFragment;
import com.cyverio.bossmatka.fragment.Home.HomeFragment;
import com.cyverio.bossmatka.fragment.NotificationFragment;
import com.cyverio.bossmatka.fragment.Setting.SettingFragment;
import com.cyverio.bossmatka.fragment.SubmitIdea.SubmitIdeaFragment;
import com.cyverio.bossmatka.fragment.Video.VideoFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 22 to 28: alerts and notifications, profile, CMS and FAQ, ideas, settings, the drawer's actions. */
public class OtherScreensTest extends AppTest {

    /**
     * Waits until the header shows the points value from the server data, which means the user's
     * details have loaded. It then pops the top back-stack entry, so each test starts from Home
     * rather than the MPIN screen.
     */
    private MainActivity openMain() {
        MainActivity main = mainSignedInAs("5550100001");
        TextView points = main.findViewById(R.id.txt_user_point);
        waitUntil(() -> points.getText().toString().equals("4990"));
        main.getSupportFragmentManager().popBackStackImmediate();
        return main;
    }

    private static View drawerRow(MainActivity main, String title) {
        RecyclerView rows = main.findViewById(R.id.rvDrawer);
        // Each row is scrolled into view and the looper idled, because RecyclerView only has a
        // view holder for a row it has bound. Without this, findViewHolderForAdapterPosition
        // returns null for rows off screen.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (text(row, R.id.txtDrawerTitle).equals(title)) return row;
        }
        // Fails the test with the missing title rather than returning null.
        throw new AssertionError("no drawer row " + title);
    }

    private static void tapRow(MainActivity main, String title) {
        drawerRow(main, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the visibility of the row's counter badge, for example View.GONE when there is no
     * count to show.
     */
    private static int counterVisibility(MainActivity main, String title) {
        return drawerRow(main, title).findViewById(R.id.card_notification_counter).getVisibility();
    }

    private void load(MainActivity main, Fragment fragment) {
        // The tag is the class's simple name, the same tag that tests later pass to
        // findFragmentByTag.
        main.loadFragment(fragment, fragment.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapInLatestDialog(int id) {
        // Always acts on the most recently created dialog, so call it right after the action that
        // opens one.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogTitle() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_dialog_title);
    }

    private JsonArray notifications() {
        // A live array inside the server's state, so edits to it change what the server returns.
        return server.state().getAsJsonArray("notifications");
    }

    // 22

    @Test
    public void alertsFromTheDrawerThenNotificationsWithTimesAgoClearTheCounter() {
        // Edits hold the state's monitor because the server answers requests on other threads.
        // Setting the third notification to five minutes ago gives a known "5 Minutes Ago" label
        // later.
        synchronized (server.state()) {
            notifications().get(2).getAsJsonObject().addProperty("created_date",
                    LocalDateTime.now().minusMinutes(5).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
        MainActivity main = openMain();
        // The badge shows 3 for the data's three unseen notifications. Rows without a count hide
        // their badge.
        assertEquals("3", text(drawerRow(main, "Alerts"), R.id.txtNotiCounter));
        assertEquals(View.VISIBLE, counterVisibility(main, "Alerts"));
        assertEquals(View.GONE, counterVisibility(main, "Game Rates"));

        tapRow(main, "Alerts");
        // The Alerts row opens VideoFragment in the main frame, and it lists two alerts from the
        // server.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof VideoFragment);
        RecyclerView alerts = main.findViewById(R.id.recycle_videos);
        waitUntil(() -> alerts.getChildCount() == 2);
        assertEquals("Withdrawal timings", text(alerts.getChildAt(0), R.id.txt_video_title));
        assertEquals("Single digit takes at least 10 points, other games at least 5.", text(alerts.getChildAt(1), R.id.txt_video_description));

        // Opening the notification list marks the notifications seen: the badge hides, and the
        // server records 3 as seen.
        load(main, new NotificationFragment());
        assertEquals(View.GONE, counterVisibility(main, "Alerts"));
        RecyclerView list = main.findViewById(R.id.recycle_notification);
        waitUntil(() -> list.getChildCount() == 3);
        View newest = list.getChildAt(0);
        // The edited notification is listed first and numbered 1, and its time is worded the way
        // TimeAgo words it.
        assertEquals("1", text(newest, R.id.txt_titleNoti));
        assertEquals("New package", text(newest, R.id.txt_title));
        assertEquals("5 Minutes Ago", text(newest, R.id.txt_time));
        assertEquals("Sunrise Day result: 145-03-580", text(list.getChildAt(1), R.id.txt_msg));
        assertEquals(3, server.user("5550100001").get("notifications_seen").getAsInt());
    }

    @Test
    public void counterCapsAt99PlusAndAnEmptyNotificationListShowsNoData() {
        synchronized (server.state()) {
            // 147 copies plus the three in the data make 150, which is more than 99, so the badge
            // shows "99+".
            for (int i = 0; i < 147; i++) notifications().add(notifications().get(0).deepCopy());
        }
        MainActivity main = openMain();
        assertEquals("99+", text(drawerRow(main, "Alerts"), R.id.txtNotiCounter));

        synchronized (server.state()) {
            while (notifications().size() > 0) notifications().remove(0);
        }
        // With the list emptied, the notification screen shows its no-data view and hides the
        // list.
        load(main, new NotificationFragment());
        View noData = main.findViewById(R.id.linNoData);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.recycle_notification).getVisibility());
    }

    // 23

    private File photo(int width, int height) throws Exception {
        // Writes a black JPEG of the given size. The name uses only the width, so two photos with
        // the same width share one file.
        File file = new File(context.getCacheDir(), "shot_" + width + ".jpg");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Opens the picker sheet from the profile screen, taps camera or gallery, and returns the picker's request. */
    private ShadowActivity.IntentForResult pick(MainActivity main, int option) {
        // Tapping the picture area opens the bottom sheet tagged "PickerBottomSheet". option is
        // the id of its camera or gallery row.
        main.findViewById(R.id.rel_profile_pick).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PickerBottomSheet");
        sheet.getDialog().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The app starts the picker for a result, so the request is read with
        // getNextStartedActivityForResult.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private String uploadedProfileSize() throws Exception {
        // The server stores only a file name, so the file is fetched through the image URL to
        // learn the uploaded size.
        String file = server.user("5550100001").get("user_profile").getAsString();
        BufferedImage image = ImageIO.read(new URL(AppConstant.IMAGE_URL + file));
        return image.getWidth() + "x" + image.getHeight();
    }

    @Test
    public void editProfileWithAGalleryPhotoRenamesTheDrawerHeader() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.linear_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the profile header opens UpdateProfileFragment with its fields filled from the
        // stored user.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("UpdateProfileFragment"));
        EditText name = main.findViewById(R.id.edt_fullname);
        assertEquals("Arjun Mehta", name.getText().toString());
        assertEquals("arjun@example.com", text(main.findViewById(android.R.id.content), R.id.edt_email));
        assertEquals("5550100001", text(main.findViewById(android.R.id.content), R.id.edt_phone));

        ShadowActivity.IntentForResult request = pick(main, R.id.lin_gallery);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // The picker's answer is delivered as if the gallery returned a file URI to the photo.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(1300, 1700))));

        name.setText("Arjun K Mehta");
        main.findViewById(R.id.btnUpdateProfile).performClick();
        assertEquals("Profile updated successfully", waitForToast(main));
        assertEquals("Arjun K Mehta", text(main.findViewById(android.R.id.content), R.id.txt_user_name));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("UpdateProfileFragment"));
        // A 1300x1700 photo is expected to arrive as 650x850, half on each side. The next test
        // shows a 300x200 photo arriving unchanged.
        assertEquals("650x850", uploadedProfileSize());
    }

    @Test
    public void profileNameChecksThenACameraPhoto() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.linear_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = main.findViewById(R.id.edt_fullname);
        EditText username = main.findViewById(R.id.edt_email);
        View update = main.findViewById(R.id.btnUpdateProfile);

        // The checks fire in this order, each with its own toast and nothing reaching the server:
        // an empty name, a three-letter name, then an empty username once the name has four
        // letters.
        name.setText("");
        update.performClick();
        assertEquals(context.getString(R.string.enter_full_name), SignInTest.takeToast(this, main));
        name.setText("Abc");
        update.performClick();
        assertEquals(context.getString(R.string.enter_proper_name), SignInTest.takeToast(this, main));
        name.setText("Abcd");
        username.setText("");
        update.performClick();
        assertEquals("Username cannot be empty.", SignInTest.takeToast(this, main));
        assertEquals("Arjun Mehta", server.user("5550100001").get("user_name").getAsString());

        ShadowActivity.IntentForResult request = pick(main, R.id.lin_camera);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // A camera request must carry AppConstant's camera request code.
        assertEquals(AppConstant.CAMERA_REQESTCODE, request.requestCode);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(300, 200))));
        username.setText("abcd");
        update.performClick();
        assertEquals("Profile updated successfully", waitForToast(main));
        assertEquals("300x200", uploadedProfileSize());

        main.findViewById(R.id.linear_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        request = pick(main, R.id.lin_gallery);
        // A content URI with nothing behind it gives the file_not_found message instead of an
        // upload.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        assertEquals(context.getString(R.string.file_not_found), toast(main));
    }

    // 24

    @Test
    public void cmsPagesShowTheirHeadingAndTheServersContent() {
        MainActivity main = openMain();
        // Each pair holds a page slug and the heading the app is expected to show for it.
        String[][] pages = {{"about_us", "About Us"}, {"contact_us", "Contact Us"},
                {"privacy_policy", "Privacy Policy"}, {"terms_and_conditions", "Terms & Conditions"}};
        for (String[] page : pages) {
            load(main, new CmsFragment(page[0]));
            TextView content = main.findViewById(R.id.txt_content);
            waitUntil(() -> content.getText().length() > 0);
            assertEquals(page[1], text(main.findViewById(android.R.id.content), R.id.txt_cms_heading));
            String html = server.state().getAsJsonObject("cms").get(page[0]).getAsString();
            // The shown text is compared with Html.fromHtml of the server's HTML, so markup is
            // removed the same way on both sides.
            assertEquals(android.text.Html.fromHtml(html).toString(), content.getText().toString());
        }

        // An unknown slug shows a plain platform toast and leaves the heading empty.
        load(main, new CmsFragment("refund_policy"));
        waitUntil(() -> "Page not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(main.findViewById(android.R.id.content), R.id.txt_cms_heading));

        // re-created by the system from its saved state, a page keeps its slug
        CmsFragment shown = new CmsFragment("contact_us");
        load(main, shown);
        // Built without a slug, this fragment can only show Contact Us if the saved state carries
        // the slug.
        CmsFragment restored = new CmsFragment();
        restored.setInitialSavedState(main.getSupportFragmentManager().saveFragmentInstanceState(shown));
        load(main, restored);
        assertEquals("Contact Us", text(main.findViewById(android.R.id.content), R.id.txt_cms_heading));
    }

    @Test
    public void faqListsTheQuestionsAndOpensOneAnswerAtATime() {
        MainActivity main = openMain();
        load(main, new FaqFragment());
        ExpandableListView list = main.findViewById(R.id.expanded_listview);
        // Waits for both the adapter and three group rows, because the questions arrive from the
        // server.
        waitUntil(() -> list.getExpandableListAdapter() != null && list.getChildCount() == 3);
        assertEquals("\u2022 How do I add points?", text(list.getChildAt(0), R.id.lblListHeader));

        tapGroup(list, 0);
        assertTrue(list.isGroupExpanded(0));
        // With group 0 open, its answer is the next flat row, index 1.
        assertEquals("Open Funds, choose Add Funds and send a request, or buy a package.", text(list.getChildAt(1), R.id.lblListItem));
        tapGroup(list, 2);
        assertTrue(list.isGroupExpanded(2));
        // Opening group 2 closes group 0, so only one answer shows at a time.
        assertFalse(list.isGroupExpanded(0));
    }

    private static void tapGroup(ExpandableListView list, int group) {
        // The group index is turned into a flat list position. Subtracting the first visible
        // position gives the index of that row among the list's child views.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, group);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // 25

    @Test
    public void submittedIdeaReachesTheServerAndTheFieldClears() {
        MainActivity main = openMain();
        load(main, new SubmitIdeaFragment());
        EditText idea = main.findViewById(R.id.edt_idea);
        // The 47 characters typed make the counter read 47/500.
        idea.setText("Show the last week's results on the home screen");
        assertEquals("47/500", text(main.findViewById(R.id.frame_main), R.id.txt_desc_counter));
        main.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Thank you for your idea", waitForToast(main));
        assertEquals("", idea.getText().toString());
        assertEquals("0/500", text(main.findViewById(R.id.frame_main), R.id.txt_desc_counter));
        // The idea is stored with the signed-in user's id from the server data.
        JsonObject stored = server.state().getAsJsonArray("ideas").get(0).getAsJsonObject();
        assertEquals("Show the last week's results on the home screen", stored.get("idea").getAsString());
        assertEquals(1001, stored.get("user_id").getAsInt());
    }

    @Test
    public void blankIdeaIsRefusedByTheServerAndLongTextIsCut() {
        MainActivity main = openMain();
        load(main, new SubmitIdeaFragment());
        EditText idea = main.findViewById(R.id.edt_idea);
        // Spaces alone pass the app's own check, then the server refuses them and stores nothing.
        idea.setText("   ");
        main.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please write your idea first", waitForToast(main));
        assertEquals(0, server.state().getAsJsonArray("ideas").size());

        // Builds 600 'x' characters. The box keeps only 500, its limit.
        idea.setText(new String(new char[600]).replace('\0', 'x'));
        assertEquals(500, idea.length());
    }

    // 26

    @Test
    public void settingsShowFourSwitchesInPoppins() {
        MainActivity main = openMain();
        load(main, new SettingFragment());
        int[] ids = {R.id.switch_main_notification, R.id.switch_mybet_notification,
                R.id.switch_startline_notification, R.id.switch_jackpot_notification};
        for (int id : ids) {
            SwitchCompat item = main.findViewById(id);
            // The typeface's family name is a font file path, and its last part must be the
            // expected regular font file.
            assertEquals("Poppins-Regular.ttf", new File(shadowOf(item.getTypeface()).getFontDescription().getFamilyName()).getName());
        }
    }

    // 27

    @Test
    public void drawerSharesOpensTheJodiChartAndLogsOut() {
        MainActivity main = openMain();
        tapRow(main, "Share App");
        // Sharing goes through a chooser that wraps the real share intent under EXTRA_INTENT. The
        // shared text ends with the store path for this package.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.cyverio.bossmatka"));

        tapRow(main, "Jodi Chart");
        Intent chart = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chart.getAction());
        // Jodi Chart starts a VIEW intent for the results page.
        assertEquals("https://results-site.example/", chart.getDataString());

        tapRow(main, "Logout");
        assertEquals("Logout", dialogTitle());
        // Yes on the logout dialog signs the user out on the server, clears the login flag,
        // finishes the activity and starts LoginActivity.
        tapInLatestDialog(R.id.txt_yes);
        waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SecurePreferences.getBooleanPreference(context, AppConstant.IS_LOGIN));
        assertFalse(server.user("5550100001").get("signed_in").getAsBoolean());
    }

    @Test
    public void backReturnsHomeAndOnHomeAsksBeforeExiting() {
        MainActivity main = openMain();
        tapRow(main, "Logout");
        tapInLatestDialog(R.id.txt_cancel);
        // Cancel sends nothing to the server, so the user never gets a signed_in field.
        assertFalse(server.user("5550100001").has("signed_in"));

        tapRow(main, "Funds");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof FundsFragment);
        // Back from another section returns to Home and restores the header title.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof HomeFragment);
        assertEquals("Home", text(main.findViewById(android.R.id.content), R.id.header_name));

        // Back on Home asks before leaving. Cancel keeps the activity running and yes finishes it.
        main.onBackPressed();
        assertEquals("Exit", dialogTitle());
        tapInLatestDialog(R.id.txt_cancel);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        tapInLatestDialog(R.id.txt_yes);
        assertTrue(main.isFinishing());
    }

    // 28

    private GameActivity openGames() {
        // Signs in the other user in the data. The splash screen's next intent is then used to
        // start GameActivity.
        signIn("5550100000");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(GameActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Lets only the given link open (as an installed app would), so anything else is not found. */
    private void installHandlerFor(String link) {
        // Describes an installed app that can view only this one link.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.handler";
        handler.activityInfo.name = "com.example.handler.View";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), handler);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so only the link registered above can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static void tapGame(GameActivity games, int position) {
        RecyclerView list = games.findViewById(R.id.rcy_games);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls and idles first so that the row at this position has a view holder.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void reviewNumberGetsTheGamesListAndATapOpensTheStorePage() {
        installHandlerFor("market://details?id=com.msi.logogame");
        GameActivity games = openGames();
        RecyclerView list = games.findViewById(R.id.rcy_games);
        // The games list from the server has eleven entries.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Bubble Shooter", text(list.getChildAt(0), R.id.txt_game_name));
        tapGame(games, 6);
        // Row 6 opens its store link because a handler for that link is installed.
        assertEquals("market://details?id=com.msi.logogame", shadowOf(games).getNextStartedActivity().getDataString());
    }

    @Test
    public void gamesOpenTheWebPageWithoutAStoreAppAndAskBeforeLogoutAndExit() {
        installHandlerFor("https://play.google.com/store/apps/details?id=com.JindoBlu.Antistress");
        GameActivity games = openGames();
        // Here only the web link has a handler, so row 10's store link is not found and the app is
        // expected to open the web page instead.
        tapGame(games, 10);
        assertEquals("https://play.google.com/store/apps/details?id=com.JindoBlu.Antistress", shadowOf(games).getNextStartedActivity().getDataString());

        games.onBackPressed();
        assertEquals("Exit", dialogTitle());
        tapInLatestDialog(R.id.txt_cancel);
        assertFalse(games.isFinishing());

        games.findViewById(R.id.lin_logout).performClick();
        assertEquals("Logout", dialogTitle());
        tapInLatestDialog(R.id.txt_yes);
        waitUntil(games::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
        // Logging out from the games screen clears the stored mobile number and the login flag.
        assertEquals("", SecurePreferences.getStringPreference(context, "user_mobile"));
        assertFalse(SecurePreferences.getBooleanPreference(context, AppConstant.IS_LOGIN));

        // Started with no intent, a new GameActivity still asks before exiting and finishes on
        // yes.
        GameActivity again = Robolectric.buildActivity(GameActivity.class).setup().get();
        again.onBackPressed();
        tapInLatestDialog(R.id.txt_yes);
        assertTrue(again.isFinishing());
    }
}
