package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawHistoryModel {

    @SerializedName("amount")
    @Expose
    private long amount;
    /**
     * "credit" for a fund request, "debit" for a withdrawal.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * "pending", "approved" or "rejected".
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("date")
    @Expose
    private String date;

    public long getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
