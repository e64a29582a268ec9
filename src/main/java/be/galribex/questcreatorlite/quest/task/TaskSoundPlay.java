/*
 * Plays a configured sound to the running player. Loading fails when the sound name does not
 * resolve, so execute always has a sound to play.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.compat.sound.Sound;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Task;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class TaskSoundPlay implements Task {

	private Sound sound;

	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		this.sound = Sound.from(config.getString(path + ".sound"));
		return this.sound != null;
	}

	@Override
	public void execute(Quest quest, Player player) {
		sound.play(player);
	}

	@Override
	public boolean updateIndirect(Quest quest) {
		return false;
	}

	@Override
	public boolean isIndirect() {
		return false;
	}

	@Override
	public boolean allowCoopExecution() {
		return true;
	}

	/**
	 * Holds the string form of each Sound constant, filled once by the static block when the class
	 * loads.
	 */
	private static ArrayList<String> sounds = new ArrayList<>();
	static {
		for (Sound sound : Sound.values()) {
			sounds.add(sound.toString());
		}
	}

}
