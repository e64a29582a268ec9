// The stand-in server's player: what it is told is printed ("[Alex] text", action bar, sounds, inventories that open);
// it has a place, 36 inventory slots plus an open top inventory, an op flag and granted permissions.
package host;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInEntity.Mob implements Player {

	private final String name;
	private final UUID id;
	private final StandInInventory.Own inventory = new StandInInventory.Own(this);
	private final Set<String> permissions = new HashSet<>();
	private View open;
	private String displayName;
	private boolean op;
	private boolean online;
	private boolean playedBefore;
	private Block target;

	StandInPlayer(StandInServer server, String name, UUID id) {
		super(server, EntityType.PLAYER, new Location(null, 0, 0, 0));
		this.name = name;
		this.id = id;
		this.displayName = name;
	}

	void joined(boolean playedBefore, Location spawn) {
		this.playedBefore = playedBefore;
		this.online = true;
		moveTo(spawn);
	}

	void left() {
		online = false;
		playedBefore = true;
	}

	void setOp(boolean op) {
		this.op = op;
	}

	void grant(String node) {
		permissions.add(node);
	}

	void lookAt(Block block) {
		target = block;
	}

	// An inventory view: an open top inventory over this player's own.
	class View extends InventoryView {

		private final Inventory top;

		View(Inventory top) {
			this.top = top;
		}

		@Override
		public Inventory getTopInventory() {
			return top;
		}

		@Override
		public Inventory getBottomInventory() {
			return inventory;
		}

		@Override
		public HumanEntity getPlayer() {
			return StandInPlayer.this;
		}
	}

	View newView(Inventory top) {
		return new View(top);
	}

	void printInventory(String what, Inventory inv) {
		server.print("[" + name + " " + what + "] " + inv.getTitle());
		for (String line : ((StandInInventory) inv).describeSlots()) {
			server.print(line);
		}
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public Player getPlayer() {
		return online ? this : null;
	}

	@Override
	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Does nothing here, whereas Bukkit sends the player's inventory to the client again.
	 */
	@Override
	public void updateInventory() {
	}

	// Closes what was open (with its event), then prints the new inventory's title and filled slots.
	@Override
	public InventoryView openInventory(Inventory inv) {
		closeInventory();
		open = new View(inv);
		printInventory("inventory opens", inv);
		return open;
	}

	@Override
	public void closeInventory() {
		if (open == null) {
			return;
		}
		View view = open;
		server.callEvent(new InventoryCloseEvent(view));
		if (open == view) {
			open = null;
		}
	}

	View openView() {
		return open;
	}

	@Override
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		// Both arguments are ignored here: the result is the block set by lookAt, or else the
		// block at the player's feet, unlike Bukkit, which follows the player's line of sight up
		// to the given distance.
		return target != null ? target : getLocation().getBlock();
	}

	@Override
	public void playSound(Location location, String sound, float volume, float pitch) {
		server.print("[" + name + " sound] " + sound);
	}

	@Override
	public boolean teleport(Location to) {
		// Moves at once and always answers true without calling a PlayerTeleportEvent, unlike
		// Bukkit, whose teleport fires that event and can be cancelled by it.
		moveTo(to);
		server.print("[world] " + name + " teleported to " + StandInServer.where(to));
		return true;
	}

	@Override
	public Player.Spigot spigot() {
		return new Player.Spigot() {
			@Override
			public void sendMessage(BaseComponent... components) {
				sendMessage(ChatMessageType.CHAT, components);
			}

			@Override
			public void sendMessage(ChatMessageType position, BaseComponent... components) {
				if (position == ChatMessageType.ACTION_BAR) {
					server.print("[" + name + " action bar] " + BaseComponent.toLegacyText(components));
				} else {
					StringBuilder b = new StringBuilder();
					for (BaseComponent c : components) {
						append(b, c);
					}
					StandInPlayer.this.sendMessage(b.toString());
				}
			}
		};
	}

	// A component's own text, then "(/command)" when it is clickable.
	private static void append(StringBuilder b, BaseComponent c) {
		b.append(c instanceof TextComponent ? ((TextComponent) c).getText() : "");
		if (c.getClickEvent() != null) {
			b.append('(').append(c.getClickEvent().getValue()).append(')');
		}
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Player && id.equals(((Player) obj).getUniqueId());
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
