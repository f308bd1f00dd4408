/*
 * Holds one full sangam entry: open and close panna, a jodi string, a type label and a point
 * amount. The constructor sets all five together, and setters can change each one later.
 */
package com.cyverio.bossmatka.model;

public class FullSangamModel {

    private String closePanna;
    private String openPanna;
    private long points;
    private String type;
    private String jodi;


    /**
     * Takes the close panna before the open panna, so swapping the first two arguments still
     * compiles but stores them reversed.
     */
    public FullSangamModel(String closePanna, String openPanna, long points, String type, String jodi) {
        this.closePanna = closePanna;
        this.openPanna = openPanna;
        this.points = points;
        this.type = type;
        this.jodi = jodi;
    }

    public String getClosePanna() {
        return closePanna;
    }

    public void setClosePanna(String closePanna) {
        this.closePanna = closePanna;
    }

    public String getOpenPanna() {
        return openPanna;
    }

    public void setOpenPanna(String openPanna) {
        this.openPanna = openPanna;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJodi() {
        return jodi;
    }

    public void setJodi(String jodi) {
        this.jodi = jodi;
    }
}
