/*
 * Drives the MPIN screens of MainActivity through their views against the local server. Each test
 * starts MainActivity for a signed-in user, with the MPIN screen over Home. unlock types a PIN
 * into that screen's box, and the screen reacts to the text alone, without a button. The
 * change-PIN sheet is reached through the drawer after unlocking. Helpers idle the main looper
 * after actions so that fragment transactions finish before tags are looked up, and results are
 * checked both in SecurePreferences and in the server's copy of the user.
 */
package com.cyverio.bossmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.fragment.MPin.ChangeMpinFragment;
import com.cyverio.bossmatka.fragment.MPin.ForgotPinFragment;
import com.cyverio.bossmatka.fragment.MPin.MPinFragment;
import com.cyverio.bossmatka.fragment.MPin.SetNewMPinFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.SecurePreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 5 to 7: unlock with the MPIN, change it from the drawer, forgot PIN. */
public class MpinTest extends AppTest {

    /**
     * Set by startMain. Every helper that finds views reads it, so startMain or changeMpinSheet
     * must run first.
     */
    MainActivity main;

    Fragment shown(String tag) {
        // Idling first lets pending commits land, so a screen that was removed really returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    void startMain(String mobile) {
        main = mainSignedInAs(mobile);
    }

    void unlock(String pin) {
        ((EditText) shown("MPinLoginFragment").requireView().findViewById(R.id.otp_view)).setText(pin);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String pin(String mobile) {
        // Reads the PIN the server stores now, which shows whether a change was saved remotely.
        return server.user(mobile).get("user_pin").getAsString();
    }

    String toastTaken() {
        return SignInTest.takeToast(this, main);
    }

    /** Opens the drawer and taps its "MPIN" row. */
    View changeMpinSheet() {
        startMain("5550100001");
        // 1234 is the PIN the server data gives this user, as the later pin() assertions show.
        unlock("1234");
        main.findViewById(R.id.ic_home).performClick();
        RecyclerView drawer = main.findViewById(R.id.rvDrawer);
        // Position 3 is the row the method comment calls MPIN. If the drawer's order changes, a
        // different screen opens.
        drawer.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(shown("ChangeMpinFragment") instanceof ChangeMpinFragment);
        return shown("ChangeMpinFragment").requireView();
    }

    void fill(View v, String old, String pin, String confirm) {
        ((EditText) v.findViewById(R.id.edt_old_pin)).setText(old);
        ((EditText) v.findViewById(R.id.edt_new_pin)).setText(pin);
        ((EditText) v.findViewById(R.id.edt_confirm_pin)).setText(confirm);
        // All three fields are set before the click, so one call covers one validation case.
        v.findViewById(R.id.btnUpdatePin).performClick();
    }

    /** Taps the window where the toolbar's menu button is; true if that starts opening the drawer. */
    boolean menuButtonOpensDrawer() {
        // A one-element array is used because the anonymous listener can only change something
        // held by an effectively final local.
        boolean[] opening = {false};
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                // Any state change counts as the drawer reacting to the tap.
                opening[0] = true;
            }
        });
        View menu = main.findViewById(R.id.ic_home);
        int[] at = new int[2];
        menu.getLocationInWindow(at);
        // The touches go to the centre of the menu button through the window's decor view rather
        // than through performClick. A screen lying over the toolbar therefore receives them
        // instead, which is how the locked case returns false.
        float x = at[0] + menu.getWidth() / 2f, y = at[1] + menu.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event, at the same point, so the pair reads as a
        // tap.
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return opening[0];
    }

    @Test
    public void mpinScreenOpensOnlyForTheRightPin() {
        startMain("5550100001");
        // While the MPIN screen is shown, the toolbar's menu button must not reach the drawer.
        assertFalse(menuButtonOpensDrawer());
        EditText box = shown("MPinLoginFragment").requireView().findViewById(R.id.otp_view);
        // A wrong four-digit PIN gives the mismatch toast, clears the box and leaves the screen in
        // place.
        box.setText("4321");
        assertEquals(context.getString(R.string.pin_not_match), toastTaken());
        assertEquals("", box.getText().toString());
        assertNotNull(shown("MPinLoginFragment"));

        unlock("1234");
        // The right PIN removes the MPIN screen, shows Home and lets the menu button open the
        // drawer.
        assertNull(shown("MPinLoginFragment"));
        assertNotNull(shown("HomeFragment"));
        assertTrue(menuButtonOpensDrawer());
    }

    @Test
    public void drawerChangesTheMpinOnTheServer() {
        fill(changeMpinSheet(), "1234", "5678", "5678");
        // The test waits on the local MPIN because the server's reply arrives on another thread.
        // Only after that are the server value, the success toast and the closed sheet checked.
        waitUntil(() -> SecurePreferences.getStringPreference(context, AppConstant.MPIN).equals("5678"));
        assertEquals("5678", pin("5550100001"));
        assertEquals("PIN updated successfully", toast(main));
        assertNull(shown("ChangeMpinFragment"));
    }

    @Test
    public void changeMpinChecksEachBoxAndTheServerTheOldPin() {
        View v = changeMpinSheet();
        // Each row holds the old PIN, new PIN, confirmation and expected toast. The rows follow
        // the order in which the checks fire: empty old, short old, empty new, short new, empty
        // confirmation, short confirmation, mismatch, and new equal to old.
        String[][] cases = {
                {"", "", "", context.getString(R.string.enter_old_pin)},
                {"12", "", "", context.getString(R.string.enter_4_digit_pin)},
                {"1234", "", "", context.getString(R.string.enter_new_pin)},
                {"1234", "56", "", context.getString(R.string.enter_4_digit_pin)},
                {"1234", "5678", "", context.getString(R.string.enter_confirm_pin)},
                {"1234", "5678", "56", context.getString(R.string.enter_4_digit_pin)},
                {"1234", "5678", "5679", context.getString(R.string.pin_not_match)},
                {"1234", "1234", "1234", "Pin cannot be the same as current Pin. Please try with other Pin"},
        };
        for (String[] c : cases) {
            fill(v, c[0], c[1], c[2]);
            // Joining the inputs names the failing row in the assertion message.
            assertEquals(String.join("/", c), c[3], toastTaken());
        }
        // None of these cases reach the server, so its PIN stays 1234.
        assertEquals("1234", pin("5550100001"));

        // 0000 passes every local check, so only the server rejects it. The PIN stays the same in
        // both places and the sheet stays open.
        fill(v, "0000", "5678", "5678");
        assertEquals("Old PIN does not match", waitForToast(main));
        assertEquals("1234", pin("5550100001"));
        assertEquals("1234", SecurePreferences.getStringPreference(context, AppConstant.MPIN));
        assertNotNull(shown("ChangeMpinFragment"));
    }

    @Test
    public void forgotPinSetsANewOneInFrameFull() {
        startMain("5550100001");
        unlock("1234");
        // Loaded after unlocking, with its class name as the tag so that shown() can find it.
        main.loadFragment(new MPinFragment(), "MPinFragment");
        shown("MPinFragment").requireView().findViewById(R.id.card_forgotpin).performClick();
        assertTrue(shown("ForgotPinFragment") instanceof ForgotPinFragment);
        shown("ForgotPinFragment").requireView().findViewById(R.id.btnForgotPin).performClick();

        Fragment f = shown("SetNewMPinFragment");
        assertNull(shown("ForgotPinFragment"));
        assertTrue(f instanceof SetNewMPinFragment);
        // The new-PIN screen replaces the forgot-PIN screen in the full-screen frame.
        assertEquals(f, main.getSupportFragmentManager().findFragmentById(R.id.frame_full));
        View v = f.requireView();
        ((EditText) v.findViewById(R.id.mpin_view_new)).setText("6789");
        ((EditText) v.findViewById(R.id.mpin_view_confirm)).setText("6789");
        v.findViewById(R.id.btnSetPin).performClick();
        waitUntil(() -> SecurePreferences.getStringPreference(context, AppConstant.MPIN).equals("6789"));
        assertEquals("6789", pin("5550100001"));
        // After saving, the activity starts MainActivity again and finishes itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
