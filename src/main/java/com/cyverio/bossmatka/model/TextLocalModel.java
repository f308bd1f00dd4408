/*
 * Holds an SMS number and prefix from the JSON keys "sms_number" and "prefix"; status and message
 * have no getters.
 */
package com.cyverio.bossmatka.model;

import com.google.gson.annotations.SerializedName;

public class TextLocalModel {
    @SerializedName("sms_number")
    String smsNumber;
    @SerializedName("prefix")
    String prefix;
    String status,message;

    public String getSmsNumber() {
        return smsNumber;
    }

    public String getPrefix() {
        return prefix;
    }
}
