/*
 * Holds one chosen digit string with its points and an OPEN or CLOSE game type; the fields are
 * public as well as wrapped by getters and setters.
 */
package com.cyverio.bossmatka.model;

public class SelectPanaModel {
    public String digit;
    public long points;
    public GameType gameType;


    public SelectPanaModel(String digit, long points, GameType gameType) {
        this.digit = digit;
        this.points = points;
        this.gameType = gameType;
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

    /**
     * Returns a display label rather than the enum, so the getter and setter types differ; a null
     * gameType makes the switch throw NullPointerException.
     */
    public String getGameType() {
        switch (gameType) {
            case OPEN:
                return "Open";
            case CLOSE:
                return "Close";
            default:
                return "";
        }
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public enum GameType {OPEN, CLOSE}
}
