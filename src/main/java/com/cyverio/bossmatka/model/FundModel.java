/*
 * Pairs a display name with an int photo value; the constructor sets both, and setters can change
 * them.
 */
package com.cyverio.bossmatka.model;

public class FundModel {
    String fundName;
    int fundPhoto;

    public FundModel(String fundName, int fundPhoto) {
        this.fundName = fundName;
        this.fundPhoto = fundPhoto;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public int getFundPhoto() {
        return fundPhoto;
    }

    public void setFundPhoto(int fundPhoto) {
        this.fundPhoto = fundPhoto;
    }
}
