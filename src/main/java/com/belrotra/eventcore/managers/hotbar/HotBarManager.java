/*
 * Keeps the registered hotbar layouts in a concurrent set, so adds and removes from several
 * threads need no outside locking. HotBar as shown does not override equals, so removeHotBar must
 * get the same instance that was added.
 */
package com.belrotra.eventcore.managers.hotbar;

import com.belrotra.eventcore.EventCore;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HotBarManager {

    private EventCore main = EventCore.getInstance();
    private Set<HotBar> hotBars = ConcurrentHashMap.newKeySet();

    public void addHotBar(HotBar hotBar) {
        hotBars.add(hotBar);
    }

    public void removeHotBar(HotBar hotBar) {
        hotBars.remove(hotBar);
    }

    public EventCore getMain() {
        return main;
    }

    public Set<HotBar> getHotBars() {
        return hotBars;
    }

    public void setMain(EventCore main) {
        this.main = main;
    }

    public void setHotBars(Set<HotBar> hotBars) {
        this.hotBars = hotBars;
    }
}
