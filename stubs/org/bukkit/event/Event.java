// Stand-in for the Bukkit 1.12 API's org.bukkit.event.Event: the base of every event.
package org.bukkit.event;

public abstract class Event {

	private final boolean async;
	private String name;

	public Event() {
		this(false);
	}

	public Event(boolean isAsync) {
		this.async = isAsync;
	}

	public String getEventName() {
		if (name == null) {
			name = getClass().getSimpleName();
		}
		return name;
	}

	// Each concrete event returns its static HandlerList here and from a static getHandlerList().
	public abstract HandlerList getHandlers();

	public final boolean isAsynchronous() {
		return async;
	}
}
