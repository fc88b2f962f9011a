/*
 * Static helpers shared across the plugin; the separator line is colour-translated once, when the
 * class loads.
 */
package com.belrotra.eventcore.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    public static String chatBar = ColorUtils.translate("&7&m----------------------------------------");

    public static boolean isNumeric(String string) {
        try {
            // Only whole int values pass: "3.5", "" and numbers beyond the int range give false,
            // while a leading sign is accepted.
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException exception) {
            return false;
        }
    }

    public static String getTimeAsAString(long time) {
        // Creates a new formatter on each call and uses the server's default time zone; time is in
        // epoch milliseconds.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(time));
    }
}
