package com.cyverio.bossmatka.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqModel {

    @SerializedName("name")
    @Expose
    private String faqName;
    @SerializedName("description")
    @Expose
    private String faqDescription;

    public String getFaqName() {
        return faqName;
    }

    public String getFaqDescription() {
        return faqDescription;
    }
}
