/*
 * Forwards a wide range of Bukkit and Spigot gameplay events to QuestUtils.updateQuests, which
 * receives the raw event. These cover movement, chat, crafting, combat, mounting, beds and more.
 * Every handler is a plain pass-through except the interact handler. That one also records
 * flint-and-steel use in the shared ignitors map before forwarding. None of these methods changes
 * the event itself.
 */
package be.galribex.questcreatorlite.listeners;

import be.galribex.questcreatorlite.util.QuestUtils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.EntityBlockFormEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityPortalEnterEvent;
import org.bukkit.event.entity.EntityPortalExitEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.entity.HorseJumpEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityDismountEvent;
import org.spigotmc.event.entity.EntityMountEvent;

public class EventsObjectives implements Listener {
	/**
	 * Maps a player's UUID to the block they last right-clicked while holding flint and steel. A
	 * later click replaces the earlier entry, so at most one block is kept per player. The map is
	 * public and static, so it is shared by every instance and can be read from other classes.
	 */
	public static HashMap<UUID, Block> ignitors = new HashMap<>();
	
	/**
	 * PlayerMoveEvent also fires for head turns, so this update runs very often for each online
	 * player.
	 */
	@EventHandler
	public void execute(PlayerMoveEvent event) {
		QuestUtils.updateQuests(event);
	}

	@EventHandler
	public void execute(PlayerPickupItemEvent event) {
		QuestUtils.updateQuests(event);
	}

	@EventHandler
	public void execute(PlayerDropItemEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(CraftItemEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(EnchantItemEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PlayerItemConsumeEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PlayerToggleSneakEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(EntityBlockFormEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(EntityPortalEnterEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(EntityPortalExitEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(BlockPlaceEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(BlockBreakEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(BlockIgniteEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	/**
	 * EntityDeathEvent covers every entity death, players included.
	 */
	@EventHandler
	public void execute(EntityDeathEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(EntityMountEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(EntityDismountEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(EntityTameEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	/**
	 * Command preprocessing fires before the command runs, so the update sees the full typed
	 * command line.
	 */
	@EventHandler
	public void execute(PlayerCommandPreprocessEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	/**
	 * AsyncPlayerChatEvent is usually delivered off the main server thread, so updateQuests is
	 * reached from that thread here.
	 */
	@EventHandler
	public void execute(AsyncPlayerChatEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PlayerInteractEvent event) {
		// Only right-clicks on a block are recorded, because right-clicks on air have no clicked
		// block to store.
		if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			ItemStack it = event.getItem();
			// getItem is null for an empty hand, so the null check must come before the type
			// check.
			if (it != null && it.getType().equals(Material.FLINT_AND_STEEL)) {
				// The entry is written before updateQuests runs below, so the map already holds
				// this block when that call handles the same event.
				ignitors.put(event.getPlayer().getUniqueId(), event.getClickedBlock());
			}
		}
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(ProjectileHitEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(HorseJumpEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(ExpBottleEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PotionSplashEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PlayerBedEnterEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PlayerBedLeaveEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PlayerBucketFillEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PlayerExpChangeEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PlayerFishEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(PlayerShearEntityEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(VehicleEnterEvent event) {
		QuestUtils.updateQuests(event);
	}
	
	@EventHandler
	public void execute(VehicleExitEvent event) {
		QuestUtils.updateQuests(event);
	}
}
