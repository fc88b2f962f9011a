/*
 * Holds two colors, each a ColorSet with three Integer type parameters, as the first and second
 * colors; both can be given through the two-argument constructor or the setters.
 */
package com.belrotra.eventcore.chatcolor;

public class GradientColor {

    private ColorSet<Integer, Integer, Integer> colorCodeOne;
    private ColorSet<Integer, Integer, Integer> colorCodeTwo;

    public ColorSet<Integer, Integer, Integer> getColorCodeOne() {
        return colorCodeOne;
    }

    public ColorSet<Integer, Integer, Integer> getColorCodeTwo() {
        return colorCodeTwo;
    }

    public void setColorCodeOne(ColorSet<Integer, Integer, Integer> colorCodeOne) {
        this.colorCodeOne = colorCodeOne;
    }

    public void setColorCodeTwo(ColorSet<Integer, Integer, Integer> colorCodeTwo) {
        this.colorCodeTwo = colorCodeTwo;
    }

    public GradientColor(ColorSet<Integer, Integer, Integer> colorCodeOne, ColorSet<Integer, Integer, Integer> colorCodeTwo) {
        this.colorCodeOne = colorCodeOne;
        this.colorCodeTwo = colorCodeTwo;
    }

    /**
     * Leaves both colors null until the setters are called.
     */
    public GradientColor() {

    }
}
