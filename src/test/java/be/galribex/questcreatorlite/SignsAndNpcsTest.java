/*
 * Tests starting quests from signs and NPCs, and the NPC tasks. quest() prefixes each flow with a
 * settings block that names the quest after its id. The sign test registers an extra listener on
 * the plug-in to print whether each interact event ends up cancelled. It then restarts a host on
 * the same folder to check that the sign registration was kept. NPCs are made either with the
 * host's npc command or directly through its NPC registry.
 */
package be.galribex.questcreatorlite;

import static be.galribex.questcreatorlite.TestServer.assertNotPrinted;
import static be.galribex.questcreatorlite.TestServer.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;

class SignsAndNpcsTest {

	@TempDir
	File folder;

	@AfterEach
	void stopHosts() {
		TestServer.stopHosts();
	}

	private void quest(String id, String... flow) throws Exception {
		// The four header lines come first, then the caller's flow lines, which must already be
		// indented under "flow:".
		String[] lines = new String[flow.length + 4];
		System.arraycopy(new String[] { "settings:", "  name: " + id, "  description: d", "flow:" }, 0, lines, 0, 4);
		System.arraycopy(flow, 0, lines, 4, flow.length);
		TestServer.quest(folder, id, lines);
	}

	private void cowQuest(String id) throws Exception {
		quest(id, "  cow:", "    objective:", "      type: MOB_KILL", "      mob_type: COW", "      amount: 1");
	}

	@Test
	void signStartsItsFirstQuestWithCompletionsLeftAndOutlivesARestart() throws Exception {
		quest("qa", "  hi:", "    task: SEND_MESSAGE hi");
		cowQuest("qb");
		Host host = TestServer.host(folder);
		// Running with no commands first means the listener is registered only after the plug-in's
		// instance is available.
		host.run();
		host.server().registerEvents(new Listener() {
			@EventHandler
			public void on(PlayerInteractEvent e) {
				host.print("cancelled " + e.isCancelled());
			}
		}, QuestCreatorLite.instance());
		// Alex's setsign fails on the stone and on the unknown quest "no", then registers qa and
		// qb on the same sign. Bob is refused until he gets questcreator.sign.use. His first click
		// starts qa and his second starts qb. His break is refused.
		List<String> out = host.run("join Alex op", "join Bob", "block 1 64 1 SIGN_POST", "block 2 64 1 STONE",
				"look Alex 2 64 1", "Alex: /quests setsign qa", "look Alex 1 64 1", "Alex: /quests setsign no",
				"Alex: /quests setsign qa", "Alex: /quests setsign qb", "interact Bob right 1 64 1",
				"perm Bob questcreator.sign.use", "interact Bob right 1 64 1", "interact Bob right 1 64 1",
				"break Bob 1 64 1", "stop");
		assertPrinted(out, "[Alex] [QuestCreator] The target block isn't a sign !", "[Alex] There is no quest no.",
				"[Alex] [QuestCreator] The sign has been registered !", "[Bob] You don't have the permission to do that.",
				"cancelled true", "[INFO] [QuestCreatorLite] Starting quest qa for player Bob", "cancelled true",
				"[INFO] [QuestCreatorLite] Starting quest qb for player Bob", "cancelled true", "> break Bob 1 64 1",
				"[Bob] You don't have the permission to do that.");
		// The refused break left the sign in place.
		assertEquals(Material.SIGN_POST, host.server().getWorld("world").getBlockAt(1, 64, 1).getType());
		// The new host still knows the sign and starts qa for Alex. Alex's break unregisters it,
		// so a fresh sign at the same spot starts nothing.
		out = TestServer.host(folder).run("join Alex op", "block 1 64 1 SIGN_POST", "interact Alex right 1 64 1",
				"break Alex 1 64 1", "block 1 64 1 SIGN_POST", "interact Alex right 1 64 1", "stop");
		assertPrinted(out, "[INFO] [QuestCreatorLite] Starting quest qa for player Alex", "[Alex] [QuestCreator] The sign has been unregistered !");
		assertNotPrinted(out, "[INFO] [QuestCreatorLite] Starting quest qb for player Alex");
	}

