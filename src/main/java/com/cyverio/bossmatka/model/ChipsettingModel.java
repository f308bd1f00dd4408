/*
 * Gson-bound holder for the single "user_chip_point" value, kept as the string the server sends.
 */
package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChipsettingModel {

    @SerializedName(value = "user_chip_point")
    @Expose
    private String userChipPoint;

    public String getUserChipPoint() {
        return userChipPoint;
    }

    public void setUserChipPoint(String userChipPoint) {
        this.userChipPoint = userChipPoint;
    }
}
