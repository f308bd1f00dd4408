package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseModel {

    @SerializedName("title")
    @Expose
    private String purchaseTitle;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("package_description")
    @Expose
    private String packageDescription;
    @SerializedName("total_price")
    @Expose
    private double totalPrice;

    public String getPurchaseTitle() {
        return purchaseTitle;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
