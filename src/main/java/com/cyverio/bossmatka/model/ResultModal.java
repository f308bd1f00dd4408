/*
 * Maps one result record from JSON through Gson keys onto plain fields with getters and setters;
 * MarketModel holds a list of these under its "results" key.
 */
package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultModal {

    @SerializedName("id")
    @Expose
    private long resultId;
    /**
     * Kept as a String here, although the market's own id is a long.
     */
    @SerializedName("market_id")
    @Expose
    private String marketId;
    /**
     * The capitalised field names differ from the setter parameters only in case, which is why the
     * setters can assign without this.
     */
    @SerializedName("open_result")
    @Expose
    private String OpenResult;
    @SerializedName("close_result")
    @Expose
    private String CloseResult;
    @SerializedName("date")
    @Expose
    private String Date;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    /**
     * A boxed Boolean, so it is null rather than false when the key is absent, and unboxing it in
     * a condition then throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean resultStatus;

    public long getResultId() {
        return resultId;
    }

    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getOpenResult() {
        return OpenResult;
    }

    public void setOpenResult(String openResult) {
        OpenResult = openResult;
    }

    public String getCloseResult() {
        return CloseResult;
    }

    public void setCloseResult(String closeResult) {
        CloseResult = closeResult;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Boolean getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(Boolean resultStatus) {
        this.resultStatus = resultStatus;
    }
}
