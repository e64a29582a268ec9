/*
 * Sends a configured message to the player, with player, quest and current-objective placeholders
 * filled in, then plays an optional sound. The task is built either from config through
 * loadSettings or directly from a Message and optional Sound through its constructors. Either way,
 * message must be set before execute runs.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.compat.sound.Sound;
import be.galribex.core.messenger.Message;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.QuestElement;
import be.galribex.questcreatorlite.quest.Task;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class TaskSendMessage implements Task {

	private Message message;
	private Sound sound;

	public TaskSendMessage() {
	}

	public TaskSendMessage(Message message) {
		this(message, null);
	}

	public TaskSendMessage(Message message, Sound sound) {
		this.message = message;
		this.sound = sound;
	}

	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		String type = config.getString(path + ".type");
		// A sound after a colon in type wins over a separate sound key; type "X:Y" uses Y. With
		// neither, Sound.from gets null.
		sound = Sound.from(type.contains(":") ? type.split(":")[1] : config.contains(path + ".sound") ? config.getString(path + ".sound") : null);
		message = new Message(QuestCreatorLite.instance(), config, path + ".message", false);
		return message != null;
	}

	@Override
	public void execute(Quest quest, Player player) {
		QuestElement current = quest.getCurrentElement();
		// A missing current element or display name becomes an empty string, so $OBJECTIVE and
		// $CURRENT never receive null.
		String currentName = current != null && current.getDisplayName() != null ? current.getDisplayName() : "";
		// Placeholders are passed as alternating key and value arguments; $OBJECTIVE and $CURRENT
		// both take the current element's name.
		message.send(player, "$PLAYER", player.getName(), "$PLAYERDISPLAY", player.getDisplayName(),
				"$QUEST", quest.getSettings().getDisplayName(), 
				"$OBJECTIVE", currentName, "$CURRENT", currentName);
		// Constructors without a sound leave it null, and then only the message goes out.
		if (sound != null) {
			sound.play(player);
		}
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
