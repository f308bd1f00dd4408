/*
 * Holds a single bid name, given at construction and changeable through its setter.
 */
package com.cyverio.bossmatka.model;

public class MyBidModel {
    String bidName;

    public MyBidModel(String bidName) {
        this.bidName = bidName;
    }

    public String getBidName() {
        return bidName;
    }

    public void setBidName(String bidName) {
        this.bidName = bidName;
    }
}
