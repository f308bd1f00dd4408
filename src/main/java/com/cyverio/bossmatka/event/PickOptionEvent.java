/*
 * Holds two int codes, a view type and a pick type, as one event.
 */
package com.cyverio.bossmatka.event;

public class PickOptionEvent {
    public int view_type;
    public int pick_type;

    public PickOptionEvent(int view_type, int pick_type) {
        this.view_type = view_type;
        this.pick_type = pick_type;
    }
}
