/*
 * Reads the device's active SIM subscriptions into a list of SimCard records and sends SMS text
 * through a chosen SIM slot. The constructor fills that list once, and only when READ_PHONE_STATE
 * is already granted; otherwise it triggers a permission request and the list stays empty, and
 * every getter reflects that state. The static send methods and setupPermissions need no instance.
 * The constructor, setupPermissions, and a send call that lacks READ_PHONE_STATE all cast the
 * given Context to Activity for the permission dialog, so that Context must really be an Activity.
 */
package com.cyverio.bossmatka.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SimUtil {
    /**
     * Kept for the instance's lifetime; the subscription query itself goes through its application
     * context.
     */
    Context context;
    /**
     * Filled only by the constructor, in the order the subscription service returns them; each
     * card's index is its position in this list, not a hardware slot.
     */
    List<SimCard> simCards = new ArrayList<>();

    public SimUtil(Context context) {
        // The combined SEND_SMS and READ_PHONE_STATE request runs before the check below. On a
        // first launch, the dialog opens and this instance ends up empty; only a SimUtil created
        // after the grant sees the cards.
        setupPermissions((Activity) context);
        this.context = context;
        // Without READ_PHONE_STATE the subscription query is not allowed, so construction stops
        // here and simCards stays empty.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            setupPermissions((Activity) context);
            return;
        }

        List<SubscriptionInfo> subscriptionInfoList = SubscriptionManager.from(context.getApplicationContext()).getActiveSubscriptionInfoList();
        // The null check covers a device with no active subscription, where the list call can
        // return null; that leaves simCards empty.
        for (int i = 0; subscriptionInfoList != null && i < subscriptionInfoList.size(); i++) {
            SubscriptionInfo simInfo = subscriptionInfoList.get(i);
            SimCard simCard = new SimCard(i, simInfo);
            simCards.add(simCard);
        }
    }

    public int getSimCardCount() {
        return simCards.size();
    }


    /**
     * Returns null rather than an empty list when no card was read, so callers must check for
     * null.
     */
    public List<SimCard> getSimCardList() {
        if (simCards.size() > 0)
            return simCards;
        else return null;
    }

    /**
     * Throws IndexOutOfBoundsException when no card was read, so check getSimCardCount first.
     */
    public SimCard getFirstSimCard() {
        return simCards.get(0);
    }

    public boolean hasDualSim() {
        return getSimCardCount() > 1;
    }

    /**
     * Returns null with zero or one subscription; with two or more it returns the second list
     * entry.
     */
    public SimCard getSecondSimCard() {
        if (hasDualSim()) {
            return simCards.get(1);
        } else return null;
    }

    /**
     * Holds one subscription's carrier, country code and number as read at construction; later SIM
     * changes do not update it.
     */
    public static class SimCard {
        int index;
        String operatorName;
        String countryISO;
        String mobileNumber;

        public SimCard(int index, String operatorName, String countryISO, String mobileNumber) {
            this.index = index;
            this.operatorName = operatorName;
            this.countryISO = countryISO;
            this.mobileNumber = mobileNumber;
        }

        /**
         * The carrier name is turned into a String here, so the card holds text rather than the
         * platform's CharSequence.
         */
        public SimCard(int index, SubscriptionInfo simInfo) {
            this.index = index;
            operatorName = simInfo.getCarrierName().toString();
            countryISO = simInfo.getCountryIso();
            mobileNumber = simInfo.getNumber();

        }

        public int getIndex() {
            return index;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getCountryISO() {
            return countryISO;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }

    /**
     * Sends through the subscription in slot 0, or the default SMS manager when that slot is
     * empty. Without READ_PHONE_STATE it asks for permissions
     * and returns without sending. The recipient is the stored logon_sms_number, with a fixed
     * fallback when that is empty.
     */
    public static void sendSMSFromSim1(Context context, String message) {
        // Stays null below API 23 and when slot 0 has no active subscription; in both cases the
        // send falls back to SmsManager.getDefault().
        SubscriptionInfo subscriptionInfo = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final SubscriptionManager localSubscriptionManager = context.getSystemService(SubscriptionManager.class);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                setupPermissions((Activity) context);
                return;
            }
            subscriptionInfo = localSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
        }

        String smsNumber= SecurePreferences.getStringPreference(context,"logon_sms_number");
        if (smsNumber.isEmpty())
        {
            smsNumber="5550100001";
        }

        // No sent or delivery intents are passed, so the caller gets no report of whether the
        // message went out.
        final SmsManager smsManager = subscriptionInfo != null ? SmsManager.getSmsManagerForSubscriptionId(subscriptionInfo.getSubscriptionId()) : SmsManager.getDefault();
        smsManager.sendTextMessage(smsNumber, null, message, null, null);
    }

    /**
     * Follows the same flow as sendSMSFromSim1 but reads slot index 1 and has its own fallback
     * recipient. On a single-SIM device slot 1 is empty, so the message goes through the default
     * SMS manager.
     */
    public static void sendSMSFromSim2(Context context, String message) {
        SubscriptionInfo subscriptionInfo = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final SubscriptionManager localSubscriptionManager = context.getSystemService(SubscriptionManager.class);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                setupPermissions((Activity) context);
                return;
            }
            subscriptionInfo = localSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
        }
        String smsNumber= SecurePreferences.getStringPreference(context,"logon_sms_number");
        if (smsNumber.isEmpty())
        {
            smsNumber="5550100002";
        }
        final SmsManager smsManager = subscriptionInfo != null ? SmsManager.getSmsManagerForSubscriptionId(subscriptionInfo.getSubscriptionId()) : SmsManager.getDefault();
        smsManager.sendTextMessage(smsNumber, null, message, null, null);
    }

    /**
     * Asks for SEND_SMS and READ_PHONE_STATE together, with request code 1, when either is
     * missing. Returns true only if both were already granted. The user's answer arrives later in
     * the Activity callback, so it never changes this result.
     */
    public static boolean setupPermissions(Activity activity) {
        boolean isEnable = false;
        try {
            //Checking if permission is not granted
            int permissionCheck_send_message = ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            int permissionCheck_phone_state = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);

            if (permissionCheck_send_message != PackageManager.PERMISSION_GRANTED || permissionCheck_phone_state != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE},
                        1);
            }
            isEnable = permissionCheck_send_message == PackageManager.PERMISSION_GRANTED
                    && permissionCheck_phone_state == PackageManager.PERMISSION_GRANTED;
        } catch (Exception ex) {
            isEnable = false;
            Log.d("Error: ", ex.getLocalizedMessage());
        }
        return isEnable;
    }
}