	@Test
	void npcStartsItsFirstEligibleQuestThenARandomOneButNotOnAClickThatAnObjectiveTakes() throws Exception {
		// NPC 1 gets the ordered list na, nb, nc and the random list ra.
		TestServer.config(folder, "npcs_quests: {}", "npcs_quests:\n  g:\n    id: 1\n    quests: [na, nb, nc]",
				"npcs_quests_random: {}", "npcs_quests_random:\n  r:\n    id: 1\n    quests: [ra]");
		quest("na", "  hi:", "    task: SEND_MESSAGE hi");
		quest("nb", "  talk:", "    objective:", "      type: NPC_INTERACT", "      id: 1");
		cowQuest("nc");
		cowQuest("ra");
		String click = "npcclick Alex 1 right";
		// Six clicks in total. The first starts na, which completes at once. The second starts nb.
		// The third is taken by nb's NPC_INTERACT objective and starts nothing. The fourth starts
		// nc, the fifth starts ra, and the sixth starts nothing, which gives four starts.
		List<String> out = TestServer.host(folder).run("join Alex", "npc 1 0 64 0", click, click, click, click, click, click, "stop");
		assertPrinted(out, "[INFO] [QuestCreatorLite] Starting quest na for player Alex", "[Alex] You completed the quest na!", "[INFO] [QuestCreatorLite] Starting quest nb for player Alex", "> npc*",
				"[Alex] You completed the quest nb!", "> npc*", "[INFO] [QuestCreatorLite] Starting quest nc for player Alex", "> npc*", "[INFO] [QuestCreatorLite] Starting quest ra for player Alex", "> npc*");
		assertEquals(4, out.stream().filter(l -> l.contains("Starting quest")).count());
		assertNotPrinted(out, "[Alex] Too many players are doing this quest, try again later.");
	}

	@Test
	void npcTasksMoveTeleportOrSpawnAndFinishedMoveGoalsAreCleanedUp() throws Exception {
		// Element e, the cow objective, keeps the quest active after the NPC tasks run.
		quest("walk", "  a:", "    task:", "      type: NPC_MOVE", "      id: 2", "      location: world,12,64,0",
				"  b:", "    task:", "      type: NPC_MOVE", "      id: 3", "      location: world,99,64,0",
				"  c:", "    task:", "      type: NPC_TELEPORT", "      id: 4", "      location: world,5,70,5",
				"  d:", "    task:", "      type: NPC_MOVE", "      id: 5", "      location: world,7,64,7",
				"  e:", "    task:", "      type: NPC_TELEPORT", "      id: 6", "      location: world,8,64,8",
				"  cow:", "    objective:", "      type: MOB_KILL", "      mob_type: COW", "      amount: 1");
		Host host = TestServer.host(folder);
		// NPCs 2 to 4 are placed by command. NPCs 5 and 6 are created with a null location, so
		// their tasks print "spawned" rather than a walk or a teleport.
		host.run("npc 2 10 64 0", "npc 3 20 64 0", "npc 4 30 64 0");
		host.server().getNPCs().createNPC(EntityType.PLAYER, null, 5, "NPC5");
		host.server().getNPCs().createNPC(EntityType.PLAYER, null, 6, "NPC6");
		// Within the 2 s wait, NPC 2 covers its 2 blocks and arrives, while NPC 3 still has 79 to
		// go.
		List<String> out = host.run("join Alex op", "Alex: /quests start walk", "wait 2");
		// Goal counts are read before stop, because stopping changes NPC 3's goals.
		int goals2 = host.server().getNPCs().getById(2).getGoals().size(), goals3 = host.server().getNPCs().getById(3).getGoals().size();
		out.addAll(host.run("stop"));
		// On stop, NPC 3 is teleported to its unreached target and stops walking.
		assertPrinted(out, "[world] NPC 2 walks to world 12 64 0", "[world] NPC 3 walks to world 99 64 0",
				"[world] NPC 4 teleported to world 5 70 5", "[world] NPC 5 spawned at world 7 64 7",
				"[world] NPC 6 spawned at world 8 64 8", "[world] NPC 2 arrived at world 12 64 0", "> stop",
				"[world] NPC 3 teleported to world 99 64 0", "[world] NPC 3 stops walking");
		assertEquals(0, goals2);
		assertEquals(1, goals3);
		// Stopping cleared NPC 3's goals.
		assertEquals(0, host.server().getNPCs().getById(3).getGoals().size());
	}

}
