/*
 * Checks how quest progress survives quitting, stopping and restarting, how the timers save user
 * data, expire idle quests and clear ended cooldowns, and how loading handles sub-folders and
 * faulty files. Each test writes quest YAML, and sometimes config, into a temporary folder. It
 * then runs one or more hosts on that same folder in turn and inspects both the printed lines and
 * the files left under data/. Because the folder is shared within a test, what one host saves is
 * what the next host loads.
 */
package be.galribex.questcreatorlite;

import static be.galribex.questcreatorlite.TestServer.assertNotPrinted;
import static be.galribex.questcreatorlite.TestServer.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;

class JoinTimersRestartTest {

	/**
	 * JUnit gives each test a fresh empty directory, so quest and user files never carry over from
	 * one test to the next.
	 */
	@TempDir
	File folder;

	@AfterEach
	void stopHosts() {
		// Runs even after a failed assertion, so no host is left running into the next test.
		TestServer.stopHosts();
	}

	/**
	 * A flow element line whose two-space indent puts it under "flow:"; it needs two cow kills.
	 */
	static final String COWS = "  cows: {name: cows, objective: {type: MOB_KILL, mob_type: COW, amount: 2}}";
	/**
	 * The trailing "*" makes assertPrinted accept any line that begins with the text before it,
	 * whatever SOLO_ id follows.
	 */
	static final String LOADED = "[INFO] [QuestCreatorLite] Loaded quest data SOLO_*";
	static final String REMOVED = "[INFO] [QuestCreatorLite] Removed quest file SOLO_*";
	static final String START = "[INFO] [QuestCreatorLite] Starting quest ";
	static final String JOIN_FAILED = "[SEVERE] Could not pass event PlayerJoinEvent to QuestCreatorLite v1.0";

	/**
	 * Writes a quest whose name equals its id. The settings text is spliced inside the settings
	 * map, so a non-empty value must start with ", ": for example, ", auto_start: true" gives
	 * "settings: {name: Daily, description: d, auto_start: true}".
	 */
	void quest(String id, String settings, String... flow) throws Exception {
		TestServer.quest(folder, id, "settings: {name: " + id + ", description: d" + settings + "}", "flow:", String.join("\n", flow));
	}

	File user() {
		// Alex's user file sits in a directory named by the name-based UUID of
		// "OfflinePlayer:Alex", which is where these tests expect the host to store that player.
		return new File(folder, "data/users/" + UUID.nameUUIDFromBytes("OfflinePlayer:Alex".getBytes(StandardCharsets.UTF_8)) + "/QuestCreatorLiteUser.json");
	}

	int questFiles() {
		// list() returns null when the quest-data folder does not exist yet, and that case counts
		// as 0.
		String[] files = new File(folder, "data/questcreatorlite_quests").list();
		return files == null ? 0 : files.length;
	}

	@Test
	void quitAndStopPauseQuestsThatJoinResumesAtTheirElementAcrossARestart() throws Exception {
		quest("Walker", "", "  cow: {objective: {type: MOB_KILL, mob_type: COW, amount: 1}}",
				"  pigs: {name: pigs, objective: {type: MOB_KILL, mob_type: PIG, amount: 2}}");
		quest("Daily", ", auto_start: true, max_simultaneous_players: 0", "  sheep: {name: sheep, objective: {type: MOB_KILL, mob_type: SHEEP, amount: 1}}");
		// Walker's cow element completes and its pigs element reaches 1/2 before the quit and
		// rejoin.
		List<String> out = TestServer.host(folder).run("join Alex op", "Alex: /quests start Walker", "kill Alex COW", "kill Alex PIG",
				"quit Alex", "join Alex op", "stop");
		assertPrinted(out, START + "Daily for player Alex", "[Alex action bar] Walker | pigs | 1/2", "> quit Alex",
				"> join Alex op", "[Alex action bar] Walker | pigs | 1/2", LOADED, "> stop");
		// Alex joins twice, but Daily auto-starts only once.
		assertEquals(1, out.stream().filter(l -> l.contains("Starting quest Daily")).count());
		// startsWith does not treat "*" as a wildcard, so the pattern is cut to 40 characters,
		// "[INFO] [QuestCreatorLite] Loaded quest d". Exactly two such lines must appear.
		assertEquals(2, out.stream().filter(l -> l.startsWith(LOADED.substring(0, 40))).count());
		assertEquals(2, questFiles());
		assertTrue(Files.readString(user().toPath()).contains("SOLO_"));
		// A second host on the same folder must rebuild both quests from the files the first one
		// left.
		out = TestServer.host(folder).run("join Alex op", "kill Alex PIG", "kill Alex SHEEP", "quit Alex", "join Alex op", "stop");
		assertPrinted(out, "[Alex action bar] Walker | pigs | 1/2", LOADED, "> kill Alex PIG", REMOVED,
				"[Alex] You completed the quest Walker!", "[Alex] You completed the quest Daily!");
		// Daily is not started again; its saved element is resumed, and the sheep kill completes
		// it.
		assertNotPrinted(out, START + "Daily for player Alex");
		// Both quests completed, so their data files are gone.
		assertEquals(0, questFiles());
	}

