package be.galribex.questcreatorlite;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.Host;

/**
 * What the tests share: the files of a server folder, and reading what the example host printed.
 */
final class TestServer {

	/**
	 * Static and shared by every test class. stopHosts empties it after each test.
	 */
	private static final List<Host> hosts = new ArrayList<>();

	/**
	 * A host on the folder, which stopHosts stops.
	 */
	static Host host(File folder) {
		Host host = new Host(folder);
		hosts.add(host);
		return host;
	}

	/**
	 * Stops every host that the test made, also when one of its assertions failed.
	 */
	static void stopHosts() {
		// Runs from @AfterEach, so the hosts are stopped even when an assertion failed.
		hosts.forEach(Host::stop);
		hosts.clear();
	}

	/**
	 * Writes a quest file of the test's own into the folder's quests folder.
	 */
	static void quest(File folder, String id, String... lines) throws IOException {
		File quests = new File(folder, "questcreatorlite_quests");
		quests.mkdirs();
		Files.writeString(new File(quests, id + ".yml").toPath(), String.join("\n", lines));
	}

	/**
	 * Writes the plug-in's config.yml: the default one, with each (old, new) pair of texts replaced.
	 */
	static void config(File folder, String... replacements) throws IOException {
		String config;
		try(InputStream in = TestServer.class.getClassLoader().getResourceAsStream("config.yml")) {
			config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Pairs need an even count. Each old text is replaced literally at every place it appears,
		// and old text that is missing changes nothing, without error.
		for(int i = 0; i < replacements.length; i += 2) config = config.replace(replacements[i], replacements[i + 1]);
		File file = new File(folder, "plugins/QuestCreatorLite/config.yml");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), config);
	}

	/**
	 * Fails unless the lines were printed in this order; a line ending with "*" matches any line
	 * that starts with the text before it.
	 */
	static void assertPrinted(List<String> out, String... lines) {
		int at = 0;
		for(String line : lines) {
			while(at < out.size() && !(line.endsWith("*") ? out.get(at).startsWith(line.substring(0, line.length() - 1)) : out.get(at).equals(line))) at++;
			// The at++ also steps past the matched line. Running off the end means this line was
			// not found after the previous one.
			if(at++ >= out.size()) fail("Not printed in order: " + line + "\n" + String.join("\n", out));
		}
	}

	/**
	 * Fails when the line was printed.
	 */
	static void assertNotPrinted(List<String> out, String line) {
		// Exact match only, with no "*" wildcard.
		if(out.contains(line)) fail("Printed: " + line + "\n" + String.join("\n", out));
	}

}
