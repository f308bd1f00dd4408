/*
 * Checks three helpers directly: SimUtil's listing of active subscriptions and its SMS sending,
 * TimeAgo's wording of time gaps, and NewUserResponse's parsing of a server message. The SIM tests
 * sign a user in, give the shadow SubscriptionManager two subscriptions, one or none, and build
 * MainActivity as the context. They then read the shadow SmsManager of each subscription id to see
 * what was sent and through which SIM. TimeAgo is checked at its boundaries relative to the
 * current time.
 */
package com.cyverio.bossmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.cyverio.bossmatka.activity.MainActivity;
import com.cyverio.bossmatka.helper.SecurePreferences;
import com.cyverio.bossmatka.helper.SimUtil;
import com.cyverio.bossmatka.helper.TimeAgo;
import com.cyverio.bossmatka.model.NewUserResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** Job 29: SimUtil, TimeAgo and NewUserResponse as their callers use them. */
public class HelpersTest extends AppTest {

    /**
     * The country is fixed for every card so that getCountryISO can be checked against a known
     * value.
     */
    private static SubscriptionInfo sim(int id, int slot, String carrier, String number) {
        return SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(slot).setCarrierName(carrier)
                .setCountryIso("in").setNumber(number).buildSubscriptionInfo();
    }

    /**
     * The subscriptions are set before the activity is built. Ids 11 and 12 are the values lastSms
     * reads back later.
     */
    private MainActivity mainWithTwoSims() {
        signIn("5550100001");
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                sim(11, 0, "Carrier One", "5550100011"), sim(12, 1, "Carrier Two", "5550100012"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** "number: text" of the last SMS sent through this subscription, or null. */
    private static String lastSms(int subscriptionId) {
        // Each subscription id has its own shadow SmsManager, so reading by id shows which SIM
        // sent the text.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(subscriptionId)).getLastSentTextMessageParams();
        return sms == null ? null : sms.getDestinationAddress() + ": " + sms.getText();
    }

    @Test
    public void simUtilListsBothSimsAndTextsTheStoredNumberThroughEach() {
        MainActivity main = mainWithTwoSims();
        // Both permissions are granted after the activity exists but before SimUtil is created.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        SimUtil sims = new SimUtil(main);
        assertEquals(2, sims.getSimCardCount());
        assertTrue(sims.hasDualSim());
        assertEquals("Carrier One", sims.getFirstSimCard().getOperatorName());
        // The index follows the slot index: the second card was built with slot 1.
        assertEquals(1, sims.getSecondSimCard().getIndex());
        assertEquals("5550100012", sims.getSimCardList().get(1).getMobileNumber());
        assertEquals("in", sims.getSecondSimCard().getCountryISO());

        // With a stored number, both sends go to it, each through its own subscription: SIM 1
        // through id 11 and SIM 2 through id 12.
        SecurePreferences.savePreferences(main, "logon_sms_number", "5550100099");
        SimUtil.sendSMSFromSim1(main, "LOGIN 1");
        SimUtil.sendSMSFromSim2(main, "LOGIN 2");
        assertEquals("5550100099: LOGIN 1", lastSms(11));
        assertEquals("5550100099: LOGIN 2", lastSms(12));
        // With the stored number set to empty, the test expects a different destination, so an
        // empty value is not used as a number.
        SecurePreferences.savePreferences(main, "logon_sms_number", "");
        SimUtil.sendSMSFromSim2(main, "LOGIN 3");
        assertEquals("5550100002: LOGIN 3", lastSms(12));
    }

    @Test
    public void withoutPhonePermissionsSimUtilAsksAndSendsNothing() {
        MainActivity main = mainWithTwoSims();
        SimUtil sims = new SimUtil(main);
        // Without the phone-state permission the count is 0, and both the list and the second card
        // are null rather than empty.
        assertEquals(0, sims.getSimCardCount());
        assertNull(sims.getSimCardList());
        assertNull(sims.getSecondSimCard());
        // The request asks for SEND_SMS first and READ_PHONE_STATE second.
        assertArrayEquals(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);

        SimUtil.sendSMSFromSim1(main, "NOT SENT");
        // Nothing with this text may reach subscription 11. lastSms may simply be null here.
        assertNotEquals("5550100001: NOT SENT", lastSms(11));
    }

    @Test
    public void simUtilAsksForAMissingRightAndCopesWithNoSimOrAnEmptySlot() {
        signIn("5550100001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // with no SIM in, the platform answers null rather than an empty list
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(null);
        // Phone-state permission alone still gives a count of 0 for a null list, and both
        // permissions are still requested because SEND_SMS is missing.
        assertEquals(0, new SimUtil(main).getSimCardCount());
        assertArrayEquals(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);

        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(sim(11, 0, "Carrier One", "5550100011"));
        // With only one SIM, in slot 0, a send through SIM 2 is expected to go through the default
        // SmsManager instead of failing.
        SimUtil.sendSMSFromSim2(main, "LOGIN 2");
        assertEquals("LOGIN 2", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void timeAgoWordsTheGapEitherWay() {
        long now = System.currentTimeMillis();
        long minute = 60_000L;
        long day = 24 * 60 * minute;
        // The boundaries work out as follows. 59 s is still "Just now", 60 s gives 1 minute, and
        // 60 minutes gives 1 hour. 23 h 59 min is expected to read as 24 hours, so hours are not
        // simply cut down, and a full 24 h gives 1 day.
        assertEquals("Just now", TimeAgo.timeAgo(now - 59_000L));
        assertEquals("1 Minutes Ago", TimeAgo.timeAgo(now - minute));
        assertEquals("59 Minutes Ago", TimeAgo.timeAgo(now - 59 * minute));
        assertEquals("1 Hours Ago", TimeAgo.timeAgo(now - 60 * minute));
        assertEquals("24 Hours Ago", TimeAgo.timeAgo(now - day + minute));
        assertEquals("1 Days Ago", TimeAgo.timeAgo(now - day));
        assertEquals("29 Days Ago", TimeAgo.timeAgo(now - 29 * day));
        // 45 days is expected as 2 months, 364 days as 12 months and 600 days as 2 years. A time 3
        // hours ahead reads the same as 3 hours ago.
        assertEquals("2 Months ago", TimeAgo.timeAgo(now - 45 * day));
        assertEquals("12 Months ago", TimeAgo.timeAgo(now - 364 * day));
        assertEquals("2 Years ago", TimeAgo.timeAgo(now - 600 * day));
        assertEquals("3 Hours Ago", TimeAgo.timeAgo(now + 3 * 60 * minute));
    }

    @Test
    public void newUserResponseTakesTheTextBetweenTheMarksAndTheDigitsAfter() {
        // The number is the text between the two '#' marks and the OTP is the digits after the
        // second mark, so "0042" becomes the integer 42.
        NewUserResponse reply = new Gson().fromJson("{\"status\":true,\"message\":\"New user#5550100077#0042\"}", NewUserResponse.class);
        assertEquals("5550100077", reply.getNumber());
        assertEquals(42, reply.getOtp());
        // With a space after the second mark the number still comes out, but reading the OTP is
        // expected to throw NumberFormatException.
        NewUserResponse spaced = new Gson().fromJson("{\"message\":\"x#1# 12\"}", NewUserResponse.class);
        assertEquals("1", spaced.getNumber());
        try {
            spaced.getOtp();
            throw new AssertionError("a space before the OTP should not parse");
        } catch (NumberFormatException expected) {
            // as its comment says
        }
    }
}
