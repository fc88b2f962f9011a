/*
 * Immutable triple of independently typed values named red, green and blue, set only through the
 * constructor.
 */
package com.belrotra.eventcore.chatcolor;

public class ColorSet<R, G, B> {

    private final R red;
    private final G green;
    private final B blue;

    public ColorSet(R red, G green, B blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
