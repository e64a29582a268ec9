// Replacement for the maker's core library: copies the files under a resource folder of the plug-in's
// jar (or classes folder) into a folder, keeping the files that are already there.
package be.galribex.core.x.lib.me.cybermaxke.enderbox.api.resource;

import be.galribex.core.PyrPlugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class ResourceExtractor {

	private final PyrPlugin plugin;
	private final File target;
	private final String folder;

	public ResourceExtractor(PyrPlugin plugin, File target, String folder, Object unused) {
		this.plugin = plugin;
		this.target = target;
		this.folder = folder;
	}

	// Without recursive, only the folder's own files; without overwrite, existing files stay.
	public void extract(boolean overwrite, boolean recursive) throws IOException {
		URL source = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		Path origin;
		try {
			origin = Paths.get(source.toURI());
		}catch(URISyntaxException exception) {
			throw new IOException(exception);
		}
		if(Files.isDirectory(origin)) {
			Path root = origin.resolve(folder);
			if(!Files.isDirectory(root)) return;
			try(Stream<Path> files = recursive ? Files.walk(root) : Files.list(root)) {
				for(Path file : (Iterable<Path>) files::iterator) {
					if(!Files.isRegularFile(file)) continue;
					try(InputStream in = Files.newInputStream(file)) {
						copy(in, root.relativize(file).toString().replace(File.separatorChar, '/'), overwrite);
					}
				}
			}
		}else {
			try(JarFile jar = new JarFile(origin.toFile())) {
				Enumeration<JarEntry> entries = jar.entries();
				while(entries.hasMoreElements()) {
					JarEntry entry = entries.nextElement();
					if(entry.isDirectory() || !entry.getName().startsWith(folder + "/")) continue;
					String relative = entry.getName().substring(folder.length() + 1);
					if(!recursive && relative.contains("/")) continue;
					try(InputStream in = jar.getInputStream(entry)) {
						copy(in, relative, overwrite);
					}
				}
			}
		}
	}

	private void copy(InputStream in, String relative, boolean overwrite) throws IOException {
		File file = new File(target, relative);
		if(file.exists() && !overwrite) return;
		file.getParentFile().mkdirs();
		Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
