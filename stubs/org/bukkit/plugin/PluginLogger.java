// Stand-in for the Bukkit 1.12 API's org.bukkit.plugin.PluginLogger: a plug-in's logger, prefixing "[Name] " and
// handing records to the server's logger.
package org.bukkit.plugin;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class PluginLogger extends Logger {

	private final String prefix;

	public PluginLogger(Plugin context) {
		super(context.getClass().getCanonicalName(), null);
		prefix = "[" + context.getDescription().getName() + "] ";
		setParent(context.getServer().getLogger());
		setLevel(Level.ALL);
	}

	@Override
	public void log(LogRecord logRecord) {
		logRecord.setMessage(prefix + logRecord.getMessage());
		super.log(logRecord);
	}
}
