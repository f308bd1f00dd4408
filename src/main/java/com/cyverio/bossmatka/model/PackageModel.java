package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageModel {

    @SerializedName("id")
    @Expose
    private long packageId;
    @SerializedName("name")
    @Expose
    private String packageName;
    @SerializedName("description")
    @Expose
    private String packageDescription;
    @SerializedName("point")
    @Expose
    private long packagePoint;
    @SerializedName("price")
    @Expose
    private double packagePrice;

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public long getPackagePoint() {
        return packagePoint;
    }

    public void setPackagePoint(long packagePoint) {
        this.packagePoint = packagePoint;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }
}
