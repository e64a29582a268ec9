/*
 * Writes one cow_hunt quest, runs "/quests list" at the console and then stop, and checks the load
 * count, the list line with the quest's start command, and the disable line.
 */
package be.galribex.questcreatorlite;

import static be.galribex.questcreatorlite.TestServer.assertPrinted;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	File folder;

	@AfterEach
	void stopHosts() {
		TestServer.stopHosts();
	}

	@Test
	void loadsTheQuestFilesAndListsThemAtTheConsole() throws Exception {
		TestServer.quest(folder, "cow_hunt",
				"settings:",
				"  name: Cow hunt",
				"  description: Kill a cow.",
				"flow:",
				"  cow:",
				"    objective:",
				"      type: MOB_KILL",
				"      mob_type: COW",
				"      amount: 1");
		// Three quests are loaded although only cow_hunt is written here.
		assertPrinted(TestServer.host(folder).run("/quests list", "stop"),
				"[INFO] [QuestCreatorLite] Loaded 3 quests",
				"[console]   >> Cow hunt (/quests start cow_hunt)",
				"[server] Disabled QuestCreatorLite");
	}

}
