package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectDateModel {

    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("is_open")
    @Expose
    private boolean is_open;

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }

    public boolean isIs_open() {
        return is_open;
    }
}
