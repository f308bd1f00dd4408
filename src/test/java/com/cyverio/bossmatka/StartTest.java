/*
 * Checks where SplashActivity sends the user: signed out to LoginActivity, the review number to
 * GameActivity, and another signed-in number to MainActivity. For MainActivity it also starts that
 * screen from the splash's intent and expects Home in the main frame with the MPIN screen present.
 * Each case reads the activity the splash started, after the splash has finished during setup;
 * signIn from AppTest sets up the signed-in cases first.
 */
package com.cyverio.bossmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyverio.bossmatka.activity.GameActivity;
import com.cyverio.bossmatka.activity.LoginActivity;
import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.activity.SplashActivity;
import com.cyverio.bossmatka.fragment.Home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    /**
     * The splash must already be finishing when setup returns, so the next started activity is
     * read straight away without waiting.
     */
    private Intent startFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void signedOutUserLandsOnLogin() {
        assertEquals(LoginActivity.class.getName(), startFromSplash().getComponent().getClassName());
    }

    @Test
    public void signedInUserLandsOnHomeUnderTheMpinScreen() {
        signIn("5550100001");
        Intent next = startFromSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Reusing the splash's intent starts MainActivity as the splash would; Home is polled for
        // in the main frame, and the MPIN screen is then found by its tag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof HomeFragment);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("MPinLoginFragment"));
    }

    @Test
    public void reviewNumberLandsOnTheGameList() {
        signIn("5550100000");
        assertEquals(GameActivity.class.getName(), startFromSplash().getComponent().getClassName());
    }
}
