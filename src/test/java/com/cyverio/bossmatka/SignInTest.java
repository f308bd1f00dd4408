/*
 * Drives the login screen end to end against the test server that AppTest holds. Each test builds
 * LoginActivity, types a number, taps login, then waits for the OTP, registration or new-MPIN
 * fragment to appear by its tag. The helpers build on each other: logIn sets the controller and
 * login fields that shown, next and takeToast read, and otpScreen adds a wait for the OTP
 * fragment. OTPs are read back from the server's record for the number, or derived from that
 * record with other, so no test assumes their value. Messages are closed after reading so the next
 * assertion sees a fresh one, and some tests edit the server's JSON state under its lock to force
 * a case.
 */
package com.cyverio.bossmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyverio.bossmatka.activity.GameActivity;
import com.cyverio.bossmatka.activity.LoginActivity;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.fragment.Auth.VerifyOtpFragment;
import com.cyverio.bossmatka.fragment.MPin.SetNewMPinFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.model.UserDetailModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 3: log in with the OTP the server issued, register a new number. */
public class SignInTest extends AppTest {

    /**
     * Every logIn call replaces this controller, and recreate swaps the activity behind it, so
     * login must be read again afterwards.
     */
    ActivityController<LoginActivity> controller;
    LoginActivity login;

    /** Opens the login screen, types the number and taps login. */
    void logIn(String mobile) {
        // setup runs the activity through create, start and resume, so its views exist before the
        // number is typed.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        ((EditText) login.findViewById(R.id.edt_mobile)).setText(mobile);
        // The reply is not awaited here; callers wait for the fragment or message that follows.
        login.findViewById(R.id.btnLogin).performClick();
    }

    Fragment shown(String tag) {
        // Running the queued main-looper work first commits pending fragment transactions, so a
        // screen added since the last check can be found by its tag; null means it is not there.
        shadowOf(Looper.getMainLooper()).idle();
        return login.getSupportFragmentManager().findFragmentByTag(tag);
    }

    VerifyOtpFragment otpScreen(String mobile) {
        logIn(mobile);
        // The OTP screen appears only after the login reply is handled, so it is polled for rather
        // than looked up once.
        waitUntil(() -> shown("VerifyOtpFragment") != null);
        return (VerifyOtpFragment) shown("VerifyOtpFragment");
    }

