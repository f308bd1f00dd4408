/*
 * Turns an epoch-millisecond timestamp into a short relative label such as "5 Minutes Ago". It
 * uses the absolute gap from now, so a future time reads the same as a past one.
 */
package com.cyverio.bossmatka.helper;

import java.util.Date;

public class TimeAgo {

    public static String timeAgo(long millis) {
        long now = new Date().getTime();

        // The long division drops leftover milliseconds before the double conversion, so the gap
        // is in whole seconds.
        final double diffSeconds = Math.abs(now - millis) / 1000L;
        final double diffMinutes = diffSeconds / 60.0;
        final double diffHours = diffMinutes / 60.0;
        final double diffDays = diffHours / 24.0;

        String timeAgo;

        if (diffSeconds < 60.0) {
            timeAgo = "Just now";
        } else if (diffMinutes < 60.0) {
            timeAgo = Math.round(diffMinutes) + " Minutes Ago";
        } else if (diffHours < 24.0) {
            timeAgo = Math.round(diffHours) + " Hours Ago";
        } else if (diffDays < 30.0) {
            timeAgo = Math.round(diffDays) + " Days Ago";
        } else if (diffDays < 365.0) {
            timeAgo = Math.round(diffDays / 30.0) + " Months ago";
        } else {
            timeAgo = Math.round(diffDays / 365.0) + " Years ago";
        }

        return timeAgo;
    }

}
