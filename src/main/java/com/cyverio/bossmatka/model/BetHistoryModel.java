/*
 * Holds one bet record parsed by Gson from the server's JSON. It pairs the bet's market, game,
 * digit, points, date and time with the open, close and jodi values and the won flag. Each field
 * is bound to a JSON key by @SerializedName and has a plain getter and setter with no logic.
 * Several Java names differ from their keys, so check the annotation before renaming a field or
 * matching it to JSON. A missing key leaves a long or int at 0 and a String at null.
 */
package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BetHistoryModel {
    /**
     * Bound to the "result" key, not to a key named after the field.
     */
    @SerializedName(value = "result")
    @Expose
    private String resultDeclare;

    /**
     * "id" maps to detailId while "bet_id" below maps to historyId, so the two ids come from
     * different keys.
     */
    @SerializedName(value = "id")
    @Expose
    private long detailId;
    @SerializedName(value = "market_id")
    @Expose
    private long marketId;
    @SerializedName(value = "game_id")
    @Expose
    private long gameId;
    @SerializedName(value = "bet_id")
    @Expose
    private long historyId;

    @SerializedName(value = "user_id")
    @Expose
    private long userId;
    @SerializedName(value = "digit")
    @Expose
    private String digit;
    /**
     * Bound to the singular "point" key; a value with a fractional part would fail to parse into
     * this long.
     */
    @SerializedName(value = "point")
    @Expose
    private long points;
    /**
     * Date and time arrive as separate strings and are kept as they come, unparsed.
     */
    @SerializedName(value = "bet_date")
    @Expose
    private String betDate;
    @SerializedName(value = "bet_time")
    @Expose
    private String betTime;
    @SerializedName(value = "bet_type")
    @Expose
    private String betType;
    /**
     * "has_won" is read into an int, so the JSON value must be a number rather than true or false.
     */
    @SerializedName(value = "has_won")
    @Expose
    private int isWin;

    @SerializedName(value = "status")
    @Expose
    private int status;

    @SerializedName(value = "market_name")
    @Expose
    private String marketName;
    @SerializedName(value = "game_name")
    @Expose
    private String gameName;
    @SerializedName(value = "open_panna")
    @Expose
    private String openPanna;
    @SerializedName(value = "open_digit")
    @Expose
    private String openDigit;
    @SerializedName(value = "close_panna")
    @Expose
    private String closePanna;
    @SerializedName(value = "close_digit")
    @Expose
    private String closeDigit;
    @SerializedName(value = "jodi_digit")
    @Expose
    private String jodiDigit;

    /**
     * Kept as the raw server string; nothing here parses it into a date.
     */
    @SerializedName(value = "created_at")
    @Expose
    private String createdDate;

    public long getDetailId() {
        return detailId;
    }

    public void setDetailId(long detailId) {
        this.detailId = detailId;
    }

    public long getMarketId() {
        return marketId;
    }

    public void setMarketId(long marketId) {
        this.marketId = marketId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public String getBetDate() {
        return betDate;
    }

    public void setBetDate(String betDate) {
        this.betDate = betDate;
    }

    public String getBetTime() {
        return betTime;
    }

    public void setBetTime(String betTime) {
        this.betTime = betTime;
    }

    public String getBetType() {
        return betType;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public String getResultDeclare() {
        return resultDeclare;
    }

    public void setResultDeclare(String resultDeclare) {
        this.resultDeclare = resultDeclare;
    }

    /**
     * Returns the raw has_won integer; the model does no conversion to a boolean.
     */
    public int getIsWin() {
        return isWin;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getOpenPanna() {
        return openPanna;
    }

    public void setOpenPanna(String openPanna) {
        this.openPanna = openPanna;
    }

    public String getOpenDigit() {
        return openDigit;
    }

    public void setOpenDigit(String openDigit) {
        this.openDigit = openDigit;
    }

    public String getClosePanna() {
        return closePanna;
    }

    public void setClosePanna(String closePanna) {
        this.closePanna = closePanna;
    }

    public String getCloseDigit() {
        return closeDigit;
    }

    public void setCloseDigit(String closeDigit) {
        this.closeDigit = closeDigit;
    }

    public String getJodiDigit() {
        return jodiDigit;
    }

    public void setJodiDigit(String jodiDigit) {
        this.jodiDigit = jodiDigit;
    }
}
