/*
 * Lists three formats, SECONDS, MINUTES and HOURS, with no fields or behavior.
 */
package aether.scoreboard.cooldown;

public enum BoardFormat {

    SECONDS, MINUTES, HOURS

}
