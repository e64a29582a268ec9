/*
 * Tests starting quests by command: starting for another player, each refusal a failed check
 * causes, the flow running to its rewards, and QUEST_CANCEL failing a quest. q writes a quest
 * whose name is its id. J is a one-jump flow, R holds three requirements, and T is a flow
 * cancelled at its second element. Money is read back through EconomyHandler for the host's
 * player, and the host's inv command prints inventories.
 */
package be.galribex.questcreatorlite;

import static be.galribex.questcreatorlite.TestServer.assertNotPrinted;
import static be.galribex.questcreatorlite.TestServer.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import be.galribex.core.compat.econ.EconomyHandler;
import host.Host;

class StartAndFlowTest {

	/**
	 * The tests trigger this jump by moving the player up to y 70.
	 */
	static final String J = "flow: {j: {name: Jump, objective: {type: JUMP, amount: 1}}}";
	static final String R = "requirements: {i: {type: ITEM, item: {type: WOOD_PICKAXE}, error_message: No pick},"
			+ " m: {type: MONEY, money: 10}, p: {type: PERMISSION, permission: r.vip}}";
	static final String T = "flow: {a: {task: SEND_MESSAGE Trapped}, b: {task: QUEST_CANCEL}, c: {task: SEND_MESSAGE never}}";

	@TempDir
	File folder;

	@AfterEach
	void stopHosts() {
		TestServer.stopHosts();
	}

	// A quest named as its id; the lines follow its settings.
	void q(String id, String... lines) throws Exception {
		// The lines are joined and then split on newlines, so a single argument may carry several
		// lines, such as "  cooldown: 5\n  max_completions: 0".
		TestServer.quest(folder, id, ("settings:\n  name: " + id + "\n  description: d\n" + String.join("\n", lines)).split("\n"));
	}

	double money(Host host, String name) {
		return EconomyHandler.INSTANCE.get(host.player(name));
	}

	@Test
	void startsAQuestForAnotherPlayerAndTakesItsRequirements() throws Exception {
		q("r", R, J);
		Host host = TestServer.host(folder);
		// Bob holds both start permissions, so the requirements are taken from Alex. The pickaxe
		// goes (the inventory is printed as empty), and 10 of the 50 money goes, leaving 40.
		List<String> out = host.run("join Alex", "join Bob", "perm Alex r.vip", "perm Bob questcreator.start.command",
				"perm Bob questcreator.start.command.others", "give Alex WOOD_PICKAXE", "money Alex 50",
				"Bob: /quests start r Alex", "inv Alex");
		assertPrinted(out, "[INFO] [QuestCreatorLite] Starting quest r for player Alex", "[Alex action bar] r | Jump | 0/1", "  (empty)");
		assertEquals(40, money(host, "Alex"));
	}

	@Test
	void refusesEachFailedCheckWithItsMessageAndTakesNothing() throws Exception {
		// Allows one active quest per player, which the last command runs into.
		TestServer.config(folder, "max_active_quests_player: 3", "max_active_quests_player: 1");
		for(String id : new String[] {"a", "d"}) q(id, J);
		q("off", "  enabled: false", J);
		q("locked", "  permission: x.y", J);
		q("nether", "  only_in_worlds: [world_nether]", J);
		q("c", "  cooldown: 5\n  max_completions: 0", J);
		q("r", R, J);
		Host host = TestServer.host(folder);
		List<String> out = host.run("join Alex", "join Bob", "perm Alex questcreator.start.command", "perm Bob questcreator.start.command",
				"Alex: /quests start nope", "Alex: /quests start off", "Alex: /quests start locked", "Alex: /quests start nether",
				"Bob: /quests start a Alex",
				"give Bob WOOD_PICKAXE", "money Bob 50", "Bob: /quests start r", "inv Bob",
				"perm Alex r.vip", "money Alex 50", "Alex: /quests start r",
				"give Alex WOOD_PICKAXE", "money Alex 5", "Alex: /quests start r", "inv Alex",
				"Alex: /quests start a", "move Alex 0 70 0", "Alex: /quests start a",
				"Alex: /quests start c", "move Alex 0 71 0", "wait 0.05", "Alex: /quests start c",
				"Bob: /quests start d", "Alex: /quests start d", "Bob: /quests start a");
		// Alex's first r start shows R's own error_message, "No pick". The second lacks money.
		// Both keep the pickaxe in slot 0. For c, "cooldown 5" still shows 4m 59s after a 0.05 s
		// wait. Bob's d is active when Alex is refused d and Bob is refused a.
		assertPrinted(out, "[Alex] There is no quest nope.",
				"[WARNING] [QuestCreatorLite] Could not start quest off for player Alex : quest is not enabled",
				"[Alex] You don't have the permission to do that.",
				"[WARNING] [QuestCreatorLite] Could not start quest nether for player Alex : disallowed world world",
				"[Bob] You don't have the permission to do that.",
				"[Bob] You don't have the permission to do that.", "[console] You don't have the permission to do that.",
				"[WARNING] [QuestCreatorLite] Could not start quest r for player Bob : insufficient requirements",
				"  slot 0: WOOD_PICKAXE x1",
				"[Alex] No pick", "[Alex] You need 10 money to start this quest.", "  slot 0: WOOD_PICKAXE x1",
				"[Alex] You completed the quest a!", "[Alex] You have already completed the quest a.",
				"[Alex] You completed the quest c!", "[Alex] You must wait 4m 59s before doing the quest c again.",
				"[Alex] Too many players are doing this quest, try again later.",
				"[Bob] You can only have 1 active quest at once.");
		// Refused starts take nothing from either player.
		assertEquals(50, money(host, "Bob"));
		assertEquals(5, money(host, "Alex"));
	}

