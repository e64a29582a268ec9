/*
 * Drives each objective type and each task type through a quest on a host. It checks the action
 * bar after game actions, and the world, chat and sound lines that tasks print. In the first test,
 * game actions that must not count (a wrong block, click, mob, place or projectile) come before
 * ones that must count. assertPrinted requires the bar lines in the same order. The second test
 * runs a chain of tasks up to QUEST_CANCEL, and the third feeds elements with bad keys and checks
 * that each is logged while the valid element still runs.
 */
package be.galribex.questcreatorlite;

import static be.galribex.questcreatorlite.TestServer.assertNotPrinted;
import static be.galribex.questcreatorlite.TestServer.assertPrinted;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ObjectivesAndTasksTest {

	@TempDir
	File folder;

	@AfterEach
	void stopHosts() {
		TestServer.stopHosts();
	}

	/**
	 * Prefixes the action bar line of quest O.
	 */
	private static String bar(String text) {
		return "[Alex action bar] O | " + text;
	}

	@Test
	void eachObjectiveCountsOnlyItsOwnGameAction() throws Exception {
		// Elements run in the order listed, so each one's bar only appears once the previous one
		// is done.
		TestServer.quest(folder, "o", """
				settings: {name: O, description: d}
				flow:
				  a: {name: Break, objective: {type: BLOCK_BREAK, block_type: STONE, amount: 2}}
				  b: {name: Place, objective: {type: BLOCK_PLACE, amount: 1}}
				  c: {name: Fire, objective: {type: BLOCK_FIRE, block_type: NETHERRACK, amount: 1}}
				  d: {name: Click, objective: {type: BLOCK_CLICK_AT, location: 'world,5,64,5', click_type: LEFT}}
				  e: {name: Button, objective: {type: ENABLE_BUTTON, location: 'world,6,64,6'}}
				  f: {name: Plate, objective: {type: ENABLE_PRESSURE_PLATE, location: 'world,7,64,7'}}
				  g: {name: Craft, objective: {type: ITEM_CRAFT, items: {s: {type: STICK, amount: 4}, t: {type: TORCH}}}}
				  h: {name: Jump, objective: {type: JUMP, amount: 1}}
				  i: {name: Near, objective: {type: MOB_KILL, mob: {type: ZOMBIE, amount: 1}, around: 'world,0,64,0', around_radius: 10}}
				  j: {name: Mobs, objective: {type: MOB_KILL, mobs: {a: {type: ZOMBIE, amount: 1}, b: {mob_type: SKELETON, amount: 1}}}}
				  k: {name: Flat, objective: {type: MOB_KILL, mob_type: CREEPER, amount: 1}}
				  k2: {name: Mix, objective: {type: MOB_KILL, mobs: {a: {amount: 1}, b: {type: ZOMBIE, amount: 1}}}}
				  l: {name: Npc, objective: {type: NPC_INTERACT, id: 3}}
				  m: {name: Shoot, objective: {type: PROJECTILE_SHOOT, projectile_type: ARROW, location: 'world,20,64,20', distance_tolerance: 2}}
				  n: {name: Walk, objective: {type: WALK, distance: 5}}
				""");
		// Each step pairs an action that must not count with one that must. For example, the DIRT
		// break, the STONE ignite, the right click at 5 64 5, the kill at 50 64 50 (outside radius
		// 10), the snowball and the arrow landing 3 blocks off with a tolerance of 2 all leave
		// their bars unchanged.
		List<String> out = TestServer.host(folder).run("join Alex op", "npc 3 1 64 1", "Alex: /quests start o",
				"block 1 64 0 STONE", "block 2 64 0 DIRT", "break Alex 2 64 0", "break Alex 1 64 0", "block 1 64 0 STONE", "break Alex 1 64 0",
				"place Alex 3 64 0 GLASS", "block 4 64 0 STONE", "ignite Alex 4 64 0", "block 4 64 0 NETHERRACK", "ignite Alex 4 64 0",
				"interact Alex right 5 64 5", "interact Alex left 5 64 5",
				"block 6 64 6 STONE_BUTTON", "interact Alex left 6 64 6", "interact Alex right 6 64 6", "interact Alex physical 7 64 7",
				"craft Alex STICK 4", "craft Alex TORCH 4", "tp Alex 0 64 0", "move Alex 0 64.42 0",
				"tp Alex 50 64 50", "kill Alex ZOMBIE", "tp Alex 0 64 0", "kill Alex ZOMBIE",
				"kill Alex SKELETON", "kill Alex COW", "kill Alex ZOMBIE", "kill Alex CREEPER", "kill Alex ZOMBIE",
				"npcclick Alex 3 left", "npcclick Alex 3 right",
				"shoot Alex SNOWBALL 20 64 20", "shoot Alex ARROW 23 64 20", "shoot Alex ARROW 21 64 20",
				"move Alex 3 64 0", "move Alex 3 64 4", "stop");
		// Craft's goal is 5: 4 sticks, plus 1 torch since no torch amount is given. Crafting 4
		// sticks shows 4/5, and then 4 torches shows 8/5. For Mobs, the skeleton gives 1/2, the
		// cow is ignored, and the zombie gives 2/2. Walk starts at 0 64 0, so moving to 3 64 0
		// gives 3/5, and then to 3 64 4 gives 3 + 4 = 7/5.
		assertPrinted(out, bar("Break | 0/2"), "> break Alex 2 64 0", "> break Alex 1 64 0", bar("Break | 1/2"), bar("Break | 2/2"),
				"> place Alex 3 64 0 GLASS", bar("Place | 1/1"), "> block 4 64 0 NETHERRACK", bar("Fire | 1/1"),
				"> interact Alex left 5 64 5", bar("Click | -/-"), "> interact Alex right 6 64 6", bar("Button | -/-"),
				"> interact Alex physical 7 64 7", bar("Plate | -/-"), bar("Craft | 0/5"),
				"> craft Alex STICK 4", bar("Craft | 4/5"), "> craft Alex TORCH 4", bar("Craft | 8/5"),
				"> move Alex 0 64.42 0", bar("Jump | 1/1"), "> tp Alex 0 64 0", bar("Near | 1/1"),
				"> kill Alex SKELETON", bar("Mobs | 1/2"), "> kill Alex ZOMBIE", bar("Mobs | 2/2"), bar("Flat | 1/1"), bar("Mix | 2/2"),
				"> npcclick Alex 3 right", bar("Npc | -/-"), "> shoot Alex ARROW 21 64 20", bar("Shoot | -/-"),
				bar("Walk | 3/5"), bar("Walk | 7/5"), "[Alex] You completed the quest O!");
	}

	@Test
	void eachTaskDoesItsWorkInFlowOrderUntilQuestCancel() throws Exception {
		// The tasks run in order until n cancels the quest, so o must never send its message.
		TestServer.quest(folder, "t", """
				settings: {name: T, description: d}
				flow:
				  a: {task: {type: BLOCK_PLACE, block_type: WOOL, block_data: 14, location: 'world,1,64,2'}}
				  b: {task: {type: COMMAND_FOR, command: 'say $PLAYERDISPLAY/$PLAYER in $QUEST'}}
				  c: {task: {type: ENTITY_SPAWN, entity_type: ZOMBIE, entity_name: '&cBob', location: 'world,3,64,3'}}
				  d: {task: {type: ENTITY_SPAWN, entity_type: PIG}}
				  e: {task: {type: ITEM_GIVE, items: {x: {type: DIAMOND, amount: 2}}}}
				  f: {task: {type: ITEM_GIVE, item: {type: APPLE}}}
				  g: {task: {type: NPC_MOVE, id: 3, location: 'world,10,64,10'}}
				  h: {task: {type: NPC_TELEPORT, id: 4, location: 'world,11,64,11'}}
				  i: {task: {type: NPC_TELEPORT, id: 9, location: 'world,11,64,11'}}
				  j: {task: {type: PLAYER_TELEPORT, location: 'world,12,65,12'}}
				  k: {name: Talk, task: {type: SEND_MESSAGE, sound: UI_BUTTON_CLICK, message: 'Hi $PLAYERDISPLAY ($PLAYER) in $QUEST at $OBJECTIVE'}}
				  l: {task: 'SEND_MESSAGE:BLOCK_NOTE_PLING Bye $PLAYER'}
				  m: {task: {type: SOUND_PLAY, sound: ENTITY_VILLAGER_YES}}
				  n: {task: QUEST_CANCEL}
				  o: {task: SEND_MESSAGE never}
				""");
		// 2240 stone is 35 stacks of 64. That leaves one slot free, so the two diamonds land in
		// slot 35 and the apple is dropped at Alex's position, 8 64 8.
		List<String> out = TestServer.host(folder).run("join Alex op", "npc 3 1 64 1", "npc 4 1 64 5", "tp Alex 8 64 8",
				"give Alex STONE 2240", "Alex: /quests start t", "inv Alex", "stop");
		// The PIG has no location, so it spawns at Alex. The "&c" prefix is gone from the zombie's
		// printed name. The missing NPC 9 only logs an error, and the tasks after it still run.
		// $OBJECTIVE becomes the element name, Talk.
		assertPrinted(out, "[world] block world 1 64 2 set to WOOL:14", "[dispatch] CONSOLE: /say Alex/Alex in T",
				"[world] ZOMBIE #4 spawned at world 3 64 3", "[world] ZOMBIE #4 named \"Bob\"", "[world] PIG #5 spawned at world 8 64 8",
				"[world] item dropped at world 8.5 64.5 8.5: APPLE x1",
				"[world] NPC 3 walks to world 10 64 10", "[world] NPC 4 teleported to world 11 64 11",
				"[SEVERE] [QuestCreatorLite] Could not find NPC with id 9 (NPC_TELEPORT task)", "[world] Alex teleported to world 12 65 12",
				"[Alex] Hi Alex (Alex) in T at Talk", "[Alex sound] UI_BUTTON_CLICK", "[Alex] Bye Alex", "[Alex sound] BLOCK_NOTE_PLING",
				"[Alex sound] ENTITY_VILLAGER_YES", "  slot 35: DIAMOND x2");
		// Cancelling stops the flow: o never runs, and the quest does not count as completed.
		assertNotPrinted(out, "[Alex] never");
		assertNotPrinted(out, "[Alex] You completed the quest T!");
	}

	@Test
	void keysThatFailTheirCheckLogTheQuestsErrorAndTheRestRuns() throws Exception {
		// Elements a to d each carry a key that fails its check: amount 0, a non-numeric id, an
		// unknown sound and a missing location. Element e is valid.
		TestServer.quest(folder, "b", """
				settings: {name: B, description: d}
				flow:
				  a: {objective: {type: BLOCK_BREAK, amount: 0}}
				  b: {objective: {type: NPC_INTERACT, id: abc}}
				  c: {task: {type: SOUND_PLAY, sound: NOPE}}
				  d: {task: {type: BLOCK_PLACE, block_type: STONE}}
				  e: {name: J, objective: {type: JUMP, amount: 1}}
				""");
		// The NPC_INTERACT line carries the NumberFormatException text for "abc". Despite the
		// errors, the quest loads and starting it reaches J at 0/1.
		assertPrinted(TestServer.host(folder).run("join Alex op", "Alex: /quests start b", "stop"),
				"[SEVERE] [QuestCreatorLite] Loading quest b : could not initialize objective type BLOCK_BREAK",
				"[SEVERE] [QuestCreatorLite] Loading quest b : could not initialize quest element a (1)",
				"[SEVERE] [QuestCreatorLite] Loading quest b : could not initialize objective type NPC_INTERACT : For input string: \"abc\"",
				"[SEVERE] [QuestCreatorLite] Loading quest b : could not initialize task type SOUND_PLAY (1)",
				"[SEVERE] [QuestCreatorLite] Loading quest b : could not initialize task type BLOCK_PLACE (1)",
				"[WARNING] [QuestCreatorLite] Loaded quest b but it's incomplete or has errors in it.",
				"[Alex action bar] B | J | 0/1");
	}

}
