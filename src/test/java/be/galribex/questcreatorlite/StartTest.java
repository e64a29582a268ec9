package be.galribex.questcreatorlite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;

class StartTest {

	@TempDir
	File folder;

	@Test
	void loadsTheQuestFilesAndListsThemAtTheConsole() throws Exception {
		File quests = new File(folder, "questcreatorlite_quests");
		quests.mkdirs();
		Files.writeString(new File(quests, "cow_hunt.yml").toPath(), String.join("\n",
				"settings:",
				"  name: Cow hunt",
				"  description: Kill a cow.",
				"flow:",
				"  cow:",
				"    objective:",
				"      type: MOB_KILL",
				"      mob_type: COW",
				"      amount: 1"));
		List<String> out = new Host(folder).run("/quests list", "stop");
		assertTrue(out.contains("[INFO] [QuestCreatorLite] Loaded 1 quest"), out.toString());
		assertTrue(out.contains("[console]   >> Cow hunt (/quests start cow_hunt)"), out.toString());
		assertTrue(out.contains("[server] Disabled QuestCreatorLite"), out.toString());
	}

}
