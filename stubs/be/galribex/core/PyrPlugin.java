// Replacement for the maker's core library: the base of the plug-in; it loads config.yml and the locale
// file (copied from the jar when absent) and runs the plug-in's hooks in order on enable and disable.
package be.galribex.core;

import be.galribex.core.command.Command;
import be.galribex.core.messenger.Locale;
import be.galribex.core.storage.YMLConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class PyrPlugin extends JavaPlugin {

	private final Settings settings = new Settings();
	private YMLConfiguration configuration;
	private Locale locale;

	public Settings getSettings() { return settings; }
	public YMLConfiguration getConfiguration() { return configuration; }
	public Locale getLocale() { return locale; }

	protected void init() {}
	protected void initStorage() {}
	protected void enable() {}
	protected void innerReload() {}
	protected void disable() {}
	protected void savePluginData() {}
	protected void forceCloseUserPluginData() {}

	@Override
	public void onEnable() {
		Core.instance().listen(this);
		init();
		configuration = new YMLConfiguration(this, copyDefault("config.yml"), null, null, false);
		String localeName = settings.localeConfigName == null ? null : configuration.getString(settings.localeConfigName);
		if(localeName == null) localeName = settings.localeDefault;
		locale = new Locale(localeName == null ? new YMLConfiguration("") : new YMLConfiguration(this, copyDefault(localeName), null, null, false));
		initStorage();
		enable();
	}

	@Override
	public void onDisable() {
		disable();
		savePluginData();
		forceCloseUserPluginData();
	}

	// A file of the data folder, first copied from the jar's resource of that name when absent, so admins can edit it.
	private File copyDefault(String name) {
		File file = new File(getDataFolder(), name);
		if(!file.exists()) {
			try(InputStream in = getResource(name)) {
				if(in != null) {
					file.getParentFile().mkdirs();
					Files.copy(in, file.toPath());
				}
			}catch(IOException exception) {
				exception.printStackTrace();
				error("Could not copy the default " + name);
			}
		}
		return file;
	}

	public void registerCommand(Command command) {
		getCommand(command.getName()).setExecutor(command);
	}

	public void log(String text) { Logger.log(Logger.Level.INFO, this, text); }
	public void log(Logger.Level level, String text) { Logger.log(level, this, text); }
	public void warning(String text) { Logger.log(Logger.Level.WARNING, this, text); }
	public void error(String text) { Logger.log(Logger.Level.SEVERE, this, text); }

	// Set by the plug-in's init(): which locale file to use.
	public static class Settings {
		private String localeDefault, localeConfigName;
		public void localeDefault(String name) { localeDefault = name; }
		public void localeConfigName(String key) { localeConfigName = key; }
	}
}
