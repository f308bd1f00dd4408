package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("prefix")
    @Expose
    private String prefix;
    @SerializedName("point")
    @Expose
    private long point;
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPrefix() {
        return prefix;
    }

    public long getPoint() {
        return point;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
