package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BidHistoryModel {

    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("game_id")
    @Expose
    private long gameId;
    @SerializedName("game_name")
    @Expose
    private String gameName;
    @SerializedName("bet_type")
    @Expose
    private String gameType;
    @SerializedName("point")
    @Expose
    private long gamePoint;
    @SerializedName("bet")
    @Expose
    private String bet;
    @SerializedName("bet_date")
    @Expose
    private String date;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("status")
    @Expose
    private int status;

    public String getMarketName() {
        return marketName;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public long getGamePoint() {
        return gamePoint;
    }

    public String getBet() {
        return bet;
    }

    public String getDate() {
        return date;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