	@Test
	void runsTheFlowInOrderToItsRewards() throws Exception {
		// t waits 1 s and drops a torch. s replaces the action bar with its own text. The diamond
		// reward has a chance of 0.
		q("m", "flow:",
				"  t: {task: SEND_MESSAGE Go $PLAYER, wait: 1, drop_item: {item: {type: TORCH}}}",
				"  s: {custom_actionbar: 'Mine $PROGRESSION/$GOAL', objective: {type: BLOCK_BREAK, block_type: STONE, amount: 1}}",
				"  j: {name: Jump, objective: {type: JUMP, amount: 1}}",
				"rewards: {g: {type: ITEM, item: {type: GOLD_INGOT, amount: 3}}, d: {type: ITEM, item: {type: DIAMOND, chance: 0}},"
						+ " c: {type: MONEY, money: 25}}");
		Host host = TestServer.host(folder);
		// 63 gold fills slot 0 to one short of a stack, and 2240 stone fills the other 35 slots.
		// Of the 3 reward ingots, 1 fits into slot 0, making 64, and 2 are dropped.
		List<String> out = host.run("join Alex op", "money Alex 0", "give Alex GOLD_INGOT 63", "give Alex STONE 2240",
				"Alex: /quests start m", "wait 1.2", "block 1 64 1 STONE",
				"break Alex 1 64 1", "move Alex 0 70 0", "inv Alex", "Alex: /quests start m");
		assertPrinted(out, "[world] item dropped at world 0.5 64.5 0.5: TORCH x1", "[Alex] Go Alex",
				"[Alex action bar] Mine 0/1", "[Alex action bar] Mine 1/1", "[Alex action bar] m | Jump | 0/1",
				"[Alex action bar] m | Jump | 1/1", "[world] item dropped at world 0.5 64.5 0.5: GOLD_INGOT x2",
				"[Alex sound] ENTITY_PLAYER_LEVELUP", "[Alex] You completed the quest m!",
				"  slot 0: GOLD_INGOT x64", "[Alex] You have already completed the quest m.");
		assertNotPrinted(out, "  slot 1: DIAMOND x1");
		// Money starts at 0, so the reward leaves exactly 25.
		assertEquals(25, money(host, "Alex"));
	}

	@Test
	void failsOnQuestCancelAndGivesAnEventToEachQuestOfTheActorsWorld() throws Exception {
		// Turns the action bar off, which the last assertion checks.
		TestServer.config(folder, "action_bar_enable: true", "action_bar_enable: false");
		// Only t1 applies its cooldown on failure. After the cancel, t1 is refused with 1m 59s
		// left, while t2 can be started, and fail, again.
		q("t1", "  cooldown: 2\n  apply_cooldown_if_fail: true\n  max_completions: 0", T);
		q("t2", "  cooldown: 2", T);
		q("n", "  only_in_worlds: [world_nether]", J);
		q("a", J);
		// n is started in world_nether. The jump in world does not count for it. Back in the
		// nether, the one jump completes both n and a.
		List<String> out = TestServer.host(folder).run("join Alex op world_nether", "Alex: /quests start t1", "wait 0.05",
				"Alex: /quests start t1", "Alex: /quests start t2", "Alex: /quests start t2",
				"Alex: /quests start n", "tp Alex 0 64 0 world", "move Alex 0 70 0", "tp Alex 0 64 0 world_nether",
				"Alex: /quests start a", "move Alex 0 70 0");
		assertPrinted(out, "[Alex] Trapped", "[Alex] You must wait 1m 59s before doing the quest t1 again.",
				"> Alex: /quests start t2", "[Alex] Trapped", "> Alex: /quests start t2", "[Alex] Trapped",
				"> tp Alex 0 64 0 world_nether", "[Alex] You completed the quest n!", "[Alex] You completed the quest a!");
		assertNotPrinted(out, "[Alex] never");
		assertTrue(out.stream().noneMatch(line -> line.contains("action bar")));
	}

}
