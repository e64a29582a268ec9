// Replacement for the maker's core library: data kept as a JSON file (Core.GSON), per user or plug-in-wide.
package be.galribex.core;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import be.galribex.core.util.Utils;

public abstract class PluginData {

	// Where save() writes; set by the loader, not part of the JSON.
	private transient File file;

	// Hooks that subclasses hide with their own public methods.
	public void presave() {}
	public void postload() {}

	public void save() {
		presave();
		file.getParentFile().mkdirs();
		try(Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			Core.GSON.toJson(this, writer);
		}catch(IOException exception) {
			exception.printStackTrace();
		}
	}

	// Reads the file, or makes a new instance (from the owner's UUID when the class takes one), then runs postload().
	public static <T extends PluginData> T load(Class<T> type, File file, UUID owner) {
		T data = file.exists() ? type.cast(Utils.loadFromGson(type, file, true)) : null;
		if(data == null) {
			try {
				try {
					data = type.getConstructor(UUID.class).newInstance(owner);
				}catch(NoSuchMethodException noUuid) {
					data = type.getConstructor().newInstance();
				}
			}catch(ReflectiveOperationException exception) {
				throw new IllegalStateException("Cannot create " + type.getName(), exception);
			}
		}
		((PluginData) data).file = file;
		data.postload();
		return data;
	}
}
