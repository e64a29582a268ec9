// Stand-in for the Bukkit 1.12 API's org.bukkit.plugin.RegisteredListener: one @EventHandler method of a listener.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class RegisteredListener {

	private final Listener listener;
	private final Method method;
	private final EventPriority priority;
	private final Plugin plugin;

	// Bukkit passes an EventExecutor; the stand-in calls the handler method itself.
	public RegisteredListener(Listener listener, Method method, EventPriority priority, Plugin plugin) {
		this.listener = listener;
		this.method = method;
		this.priority = priority;
		this.plugin = plugin;
		method.setAccessible(true);
	}

	public Listener getListener() {
		return listener;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public EventPriority getPriority() {
		return priority;
	}

	// Calls the handler when its parameter type accepts the event.
	public void callEvent(Event event) throws EventException {
		// Unlike Bukkit, there is no ignoreCancelled check: cancelled events reach every handler.
		if (!method.getParameterTypes()[0].isInstance(event)) {
			return;
		}
		try {
			method.invoke(listener, event);
		} catch (InvocationTargetException e) {
			throw new EventException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new EventException(e);
		}
	}
}
