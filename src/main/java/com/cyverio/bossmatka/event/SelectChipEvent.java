/*
 * Wraps one chip string so it can be passed as an event.
 */
package com.cyverio.bossmatka.event;

public class SelectChipEvent {
    public String chip;

    public SelectChipEvent(String chip) {
        this.chip = chip;
    }
}
