/*
 * Plain holder pairing a digit label with two chip counts that start at 0; it has no JSON key
 * mapping.
 */
package com.cyverio.bossmatka.model;

public class DigitModel {
    String digit;
    int chip = 0;
    int chip_extra;

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public int getChip() {
        return chip;
    }

    public void setChip(int chip) {
        this.chip = chip;
    }

    public int getChip_extra() {
        return chip_extra;
    }

    public void setChip_extra(int chip_extra) {
        this.chip_extra = chip_extra;
    }
}
