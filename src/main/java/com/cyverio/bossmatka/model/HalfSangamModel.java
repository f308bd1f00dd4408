package com.cyverio.bossmatka.model;

public class HalfSangamModel {

    private String digit;
    private String panna;
    private long points;
    public String type;

    public HalfSangamModel(String digit, String panna, long points, String type) {
        this.digit = digit;
        this.panna = panna;
        this.points = points;
        this.type = type;
    }

    public String getDigit() {
        return digit;
    }

    public String getPanna() {
        return panna;
    }

    public long getPoints() {
        return points;
    }

    public String getType() {
        return type;
    }
}
