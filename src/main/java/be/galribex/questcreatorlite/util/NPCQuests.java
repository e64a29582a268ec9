/*
 * Holds an id, a cap on simultaneous quests and an ordered list of quest strings; getQuests
 * returns the same list object given to the constructor.
 */
package be.galribex.questcreatorlite.util;

import java.util.LinkedList;

public class NPCQuests {

	private int id, maxSimultaneous;
	private LinkedList<String> quests;

	public NPCQuests(int id, int maxSimultaneous, LinkedList<String> quests) {
		this.id = id;
		this.maxSimultaneous = maxSimultaneous;
		this.quests = quests;
	}

	public int getId() {
		return id;
	}

	public int getMaxSimultaneous() {
		return maxSimultaneous;
	}

	public LinkedList<String> getQuests() {
		return quests;
	}


}
