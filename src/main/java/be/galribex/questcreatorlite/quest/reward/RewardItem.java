package be.galribex.questcreatorlite.quest.reward;

import be.galribex.core.gui.ItemData;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.Quest;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RewardItem extends Reward {

	private ItemData item;

	public RewardItem(String id, Type type) {
		super(id, type);
	}

	@Override
	public boolean loadSettings(YMLConfiguration data, String base, String arg) {
		this.item = data.getItem(base + ".item", "", "");
		return this.item != null;
	}

	@Override
	public void give(Quest quest, Player p) {
		// A chance below 0 or at least 100 always gives the item; otherwise it comes that many times in
		// a hundred.
		if(this.item.getChance() < 0 || this.item.getChance() >= 100 || Utils.random(0, 100) < this.item.getChance()) {
			// Whatever does not fit in a full inventory is dropped at the player.
			for(ItemStack left : p.getInventory().addItem(new ItemStack[]{this.item.getItem()}).values())
				p.getWorld().dropItemNaturally(p.getLocation(), left);
			p.updateInventory();
		}
	}

}
