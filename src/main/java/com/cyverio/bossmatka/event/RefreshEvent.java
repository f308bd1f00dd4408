/*
 * Marker event with no fields; its type alone carries the signal.
 */
package com.cyverio.bossmatka.event;

public class RefreshEvent {
}
