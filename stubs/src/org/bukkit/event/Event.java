// Stand-in for Bukkit 1.13.2's org.bukkit.event.Event: the base of every event the server fires.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
