/*
 * Runs the app under Robolectric against a local replacement backend. Before each test a new
 * server is started from one data file, and its URLs are written into AppConstant's static fields
 * so that app requests reach it. The server is stopped after each test. Helpers write a signed-in
 * user into SecurePreferences, start MainActivity, poll the main looper until replies from network
 * threads have been delivered, and read the message of the last "TOAST" dialog.
 */
package com.cyverio.bossmatka;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.cyverio.bossmatka.activity.MainActivity;

import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the replacement backend for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0, Paths.get("stubs/server/backend/data.json"));
        AppConstant.BASE_URL = server.baseUrl();
        AppConstant.IMAGE_URL = server.imageUrl();
        context = RuntimeEnvironment.getApplication();
        // the platform starts the manifest's providers with the process; Robolectric does not
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.cyverio.bossmatka.firebaseinitprovider");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores what a finished sign-in of this user leaves behind. */
    protected JsonObject signIn(String mobile) {
        // Every stored value comes from the server's own copy of the user, so the token, details
        // and PIN match what the backend holds. A user without api_token or user_pin makes get
        // return null and this call throw.
        JsonObject user = server.user(mobile);
        SecurePreferences.savePreferences(context, "user_mobile", mobile);
        SecurePreferences.savePreferences(context, "token", user.get("api_token").getAsString());
        SecurePreferences.savePreferences(context, "user_details", user.toString());
        SecurePreferences.savePreferences(context, AppConstant.MPIN, user.get("user_pin").getAsString());
        SecurePreferences.savePreferences(context, AppConstant.IS_LOGIN, true);
        return user;
    }

    /** MainActivity started for a signed-in user, with the MPIN screen over Home. */
    protected MainActivity mainSignedInAs(String mobile) {
        // The preferences are written before the activity is built, so setup() already finds a
        // signed-in user.
        signIn(mobile);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static String text(View parent, int id) {
        // Throws NullPointerException when the id is not under parent, and ClassCastException when
        // the view is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the server answers on loopj's threads). */
    protected void waitUntil(BooleanSupplier condition) {
        // The deadline is 10 s of wall-clock time. Each round idles the main looper so that
        // callbacks posted from network threads run, then tests the condition, then sleeps 10 ms
        // so those threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption is rethrown unchecked so that callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The message of the ToastDialogFrag shown last, or null. */
    protected String toast(FragmentActivity activity) {
        // Idling first lets a pending transaction that adds the dialog finish before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment toast = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TOAST");
        // A fragment that is added but whose dialog is not yet created counts as no toast.
        if (toast == null || toast.getDialog() == null) return null;
        return ((TextView) toast.getDialog().findViewById(R.id.core_toast_message)).getText().toString();
    }

    protected String waitForToast(FragmentActivity activity) {
        waitUntil(() -> toast(activity) != null);
        // The message is read once more after the wait rather than kept from inside the condition.
        return toast(activity);
    }
}
