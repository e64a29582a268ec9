package be.galribex.questcreatorlite.quest;

import java.util.UUID;

/**
 * A quest done by one player, its creator.
 */
public class QuestSolo extends Quest {

	/**
	 * The creator is the quest's only recorded player and role.
	 */
	public QuestSolo(QuestSettings settings, UUID creator) {
		super(settings, creator);
	}

	@Override
	public Type getType() { return Type.SOLO; }

}
