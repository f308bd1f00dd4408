/*
 * Holds one game category parsed by Gson from server JSON: id, logo, name, description, an
 * embedded JSON string, point and win ratio, type, status and creation date. Two chip counters sit
 * beside these for the app's own use and carry no key annotation.
 */
package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameCategoryModel {

    @SerializedName(value = "id")
    @Expose
    private long gameId;
    @SerializedName(value = "logo")
    @Expose

    private String gameLogo;
    @SerializedName(value = "name")
    @Expose

    private String gameName;
    @SerializedName(value = "description")
    @Expose

    private String gameDescription;

    /**
     * The "json" value stays an unparsed string, and callers must parse it themselves.
     */
    @SerializedName(value = "json")
    @Expose

    private String gameJson;

    /**
     * point and win_ratio are read as doubles, so fractional server values are kept.
     */
    @SerializedName(value = "point")
    @Expose

    private double gamePoint;

    @SerializedName(value = "win_ratio")
    @Expose

    private double gameWinRatio;

    @SerializedName(value = "type")
    @Expose

    private String gameType;

    @SerializedName(value = "status")
    @Expose

    private int gameStatus;

    /**
     * Bound to "created_date", which differs from the "created_at" key used for bet history.
     */
    @SerializedName(value = "created_date")
    @Expose

    private String createdDate;

    long chip;

    long chip_extra;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameLogo() {
        return gameLogo;
    }

    public void setGameLogo(String gameLogo) {
        this.gameLogo = gameLogo;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }

    public String getGameJson() {
        return gameJson;
    }

    public void setGameJson(String gameJson) {
        this.gameJson = gameJson;
    }

    public double getGamePoint() {
        return gamePoint;
    }

    public void setGamePoint(double gamePoint) {
        this.gamePoint = gamePoint;
    }

    public double getGameWinRatio() {
        return gameWinRatio;
    }

    public void setGameWinRatio(double gameWinRatio) {
        this.gameWinRatio = gameWinRatio;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public long getChip() {
        return chip;
    }

    public void setChip(long chip) {
        this.chip = chip;
    }

    public long getChip_extra() {
        return chip_extra;
    }

    public void setChip_extra(long chip_extra) {
        this.chip_extra = chip_extra;
    }
}
