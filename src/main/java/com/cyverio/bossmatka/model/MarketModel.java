/*
 * Maps one market object from JSON onto typed fields through Gson's @SerializedName keys, with a
 * getter and setter per field and no logic of its own. Each entry under "results" is read into a
 * nested list of ResultModal. @Expose only matters when the Gson instance is built to skip
 * unannotated fields; every field here carries it, so either way all of them are read.
 */
package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketModel {

    /**
     * Held as a long, while ResultModal keeps its "market_id" as a String, so matching a result to
     * its market needs a conversion on one side.
     */
    @SerializedName("id")
    @Expose
    private long marketId;
    @SerializedName("logo")
    @Expose
    private String marketLogo;
    @SerializedName("name")
    @Expose
    private String marketName;
    /**
     * Open, close and result times stay as the raw strings sent by the server; no parsing or
     * time-zone handling happens here.
     */
    @SerializedName("open_time")
    @Expose
    private String marketOpenTime;
    @SerializedName("close_time")
    @Expose
    private String marketCloseTime;
    /**
     * A missing "status" key leaves this at 0.
     */
    @SerializedName("status")
    @Expose
    private int marketStatus;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("result_open_time")
    @Expose
    private String resultOpenTime;
    @SerializedName("result_close_time")
    @Expose
    private String resultCloseTime;
    /**
     * Stays null when the JSON has no "results" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("results")
    @Expose
    private List<ResultModal> result_list = null;

    public long getMarketId() {
        return marketId;
    }

    public void setMarketId(long marketId) {
        this.marketId = marketId;
    }

    public String getMarketLogo() {
        return marketLogo;
    }

    public void setMarketLogo(String marketLogo) {
        this.marketLogo = marketLogo;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketOpenTime() {
        return marketOpenTime;
    }

    public void setMarketOpenTime(String marketOpenTime) {
        this.marketOpenTime = marketOpenTime;
    }

    public String getMarketCloseTime() {
        return marketCloseTime;
    }

    public void setMarketCloseTime(String marketCloseTime) {
        this.marketCloseTime = marketCloseTime;
    }

    public int getMarketStatus() {
        return marketStatus;
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getResultOpenTime() {
        return resultOpenTime;
    }

    public void setResultOpenTime(String resultOpenTime) {
        this.resultOpenTime = resultOpenTime;
    }

    public String getResultCloseTime() {
        return resultCloseTime;
    }

    public void setResultCloseTime(String resultCloseTime) {
        this.resultCloseTime = resultCloseTime;
    }

    public List<ResultModal> getResult_list() {
        return result_list;
    }

    public void setResult_list(List<ResultModal> result_list) {
        this.result_list = result_list;
    }
}
