/*
 * Formats seconds as zero-padded minutes and seconds; for example, 3 gives 00:03 and 300 gives
 * 05:00.
 */
package com.belrotra.eventcore.utils;

public class TimeUtils {

    public static String formatIntoMMSS(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
