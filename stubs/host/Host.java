// The example host: starts the stand-in server on a folder (system property "folder", default "run"), enables the
// plug-in, and runs console lines (the README lists them) from a file named as the argument or from standard input. Every
// line it reads is echoed as "> line"; everything printed goes through print(). Tests drive the same class.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import be.galribex.core.compat.econ.EconomyHandler;

import net.citizensnpcs.api.event.NPCLeftClickEvent;
import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Host {

	private final StandInServer server;
	private List<String> captured;
	private boolean started;
	private boolean stopped;

	public Host(File folder) {
		server = new StandInServer(folder, this::print);
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host(new File(System.getProperty("folder", "run")));
		host.start();
		try (BufferedReader in = new BufferedReader(args.length > 0
				? new InputStreamReader(new FileInputStream(args[0]), StandardCharsets.UTF_8)
				: new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
			String line;
			while (!host.stopped && (line = in.readLine()) != null) {
				host.line(line);
			}
		}
		host.stop();
	}

	// The one way out: colour codes stripped, to standard output and to what run() returns.
	public synchronized void print(String text) {
		String line = ChatColor.stripColor(text);
		System.out.println(line);
		if (captured != null) {
			captured.add(line);
		}
	}

	public void start() throws Exception {
		if (!started) {
			started = true;
			server.start();
		}
	}

	public void stop() {
		if (started && !stopped) {
			stopped = true;
			server.stop();
		}
	}

	// Runs the lines (starting the server first if needed) and returns what they printed.
	public List<String> run(String... lines) throws Exception {
		List<String> out = new ArrayList<>();
		captured = out;
		try {
			start();
			for (String line : lines) {
				if (stopped) {
					break;
				}
				line(line);
			}
		} finally {
			captured = null;
		}
		return out;
	}

	public StandInServer server() {
		return server;
	}

	// The online player with that name, or null.
	public StandInPlayer player(String name) {
		return server.getPlayerExact(name);
	}

	// Runs one console line. Every line but a comment, wait or stop takes one server tick.
	public void line(String raw) throws Exception {
		String line = raw.replaceFirst("(^|\\s)#.*$", "").trim();
		if (line.isEmpty()) {
			return;
		}
		print("> " + line);
		try {
			if (!act(line)) {
				print("[host] cannot read: " + line);
			}
		} catch (RuntimeException e) {
			print("[host] " + line + " failed: " + e);
			server.printStackTrace(e);
		}
		if (!stopped && !line.startsWith("wait ")) {
			server.tick();
		}
	}

	private boolean act(String line) throws InterruptedException {
		if (line.startsWith("/")) {
			server.runCommand(server.getConsoleSender(), line.substring(1));
			return true;
		}
		int colon = line.indexOf(": /");
		if (colon > 0 && !line.substring(0, colon).contains(" ")) {
			StandInPlayer p = online(line.substring(0, colon));
			if (p != null) {
				playerCommand(p, line.substring(colon + 2));
			}
			return true;
		}
		String[] a = line.split("\\s+");
		switch (a[0].toLowerCase(Locale.ROOT)) {
		case "stop":
			stop();
			return true;
		case "wait":
			long ticks = Math.round(Double.parseDouble(a[1]) * 20);
			for (long i = 0; i < ticks; i++) {
				server.tick();
				Thread.sleep(50);
			}
			return true;
		case "join":
			join(a);
			return true;
		case "block":
			world(a, 5).set(i(a[1]), i(a[2]), i(a[3]), material(a[4]), (byte) 0);
			return true;
		case "npc":
			npc(a);
			return true;
		default:
			if (a.length < 2) {
				return false;
			}
			StandInPlayer p = a[0].equalsIgnoreCase("perm") ? null : online(a[1]);
			if (p == null && !a[0].equalsIgnoreCase("perm")) {
				return true;
			}
			return playerLine(a, p);
		}
	}

	private boolean playerLine(String[] a, StandInPlayer p) {
		switch (a[0].toLowerCase(Locale.ROOT)) {
		case "quit":
			server.quit(p);
			return true;
		case "perm":
			server.permit(a[1], a[2]);
			return true;
		case "money":
			EconomyHandler.INSTANCE.add(p, Double.parseDouble(a[2]) - EconomyHandler.INSTANCE.get(p));
			return true;
		case "give":
			ItemStack give = new ItemStack(material(a[2]), a.length > 3 ? i(a[3]) : 1, (short) (a.length > 4 ? i(a[4]) : 0));
			if (!p.getInventory().addItem(give).isEmpty()) {
				print("[host] " + p.getName() + "'s inventory is full");
			}
			return true;
		case "inv":
			p.printInventory("inventory", p.getInventory());
			if (p.openView() != null) {
				p.printInventory("open inventory", p.openView().getTopInventory());
			}
			return true;
		case "tp":
			p.moveTo(new Location(world(a, 5), d(a[2]), d(a[3]), d(a[4])));
			return true;
		case "move":
			PlayerMoveEvent move = new PlayerMoveEvent(p, p.getLocation(), new Location(p.getWorld(), d(a[2]), d(a[3]), d(a[4])));
			server.callEvent(move);
			// A cancelled move still moves the player here; a Bukkit server sends the player back
			// to where the move started.
			p.moveTo(move.getTo());
			return true;
		case "look":
			p.lookAt(block(p, a, 2));
			return true;
		case "break":
			Block broken = block(p, a, 2);
			BlockBreakEvent breakEvent = new BlockBreakEvent(broken, p);
			server.callEvent(breakEvent);
			if (!breakEvent.isCancelled()) {
				((StandInWorld) broken.getWorld()).set(broken.getX(), broken.getY(), broken.getZ(), Material.AIR, (byte) 0);
			}
			return true;
		case "place":
			place(p, block(p, a, 2), material(a[5]));
			return true;
		case "ignite":
			server.callEvent(new BlockIgniteEvent(block(p, a, 2), p));
			return true;
		case "interact":
			Action action = a[2].equalsIgnoreCase("physical") ? Action.PHYSICAL
					: a[2].equalsIgnoreCase("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			ItemStack hand = p.getInventory().getItem(0);
			server.callEvent(new PlayerInteractEvent(p, action, hand, block(p, a, 3)));
			return true;
		case "hold":
			p.getInventory().setItemInMainHand(new ItemStack(material(a[2])));
			return true;
		case "craft":
			craft(p, new ItemStack(material(a[2]), a.length > 3 ? i(a[3]) : 1));
			return true;
		case "kill":
			Location at = a.length > 5 ? new Location(p.getWorld(), d(a[3]), d(a[4]), d(a[5])) : p.getLocation();
			StandInEntity.Mob mob = new StandInEntity.Mob(server, entityType(a[2]), at);
			mob.setKiller(p);
			server.callEvent(new EntityDeathEvent(mob));
			return true;
		case "shoot":
			Location hit = new Location(p.getWorld(), d(a[3]), d(a[4]), d(a[5]));
			StandInEntity.Shot shot = new StandInEntity.Shot(server, entityType(a[2]), hit, p);
			server.callEvent(new ProjectileHitEvent(shot));
			return true;
		case "npcclick":
			StandInNPC npc = server.getNPCs().getById(i(a[2]));
			if (npc == null) {
				print("[host] no NPC with id " + a[2]);
			} else if (a.length > 3 && a[3].equalsIgnoreCase("left")) {
				server.callEvent(new NPCLeftClickEvent(npc, p));
			} else {
				server.callEvent(new NPCRightClickEvent(npc, p));
			}
			return true;
		case "click":
			click(p, i(a[2]), a.length > 3 ? ClickType.valueOf(a[3].toUpperCase(Locale.ROOT)) : ClickType.LEFT);
			return true;
		case "close":
			p.closeInventory();
			return true;
		default:
			return false;
		}
	}

	// As a server does: the preprocess event first, then the command.
	private void playerCommand(StandInPlayer p, String commandLine) {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, commandLine);
		server.callEvent(event);
		server.getLogger().info(p.getName() + " issued server command: " + event.getMessage());
		// A cancelled preprocess event still runs the command here, unlike a Bukkit server, which
		// then skips it.
		server.runCommand(p, event.getMessage().substring(1));
	}

	private void join(String[] a) {
		if (server.getPlayerExact(a[1]) != null) {
			print("[host] " + a[1] + " is already online");
			return;
		}
		boolean op = a.length > 2 && a[2].equalsIgnoreCase("op");
		String world = a.length > (op ? 3 : 2) ? a[op ? 3 : 2] : "world";
		server.join(a[1], op, world);
	}

	private void npc(String[] a) {
		int id = i(a[1]);
		StandInNPC npc = server.getNPCs().getById(id);
		if (npc == null) {
			npc = server.getNPCs().createNPC(EntityType.PLAYER, StandInServer.uuidOf("NPC" + id), id, "NPC" + id);
		}
		Location at = new Location(world(a, 5), d(a[2]), d(a[3]), d(a[4]));
		if (npc.isSpawned()) {
			npc.teleport(at, null);
		} else {
			npc.spawn(at);
		}
	}

	// The block is set before the event, as a server does.
	private void place(StandInPlayer p, Block block, Material type) {
		((StandInWorld) block.getWorld()).set(block.getX(), block.getY(), block.getZ(), type, (byte) 0);
		server.callEvent(new BlockPlaceEvent(block, p));
	}

	// A crafting view whose result slot (0) holds the stack; unless cancelled the result goes into the inventory.
	private void craft(StandInPlayer p, ItemStack result) {
		// No ingredients are used up here, and a left click puts the result into the inventory,
		// where a Bukkit server puts it on the cursor.
		StandInInventory table = new StandInInventory(10, "Crafting", null);
		table.setItem(0, result);
		CraftItemEvent event = new CraftItemEvent(p.newView(table), 0, ClickType.LEFT);
		server.callEvent(event);
		if (!event.isCancelled()) {
			p.getInventory().addItem(result.clone());
		}
	}

	// Only menus are clicked here, and a menu cancels every click: no item moves.
	private void click(StandInPlayer p, int rawSlot, ClickType type) {
		StandInPlayer.View view = p.openView();
		if (view == null) {
			print("[host] " + p.getName() + " has no inventory open");
			return;
		}
		server.callEvent(new InventoryClickEvent(view, rawSlot, type));
	}

	private StandInPlayer online(String name) {
		StandInPlayer p = server.getPlayerExact(name);
		if (p == null) {
			print("[host] " + name + " is not online");
		}
		return p;
	}

	private Block block(Player p, String[] a, int from) {
		return p.getWorld().getBlockAt(i(a[from]), i(a[from + 1]), i(a[from + 2]));
	}

	private StandInWorld world(String[] a, int index) {
		return server.getWorld(a.length > index ? a[index] : "world");
	}

	private static Material material(String name) {
		Material m = Material.matchMaterial(name);
		if (m == null) {
			throw new IllegalArgumentException("unknown material " + name);
		}
		return m;
	}

	private static EntityType entityType(String name) {
		return EntityType.valueOf(name.toUpperCase(Locale.ROOT));
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}
}
