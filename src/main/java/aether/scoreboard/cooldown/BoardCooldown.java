/*
 * Records an id and an end time in epoch milliseconds, computed once as now plus duration.
 */
package aether.scoreboard.cooldown;

public class BoardCooldown {

    private final String id;
    private final long end;

    public BoardCooldown(String id, long duration) {
        this.id = id;
        this.end = System.currentTimeMillis() + duration;
    }
}