	@Test
	void timersSaveExpireIdleQuestsClearEndedCooldownsAndDropQuestsOfVanishedIds() throws Exception {
		// Each pair replaces a default text: the save interval goes from 300 to 1, and
		// cancel_delay goes from 0 to 2500. The waits below are timed against these values.
		TestServer.config(folder, "data_save_interval: 300", "data_save_interval: 1", "cancel_delay: 0", "cancel_delay: 2500");
		quest("walker", ", max_simultaneous_players: 0", COWS);
		user().getParentFile().mkdirs();
		// Pre-writes Alex's user file with two cooldown ends. walker's end of 1000 is long past,
		// while other's end lies far ahead, so a save should drop only walker.
		Files.writeString(user().toPath(), "{\"player\":\"" + user().getParentFile().getName() + "\",\"cooldownsEnds\":{\"walker\":1000,\"other\":9999999999999}}");
		Host host = TestServer.host(folder);
		// The 1.2 s wait lets the 1-second save timer run at least once.
		host.run("join Alex op", "Alex: /quests start walker", "wait 1.2");
		assertEquals(1, questFiles());
		String data = Files.readString(user().toPath());
		assertTrue(!data.contains("walker") && data.contains("other"), data);
		// The kill is progress, so 1.5 s later the idle quest has not yet been cancelled.
		assertTrue(host.run("kill Alex COW", "wait 1.5").stream().noneMatch(l -> l.contains("cancelled")));
		List<String> out = host.run("wait 3");
		assertPrinted(out, REMOVED, "[Alex] The quest walker was cancelled after *");
		// The regex accepts 2s or 3s, because the reported idle time depends on when the timer
		// checks.
		assertTrue(out.stream().anyMatch(l -> l.matches("\\[Alex\\] .* after [23]s without progress\\.")), String.join("\n", out));
		assertEquals(0, questFiles());
		host.run("Alex: /quests start walker", "stop");
		// With no pairs, the default config is written back.
		TestServer.config(folder);
		// Deleting the file leaves Alex's saved quest with an unknown id. The next host must log
		// it as SEVERE, drop it, and still let the join succeed.
		new File(folder, "questcreatorlite_quests/walker.yml").delete();
		out = TestServer.host(folder).run("join Alex op", "wait 1.2", "stop");
		assertPrinted(out, LOADED, "> wait 1.2");
		assertTrue(out.stream().anyMatch(l -> l.matches("\\[SEVERE\\] \\[QuestCreatorLite\\] Quest .* was active with unknown id walker for player \\[.*\\], removing it\\.")));
		assertNotPrinted(out, JOIN_FAILED);
	}

	@Test
	void ephemeralQuestsStopOnQuitAndStopAndKeepNoCompletions() throws Exception {
		// Turns ephemerial_quests on and sets the save interval to 1 second.
		TestServer.config(folder, "ephemerial_quests: false", "ephemerial_quests: true", "data_save_interval: 300", "data_save_interval: 1");
		quest("walker", "", COWS);
		List<String> out = TestServer.host(folder).run("join Alex op", "Alex: /quests start walker", "kill Alex COW", "wait 1.2", "quit Alex",
				"join Alex op", "Alex: /quests start walker", "kill Alex COW", "kill Alex COW", "Alex: /quests start walker", "stop");
		// The quit removes the quest file, and the rejoin shows a fresh 0/2. After completing,
		// Alex can start walker again without being told it was already completed.
		assertPrinted(out, "> quit Alex", REMOVED, "> join Alex op", "[Alex action bar] walker | cows | 0/2",
				"[Alex] You completed the quest walker!", START + "walker for player Alex");
		assertNotPrinted(out, "[Alex] You have already completed the quest walker.");
		out = TestServer.host(folder).run("join Alex op", "stop");
		// Nothing was saved for a restart to load.
		assertTrue(out.stream().noneMatch(l -> l.startsWith("[INFO] [QuestCreatorLite] Loaded quest data")), String.join("\n", out));
		assertEquals(0, questFiles());
		// The saved user file keeps an empty completion list.
		assertTrue(Files.readString(user().toPath()).contains("\"completedQuests\":{\"entries\":[]}"));
	}

	@Test
	void startLoadsSubFoldersAndFilesWithErrorsSkipsReferenceFilesAndExtractsTheDefaults() throws Exception {
		// Adds an NPC entry whose key, bad, must be rejected as an NPC id.
		TestServer.config(folder, "npcs_quests: {}", "npcs_quests:\n  bad:\n    id: x3\n    quests: [a]");
		new File(folder, "questcreatorlite_quests/deep/er").mkdirs();
		// Written two folders deep, to show that loading descends into sub-folders.
		quest("deep/er/walker", "", COWS);
		quest("all-tasks", "", COWS);
		// wood_cutter has no name and an unknown requirement type, so it loads with a warning and
		// an error.
		TestServer.quest(folder, "wood_cutter", "settings: {description: Mine}", "requirements: {r: {type: FAME}}", "flow:", COWS);
		assertPrinted(TestServer.host(folder).run("stop"),
				"[SEVERE] [QuestCreatorLite] Key bad is not a valid NPC id (npcs_quests.bad)",
				"[WARNING] [QuestCreatorLite] Loading quest wood_cutter : display name can't be empty",
				"[SEVERE] [QuestCreatorLite] Loading quest wood_cutter : could not find requirement type FAME",
				"[WARNING] [QuestCreatorLite] Loaded quest wood_cutter but it's incomplete or has errors in it.",
				"[INFO] [QuestCreatorLite] Loaded 3 quests");
		// The test's own wood_cutter text is still in the file after the run.
		assertTrue(Files.readString(new File(folder, "questcreatorlite_quests/wood_cutter.yml").toPath()).contains("Mine"));
	}

}
