/*
 * Drives the /quests commands through TestServer hosts: each test scripts joins, permission
 * grants, chat commands and inventory clicks, then checks the printed lines with assertPrinted.
 * Every test starts from two quests written into a fresh temporary folder: hello, whose one task
 * ends it at once, and logs, whose objective keeps it active. The hosts are stopped after each
 * test.
 */
package be.galribex.questcreatorlite;

import static be.galribex.questcreatorlite.TestServer.assertPrinted;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

	/**
	 * Prefixed with Bob, the player these tests leave without the needed nodes.
	 */
	static final String NO_PERMISSION = "[Bob] You don't have the permission to do that.";

	/**
	 * JUnit gives each test its own folder, so quest files one test adds are not seen by the next.
	 */
	@TempDir
	File folder;

	@AfterEach
	void stopHosts() {
		// Runs after each test so that no host outlives it.
		TestServer.stopHosts();
	}

	// hello ends at once and then cools down; logs stays active.
	@BeforeEach
	void quests() throws Exception {
		// With a 60-minute cooldown, hello shows its cooldown item in the GUI right after it
		// completes.
		quest("hello", "Hello", "cooldown: 60", "max_completions: 5", "task: SEND_MESSAGE Hi");
		// The goal of 2 logs makes this quest's progress read 0/2 while it stays active.
		quest("logs", "Logs", "max_simultaneous_players: 0", "enabled: true", "objective: {type: BLOCK_BREAK, block_type: LOG, amount: 2}");
	}

	/**
	 * Writes a quest file with two free setting lines and a flow that holds the one element e.
	 */
	void quest(String id, String name, String setting, String setting2, String element) throws Exception {
		// Opens the lore list, and each GUI item below closes it after its own text, such as
		// $PROGRESSION/$GOAL for a quest in progress.
		String item = "{type: PAPER, name: '$NAME', lore: ['";
		TestServer.quest(folder, id, "settings:", "  name: " + name, "  description: " + name + " text.", "  " + setting, "  " + setting2,
				"gui:", "  enabled: true", "  item_available: " + item + "$DESCRIPTION']}", "  item_progress: " + item + "$PROGRESSION/$GOAL']}",
				"  item_cooldown: " + item + "cooldown']}", "  item_completed: " + item + "done']}", "flow:", "  e:", "    " + element);
	}

	@Test
	void listGivesPlayersLinksAndTheConsolePlainLines() throws Exception {
		// The console line gives the start command as plain text, while the player's line gives it
		// as links.
		assertPrinted(TestServer.host(folder).run("join Alex op", "/quests list", "Alex: /quests list"),
				"[console]   >> Hello (/quests start hello)",
				"[Alex]   >> Hello [informations](/quests inner action=questInformation,quest=hello) [start](/quests start hello)");
	}

	@Test
	void innerTellsTheQuestOrItsError() throws Exception {
		// A missing quest argument reads as an expired link, not as an invalid id.
		assertPrinted(TestServer.host(folder).run("join Alex", "Alex: /quests inner action=questInformation,quest=logs",
				"Alex: /quests inner action=questInformation,quest=nope", "Alex: /quests inner action=questInformation"),
				"[Alex] logs - Logs text.", "[Alex] [QuestCreator] Invalid quest id <nope> !", "[Alex] This link (questInformation) has expired.");
	}

	@Test
	void statsShowsAPlayersQuests() throws Exception {
		// Starting hello for Bob completes it at once, so it lands under completed quests while
		// logs stays active.
		assertPrinted(TestServer.host(folder).run("join Alex op", "join Bob", "Alex: /quests start logs Bob", "Alex: /quests start hello Bob",
				"Alex: /quests stats Bob"), "[Alex] Stats of Bob", "[Alex] Active quests: Logs", "[Alex] Completed quests: Hello");
	}

	@Test
	void bareQuestsOpensTheGuiWhoseClicksTellAndStart() throws Exception {
		// A left click on a quest tells its description and a right click starts it, so after the
		// two right clicks logs shows 0/2 and hello shows its cooldown.
		assertPrinted(TestServer.host(folder).run("join Alex op", "/quests", "Alex: /quests", "click Alex 0 left",
				"Alex: /quests", "click Alex 1 right", "Alex: /quests", "click Alex 0 right", "Alex: /quests"),
				"[console] /quests see [player] - see quests GUI", "[dispatch] Alex: /quests see",
				"  slot 0: PAPER x1 \"Hello\" [Hello text.]", "  slot 1: PAPER x1 \"Logs\" [Logs text.]", "[Alex] Hello - Hello text.",
				"[INFO] [QuestCreatorLite] Starting quest Logs for player Alex", "[Alex] You completed the quest Hello!",
				"  slot 1: PAPER x1 \"Logs\" [0/2]", "  slot 2: PAPER x1 \"Hello\" [cooldown]");
	}

	@Test
	void guiShowsEachKindByPermission() throws Exception {
		// With max_completions 1 and no cooldown, done shows its done item after one run.
		quest("done", "Done", "cooldown: 0", "max_completions: 1", "task: SEND_MESSAGE Bye");
		// Bob can see only available quests until the last grants, so his second GUI is empty and
		// the third shows the active, cooldown and completed quests.
		assertPrinted(TestServer.host(folder).run("join Alex op", "join Bob", "perm Bob questcreator.see", "perm Bob questcreator.see.available",
				"Bob: /quests", "click Bob 0 right", "Bob: /quests see Alex", "Alex: /quests start logs Bob", "Alex: /quests start hello Bob",
				"Alex: /quests start done Bob", "Alex: /quests start wood_cutter Bob", "Bob: /quests", "perm Bob questcreator.see.progress", "perm Bob questcreator.see.cooldown",
				"perm Bob questcreator.see.completed", "Bob: /quests"),
				"[Bob inventory opens] Quests", NO_PERMISSION, NO_PERMISSION, "[Bob inventory opens] Quests", "  (empty)",
				"  slot 0: PAPER x1 \"Logs\" [0/2]", "  slot 2: PAPER x1 \"Hello\" [cooldown]", "  slot 3: PAPER x1 \"Done\" [done]");
	}

	@Test
	void guiTurnsPagesWhenTheQuestsFillOne() throws Exception {
		// Together with hello and logs this makes 53 quests, enough for the first page to end in a
		// next-page arrow at slot 53.
		for(int i = 0; i < 51; i++) quest("q" + i, "Q" + i, "cooldown: 0", "enabled: true", "task: SEND_MESSAGE Hi");
		assertPrinted(TestServer.host(folder).run("join Alex op", "Alex: /quests see", "click Alex 53", "click Alex 45"),
				"  slot 52: *", "  slot 53: ARROW x1 \"Next page\"", "  slot 0: *", "  slot 45: ARROW x1 \"Previous page\"",
				"  slot 53: ARROW x1 \"Next page\"");
	}

	@Test
	void cancelPicksAnActiveQuestAndTellsBothPlayers() throws Exception {
		// The first cancel finds no active quest; after logs starts, Bob picks it from the menu
		// and both players are told.
		assertPrinted(TestServer.host(folder).run("join Alex op", "join Bob", "perm Bob questcreator.cancel", "perm Bob questcreator.cancel.others",
				"Bob: /quests cancel Alex", "Alex: /quests start logs", "Bob: /quests cancel Alex", "click Bob 0", "Alex: /quests stats"),
				"[Bob] There is no active quest.", "[Bob inventory opens] Select a quest to cancel for Alex", "  slot 0: PAPER x1 \"Logs\" [0/2]",
				"[Alex] Your quest Logs was cancelled by Bob.", "[Bob] You cancelled the quest Logs of Alex.", "[Alex] Active quests: ");
	}

	@Test
	void resetPicksACompletedQuestAndTellsBothPlayers() throws Exception {
		// Same order for reset: nothing is completed at first, then hello, which completes when
		// started, is picked from the menu.
		assertPrinted(TestServer.host(folder).run("join Alex op", "join Bob", "perm Bob questcreator.reset", "perm Bob questcreator.reset.others",
				"Bob: /quests reset Alex", "Alex: /quests start hello", "Bob: /quests reset Alex", "click Bob 0", "Alex: /quests stats"),
				"[Bob] There is no completed quest.", "[Bob inventory opens] Select a quest to reset progression", "  slot 0: PAPER x1 \"Hello\" [done]",
				"[Alex] Your progression in the quest Hello was reset by Bob.", "[Bob] You reset the progression of Alex in the quest Hello.",
				"[Alex] Completed quests: ");
	}

	@Test
	void cancelallStopsEveryActiveQuest() throws Exception {
		quest("jump", "Jump", "cooldown: 0", "enabled: true", "objective: {type: JUMP, amount: 1}");
		// The second cancelall finds nothing left to stop.
		assertPrinted(TestServer.host(folder).run("join Alex op", "join Bob", "Alex: /quests start logs Bob", "Alex: /quests start jump Bob",
				"Alex: /quests cancelall Bob", "Alex: /quests cancelall Bob"),
				"[Bob] Your quest Logs was cancelled by Alex.", "[Alex] You cancelled the quest Logs of Bob.",
				"[Bob] Your quest Jump was cancelled by Alex.", "[Alex] You cancelled the quest Jump of Bob.", "[Alex] There is no active quest.");
	}

	@Test
	void resetallClearsEveryCompletion() throws Exception {
		// The second resetall finds no completion left to clear.
		assertPrinted(TestServer.host(folder).run("join Alex op", "join Bob", "Alex: /quests start hello Bob", "Alex: /quests resetall Bob",
				"Alex: /quests resetall Bob", "Alex: /quests stats Bob"),
				"[Bob] Your progression in all quests was reset by Alex.", "[Alex] You reset the progression of Bob in all quests.",
				"[Alex] There is no completed quest.", "[Alex] Completed quests: ");
	}

	@Test
	void actingForAnotherPlayerNeedsTheOthersNode() throws Exception {
		// Bob gets no .others node, so each of the four commands aimed at Alex is refused and
		// Alex's quests stay as they were.
		assertPrinted(TestServer.host(folder).run("join Alex op", "join Bob", "perm Bob questcreator.cancel", "perm Bob questcreator.reset",
				"perm Bob quest.cancelall", "perm Bob questcreator.resetall", "Alex: /quests start logs", "Alex: /quests start hello",
				"Bob: /quests cancel Alex", "Bob: /quests reset Alex", "Bob: /quests cancelall Alex", "Bob: /quests resetall Alex", "Alex: /quests stats"),
				NO_PERMISSION, NO_PERMISSION, NO_PERMISSION, NO_PERMISSION, "[Alex] Active quests: Logs", "[Alex] Completed quests: Hello");
	}

}
