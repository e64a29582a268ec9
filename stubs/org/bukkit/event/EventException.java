// Stand-in for the Bukkit 1.12 API's org.bukkit.event.EventException: a handler threw.
package org.bukkit.event;

public class EventException extends Exception {

	private static final long serialVersionUID = 1L;

	public EventException(Throwable cause) {
		super(cause);
	}
}
