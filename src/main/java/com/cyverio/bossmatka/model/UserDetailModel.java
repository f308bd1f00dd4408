package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailModel {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_mobile")
    @Expose
    private String userMobile;
    @SerializedName("user_profile")
    @Expose
    private String userProfile;
    @SerializedName("user_point")
    @Expose
    private long userPoint;
    @SerializedName("user_pin")
    @Expose
    private String userPin;
    /**
     * The push token the server holds for this user, not the API bearer token.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bank_account_holder")
    @Expose
    private String bankAccountHolder;
    @SerializedName("bank_ifsc_code")
    @Expose
    private String bankIfscCode;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("gpay")
    @Expose
    private String gpay;
    @SerializedName("phonepay")
    @Expose
    private String phonepay;

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public long getUserPoint() {
        return userPoint;
    }

    public String getUserPin() {
        return userPin;
    }

    public String getToken() {
        return token;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankAccountHolder() {
        return bankAccountHolder;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getGpay() {
        return gpay;
    }

    public String getPhonepay() {
        return phonepay;
    }
}