    /** Types one digit per box. */
    void typeOtp(VerifyOtpFragment f, String otp) {
        // Assumes otp has at least four characters: a shorter string throws from substring, and
        // characters past the fourth are ignored, so "1234" puts 1, 2, 3 and 4 into boxes one to
        // four.
        int[] boxes = {R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4};
        for (int i = 0; i < 4; i++) {
            ((EditText) f.requireView().findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
    }

    void enterOtp(VerifyOtpFragment f, String otp) {
        typeOtp(f, otp);
        f.requireView().findViewById(R.id.btnVerify).performClick();
    }

    /** The message shown last, then closes it so the next one can be told apart. */
    static String takeToast(AppTest test, FragmentActivity a) {
        // The message may be null when none is shown; the TOAST fragment is dismissed only if it
        // exists, and the idle lets the dismissal finish before the next check.
        String message = test.toast(a);
        DialogFragment toast = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TOAST");
        if (toast != null) toast.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /**
     * Returns an OTP that always differs from the one passed in: "1111" gives "2222" and anything
     * else gives "1111".
     */
    static String other(String otp) {
        return otp.equals("1111") ? "2222" : "1111";
    }

    String next() {
        // Takes the next started activity off the shadow's queue, so each call consumes one start;
        // returns null when nothing was started.
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void knownNumberLogsInWithTheOtpTheServerIssued() {
        VerifyOtpFragment f = otpScreen("5550100001");
        // The token and MPIN are already stored once the OTP screen shows, before any OTP is
        // typed.
        assertEquals("tok-1001-arjun", SecurePreferences.getStringPreference(context, "token"));
        assertEquals("1234", SecurePreferences.getStringPreference(context, AppConstant.MPIN));

        enterOtp(f, server.lastOtp("5550100001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next());
        // The login screen closes itself after handing over to MainActivity.
        assertTrue(login.isFinishing());
        assertTrue(SecurePreferences.getBooleanPreference(context, AppConstant.IS_LOGIN));
    }

    @Test
    public void otpAndRegisterScreensKeepTheNumberAndOtpWhenRecreated() {
        otpScreen("5550100001");
        String right = server.lastOtp("5550100001");
        // Recreating rebuilds the activity and restores its fragments, so the OTP screen is looked
        // up again by tag and must still accept the OTP issued before.
        controller.recreate();
        login = controller.get();
        enterOtp((VerifyOtpFragment) shown("VerifyOtpFragment"), right);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next());

        // A second logIn builds a fresh controller, so the recreate below acts on the registration
        // flow rather than the first activity.
        logIn("5550109999");
        waitUntil(() -> shown("RegisterFragement") != null);
        controller.recreate();
        login = controller.get();
        View v = shown("RegisterFragement").requireView();
        ((EditText) v.findViewById(R.id.edt_fullname)).setText("Kiran Rao");
        ((EditText) v.findViewById(R.id.edt_email)).setText("kiran");
        v.findViewById(R.id.btnCreateAccount).performClick();
        // The server gaining a user record for the number shows that the restored registration
        // screen kept what it needed.
        waitUntil(() -> server.user("5550109999") != null);
    }

    @Test
    public void loginScreenRefusesAnEmptyOrMalformedNumber() {
        // An empty number is refused with the local string resource.
        logIn("");
        assertEquals(context.getString(R.string.enter_mobile), takeToast(this, login));
        ((EditText) login.findViewById(R.id.edt_mobile)).setText("55501");
        login.findViewById(R.id.btnLogin).performClick();
        // A five-digit number gets its own message, which is waited for rather than read at once.
        assertEquals("Please enter a valid 10 digit mobile number", waitForToast(login));
        // Neither the OTP screen nor the registration screen may follow a refused number.
        assertNull(shown("VerifyOtpFragment"));
        assertNull(shown("RegisterFragement"));
    }

    @Test
    public void wrongOtpIsRefusedAndEmptyBoxesAsked() {
        VerifyOtpFragment f = otpScreen("5550100001");
        // Tapping verify with all four boxes empty asks for the OTP.
        f.requireView().findViewById(R.id.btnVerify).performClick();
        assertEquals(context.getString(R.string.enter_otp), takeToast(this, login));

        // other yields a wrong OTP whatever the server issued; it must be refused, start no
        // activity and leave the user logged out.
        enterOtp(f, other(server.lastOtp("5550100001")));
        assertEquals(context.getString(R.string.otp_not_match), takeToast(this, login));
        assertNull(next());
        assertFalse(SecurePreferences.getBooleanPreference(context, AppConstant.IS_LOGIN));
    }

    @Test
    public void resendClearsTheBoxesAndTheNewOtpIsTheOneThatCounts() {
        VerifyOtpFragment f = otpScreen("5550100001");
        String first = server.lastOtp("5550100001");
        typeOtp(f, first);
        View resend = f.requireView().findViewById(R.id.tvResendOtp);
        // The resend link starts hidden and shows only after the main looper's clock has moved 61
        // seconds.
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());

        // Counting the dialogs shown so far lets the wait below look only at dialogs opened after
        // the resend tap.
        int shown = ShadowDialog.getShownDialogs().size();
        resend.performClick();
        assertEquals("", ((EditText) f.requireView().findViewById(R.id.edt1)).getText().toString());
        assertEquals("", ((EditText) f.requireView().findViewById(R.id.edt4)).getText().toString());
        // until the reply to the resend was handled: its progress dialog came and went
        waitUntil(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (Dialog d : dialogs.subList(shown, dialogs.size())) {
                // A progress dialog that was shown and is no longer showing marks the resend reply
                // as handled.
                if (d instanceof ProgressDialog && !d.isShowing()) return true;
            }
            return false;
        });
        String second = server.lastOtp("5550100001");
        // The server may issue the same OTP again; only when it changed can the first one be
        // checked as stale and refused.
        if (!second.equals(first)) {
            enterOtp(f, first);
            assertEquals(context.getString(R.string.otp_not_match), takeToast(this, login));
        }
        enterOtp(f, second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void tenWrongOtpsLockTheNextTryOutAndSignOut() {
        VerifyOtpFragment f = otpScreen("5550100001");
        String right = server.lastOtp("5550100001");
        // Ten wrong tries, each refused with the ordinary mismatch message and each message closed
        // so that the next one is seen.
        for (int i = 0; i < 10; i++) {
            enterOtp(f, other(right));
            assertEquals(context.getString(R.string.otp_not_match), takeToast(this, login));
        }
        // The eleventh try is refused even with the right OTP and starts nothing; after two
        // seconds the screen closes and the stored token is cleared.
        enterOtp(f, right);
        assertEquals("You have entered invalid OTP multiple times.", toast(login));
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(login.isFinishing());
        assertEquals("", SecurePreferences.getStringPreference(context, "token"));
    }

    @Test
    public void reviewNumberGoesToTheGameList() {
        // This number goes to GameActivity rather than MainActivity, yet still counts as logged
        // in.
        enterOtp(otpScreen("5550100000"), server.lastOtp("5550100000"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GameActivity.class.getName(), next());
        assertTrue(SecurePreferences.getBooleanPreference(context, AppConstant.IS_LOGIN));
    }

    @Test
    public void newNumberRegistersThenSetsItsMpin() {
        // An unknown number leads to the registration screen instead of the OTP screen.
        logIn("5550109999");
        waitUntil(() -> shown("RegisterFragement") != null);
        View v = shown("RegisterFragement").requireView();
        ((EditText) v.findViewById(R.id.edt_fullname)).setText("Kiran Rao");
        ((EditText) v.findViewById(R.id.edt_email)).setText("kiran");
        v.findViewById(R.id.btnCreateAccount).performClick();

        // The token preference stays empty until registration is saved, so its becoming non-empty
        // marks the end of the request.
        waitUntil(() -> !SecurePreferences.getStringPreference(context, "token").isEmpty());
        // The stored token must equal the one the server generated for the new user, and the
        // stored user detail must hold the typed name and number.
        assertEquals(server.user("5550109999").get("api_token").getAsString(), SecurePreferences.getStringPreference(context, "token"));
        UserDetailModel user = AppConstant.getUserDetail(context);
        assertEquals("Kiran Rao", user.getUserName());
        assertEquals("5550109999", user.getUserMobile());
        // The success message is closed and two seconds of looper time pass before the new-MPIN
        // screen is expected.
        assertEquals("Registration successful", takeToast(this, login));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown("SetNewMPinFragment") instanceof SetNewMPinFragment);
    }

    @Test
    public void registrationChecksNameAndUsernameAndTheServerTheOtp() {
        logIn("5550109999");
        waitUntil(() -> shown("RegisterFragement") != null);
        View v = shown("RegisterFragement").requireView();
        EditText name = v.findViewById(R.id.edt_fullname);
        EditText username = v.findViewById(R.id.edt_email);
        View create = v.findViewById(R.id.btnCreateAccount);

        // Each tap stops at the first failing check: first an empty name, then a three-letter name
        // refused as improper, then a four-letter name that passes but leaves the username empty.
        create.performClick();
        assertEquals(context.getString(R.string.enter_full_name), takeToast(this, login));
        name.setText("Ram");
        create.performClick();
        assertEquals(context.getString(R.string.enter_proper_name), takeToast(this, login));
        name.setText("Rama");
        create.performClick();
        assertEquals("Username cannot be empty.", takeToast(this, login));

        // a second login request for the number meanwhile replaces the OTP the screen holds
        synchronized (server.state()) {
            // Storing a different OTP for the number makes the one the registration screen holds
            // stale, so the server answers Invalid OTP, creates no user, and the screen stays open
            // with no token saved.
            server.state().getAsJsonObject("otps").addProperty("5550109999", other(server.lastOtp("5550109999")));
        }
        username.setText("rama");
        create.performClick();
        assertEquals("Invalid OTP", waitForToast(login));
        assertNull(server.user("5550109999"));
        assertEquals("", SecurePreferences.getStringPreference(context, "token"));
        assertNotNull(shown("RegisterFragement"));
    }

    SetNewMPinFragment newMpinScreen() {
        synchronized (server.state()) {
            // Clearing the user's server-side PIN makes a correct OTP lead to the new-MPIN screen.
            server.user("5550100002").addProperty("user_pin", "");
        }
        enterOtp(otpScreen("5550100002"), server.lastOtp("5550100002"));
        assertTrue(shown("SetNewMPinFragment") instanceof SetNewMPinFragment);
        return (SetNewMPinFragment) shown("SetNewMPinFragment");
    }

    @Test
    public void numberWithoutMpinSetsOneAfterTheOtp() {
        View v = newMpinScreen().requireView();
        ((EditText) v.findViewById(R.id.mpin_view_new)).setText("4455");
        ((EditText) v.findViewById(R.id.mpin_view_confirm)).setText("4455");
        v.findViewById(R.id.btnSetPin).performClick();

        // The PIN counts as set once it is stored locally; the server record must then match and
        // MainActivity must follow.
        waitUntil(() -> SecurePreferences.getStringPreference(context, AppConstant.MPIN).equals("4455"));
        assertEquals("4455", server.user("5550100002").get("user_pin").getAsString());
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(SecurePreferences.getBooleanPreference(context, AppConstant.IS_LOGIN));
    }

    @Test
    public void newMpinBoxesAreCheckedBeforeTheServerIsAsked() {
        View v = newMpinScreen().requireView();
        EditText pin = v.findViewById(R.id.mpin_view_new);
        EditText confirm = v.findViewById(R.id.mpin_view_confirm);
        View set = v.findViewById(R.id.btnSetPin);

        // Checks run in order on each tap: empty PIN, short PIN, empty confirm, short confirm,
        // then a mismatch such as 1234 against 1235; the short-confirm case reuses the four-digit
        // message.
        set.performClick();
        assertEquals(context.getString(R.string.enter_pin), takeToast(this, login));
        pin.setText("12");
        set.performClick();
        assertEquals(context.getString(R.string.enter_4_digit_pin), takeToast(this, login));
        pin.setText("1234");
        set.performClick();
        assertEquals(context.getString(R.string.enter_confirm_pin), takeToast(this, login));
        confirm.setText("12");
        set.performClick();
        assertEquals(context.getString(R.string.enter_4_digit_pin), takeToast(this, login));
        confirm.setText("1235");
        set.performClick();
        assertEquals(context.getString(R.string.pin_not_match), takeToast(this, login));
        // None of the refused taps may change the server's PIN, which stays empty, or start an
        // activity.
        assertEquals("", server.user("5550100002").get("user_pin").getAsString());
        assertNull(next());
    }
}
